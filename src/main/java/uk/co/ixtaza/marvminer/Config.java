package uk.co.ixtaza.marvminer;

import android.util.Log;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.List;

import uk.co.ixtaza.framework.GameEngine;
import uk.co.ixtaza.framework.Graphics;
import uk.co.ixtaza.framework.KeyEvent;
import uk.co.ixtaza.framework.Music;
import uk.co.ixtaza.framework.Screen;
import uk.co.ixtaza.framework.TouchEvent;
import uk.co.ixtaza.framework.impl.ScreenManager;

/**
 * The game screen. It plays the level whose index LevelSelectScreen leaves in
 * PlayerController.levelIndex, read from &lt;mode&gt;/common/levels.m2l. Its statics hold what the
 * other screens and the game code share: layout insets, on-screen controls, held inputs, music
 * and effects.
 *
 * levels.m2l (big-endian): int levelCount, then per level an int byte length and the record:
 * short cols, rows; byte theme (0 lava, 1 mud, 2 grass); short spawnX, spawnY (feet, pixels);
 * short timeLimit (0: untimed); short targetCount (tiles to mark); short tiles[cols][rows]
 * (column by column, indices into tiles.dat); then props, actors, effects and flying objects
 * (Level.dynamicObjects, e.g. bombs of type 127), each a short count and per actor byte type,
 * short x, y, spawnValue and the extras Actor.load reads for the type;
 * then a short enemy count and per enemy byte kind (0 Player, 1 Chaser, 2 Patroller, 3 Lunger,
 * 4 PathChaser), short x, y (centre, feet) and either short minX, maxX (kinds 0-3) or a byte
 * point count and that many ints (x &lt;&lt; 16 | y) for the PathChaser.
 */
public final class Config extends Screen implements HotSpotListener, GameEngine.Listener {

	/** Input bits held down, tested by isKeyDown. */
	private static final int KEY_UP = 1;
	private static final int KEY_DOWN = 2;
	private static final int KEY_RIGHT = 4;
	private static final int KEY_LEFT = 8;
	private static final int KEY_ACTION = 16;
	private static final int KEY_JUMP_UP = 128;
	private static final int KEY_JUMP_LEFT = 512;
	private static final int KEY_JUMP = 1024;
	private static final int KEY_JUMP_RIGHT = 2048;

	/** Input bit of each on-screen control, indexed by its HotSpot shape (0..7). */
	private static final int[] SHAPE_KEYS = { KEY_RIGHT, KEY_LEFT, KEY_DOWN, KEY_ACTION, KEY_UP,
			KEY_JUMP_RIGHT, KEY_JUMP_LEFT, KEY_JUMP_UP };

	/** Animation (frame 0 up, 1 pressed) of each on-screen control, indexed by its shape. */
	private static final int[] CONTROL_SEQUENCES = { GameSetup.ImageIds.CONTROL_0, GameSetup.ImageIds.CONTROL_1,
			GameSetup.ImageIds.CONTROL_2, GameSetup.ImageIds.CONTROL_3, GameSetup.ImageIds.CONTROL_4,
			GameSetup.ImageIds.CONTROL_5, GameSetup.ImageIds.CONTROL_6, GameSetup.ImageIds.CONTROL_7 };

	private static final byte MENU_SHAPE = 8;

	/** Seconds the game-over text stays before the level picker returns. */
	private static final float GAME_OVER_TIME = 2.5F;

	/** The first int of levels.m2l, read at start-up. */
	public static int levelFileCount = 0;

	public static int unitSize = 0;
	public static int gap = 0;
	/** The corner inset of the screens; prepare() copies it into padding, borderSize and barHeight. */
	public static int margin = 0;
	public static int padding = 0;
	public static int borderSize = 0;
	public static int barHeight = 0;
	/** Inset of the in-game HUD. */
	public static int hudMargin = 0;

	/**
	 * The on-screen controls are drawn only while playing (screenMode 5), on a touchscreen
	 * (touchControls) and while no tutorial covers the level (hudHidden).
	 */
	public static boolean hudHidden = false;
	public static boolean touchControls = true;
	public static int screenMode = 0;

	/** Saved: true once the first-play tutorial has been shown. */
	public static boolean isTutorialTextShown = false;
	/** The help shows the key controls instead of the touch ones. */
	public static boolean alternateHelp = false;
	/** The help shows the gamepad page. */
	public static boolean gamepadEnabled = false;

	/** The on-screen controls; Level draws them with the HUD. */
	public static HotSpotList hotSpots = new HotSpotList();

	private static int keysHeld = 0;
	private static Music theme = null;
	private static boolean soundsPaused = false;
	/** The engine of the last game screen; progress exists to be saved only once a level ran. */
	private static GameEngine engine = null;

	private byte frame = 0;
	private int levelIndex;
	private boolean started = false;
	private boolean menuOpen = false;
	private boolean leaving = false;
	private float gameOverTime = 0.0F;

	public Config(GameEngine game) {
		super(game);
		engine = game;
		Level.game = game;
		Actor.game = game;
		PlayerController.engine = game;
		// The help texts follow the device from here on: key help without a touchscreen, the
		// gamepad page with a gamepad.
		alternateHelp = !game.hasTouchscreen();
		gamepadEnabled = game.hasGamepad();
		touchControls = game.hasTouchscreen();
	}

	public static int getLevelCount() {
		return levelFileCount > 0 ? levelFileCount : 1;
	}

	/** Called once the assets are loaded, before the first menu. */
	public static void prepare() {
		padding = margin;
		borderSize = margin;
		barHeight = margin;
		hudMargin = margin >> 1;
	}

	/** The main menu has slid in: the main theme plays. */
	public static void onMenuShown() {
		playTheme((Music) Assets.mainTheme);
	}

	/** The level picker opens: it shows every level of levels.m2l. */
	public static void onLevelSelect() {
		PlayerController.levelCount = getLevelCount();
	}

	public static void pauseMusic() {
		if (theme != null && theme.isPlaying()) {
			theme.pause();
		}
	}

	public static void resumeMusic() {
		if (theme != null && !theme.isPlaying() && SaveData.getMusicOnOff() == SaveData.SETTING_ON) {
			theme.play();
		}
	}

	public static void pauseSounds() {
		soundsPaused = true;
	}

	public static void resumeSounds() {
		soundsPaused = false;
	}

	public static void saveProgress() {
		if (engine != null) {
			SaveData.save(engine);
		}
	}

	/** The app goes to the background: the music stops until a menu or level plays it again. */
	public static void clearCache() {
		pauseMusic();
	}

	/**
	 * Play starts or the in-game menu closes: its music and vibration settings take effect, and
	 * effects play again even if an earlier app pause held them.
	 */
	public static void apply() {
		resumeSounds();
		if (SaveData.getMusicOnOff() == SaveData.SETTING_ON) {
			resumeMusic();
		} else {
			pauseMusic();
		}
		engine.setVibration(SaveData.getVibraOnOff() == SaveData.SETTING_ON);
	}

	/** The in-game menu closes: the controls are laid out again on the side it chose. */
	public static void reload() {
		layoutControls(engine.getGraphics());
	}

	/** The tutorial opens over the game: the controls hide. */
	public static void startIntro() {
		hudHidden = true;
	}

	/** The tutorial closes: it is remembered as shown. */
	public static void stopIntro() {
		hudHidden = false;
		isTutorialTextShown = true;
		saveProgress();
	}

	public static void prepareGraphics(Graphics g) {
		// Sprites may be drawn over the whole screen.
		resetClip(g);
	}

	public static void resetClip(Graphics g) {
		g.setClip(0, g.getWidth(), g.getHeight());
	}

	/** Plays Assets.sfx[index] when sound is on. */
	public static void playEffect(int index) {
		if (SaveData.getSoundOnOff() == SaveData.SETTING_ON && !soundsPaused && Assets.sfx != null
				&& Assets.sfx[index] != null) {
			Log.d("MTMTWB", "effect " + index);
			Assets.sfx[index].play(1.0F);
		}
	}

	/** A life is lost: bombs in flight vanish and held inputs are let go. */
	public static void stopEffects() {
		Level.dynamicObjects.clear();
		keysHeld = 0;
	}

	/** 4: stage end; 5: playing. */
	public static void setScreen(int mode) {
		screenMode = mode;
	}

	/** Stage end: the player stands still through the countdown. */
	public static void resetPlayfield() {
		keysHeld = 0;
	}

	/** Stage end: every control is shown released again. */
	public static void resetHud() {
		for (int i = 0; i < hotSpots.regions.length; i++) {
			hotSpots.regions[i].pressed = false;
			hotSpots.regions[i].pressedPointer = -1;
		}
	}

	/** The camera jumps to the player instead of easing. */
	public static void resetView() {
		Level.easeStepX = 16;
		Level.easeStepY = 16;
		Level.cameraX = PlayerController.posX;
		Level.cameraY = PlayerController.posY;
	}

	/** True when any of the bits in mask is held. */
	public static boolean isKeyDown(int mask) {
		return (keysHeld & mask) != 0;
	}

	private static void playTheme(Music music) {
		if (theme != music) {
			pauseMusic();
			theme = music;
		}
		if (theme != null) {
			theme.setLooping(true);
			if (SaveData.getMusicOnOff() == SaveData.SETTING_ON) {
				if (!theme.isPlaying()) {
					Log.d("MTMTWB", "music on");
					theme.play();
				}
			} else {
				pauseMusic();
			}
		}
	}

	/**
	 * Eight buttons in a 3x3 block at the bottom of the side the settings choose (jumps on top,
	 * walk and climb in the middle row, action and down below), the menu button just above them.
	 */
	private static void layoutControls(Graphics g) {
		hotSpots.release();
		int size = g.getHeight() / 6;
		int left = SaveData.getControlsLocation() == SaveData.LOCATION_LEFT ? 0 : g.getWidth() - 3 * size;
		int top = g.getHeight() - 3 * size;
		int[] column = { 2, 0, 1, 0, 1, 2, 0, 1 };
		int[] row = { 1, 1, 2, 2, 1, 0, 0, 0 };
		for (byte shape = 0; shape < 8; shape++) {
			int x = left + column[shape] * size;
			int y = top + row[shape] * size;
			hotSpots.addRegion(shape, x, y, x + size - 1, y + size - 1, false, new AnimationPlayer(CONTROL_SEQUENCES[shape]));
		}
		int menuWidth = Assets.menuButton.getWidth();
		int menuHeight = Assets.menuButton.getHeight();
		int menuX = SaveData.getControlsLocation() == SaveData.LOCATION_LEFT ? left : g.getWidth() - menuWidth;
		int menuY = top - menuHeight - hudMargin;
		hotSpots.addRegion(MENU_SHAPE, menuX, menuY, menuX + menuWidth - 1, menuY + menuHeight - 1, false, null);
	}

	/**
	 * Loads level index of levels.m2l into Level's statics. Every stream extra of an actor is read
	 * by Actor.load itself.
	 */
	private static void loadLevel(GameEngine game, int index) throws IOException {
		Level.clearLevel();
		Level.coinTotal = 0;
		Level.pickupCount = 0;
		Level.collectedCount = 0;
		Level.waiting = false;
		Level.timedMode = false;
		Level.transitionTimer = 0;
		Level.restartPending = false;
		Level.levelIndex = index;
		DataInputStream in = new DataInputStream(game.getFileIO().readAsset(game.getResolutionPath() + "/common/levels.m2l"));
		try {
			in.readInt();
			for (int i = 0; i < index; i++) {
				in.readFully(new byte[in.readInt()]);
			}
			in.readInt();
			int cols = in.readShort();
			int rows = in.readShort();
			Level.mapIndex = in.readByte();
			Level.spawnX = in.readShort();
			Level.spawnY = in.readShort();
			int timeLimit = in.readShort();
			Level.targetCount = in.readShort();
			Level.tiles = new short[cols][rows];
			for (int x = 0; x < cols; x++) {
				for (int y = 0; y < rows; y++) {
					Level.tiles[x][y] = in.readShort();
				}
			}
			Level.props = readActors(in);
			Level.actors = readActors(in);
			Level.effects = readActors(in);
			Actor[] flying = readActors(in);
			for (int i = 0; i < flying.length; i++) {
				Level.dynamicObjects.add(flying[i]);
			}
			int enemyCount = in.readShort();
			Level.sprites = new Entity[enemyCount];
			for (int i = 0; i < enemyCount; i++) {
				byte kind = in.readByte();
				short x = in.readShort();
				short y = in.readShort();
				if (kind == 4) {
					int[] path = new int[in.readByte()];
					for (int p = 0; p < path.length; p++) {
						path[p] = in.readInt();
					}
					Level.sprites[i] = new PathChaser(x, y, path);
				} else {
					short minX = in.readShort();
					short maxX = in.readShort();
					if (kind == 0) {
						Level.sprites[i] = new Player(x, y, minX, maxX);
					} else if (kind == 1) {
						Level.sprites[i] = new Chaser(x, y, minX, maxX);
					} else if (kind == 2) {
						Level.sprites[i] = new Patroller(x, y, minX, maxX);
					} else {
						Level.sprites[i] = new Lunger(x, y, minX, maxX);
					}
				}
			}
			Level.mapWidth = cols * TileLoader.tileDataSize;
			Level.mapHeight = rows * TileLoader.tileDataSize;
			Level.bottomY = Level.mapHeight;
			// Untimed levels still need time left, or the player is never updated.
			Level.timeLimit = timeLimit > 0 ? timeLimit : Level.initialValue;
			Level.timeLeft = Level.timeLimit;
			Level.lastTick = System.currentTimeMillis();
			Level.loaded = true;
		} finally {
			in.close();
		}
		Log.i("MTMTWB", "level " + index + " loaded: " + Level.actors.length + " actors, " + Level.sprites.length
				+ " enemies, " + Level.targetCount + " tiles to mark");
	}

	private static Actor[] readActors(DataInputStream in) throws IOException {
		Actor[] list = new Actor[in.readShort()];
		for (int i = 0; i < list.length; i++) {
			int type = in.readByte() & 0xff;
			short x = in.readShort();
			short y = in.readShort();
			short spawnValue = in.readShort();
			list[i] = new Actor();
			list[i].load(spawnValue, type, x, y, in, null);
		}
		return list;
	}

	@Override
	public void show() {
		game.getInput().setEnabled(false);
		hotSpots.setListener(this);
		if (menuOpen) {
			// Back from the in-game menu: its quit button sets the main menu's mode to 1.
			menuOpen = false;
			if (MainMenuScreen.mode == 1) {
				leave(false);
				return;
			}
		} else if (!started) {
			started = true;
			levelIndex = PlayerController.levelIndex;
			try {
				loadLevel(game, levelIndex);
			} catch (IOException e) {
				Log.e("MTMTWB", "level " + levelIndex + " failed to load", e);
				leave(true);
				return;
			}
			PlayerController.reset();
			PlayerController.hasKey = false;
			PlayerController.init(game);
			playTheme((Music) Assets.levelThemes[Level.mapIndex]);
			if (!isTutorialTextShown) {
				// First play: the tutorial covers the level once.
				ScreenManager.getInstance().show(new IntroScreen(game));
				return;
			}
		}
		layoutControls(game.getGraphics());
		hotSpots.setListener(this);
		keysHeld = 0;
		setScreen(5);
		apply();
	}

	@Override
	public void update(float deltaTime) {
		if (leaving) {
			return;
		}
		List<KeyEvent> keys = game.getInput().getKeyEvents();
		List<TouchEvent> touches = game.getInput().getTouchEvents();
		for (int i = 0; i < keys.size(); i++) {
			KeyEvent event = keys.get(i);
			if (event.type == 1 && (event.keyCode == 4 || event.keyCode == 44)) {
				openMenu();
				return;
			}
			int bit = keyBit(event.keyCode);
			if (bit != 0) {
				if (event.type == 0) {
					press(bit);
				} else {
					release(bit);
				}
			}
		}
		for (int i = 0; i < touches.size(); i++) {
			TouchEvent event = touches.get(i);
			if (event.type <= 2) {
				hotSpots.handleTouch((byte) event.type, event.pointer, event.x, event.y);
			}
			if (menuOpen) {
				return;
			}
		}
		// Walking, and climbing while on a ladder, are fed every frame while held; the other
		// inputs act when pressed.
		if ((keysHeld & KEY_LEFT) != 0) {
			PlayerController.moveLeft();
		} else if ((keysHeld & KEY_RIGHT) != 0) {
			PlayerController.moveRight();
		} else if (PlayerController.onGround
				&& (PlayerController.ridingLift || PlayerController.ridingPlatform || PlayerController.grabbing)) {
			// On a lift, a pole or a spring the walk stops only once skidTimer has run out after
			// the key was let go; a jump off it (no longer on the ground) keeps its speed.
			PlayerController.settleOnGround();
		}
		if (PlayerController.state == 4) {
			if ((keysHeld & KEY_UP) != 0) {
				PlayerController.moveUp();
			} else if ((keysHeld & KEY_DOWN) != 0) {
				PlayerController.moveDown();
			}
		}
		int result = Level.tick(game.getGraphics(), frame++);
		if (PlayerController.lives < 0) {
			// Game over: the text shows while the player's transition runs, then the picker. A
			// level that timed out would start its time-out countdown (and text) again and again.
			if (Level.timeLeft <= 0) {
				Level.timedMode = false;
			}
			gameOverTime += deltaTime;
			if (gameOverTime >= GAME_OVER_TIME) {
				leave(true);
			}
		} else if (result == 257) {
			unlockNext();
			leave(true);
		} else if ((result == 1 || result == 256) && Level.restartPending) {
			respawn();
		}
	}

	@Override
	public void present() {
		Level.render(game.getGraphics());
	}

	@Override
	public void hide() {
		keysHeld = 0;
		hotSpots.setListener(null);
	}

	@Override
	public void pause() {
		pauseMusic();
		pauseSounds();
	}

	@Override
	public void resume() {
		resumeMusic();
		resumeSounds();
	}

	@Override
	public void dispose() {
		Level.clearLevel();
	}

	/** The portal has closed behind the player: a portal level is finished. */
	@Override
	public void triggerEvent() {
		if (PlayerController.reachedExit) {
			PlayerController.portalClosed = true;
		}
	}

	@Override
	public void onStageComplete() {
		playEffect(4);
	}

	@Override
	public void onRegionPressed(byte group, byte shape) {
		if (shape == MENU_SHAPE) {
			return;
		}
		press(SHAPE_KEYS[shape]);
	}

	@Override
	public void onRegionReleased(byte group, byte shape) {
		if (shape == MENU_SHAPE) {
			openMenu();
			return;
		}
		release(SHAPE_KEYS[shape]);
	}

	@Override
	public void onRegionCancelled(byte group, byte shape) {
		if (shape != MENU_SHAPE) {
			release(SHAPE_KEYS[shape]);
		}
	}

	private static int keyBit(int keyCode) {
		switch (keyCode) {
		case 19:
		case 51:
			return KEY_UP;
		case 20:
		case 47:
			return KEY_DOWN;
		case 21:
		case 29:
			return KEY_LEFT;
		case 22:
		case 32:
			return KEY_RIGHT;
		case 23:
		case 62:
		case 66:
			return KEY_JUMP;
		default:
			return 0;
		}
	}

	private void press(int bit) {
		if ((keysHeld & bit) != 0 || Level.transitionTimer != 0) {
			return;
		}
		keysHeld |= bit;
		switch (bit) {
		case KEY_UP:
			// Up: onto a ladder from below and up it, or into the launcher's aiming phase.
			PlayerController.moveUp();
			break;
		case KEY_DOWN:
			// Down: onto a ladder from above and down it, or out of a launcher.
			PlayerController.moveDown();
			break;
		case KEY_ACTION:
			PlayerController.checkTriggers();
			break;
		case KEY_JUMP_UP:
			PlayerController.jumpUp();
			break;
		case KEY_JUMP_LEFT:
			PlayerController.jumpLeft();
			break;
		case KEY_JUMP_RIGHT:
			PlayerController.jumpRight();
			break;
		case KEY_JUMP:
			// The jump key works levers, teleporters and launchers first; elsewhere it jumps,
			// sideways when a walk key is held.
			PlayerController.checkTriggers();
			if (PlayerController.state == 0 || PlayerController.state == 4) {
				if ((keysHeld & KEY_LEFT) != 0) {
					PlayerController.jumpLeft();
				} else if ((keysHeld & KEY_RIGHT) != 0) {
					PlayerController.jumpRight();
				} else {
					PlayerController.jumpUp();
				}
			}
			break;
		default:
			break;
		}
	}

	private void release(int bit) {
		if ((keysHeld & bit) == 0) {
			return;
		}
		keysHeld &= ~bit;
		PlayerController.settleOnGround();
	}

	/** A life is lost: the player starts again at the spawn point or the last checkpoint. */
	private void respawn() {
		Level.restartPending = false;
		Level.timeLeft = Level.timeLimit;
		Level.lastTick = System.currentTimeMillis();
		keysHeld = 0;
		PlayerController.init(game);
	}

	private void unlockNext() {
		if (levelIndex + 1 < getLevelCount()) {
			SaveData.setLevelState(levelIndex + 1, SaveData.getLevelState(levelIndex + 1) | SaveData.STATE_UNLOCKED);
		}
		SaveData.save(game);
		Log.i("MTMTWB", "level " + levelIndex + " cleared, score " + PlayerController.score);
	}

	private void openMenu() {
		if (menuOpen || leaving) {
			return;
		}
		menuOpen = true;
		keysHeld = 0;
		ScreenManager.getInstance().show(new MenuScreen2(game));
	}

	/** Leaves the level for the level picker, or for the main menu below this screen. */
	private void leave(boolean toPicker) {
		leaving = true;
		setScreen(0);
		Level.clearLevel();
		if (toPicker) {
			LevelSelectScreen picker = new LevelSelectScreen(game);
			onLevelSelect();
			if (game.getResolution().equalsIgnoreCase("wxga")) {
				picker.setupGrid(PlayerController.levelCount, SpriteSheet.frameWidth(GameSetup.Sprites.CELL_WIDE) + MainMenuScreen.spacing,
						SpriteSheet.frameHeight(GameSetup.Sprites.CELL_WIDE) + MainMenuScreen.spacing);
			} else {
				picker.setupGrid(PlayerController.levelCount, SpriteSheet.frameWidth(GameSetup.Sprites.CELL),
						SpriteSheet.frameHeight(GameSetup.Sprites.CELL));
			}
			ScreenManager.getInstance().setScreen(picker);
		} else {
			ScreenManager.getInstance().popScreen();
		}
	}
}
