/*
 * Loads the game's assets in steps, one stage per update call, so present can redraw a progress
 * bar between loads. Stage 1 loads the loading logo, stages 2 to 6 load images, music, sound
 * effects and game data, and stage 7 waits 50 updates. Stage 8 waits splashDuration seconds before
 * switching to SplashScreen.
 */
package uk.co.ixtaza.marvminer;

import uk.co.ixtaza.framework.GameEngine;
import uk.co.ixtaza.framework.Graphics;
import uk.co.ixtaza.framework.Music;
import uk.co.ixtaza.framework.PixmapFormat;
import uk.co.ixtaza.framework.Screen;
import uk.co.ixtaza.framework.Sound;
import uk.co.ixtaza.mtmtwb.help.RootContainer;

public final class SplashScreen2 extends Screen {
	
	/**
	 * Also drives the progress bar: present fills stage eighths of it.
	 */
	private int stage = 0;
	public static float splashDuration = 1.5f;
	private float elapsedTime;
	private int frameCounter = 0;
	
	public SplashScreen2(GameEngine engine) {
		super(engine);
		root = new RootContainer(engine.getGraphics().getWidth(), engine.getGraphics().getHeight());
		root.setScreen(this);
	}

	@Override
	public void show() {
		elapsedTime = 0.0f;
	}

	@Override
	public void update(float timeDelta) {
		Graphics g = game.getGraphics();
		String basePath = game.getBasePath();
		String resPath = game.getResolution();

		elapsedTime += timeDelta;

		switch (stage) {
		// Stage 0 only advances, leaving the first load to the next update.
		case 0:
			stage++;
			break;
		case 1:
			// Loaded from the base path, not the resolution folder, and drawn by present once
			// stage passes 1.
			Assets.loadingLogo = g.newPixmap(basePath+"/common/logo.png", PixmapFormat.ARGB8888);
			stage++;
			break;
		case 2:
			// Load logo assets
			Assets.splashImage = g.newPixmap(resPath+"/common/splash.png", PixmapFormat.ARGB8888);
			Assets.logoImage = g.newPixmap(resPath+"/common/splashlogo.png", PixmapFormat.ARGB8888);
			
			// Init music
			stage++;
			try {
				Assets.mainTheme = game.getAudio().newMusic("sound/main_theme_lq.mp3");
				Assets.mainTheme.prepare();
				Assets.levelThemes = new Music[3];
				Assets.levelThemes[0] = game.getAudio().newMusic("sound/lava_theme_lq.mp3");
				Assets.levelThemes[0].prepare();

				Assets.levelThemes[1] = game.getAudio().newMusic("sound/mud_theme_lq.mp3");
				Assets.levelThemes[1].prepare();
				
				Assets.levelThemes[2] = game.getAudio().newMusic("sound/grass_theme_lq.mp3");
				Assets.levelThemes[2].prepare();
			} catch (Exception e) {
				e.printStackTrace();
			}
				break;
		case 3:
			try {
				// A failure part-way stops at that sound and leaves the later slots null; stage
				// still advances.
				Assets.sfx = new Sound[12];
				Assets.sfx[0] = game.getAudio().newSound("sound/sfx_pickup_gem.mp3");
				Assets.sfx[1] = game.getAudio().newSound("sound/die.mp3");

				Assets.sfx[2] = game.getAudio().newSound("sound/sfx_kill_monster_pickaxe.mp3");
				Assets.sfx[3] = game.getAudio().newSound("sound/sfx_kill_monster_bomb.mp3");
				Assets.sfx[4] = game.getAudio().newSound("sound/lvl_clear.mp3");
				Assets.sfx[5] = game.getAudio().newSound("sound/new_life.mp3");
				Assets.sfx[6] = game.getAudio().newSound("sound/timewarning.mp3");
				Assets.sfx[7] = game.getAudio().newSound("sound/sfx_cannon_fire.mp3");
				Assets.sfx[8] = game.getAudio().newSound("sound/sfx_jump_on_spring.mp3");
				
				Assets.sfx[9] = game.getAudio().newSound("sound/sfx_firetrap_kill.mp3");
				Assets.sfx[10] = game.getAudio().newSound("sound/sfx_teleport.mp3");
				Assets.sfx[11] = game.getAudio().newSound("sound/sfx_pickup_xlife.mp3");
			} catch (Exception e) {
				e.printStackTrace();
			}
			stage++;
			break;
		case 4:
			Assets.finalSplash = g.newPixmap(resPath+"/common/finalsplash.png", PixmapFormat.ARGB8888);
			stage++;
			break;
		case 5:
			// Load pre-game assets
			Assets.menuButton = g.newPixmap(resPath+"/common/menu.png", PixmapFormat.ARGB8888);
			Assets.menuButtonPressed = g.newPixmap(resPath+"/common/menu_hl.png", PixmapFormat.ARGB8888);
			Assets.touchControlsHelp = g.newPixmap(resPath+"/common/touchcontrolDescription.png", PixmapFormat.ARGB8888);
			// Gamepad images come from the wvga folder whatever the resolution.
			if (game.hasGamepad()) {
				Assets.gamepadControlsHelp = g.newPixmap("wvga"+"/common/xperiaplayControlDescription.png", PixmapFormat.ARGB8888);
				Assets.gamepadCircle = g.newPixmap("wvga"+"/common/gamepad_circle.png", PixmapFormat.ARGB8888);
				Assets.gamepadCross = g.newPixmap("wvga"+"/common/gamepad_cross.png", PixmapFormat.ARGB8888);
			}
			stage++;
			break;
		case 6:
			// Load in defaults
			StringLoader.loadStrings(game);
			SpriteSheet.loadSprites(game);
			TileLoader.loadTiles(game);
			AnimationPlayer.loadFrameSets(game, game.getBasePath() + "/common/anim.ani");
			SaveData.load(game);
			// Stage 7 then counts down 50 update calls, independent of elapsed time.
			frameCounter = 50;
			stage++;
			break;
		case 7:
			frameCounter--;
			if (frameCounter <= 0) {
				stage++;
				// Resetting here makes splashDuration count from the end of loading, not from
				// show.
				elapsedTime = 0f;
			}
			break;
		case 8:
			// Finished loading, wait out the splash duration
			if (elapsedTime >= SplashScreen2.splashDuration) {
				// Switch to next screen
				stage++;
				// stage moves to 9 first, so no later update repeats this switch.
				game.setScreen(new SplashScreen(game));
			}
			break;
		}
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		// Fetches and discards the pending touch and key event lists.
		game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
	}

	@Override
	public void present() {
		Graphics g = game.getGraphics();
		int width = g.getWidth();
		int height = g.getHeight();
		
		// The bar is 60% of the width and 3% of the height, 10 px above the bottom. On 800 x 480
		// it is 480 x 14 at (160, 456), and each stage adds 60 px of fill.
		int progressWidth = (width * 60) / 100;
		int progressHeight = (height * 3) / 100;
		int barX = (width - progressWidth) / 2;
		int barY = height - progressHeight - 10;
		int stepWidth = progressWidth / 8;
		int fillWidth = stage * stepWidth;
		g.fillRect(0, 0, g.getWidth(), g.getHeight(), 0xffffffff);
		if (Assets.loadingLogo != null && stage > 1) {
			g.drawPixmap(Assets.loadingLogo, (g.getWidth() - Assets.loadingLogo.getWidth()) >> 1, (g.getHeight() - Assets.loadingLogo.getHeight()) >> 1);
		}
		g.fillRect(barX, barY, progressWidth, progressHeight, 0xFFFFFFC9);
		g.fillRect(barX, barY, fillWidth, progressHeight, 0xFFFF8A00);
		g.drawRect(barX, barY, progressWidth, progressHeight, 0xFFD58B3C);
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void dispose() {
		
	}
	
}
