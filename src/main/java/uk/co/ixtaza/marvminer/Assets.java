package uk.co.ixtaza.marvminer;

import uk.co.ixtaza.framework.Image;
import uk.co.ixtaza.framework.Resource;
import uk.co.ixtaza.framework.Sound;

/**
 * Global holders for loaded media; releaseAll is the single point of disposal.
 */
public final class Assets {

	public static Image titleFont;
	public static Image menuFont;
	public static Image logoImage;
	public static Image bgImage;
	public static Image playerSprite;
	public static Image minerSprite;
	public static Image rockSprite;
	public static Image gemSprite;
	public static Image soundBank;
	public static Image musicTrack;
	public static String title = "[### MARV THE MINER 3 ###]";
	public static Sound[] sfx = new Sound[12];
	public static Resource[] tileSets = new Resource[3];
	public static Resource screenFader;

	public static void releaseAll() {
		if (titleFont != null) {
			titleFont.dispose();
			titleFont = null;
		}
		if (menuFont != null) {
			menuFont.dispose();
			menuFont = null;
		}
		if (logoImage != null) {
			logoImage.dispose();
			logoImage = null;
		}
		if (bgImage != null) {
			bgImage.dispose();
			bgImage = null;
		}
		if (playerSprite != null) {
			playerSprite.dispose();
			playerSprite = null;
		}
		if (minerSprite != null) {
			minerSprite.dispose();
			minerSprite = null;
		}
		if (rockSprite != null) {
			rockSprite.dispose();
			rockSprite = null;
		}
		if (gemSprite != null) {
			gemSprite.dispose();
			gemSprite = null;
		}
		if (soundBank != null) {
			soundBank.dispose();
			soundBank = null;
		}
		if (musicTrack != null) {
			musicTrack.dispose();
			musicTrack = null;
		}
		// Afterwards sfx is null, not an empty array, so it must be recreated before reuse. A
		// repeated call skips this block.
		if (sfx != null) {
			// The fixed bound of 12 matches the array's allocated length.
			for (int i = 0; i < 12; i++) {
				if (sfx[i] != null) {
					sfx[i].dispose();
					sfx[i] = null;
				}
			}
			sfx = null;
		}
		// Like sfx, the array itself is dropped, and the bound of 3 matches its allocation.
		if (tileSets != null) {
			for (int i = 0; i < 3; i++) {
				if (tileSets[i] != null) {
					tileSets[i].dispose();
					tileSets[i] = null;
				}
			}
			tileSets = null;
		}
		if (screenFader != null) {
			screenFader.dispose();
			screenFader = null;
		}
		BitmapFont.releasePages();
		SpriteSheet.releaseImages();
		System.gc();
	}

}
