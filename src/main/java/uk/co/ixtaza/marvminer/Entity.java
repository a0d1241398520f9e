package uk.co.ixtaza.marvminer;

import uk.co.ixtaza.framework.Graphics;

public abstract class Entity {
	
	public short width;
	public short height;
	public byte state;
	public byte nextState;
	public byte prevState;
	public boolean active;
	public AnimationPlayer sprite;
	public AnimationPlayer[] sprites;
	
	public Entity(short width, short height) {
		this.width = width;
		this.height = height;
		active = true;
	}

	/**
	 * prevState takes the outgoing nextState, and the exit hook sees it before nextState changes.
	 * state itself is not touched.
	 */
	public final void setState(byte state) {
		prevState = nextState;
		onStateExit(nextState);
		nextState = state;
		onStateEnter(nextState);
	}

	public abstract void onStateExit(byte state);

	public abstract void onStateEnter(byte state);

	public abstract void draw(Graphics g);

	public static boolean overlaps(int x, int y, int xWidth, int yHeight, int x2,
			int y2, int x2Width, int y2Height) {
		return x < x2Width && xWidth > x2 && y < y2Height && yHeight > y2;
	}
	
}
