/*
 * Runs the title menu. The constructor builds six image buttons in a root container with this
 * screen as their listener, and update hands each frame's key and touch events to that container
 * before stepping a phase counter. Phase 0 eases the buttons in from below over 0.4 s. In phase 1,
 * accept starts a slide-out and jumps to one of four exit paths; each path slides out, shows its
 * next screen through the ScreenManager and then idles. The static mode decides whether the logo,
 * drawn at menuY, slides along.
 */
package uk.co.ixtaza.marvminer;

import android.content.DialogInterface;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;

import java.util.List;

import uk.co.ixtaza.framework.GameEngine;
import uk.co.ixtaza.framework.Graphics;
import uk.co.ixtaza.framework.Screen;
import uk.co.ixtaza.framework.TouchEvent;
import uk.co.ixtaza.framework.impl.AndroidGame;
import uk.co.ixtaza.framework.impl.ScreenManager;
import uk.co.ixtaza.mtmtwb.help.Acceptor;
import uk.co.ixtaza.mtmtwb.help.ImageButton;
import uk.co.ixtaza.mtmtwb.help.RootContainer;

public final class MainMenuScreen extends Screen implements DialogInterface.OnClickListener, Acceptor {
	
	public AnimationPlayer playButton;
	public AnimationPlayer optionsButton;
	public AnimationPlayer helpButton;
	public AnimationPlayer centerButton;
	public AnimationPlayer creditsButton;
	public AnimationPlayer quitButton;
	
	/**
	 * Pixel gap between neighbouring buttons in the lower row; it is also added to the wide cell
	 * size passed to the level select grid.
	 */
	public static int spacing = 20;
	public static int menuOffsetY = 60;
	public float timer;
	public boolean paused;
	public boolean keyboardActive = false;
	public boolean resumePending;
	public boolean dialogOpen = false;
	public int selectedIndex = 1;
	public boolean highlightShown = false;
	
	/**
	 * Phase 0 slides in and phase 1 waits for input. Each exit has a slide-out phase (2, 5, 8,
	 * 11), a phase that shows the next screen (3, 6, 9, 12) and an idle phase after it.
	 */
	public int phase = 0;
	public int currentY = 0;
	public int startY = 0;
	public int controlY = 0;
	public int holdY = 0;
	public int menuY = 0;
	public int slideStartY = 0;
	public int slideControlY = 0;
	public int slideHoldY = 0;
	/**
	 * Static, so its value carries over between instances; the constructor resets it to 1. At 1
	 * the logo stays at SplashScreen.logoOffsetY; otherwise menuY is eased along with the buttons.
	 */
	public static int mode = 1;
	public float phaseTime = 0f;
	
	public MainMenuScreen(final GameEngine engine) {
		super(engine);
		root = new RootContainer(engine.getGraphics().getWidth(), engine.getGraphics().getHeight());
		root.setScreen(this);
		paused = false;
		resumePending = false;
		dialogOpen = false;
		highlightShown = false;
		phase = 0;
		mode = 1;
		menuY = SplashScreen.logoOffsetY;
		int screenWidth = game.getGraphics().getWidth();
		int screenHeight = game.getGraphics().getHeight();
		int halfHeight = screenHeight / 2;
		// Only the resolution string wxga, in any letter case, picks the first image set; every
		// other resolution uses the _w variants.
		if (game.getResolution().equalsIgnoreCase("wxga")) {
			playButton = new AnimationPlayer(GameSetup.Anims.image_play_button);
			optionsButton = new AnimationPlayer(GameSetup.Anims.image_options_button);
			helpButton = new AnimationPlayer(GameSetup.Anims.image_help_button);
			centerButton = new AnimationPlayer(GameSetup.Anims.image_flip_options_button);
			creditsButton = new AnimationPlayer(GameSetup.Anims.image_about_button);
			quitButton = new AnimationPlayer(GameSetup.Anims.image_quit_button);
		} else {
			Log.d("###########", "Usinig non-wxga....");
			playButton = new AnimationPlayer(GameSetup.Anims.image_play_button_w);
			optionsButton = new AnimationPlayer(GameSetup.Anims.image_options_button_w);
			helpButton = new AnimationPlayer(GameSetup.Anims.image_help_button_w);
			centerButton = new AnimationPlayer(GameSetup.Anims.image_flip_options_button_w);
			creditsButton = new AnimationPlayer(GameSetup.Anims.image_about_button_w);
			quitButton = new AnimationPlayer(GameSetup.Anims.image_quit_button_w);
		}
		
		int buttonX = (screenWidth - playButton.getFrameWidth()) / 2;
		int buttonY = (screenHeight - playButton.getFrameHeight()) / 2 + menuOffsetY;
		
		ImageButton ib = new ImageButton(buttonX, buttonY);
		ib.setIndex(1);
		ib.setSprite(playButton);
		ib.setListener(this);
		root.addChild(ib);

		int centerX = (game.getGraphics().getWidth() - centerButton.getFrameWidth()) / 2;
		// Row buttons are centred within the lower half of the screen, then lowered by
		// menuOffsetY. With a 480 px screen and 80 px frames that gives (240 - 80) / 2 + 240 + 60
		// = 380.
		int rowY = (halfHeight - centerButton.getFrameHeight()) / 2 + halfHeight + menuOffsetY;
		
		ImageButton center = new ImageButton(centerX, rowY);
		center.setIndex(4);
		center.setSprite(centerButton);
		center.setListener(this);
		root.addChild(center);

		int helpX = centerX - (helpButton.getFrameWidth() + spacing);
		
		ImageButton help = new ImageButton(helpX, rowY);
		help.setIndex(3);
		help.setSprite(helpButton);
		help.setListener(this);
		root.addChild(help);

		int optionsX = helpX - (optionsButton.getFrameWidth() + spacing);
		ImageButton options = new ImageButton(optionsX, rowY);
		options.setIndex(2);
		options.setSprite(optionsButton);
		options.setListener(this);
		root.addChild(options);

		// Same as centerX plus the centre button's width and spacing, so credits starts just right
		// of the centre button and quit follows it.
		int creditsX = (game.getGraphics().getWidth() - centerButton.getFrameWidth()) / 2 + (centerButton.getFrameWidth() + spacing);
		
		ImageButton credits = new ImageButton(creditsX, rowY);
		credits.setIndex(5);
		credits.setSprite(creditsButton);
		credits.setListener(this);
		root.addChild(credits);

		int quitX = creditsX + (creditsButton.getFrameWidth() + spacing);
		ImageButton quit = new ImageButton(quitX, rowY);
		quit.setIndex(6);
		quit.setSprite(quitButton);
		quit.setListener(this);
		root.addChild(quit);
	}
	
	private static float clampEase(float value, float min, float max) {
		return (value < min) ? min : (value > max ? max : value);
	}
	
	/**
	 * Evaluates a quadratic Bezier from startValue through control inValue to holdValue over a
	 * fixed 0.4 s, with time clamped so later calls stay at holdValue. For slide-in on a 480 px
	 * screen (500, 502, 0), t = 0.5 gives 500 * 0.25 + 2 * 502 * 0.25 = 376.
	 */
	private static float computeEase(float currentTime, float startValue, float inValue, float holdValue, float maxValue) {
		float normalizedTime = 0.4f;
		float time = currentTime / normalizedTime;
		time = clampEase(time, 0f, 1f);
		return clampEase(startValue * (1-time) * (1-time) + 2 * inValue * (1-time) * time + holdValue * time * time, -200f, maxValue);
	}
	
	private void updateSlide(float deltaTime) {
		// Takes the phase's accumulated time, not a frame delta. Past 0.4 s the offset snaps to
		// holdY and phase advances by one, to a phase that does not call this again.
		// Config.onMenuShown fires only when that new phase is 1, the end of the slide-in.
		currentY = (int) computeEase(deltaTime, startY, controlY, holdY, game.getGraphics().getHeight()*2);
		root.offsetY = currentY;
		if (phaseTime > 0.4f) {
			root.offsetY = holdY;
			phase++;
			if (phase == 1) {
				Config.onMenuShown();
			}
		}
	}
	
	private void updateMenuY(float deltaTime) {
		menuY = (int) computeEase(deltaTime, slideStartY, slideControlY, slideHoldY, game.getGraphics().getHeight());
		if (phaseTime > 0.4f) {
			menuY = slideHoldY;
		}			
	}
	
	private void setupSlideIn() {
		phaseTime = 0f;
		// Buttons start 20 px below the bottom edge. With the control point only 2 px past the
		// start, the curve leaves slowly and reaches offset 0 at full speed.
		currentY = game.getGraphics().getHeight() + 20;
		startY = currentY;
		holdY = 0;
		controlY = startY + 2;
		root.offsetY = currentY;
	}
	
	private void setupSlideOut() {
		phaseTime = 0f;
		currentY = 0;
		startY = currentY;
		holdY = game.getGraphics().getHeight() + 20;
		// The negative control point, twice the logo height, makes the buttons move up briefly
		// before dropping away. With a 100 px logo on a 480 px screen, the curve bottoms out near
		// -44 at t = 0.22 and is back at 25 by t = 0.5.
		controlY = -(Assets.logoImage.getHeight() * 2);
		root.offsetY = currentY;
	}
	
	private void setupMenuIn() {
		phaseTime = 0f;
		menuY = game.getGraphics().getHeight() + 1;
		slideStartY = menuY;
		slideHoldY = SplashScreen.logoOffsetY;
		slideControlY = slideStartY + 2;
	}

	private void setupMenuOut() {
		phaseTime = 0f;
		menuY = SplashScreen.logoOffsetY;
		slideStartY = menuY;
		slideHoldY = game.getGraphics().getHeight() + 1;
		slideControlY = -(Assets.logoImage.getHeight() * 2);
	}
	
	@Override
	public void show() {
		// Restarts the slide-in. If the last exit left mode at 2, the logo slides in from below
		// too; otherwise it is placed at its resting y at once.
		phase = 0;
		timer = 0f;
		
		setupSlideIn();
		
		if (mode != 1) {
			setupMenuIn();
		} else {
			menuY = SplashScreen.logoOffsetY;
		}
	}

	@Override
	public void update(float timeDelta) {
		// Nothing is processed once the game is exiting, so no button or phase work runs after
		// exit is requested.
		if (game.isExiting()) {
			return;
		}
		timer += timeDelta;
        List<TouchEvent> te = game.getInput().getTouchEvents();
        List<uk.co.ixtaza.framework.KeyEvent> ke = game.getInput().getKeyEvents();
        // pause() sets these flags. Music and sounds resume only after the engine reports no
        // dialog showing, and only once, since both flags are cleared together.
        if (dialogOpen) {
        	paused = false;
			if (resumePending && !game.isDialogShowing()) {
				dialogOpen = false;
				resumePending = false;
				Config.resumeMusic();
				Config.resumeSounds();
			}        	
        }
		keyboardActive = game.isKeyboardActive();
		// Dispatch runs before the phase switch, so a press that reaches accept this frame already
		// shows up in the switch below.
		for (int i = 0; i < ke.size(); i++) {
			root.dispatchKey(ke.get(i));
		}
		for (int i = 0; i < te.size(); i++) {
			root.dispatchTouch(te.get(i));
		}
		switch (phase) {
		case 0:
			phaseTime += timeDelta;
			updateSlide(phaseTime);
			if (mode != 1) {
				updateMenuY(phaseTime);
			}
			break;
		case 1:
			if (timer >= 0.04f) {
				timer = 0f;
			}
			break;
		case 2:
			phaseTime += timeDelta;
			updateSlide(phaseTime);
			if (mode != 1) {
				updateMenuY(phaseTime);
			}
			break;
		case 3: // Show level select
		{
			LevelSelectScreen lss = new LevelSelectScreen(game);
			// wxga uses CELL_WIDE frames with spacing between cells. Others use CELL frames with no gap.
			if (game.getResolution().equalsIgnoreCase("wxga")) {
				Config.onLevelSelect();
				lss.setupGrid(PlayerController.levelCount , SpriteSheet.frameWidth(GameSetup.Sprites.CELL_WIDE) + spacing, SpriteSheet.frameHeight(GameSetup.Sprites.CELL_WIDE) + spacing);
			} else {
				Config.onLevelSelect();
				lss.setupGrid(PlayerController.levelCount , SpriteSheet.frameWidth(GameSetup.Sprites.CELL) + 0, SpriteSheet.frameHeight(GameSetup.Sprites.CELL) + 0);
			}
			ScreenManager.getInstance().show(lss);
			phase++;
			break;
		}
		case 4:
			if (timer >= 0.04f) {
				timer = 0f;
			}
			break;
		case 5:
			phaseTime += timeDelta;
			updateSlide(phaseTime);
			if (mode != 1) {
				updateMenuY(phaseTime);
			}
			break;
		case 6:
			ScreenManager.getInstance().show(new LevelIntroScreen(game));
			phase++;
			break;
		case 7:
			if (timer >= 0.04f) {
				timer = 0f;
			}
			break;
		case 8:
			phaseTime += timeDelta;
			updateSlide(phaseTime);
			if (mode != 1) {
				updateMenuY(phaseTime);
			}
			break;
		case 9:
			ScreenManager.getInstance().show(new MenuScreen(game));
			phase++;
			break;
		case 10:
			if (timer >= 0.04f) {
				timer = 0f;
			}
			break;
		case 11:
			phaseTime += timeDelta;
			updateSlide(phaseTime);
			if (mode != 1) {
				updateMenuY(phaseTime);
			}
			break;
		case 12:
			ScreenManager.getInstance().show(new TitleScreen(game));
			phase++;
			break;
		case 13:
			if (timer >= 0.04f) {
				timer = 0f;
			}
			break;
		default:
			break;
		}
		// The highlight shows while keys are in use or on devices without a touchscreen. -999
		// clears it once, on the switch.
		if (keyboardActive || !game.hasTouchscreen()) {
			highlightShown = true;
			root.selectButton(selectedIndex);
		} else {
			if (highlightShown) {
				highlightShown = false; 
				root.selectButton(-999);
			}
		}		
		// onAction may call game.exit() during the key dispatch above; this check then finishes
		// the game in the same frame.
		if (game.isExiting()) {
			game.finish();
		}
	}
	
	@Override
	public boolean accept(int imageIndex) {
		boolean success = false;
		if (phase == 1) {
			switch (imageIndex) {
			case 1:
			{
				// Play
				setupSlideOut();
				setupMenuOut();
				mode = 2;
				phase = 2;
				success = true;
				break;
			}
			case 2:
			{
				// Options
				setupSlideOut();
				mode = 1;
				phase = 11;
				success = true;
				break;
			}
			case 3:
			{
				// Help
				Message m = ((AndroidGame)game).handler.obtainMessage();
				m.arg1 = 2;
				m.obj = this;
				((AndroidGame)game).handler.sendMessage(m);
				success = true;
				break;
			}
			case 4:
			{
				setupSlideOut();
				setupMenuOut();
				mode = 2;
				phase = 5;
				success = true;
				break;
			}
			case 5:
			{
				// About
				setupSlideOut();
				setupMenuOut();
				mode = 2;
				phase = 8;
				success = true;
				break;
			}
			case 6:
			{
				game.openUrl("http://social.example/gamestudio");
				success = true;
				break;
			}
			}
		}
		return success;
	}

	@Override
	public boolean onTouch(TouchEvent te) {
		return false;
	}

	@Override
	public boolean onAction(uk.co.ixtaza.framework.KeyEvent ke) {
		// Only the back keys are reported as handled
		boolean handled = true;
		
		// Back or P exits and returns true. Every other key returns false after moving or
		// confirming the selection.
		if (ke.keyCode == KeyEvent.KEYCODE_BACK || ke.keyCode == KeyEvent.KEYCODE_P || ke.keyCode == KeyEvent.KEYCODE_BACK) {
			game.exit();
		} else {
			if (ke.keyCode == KeyEvent.KEYCODE_DPAD_CENTER || ke.keyCode == KeyEvent.KEYCODE_SPACE || ke.keyCode == KeyEvent.KEYCODE_ENTER) {
				accept(selectedIndex);
			} else if (ke.keyCode == KeyEvent.KEYCODE_DPAD_LEFT || ke.keyCode ==  KeyEvent.KEYCODE_A) {
				selectedIndex--;
				if (selectedIndex <= 0) { 
					selectedIndex = 6;
				}
			} else if (ke.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || ke.keyCode ==  KeyEvent.KEYCODE_D) {
				selectedIndex++;
				if (selectedIndex > 6) {
					selectedIndex = 1;
				}
			} else if (ke.keyCode == KeyEvent.KEYCODE_DPAD_UP || ke.keyCode ==  KeyEvent.KEYCODE_W) {
				// Up and down toggle between play (1) and the centre button (4); from any button
				// other than play, both keys lead to play.
				if (selectedIndex <= 1) {
					selectedIndex = 4;
				} else {
					selectedIndex = 1;
				}
			} else if (ke.keyCode == KeyEvent.KEYCODE_DPAD_DOWN || ke.keyCode ==  KeyEvent.KEYCODE_S) {
				if (selectedIndex == 1) {
					selectedIndex = 4;
				} else {
					selectedIndex = 1;
				}
			}
			if (selectedIndex <= 0 || selectedIndex > 6) {
				selectedIndex = 4;
			}		
			handled = false;
		}
		
		return handled;
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void present() {
		// Background and logo are drawn only once the splash image is loaded. The logo uses menuY,
		// so it follows the eased slide, and the root container draws the buttons on top.
		if (!game.isExiting()) {
			Graphics g = game.getGraphics();
			if (Assets.splashImage != null) {
				g.fillRect(0, 0, g.getWidth(), g.getHeight(), 0xFF000000);
				backgroundX = (g.getWidth() - Assets.splashImage.getWidth()) / 2;
				backgroundY = (g.getHeight() - Assets.splashImage.getHeight()) / 2;
				logoX = (g.getWidth() - Assets.logoImage.getWidth()) / 2;
				logoY = menuY;
				g.drawPixmap(Assets.splashImage, backgroundX, backgroundY);
				g.drawPixmap(Assets.logoImage, logoX, logoY);
			}
			root.draw(g);
		}
	}

	@Override
	public void pause() {
		// Marks a resume as pending; update clears it and restarts audio once no dialog is
		// showing.
		paused = true;
		dialogOpen = true;
		resumePending = true;
		Config.pauseMusic();
		Config.pauseSounds();
	}

	@Override
	public void hide() {
		// Rewinds to the same start as show(), so the menu slides in again when shown.
		phase = 0;
		timer = 0f;
		
		setupSlideIn();
		
		if (mode != 1) {
			setupMenuIn();
		} else {
			menuY = SplashScreen.logoOffsetY;
		}
	}

	@Override
	public void dispose() {
		Assets.releaseAll();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
	
	int backgroundX = 0;
	int backgroundY = 0;
	int logoX = 0;
	int logoY = 0;
}
