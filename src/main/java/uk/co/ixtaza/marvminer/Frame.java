/*
 * Plain data for one animation frame, filled by AnimationPlayer.loadFrameSets.
 */
package uk.co.ixtaza.marvminer;

final class Frame {

	short originX = 0;
	short originY = 0;
	int duration = 0;
	long[] cells;
	byte linkFlags;
	byte child1X;
	byte child1Y;
	byte child2X;
	byte child2Y;
	short pivotX;
	short pivotY;

}
