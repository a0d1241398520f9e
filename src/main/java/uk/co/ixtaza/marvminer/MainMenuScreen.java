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

/**
 * Main menu. It slides its buttons in from below, waits for a choice, slides out, then opens the
 * chosen screen through the ScreenManager.
 */
public final class MainMenuScreen extends Screen implements DialogInterface.OnClickListener, Acceptor {
	
	public AnimationPlayer playButton;
	public AnimationPlayer optionsButton;
	public AnimationPlayer helpButton;
	public AnimationPlayer centerButton;
	public AnimationPlayer creditsButton;
	public AnimationPlayer quitButton;
	
	public static int spacing = 20;
	public static int menuOffsetY = 60;
	public float timer;
	public boolean paused;
	public boolean touchActive = false;
	public boolean resumePending;
	public boolean dialogOpen = false;
	public int selectedIndex = 1;
	public boolean buttonsVisible = false;
	
	/**
	 * 0 slides in and 1 is idle. Each choice then runs a slide-out phase, a phase that opens the
	 * next screen, and a waiting phase (2-4, 5-7, 8-10, 11-13).
	 */
	public int phase = 0;
	public int currentY = 0;
	public int startY = 0;
	public int endY = 0;
	public int holdY = 0;
	public int menuY = 0;
	public int slideStartY = 0;
	public int slideEndY = 0;
	public int slideHoldY = 0;
	/**
	 * 1 keeps the logo still at logoOffsetY. Any other value slides it with the buttons. The
	 * constructor sets it back to 1.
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
		buttonsVisible = false;
		phase = 0;
		mode = 1;
		menuY = SplashScreen.logoOffsetY;
		int xOffset = game.getGraphics().getWidth();
		int yOffset = game.getGraphics().getHeight();
		int halfYOffset = yOffset / 2;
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
		
		// Play sits centred, pushed down by menuOffsetY. Each button's index is the value accept()
		// receives and selectedIndex steps through.
		int buttonX = (xOffset - playButton.getFrameWidth()) / 2;
		int buttonY = (yOffset - playButton.getFrameHeight()) / 2 + menuOffsetY;
		
		ImageButton ib = new ImageButton(buttonX, buttonY);
		ib.setIndex(1);
		ib.addChild(playButton);
		ib.setListener(this);
		root.addChild(ib);

		// The bottom row is centred on the index-4 button within the lower half. Help and options
		// extend left, credits and quit extend right, each spacing px apart.
		int backX = (game.getGraphics().getWidth() - centerButton.getFrameWidth()) / 2;
		int backY = (halfYOffset - centerButton.getFrameHeight()) / 2 + halfYOffset + menuOffsetY;
		
		ImageButton back = new ImageButton(backX, backY);
		back.setIndex(4);
		back.addChild(centerButton);
		back.setListener(this);
		root.addChild(back);

		int helpX = backX - (helpButton.getFrameWidth() + spacing);
		
		ImageButton help = new ImageButton(helpX, backY);
		help.setIndex(3);
		help.addChild(helpButton);
		help.setListener(this);
		root.addChild(help);

		int optionsX = helpX - (optionsButton.getFrameWidth() + spacing);
		ImageButton options = new ImageButton(optionsX, backY);
		options.setIndex(2);
		options.addChild(optionsButton);
		options.setListener(this);
		root.addChild(options);

		int creditsX = (game.getGraphics().getWidth() - centerButton.getFrameWidth()) / 2 + (centerButton.getFrameWidth() + spacing);
		
		ImageButton credits = new ImageButton(creditsX, backY);
		credits.setIndex(5);
		credits.addChild(creditsButton);
		credits.setListener(this);
		root.addChild(credits);

		int quitX = creditsX + (creditsButton.getFrameWidth() + spacing);
		ImageButton quit = new ImageButton(quitX, backY);
		quit.setIndex(6);
		quit.addChild(quitButton);
		quit.setListener(this);
		root.addChild(quit);
	}
	
	private static float clampEase(float value, float min, float max) {
		return (value < min) ? min : (value > max ? max : value);
	}
	
	/**
	 * This is a quadratic Bezier from startValue to holdValue, with inValue as control point, over
	 * 0.4 s. The result is clamped to [-200, maxValue]. For start 500, control 502 and end 0 at
	 * 0.2 s: t=0.5 gives 125+251+0 = 376.
	 */
	private static float computeEase(float currentTime, float startValue, float inValue, float holdValue, float maxValue) {
		float normalizedTime = 0.4f;
		float time = currentTime / normalizedTime;
		time = clampEase(time, 0f, 1f);
		return clampEase(startValue * (1-time) * (1-time) + 2 * inValue * (1-time) * time + holdValue * time * time, -200f, maxValue);
	}
	
	/**
	 * deltaTime is the elapsed time in the phase, not a frame delta. After 0.4 s the offset snaps
	 * to holdY and the phase moves on. Only the first slide-in, ending in phase 1, reports the
	 * menu as shown.
	 */
	private void updateSlide(float deltaTime) {
		currentY = (int) computeEase(deltaTime, (float)startY, (float)endY, (float)holdY, (float) (game.getGraphics().getHeight()*2));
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
		menuY = (int) computeEase(deltaTime, (float)slideStartY, (float)slideEndY, (float)slideHoldY, (float) game.getGraphics().getHeight());
		if (phaseTime > 0.4f) {
			menuY = slideHoldY;
		}			
	}
	
	/**
	 * The control point just past the start makes the curve leave the start almost flat.
	 */
	private void setupSlideIn() {
		phaseTime = 0f;
		currentY = game.getGraphics().getHeight() + 20;
		startY = currentY;
		holdY = 0;
		endY = startY + 2;
		root.offsetY = currentY;
	}
	
	/**
	 * The control point above the top swings the buttons up before they drop below the bottom. The
	 * -200 clamp limits how high they go.
	 */
	private void setupSlideOut() {
		phaseTime = 0f;
		currentY = 0;
		startY = currentY;
		holdY = game.getGraphics().getHeight() + 20;
		endY = -(Assets.logoImage.getHeight() * 2);
		root.offsetY = currentY;
	}
	
	private void setupMenuIn() {
		phaseTime = 0f;
		menuY = game.getGraphics().getHeight() + 1;
		slideStartY = menuY;
		slideHoldY = SplashScreen.logoOffsetY;
		slideEndY = slideStartY + 2;
	}

	private void setupMenuOut() {
		phaseTime = 0f;
		menuY = SplashScreen.logoOffsetY;
		slideStartY = menuY;
		slideHoldY = game.getGraphics().getHeight() + 1;
		slideEndY = -(Assets.logoImage.getHeight() * 2);
	}
	
	@Override
	public void show() {
		phase = 0;
		timer = 0f;
		
		setupSlideIn();
		
		// The logo slides in only if the last choice slid it out (mode 2).
		if (mode != 1) {
			setupMenuIn();
		} else {
			menuY = SplashScreen.logoOffsetY;
		}
	}

	@Override
	public void update(float timeDelta) {
		if (game.isExiting()) {
			return;
		}
		timer += timeDelta;
        List<TouchEvent> te = game.getInput().getTouchEvents();
        List<uk.co.ixtaza.framework.KeyEvent> ke = game.getInput().getKeyEvents();
        // pause() sets this flag. Music and sounds resume only once no dialog is showing.
        if (dialogOpen) {
        	paused = false;
			if (resumePending && !game.isDialogShowing()) {
				dialogOpen = false;
				resumePending = false;
				Config.resumeMusic();
				Config.resumeSounds();
			}        	
        }
		touchActive = game.isKeyboardActive();
		// Keys are dispatched before touches, and both are dispatched even while the dialog flag
		// is set.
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
			// wxga uses ML frames with spacing between cells. Others use HOM frames with no gap.
			if (game.getResolution().equalsIgnoreCase("wxga")) {
				Config.onLevelSelect();
				lss.setupGrid(PlayerController.levelCount , SpriteSheet.frameWidth(GameSetup.Sprites.ML) + spacing, SpriteSheet.frameHeight(GameSetup.Sprites.ML) + spacing);
			} else {
				Config.onLevelSelect();
				lss.setupGrid(PlayerController.levelCount , SpriteSheet.frameWidth(GameSetup.Sprites.HOM) + 0, SpriteSheet.frameHeight(GameSetup.Sprites.HOM) + 0);
			}
			ScreenManager.getInstance().show(lss);
			// The next phase only waits, so the screen is opened once.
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
		if (touchActive || !game.hasTouchscreen()) {
			buttonsVisible = true;
			root.selectButton(selectedIndex);
		} else {
			if (buttonsVisible) {
				buttonsVisible = false; 
				root.selectButton(-999);
			}
		}		
		// Checked again because a back key dispatched above may have started the exit this frame.
		if (game.isExiting()) {
			game.finish();
		}
	}
	
	@Override
	public boolean accept(int imageIndex) {
		boolean success = false;
		// Choices are taken only while idle in phase 1, so input during slides or after leaving is
		// ignored.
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
				// There is no setupMenuOut and mode stays 1, so the logo stays put while only the
				// buttons slide.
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
		
		if (ke.keyCode == KeyEvent.KEYCODE_BACK || ke.keyCode == KeyEvent.KEYCODE_P || ke.keyCode == KeyEvent.KEYCODE_BACK) {
			game.exit();
		} else {
			if (ke.keyCode == KeyEvent.KEYCODE_DPAD_CENTER || ke.keyCode == KeyEvent.KEYCODE_SPACE || ke.keyCode == KeyEvent.KEYCODE_ENTER) {
				accept(selectedIndex);
			} else if (ke.keyCode == KeyEvent.KEYCODE_DPAD_LEFT || ke.keyCode ==  KeyEvent.KEYCODE_A) {
				// Left and right wrap over 1..6. Up and down toggle between play (1) and the
				// centre button (4).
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
			// Any out-of-range value falls back to 4.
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
		if (!game.isExiting()) {
			Graphics g = game.getGraphics();
			if (Assets.menuFont != null) {
				g.fillRect(0, 0, g.getWidth(), g.getHeight(), 0xFF000000);
				titleX = (g.getWidth() - Assets.menuFont.getWidth()) / 2;
				titleY = (g.getHeight() - Assets.menuFont.getHeight()) / 2;
				subtitleX = (g.getWidth() - Assets.logoImage.getWidth()) / 2;
				subtitleY = menuY;
				g.drawPixmap(Assets.menuFont, titleX, titleY);
				g.drawPixmap(Assets.logoImage, subtitleX, subtitleY);
			}
			root.draw(g);
		}
	}

	@Override
	public void pause() {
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
	
	int titleX = 0;
	int titleY = 0;
	int subtitleX = 0;
	int subtitleY = 0;
}
