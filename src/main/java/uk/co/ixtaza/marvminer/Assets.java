/*
 * Keeps the game's shared images, sounds and music tracks in static fields that other code fills
 * and reads. releaseAll disposes each non-null entry and clears its field. It then releases the
 * font pages and sprite-sheet images and requests a garbage collection.
 */
package uk.co.ixtaza.marvminer;

import uk.co.ixtaza.framework.Image;
import uk.co.ixtaza.framework.Resource;
import uk.co.ixtaza.framework.Sound;

public final class Assets {

	public static Image loadingLogo;
	public static Image splashImage;
	public static Image logoImage;
	public static Image menuButton;
	public static Image menuButtonPressed;
	public static Image finalSplash;
	public static Image touchControlsHelp;
	public static Image gamepadControlsHelp;
	public static Image gamepadCircle;
	public static Image gamepadCross;
	public static String title = "[### MARV THE MINER 3 ###]";
	/**
	 * releaseAll disposes indices 0 to 11 and then sets this array itself to null, so any later
	 * use needs a new array.
	 */
	public static Sound[] sfx = new Sound[12];
	/**
	 * Same rule as sfx: releaseAll disposes indices 0 to 2, then nulls the array.
	 */
	public static Resource[] levelThemes = new Resource[3];
	public static Resource mainTheme;

	/**
	 * A second call finds every field null and skips it, repeating only the font, sprite-sheet and
	 * gc steps.
	 */
	public static void releaseAll() {
		if (loadingLogo != null) {
			loadingLogo.dispose();
			loadingLogo = null;
		}
		if (splashImage != null) {
			splashImage.dispose();
			splashImage = null;
		}
		if (logoImage != null) {
			logoImage.dispose();
			logoImage = null;
		}
		if (menuButton != null) {
			menuButton.dispose();
			menuButton = null;
		}
		if (menuButtonPressed != null) {
			menuButtonPressed.dispose();
			menuButtonPressed = null;
		}
		if (finalSplash != null) {
			finalSplash.dispose();
			finalSplash = null;
		}
		if (touchControlsHelp != null) {
			touchControlsHelp.dispose();
			touchControlsHelp = null;
		}
		if (gamepadControlsHelp != null) {
			gamepadControlsHelp.dispose();
			gamepadControlsHelp = null;
		}
		if (gamepadCircle != null) {
			gamepadCircle.dispose();
			gamepadCircle = null;
		}
		if (gamepadCross != null) {
			gamepadCross.dispose();
			gamepadCross = null;
		}
		if (sfx != null) {
			for (int i = 0; i < 12; i++) {
				if (sfx[i] != null) {
					sfx[i].dispose();
					sfx[i] = null;
				}
			}
			sfx = null;
		}
		if (levelThemes != null) {
			for (int i = 0; i < 3; i++) {
				if (levelThemes[i] != null) {
					levelThemes[i].dispose();
					levelThemes[i] = null;
				}
			}
			levelThemes = null;
		}
		if (mainTheme != null) {
			mainTheme.dispose();
			mainTheme = null;
		}
		BitmapFont.releasePages();
		SpriteSheet.releaseImages();
		System.gc();
	}

}
