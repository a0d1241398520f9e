/*
 * Shows a menu text panel over a centered splash image, with a button in the bottom-right corner.
 * A Back key, or a touch of type 1 or 8 on the button, slides the panel out to the right and then
 * pops this screen. The panel text is built in the constructor from TextUtil strings chosen by
 * Config and the engine. show sets up a slide in from past the right edge, and update passes keys
 * and touches to the root container before its own checks. It then steps the phase: 0 slides in, 1
 * waits, 2 slides out, 3 pops once and 4 stays.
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

public final class MenuScreen extends Screen {

	public int margin = 20;
	public int gap = 60;

	public float timer;
	public boolean selected = false;
	public boolean finished = false;
	public int selection = 1;
	public boolean awaitingInput = false;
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
	public boolean clicked;
	public boolean pressed;

	/**
	 * Button and panel geometry match IntroScreen's. Example: an 800-wide screen with a 100-wide
	 * frame and padding 20 puts buttonX at 680 and buttonWidth at 120.
	 */
	public MenuScreen(final GameEngine engine) {
		super(engine);

		margin *= GameSetup.config.getScale();
		gap *= GameSetup.config.getScale();

		int slideOffset = SpriteSheet.frameWidth(SpriteSheet.normalFrame) + Config.padding;
		buttonX = engine.getGraphics().getWidth() - slideOffset;
		buttonY = engine.getGraphics().getHeight() - SpriteSheet.frameHeight(SpriteSheet.normalFrame) - (Config.padding >> 1);
		buttonWidth = engine.getGraphics().getWidth() - buttonX;
		buttonHeight = engine.getGraphics().getHeight() - buttonY;
		cursorOver = false;

		root = new RootContainer(engine.getGraphics().getWidth(), engine.getGraphics().getHeight());
		root.setScreen(this);
		// The order is string 30, then 87 if alternateHelp is set, 88 on an extended engine, 89 if
		// alternateHelp is off, then 31. Exactly one of 87 and 89 appears: alternateHelp off on an
		// extended engine gives 30, 88, 89, 31.
		String options = TextUtil.getString(30);
		if (Config.alternateHelp) options += TextUtil.getString(87);
		if (engine.isExtended()) options += TextUtil.getString(88);
		if (!Config.alternateHelp) options += TextUtil.getString(89);
		options += TextUtil.getString(31);
		final String title = TextUtil.getString(5);
		HelpPanel helpPanel = new HelpPanel(
				title, options,
				margin, margin, engine.getGraphics().getWidth() - (margin << 1), engine.getGraphics().getHeight() - margin - buttonHeight);
		helpPanel.resetPaint();
		root.addChild(helpPanel);

		clicked = false;
		pressed = false;
		finished = false;
		awaitingInput = false;
		this.phase = 0;
	}

	private static float clamp(float value, float min, float max) {
		return value < min ?
				min :
				value > max ?
						max :
						value;
	}

	/**
	 * Strict bounds treat edge points as outside; this method updates cursorOver for present.
	 */
	private boolean hitTest(int x, int y) {
		boolean hit;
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
	private void slide(final float phase_time) {
		final float p = startX;
		final float q = controlX;
		final float r = endX;
		final float min_x = -game.getGraphics().getWidth();
		final float max_x = game.getGraphics().getWidth() << 1;

		// Example exiting on an 800-wide screen (start 0, control 720, end 820): at t = 0.5 the
		// curve gives 0 + 360 + 205 = 565.
		final float t = clamp(phase_time / .4f, 0.f, 1.f);
		final float s = 1.f - t;
		// This is the quadratic Bezier value p(1-t)^2 + 2q(1-t)t + rt^2, clamped to between minus
		// one and two screen widths.
		final float numer = (p * s * s) + (q * 2 * s * t) + (r * t * t);
		slideX = (int) clamp(numer, min_x, max_x);
		root.offsetX = slideX;
		// t is already clamped to 1 here, so slideX equals endX; phase goes from 0 to 1 or from 2
		// to 3.
		if (slideTime > .4f) {
			// Snap to final position
			root.offsetX = endX;
			phase++;
		}
	}

	// Starts sliding the panel out to the right
	private void startExit() {
		slideTime = 0;
		phase = 2;
		// The exit always starts from 0, even if the slide in is unfinished.
		slideX = 0;
		startX = slideX;
		endX = game.getGraphics().getWidth() + 20;
		controlX = endX - 100;
	}

	/**
	 * Each show restarts the slide in from 20 px past the right edge, with no Config intro call.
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
	}

	/**
	 * Only disables input; show turns it back on.
	 */
	@Override
	public final void hide() {
		game.getInput().setEnabled(false);
	}

	/**
	 * Draw order is black fill, centered splash, panel, then the button moved by slideX with the
	 * panel.
	 */
	@Override
	public final void present() {
		game.getGraphics().fillRect(0, 0, game.getGraphics().getWidth(), game.getGraphics().getHeight(), Color.BLACK);
		int backgroundX = (game.getGraphics().getWidth() - Assets.splashImage.getWidth()) / 2;
		int backgroundY = (game.getGraphics().getHeight() - Assets.splashImage.getHeight()) / 2;
		game.getGraphics().drawPixmap(Assets.splashImage, backgroundX, backgroundY);
		root.draw(game.getGraphics());
		if (cursorOver) {
			SpriteSheet.drawFrame(game.getGraphics(), buttonX + slideX, buttonY, SpriteSheet.hoverFrame, 3);
		} else {
			SpriteSheet.drawFrame(game.getGraphics(), buttonX + slideX, buttonY, SpriteSheet.normalFrame, 3);
		}
	}

	/**
	 * Keys are handled first; a Back key event of type 1 starts the exit and returns before any
	 * touch or phase work. A touch of type 1 or 8 inside the button does the same; types 0 and 7
	 * only refresh hover.
	 */
	@Override
	public final void update(float elapsed_time) {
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
		// This is reached only when no event returned early; phases 1 and 4 do nothing.
		switch (phase) {
			case 0: {
				slideTime += elapsed_time;
				slide(slideTime);
				break;
			}
			case 2: {
				slideTime += elapsed_time;
				slide(slideTime);
				break;
			}
			// Phase becomes 4 so popScreen() is not called again.
			case 3: {
				ScreenManager.getInstance().popScreen();
				phase++;
				break;
			}
		}
	}

	/**
	 * Input is off while paused and is restored by resume.
	 */
	@Override
	public final void pause() {
		game.getInput().setEnabled(false);
	}

	@Override
	public final void resume() {
		game.getInput().setEnabled(true);
	}

	@Override
	public final void dispose() {
	}

}
