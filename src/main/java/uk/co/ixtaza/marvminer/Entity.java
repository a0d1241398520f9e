/*
 * Base class for game objects with a short position, a byte state and animation players;
 * subclasses supply update and the enter and exit hooks that setState calls.
 */
package uk.co.ixtaza.marvminer;

import uk.co.ixtaza.framework.Graphics;

public abstract class Entity {
	
	public short x;
	public short y;
	public byte state;
	public byte nextState;
	public byte prevState;
	public boolean active;
	public AnimationPlayer sprite;
	public AnimationPlayer[] sprites;
	
	public Entity(short x, short y) {
		this.x = x;
		this.y = y;
		active = true;
	}

	public final void setState(byte state) {
		prevState = nextState;
		onStateExit(nextState);
		nextState = state;
		onStateEnter(nextState);
	}

	public abstract void onStateExit(byte state);

	public abstract void onStateEnter(byte state);

	public abstract void update(Graphics g);

	/**
	 * Strict comparisons: rectangles that only touch at an edge do not overlap.
	 */
	public static boolean overlaps(int left, int top, int right, int bottom, int left2,
			int top2, int right2, int bottom2) {
		return left < right2 && right > left2 && top < bottom2 && bottom > top2;
	}
	
}
