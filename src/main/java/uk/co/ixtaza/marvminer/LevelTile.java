/*
 * Holds one level tile's rectangle in page-strip pixels, its level index, saved state bits and
 * highlight.
 */
package uk.co.ixtaza.marvminer;

final class LevelTile {

	final LevelSelectScreen owner;
	
	int left;
	int top;
	int width;
	int height;
	int type;
	
	int levelIndex;
	boolean selected;
	
	LevelTile(final LevelSelectScreen owner) {
		
		this.owner = owner;
		
		left = 0;
		top = 0;
		width = 0;
		height = 0;
		type = -1;
		levelIndex = -1;
		selected = false;
	}
}
