/*
 * Shows a HelpPanel built from text strings 93 and 33 over a centered image, with a button in the
 * bottom-right corner. A Back key, or a touch of type 1 or 8 on the button, slides the panel out
 * to the right and then pops the screen. show sets up a slide in from past the right edge, and
 * update moves the phase from 0 (slide in) through 1 (idle), 2 (slide out) and 3 (pop) to 4. slide
 * advances the phase once slideTime passes 0.4. show and hide also start and stop Config's intro
 * state and switch input on and off.
 */
package uk.co.ixtaza.marvminer;

import android.graphics.Color;

import java.util.Iterator;
import java.util.List;

import uk.co.ixtaza.framework.GameEngine;
import uk.co.ixtaza.framework.KeyEvent;
import uk.co.ixtaza.framework.Screen;
import uk.co.ixtaza.framework.TouchEvent;
import uk.co.ixtaza.framework.impl.ScreenManager;
import uk.co.ixtaza.mtmtwb.help.HelpPanel;
import uk.co.ixtaza.mtmtwb.help.RootContainer;
import uk.co.ixtaza.mtmtwb.help.text.TextUtil;

public final class IntroScreen extends Screen {

	/**
	 * Scaled in the constructor; it insets the panel on the left, top and right.
	 */
	public int margin = 20;
	public float timer;
	public boolean finished = false;
	public boolean clicked = false;
	public boolean hovered = false;
	// Animation phase (0 = slide in, 2 = slide out, 3 = leave the screen)
	public int phase = 0;
	// Current slide offset
	public int slideX = 0;
	// Bezier start, control and end X
	public int startX = 0;
	public int controlX = 0;
	public int endX = 0;
	// Elapsed slide time
	public float slideTime = 0.0F;
	int lastX = 0;
	int lastY = 0;
	// Clickable button rect
	public int buttonX;
	public int buttonY;
	public int buttonWidth;
	public int buttonHeight;
	// Cursor over the button
	public boolean cursorOver;
	public boolean awaitingInput;
	public boolean pressed;

	/**
	 * Example: on an 800x480 screen with a 100x50 button frame and padding 20, the button spans x
	 * 680 to 800 and y 420 to 480. The panel fills the space above it, ending at the button's top
	 * edge.
	 */
	public IntroScreen(GameEngine engine) {
		super(engine);
		// Apply scaling to margin
		margin *= GameSetup.config.getScale();
		int slideOffset = SpriteSheet.frameWidth(SpriteSheet.normalFrame) + Config.padding;
		buttonX = engine.getGraphics().getWidth() - slideOffset;
		buttonY = engine.getGraphics().getHeight() - SpriteSheet.frameHeight(SpriteSheet.normalFrame) - (Config.padding >> 1);
		buttonWidth = engine.getGraphics().getWidth() - buttonX;
		buttonHeight = engine.getGraphics().getHeight() - buttonY;
		cursorOver = false;
		// Full-screen root container holding the help panel
		root = new RootContainer(engine.getGraphics().getWidth(), engine.getGraphics().getHeight());
		root.setScreen(this);
		String body = TextUtil.getString(33);
		HelpPanel helpPanel = new HelpPanel(
				TextUtil.getString(93), body,
				margin, margin, engine.getGraphics().getWidth() - (margin << 1), engine.getGraphics().getHeight() - margin - buttonHeight);
		helpPanel.resetPaint();
		root.addChild(helpPanel);

		awaitingInput = false;
		pressed = false;
		clicked = false;
		hovered = false;
		phase = 0;
	}

	private static float clamp(float value, float min, float max) {
		return value < min ?
				min :
				value > max ?
						max :
						value;
	}

	/**
	 * Uses strict comparisons, so a point on the rectangle's edge counts as outside. It also sets
	 * cursorOver, which present uses to pick the hover frame.
	 */
	private boolean hitTest(int x, int y) {
		final boolean hit;
		// Check if coordinates are within the clickable rect
		if (x > buttonX && x < buttonX + buttonWidth && y > buttonY && y < buttonY + buttonHeight) {
			cursorOver = true;
			hit = true;
		} else {
			cursorOver = false;
			hit = false;
		}
		return hit;
	}

	// Quadratic Bezier slide of the panel
	private void slide(float elapsed_time) {
		// Start X position
		final float p = startX;
		// Control X
		final float q = controlX;
		// End X
		final float r = endX;
		// Minimum allowed value
		final float min_x = -game.getGraphics().getWidth();
		// Maximum allowed value
		final float max_x = game.getGraphics().getWidth() << 1;

		// t runs from 0 to 1 as slideTime goes from 0 to 0.4, then holds at 1. Example sliding in
		// on an 800-wide screen (start 820, control 100, end 0): at t = 0.5 the curve gives 205 +
		// 50 + 0 = 255.
		final float t = clamp(elapsed_time / .4f, 0.f, 1.f);
		final float s = 1.f - t;

		slideX = (int)(clamp((p * s * s) + (q * 2 * s * t) + (r * t * t), min_x, max_x));
		root.offsetX = slideX;
		// By the time slideTime passes 0.4, t is clamped to 1, so slideX already equals endX. The
		// phase step moves 0 to 1 or 2 to 3.
		if (slideTime > .4f) {
			// Snap to final position
			root.offsetX = endX;
			// Advance to next phase
			phase++;
		}

	}

	// Starts sliding the panel out to the right
	private void startExit() {
		slideTime = 0;
		phase = 2;
		// Starts from 0 rather than the current slideX. The control point 100 before the end makes
		// the panel start fast and slow down as it leaves.
		slideX = 0;
		startX = slideX;
		endX = game.getGraphics().getWidth() + 20;
		controlX = endX - 100;
	}

	/**
	 * Restarts the slide in from 20 px past the right edge every time the screen is shown. The
	 * control point 100 past the end makes the panel slow into place.
	 */
	@Override
	public final void show() {
		phase = 0;
		timer = 0;
		slideTime = 0;
		phase = 0;
		// Slide in from the right
		slideX = game.getGraphics().getWidth() + 20;
		startX = slideX;
		endX = 0;
		controlX = endX + 100;
		game.getInput().setEnabled(true);
		Config.startIntro();
	}

	/**
	 * A Back key event of type 1 starts the exit and skips the rest of this update, including the
	 * phase step. Each touch reaches the root container before the button checks. Types 0 and 7
	 * only refresh the hover state.
	 */
	@Override
	public final void update(float delta_time) {
		List touchQueue = game.getInput().getTouchEvents();
		Iterator iterator = game.getInput().getKeyEvents().iterator();

		while (iterator.hasNext()) {
			KeyEvent evt = (KeyEvent) iterator.next();
			root.dispatchKey(evt);
			if (evt.keyCode == android.view.KeyEvent.KEYCODE_BACK && evt.type == 1) {
				startExit();
				return;
			}
		}

		boolean consumed;
		for (int i = 0; i < touchQueue.size(); i++) {
			root.dispatchTouch((TouchEvent) touchQueue.get(i));

			TouchEvent evt = (TouchEvent) touchQueue.get(i);
			consumed = false;
			if (evt.type == 1) {
				if (hitTest(evt.x, evt.y)) {
					consumed = true;
					startExit();
				} else {
					cursorOver = false;
				}
			} else if (evt.type == 7 || evt.type == 0) {
				hitTest(evt.x, evt.y);
			} else if (evt.type == 8 && hitTest(evt.x, evt.y)) {
				consumed = true;
				startExit();
			}

			if (consumed) {
				return;
			}
		}

		// Phase 1 (idle) and phase 4 do nothing. Phase 3 moves to 4, so popScreen() is called only
		// once.
		switch (phase) {
			case 0: {
				slideTime += delta_time;
				slide(slideTime);
				break;
			}
			case 2: {
				slideTime += delta_time;
				slide(slideTime);
				break;
			}
			case 3: {
				ScreenManager.getInstance().popScreen();
				phase++;
				break;
			}
		}
	}

	/**
	 * Undoes show: stops Config's intro state and turns input off.
	 */
	@Override
	public final void hide() {
		Config.stopIntro();
		game.getInput().setEnabled(false);
	}

	/**
	 * Draws black, then the image centered (an 800-wide screen with a 600-wide image puts it at x
	 * 100), then the panel, then the button shifted by slideX.
	 */
	@Override
	public final void present() {
		game.getGraphics().fillRect(0, 0, game.getGraphics().getWidth(), game.getGraphics().getHeight(), Color.BLACK);
		// Background image centered on screen
		int backgroundX = (game.getGraphics().getWidth() - Assets.finalSplash.getWidth()) / 2;
		int backgroundY = (game.getGraphics().getHeight() - Assets.finalSplash.getHeight()) / 2;
		game.getGraphics().drawPixmap(Assets.finalSplash, backgroundX, backgroundY);
		root.draw(game.getGraphics());
		if (cursorOver) {
			SpriteSheet.drawFrame(game.getGraphics(), buttonX + slideX, buttonY, SpriteSheet.hoverFrame, 3);
		} else {
			SpriteSheet.drawFrame(game.getGraphics(), buttonX + slideX, buttonY, SpriteSheet.normalFrame, 3);
		}
	}

	/**
	 * Input stays off while paused and comes back on resume.
	 */
	@Override
	public final void pause() { game.getInput().setEnabled(false); }

	@Override
	public final void resume() { game.getInput().setEnabled(true); }

	@Override
	public final void dispose() {
	}

}
