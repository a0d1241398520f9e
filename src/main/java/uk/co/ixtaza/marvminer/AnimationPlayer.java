/*
 * Plays sprite animations from one binary asset. loadFrameSets parses every sequence once into
 * static frame tables, and each AnimationPlayer holds only a sequence index, a frame index, a tick
 * timer and flag bits. A frame is a list of cells packed into longs (tile, x, y and a visibility
 * word), plus an origin, a pivot and up to two anchor points for child players. advance steps the
 * frame by ticks in either direction, and the draw methods unpack cells and hand them to
 * SpriteSheet. loadFrameSets must run before any player method, because they all index the static
 * tables.
 */
package uk.co.ixtaza.marvminer;

import java.io.DataInputStream;

import uk.co.ixtaza.framework.GameEngine;
import uk.co.ixtaza.framework.Graphics;

public final class AnimationPlayer {

	/**
	 * Indexed [sequence][frame] and shared by every player, so a change to a frame is seen by all
	 * players on that sequence.
	 */
	private static Frame[][] frameSets;
	/**
	 * Two header shorts per sequence, returned by getFrameWidth and getFrameHeight.
	 */
	private static short[][] offsets;

	// Bit 1: play backwards, bit 2: paused, bit 3: wrapped on the last advance
	public short flags = 1;
	public short currentFrame;
	/**
	 * Ticks spent on the current frame; advance compares it with the frame's duration.
	 */
	public short frameTimer;
	/**
	 * Changing this does not reset currentFrame, so the frame index must still fit the new
	 * sequence (call rewind after switching).
	 */
	public short sequence;

	/**
	 * Starts at frame 0 with the timer at 0 and flags 1, so the player moves forward and is not
	 * paused.
	 */
	public AnimationPlayer(int sequence) {
		this.sequence = (short) sequence;
	}

	/**
	 * Layout: an int sequence count, then per sequence a short frame count, 4 skipped bytes and
	 * two shorts for the sequence size. A sequence with a frame count of 0 or less keeps a null
	 * frame array. A read error is printed and swallowed, so the tables stay partly filled.
	 */
	public static void loadFrameSets(GameEngine engine, String name) {
		try {
			DataInputStream input = new DataInputStream(engine.getFileIO().readAsset(name));

			final int sequenceCount = input.readInt();
			frameSets = new Frame[sequenceCount][];
			offsets = new short[sequenceCount][2];
			for (int i = 0; i < sequenceCount; i++) {
				short frameCount = input.readShort();
				input.skipBytes(4);
				offsets[i][0] = input.readShort();
				offsets[i][1] = input.readShort();

				if (frameCount > 0) {
					frameSets[i] = new Frame[frameCount];
					for (int j = 0; j < frameCount; j++) {
						Frame frame = frameSets[i][j] = new Frame();
						// Each frame record starts with 4 skipped bytes, then the pivot, a byte
						// cell count, a byte duration in ticks and the origin.
						input.skipBytes(4);
						frame.pivotX = input.readShort();
						frame.pivotY = input.readShort();

						byte cellCount = input.readByte();
						frame.cells = new long[cellCount];
						frame.duration = input.readByte();
						frame.originX = input.readShort();
						frame.originY = input.readShort();
						// Bits 0x01 and 0x02 say whether each anchor's two bytes follow, so the
						// record length depends on them; an anchor that is absent stays 0.
						byte childFlags = input.readByte();
						frame.linkFlags = childFlags;
						if ((childFlags & 0x01) != 0) {
							frame.child1X = input.readByte();
							frame.child1Y = input.readByte();
						}
						if ((childFlags & 0x02) != 0) {
							frame.child2X = input.readByte();
							frame.child2Y = input.readByte();
						}
						// Example: tile 5, x -3, y 10 packs to 0x0005FFFD000A0001. The mask keeps
						// 16 bits of the sign-extended x, and the short casts in the decoders turn
						// 0xFFFD back into -3.
						for (int k = 0; k < cellCount; k++) {
							final short tile = input.readShort();
							final short x_offset = input.readShort();
							final short y_offset = input.readShort();
							// Packs tile (bits 48-63), x (32-47), y (16-31); a non-zero low word marks the cell as drawn
							frame.cells[k] = (0xFFFF000000000001L & ((long) tile << 48L)) |
									0xFFFF00000000L & ((long) x_offset << 32L) |
									0xFFFF0000L & ((long) y_offset << 16L) |
									0x00000001L;
						}
					}
				}
			}
			input.close();
		} catch (Exception e) {
			System.out.println(e.toString());
		} finally {
			System.gc();
		}
	}

	/**
	 * Clears the paused (4) and wrapped (8) bits, resets the timer and goes to the start of the
	 * play direction: frame 0 forward, the last frame backward.
	 */
	public final void rewind() {
		flags &= ~12;
		if ((flags & 2) == 0) {
			currentFrame = 0;
		} else {
			currentFrame = (short) (frameSets[sequence].length - 1);
		}
		frameTimer = 0;
	}

	/**
	 * The index counts in the play direction: with 5 frames playing backward, seek(1) sets frame
	 * 3. An index at or past the frame count changes nothing, and the timer is not reset.
	 */
	public final void seek(int index) {
		if (index < frameSets[sequence].length) {
			if ((flags & 2) != 0) {
				currentFrame = (short) (frameSets[sequence].length - 1 - index);
			} else {
				currentFrame = (short) index;
			}
		}
	}

	/**
	 * Rewrites one 16-bit field of a cell in frame 0 of the current sequence only (sub_index 0
	 * tile, 1 x, 2 y, 3 visibility word), keeping the low 16 bits of value. Setting field 3 to 0
	 * makes the draw methods skip the cell; a cell index out of range does nothing.
	 */
	public final void setCell(int cell, byte sub_index, int value) {
		if (cell >= 0 && cell < frameSets[sequence][0].cells.length) {
			long[] buff = new long[4];
			buff[0] = (0xFFFFL & (frameSets[sequence][0].cells[cell]) >> 48);
			buff[1] = (0xFFFFL & (frameSets[sequence][0].cells[cell]) >> 32);
			buff[2] = (0xFFFFL & (frameSets[sequence][0].cells[cell]) >> 16);
			buff[3] = (0xFFFFL & (frameSets[sequence][0].cells[cell]));
			buff[sub_index] = value;
			frameSets[sequence][0].cells[cell] = (0xFFFF000000000000L & (buff[0] << 48)) |
					0xFFFF00000000L & (buff[1] << 32) |
					0xFFFF0000L & (buff[2] << 16) |
					0x0000FFFFL & buff[3];
		}
	}

	/**
	 * Draws each cell whose low word is non-zero at pos plus the cell offset plus the frame
	 * origin, in stored order, so later cells land on top.
	 */
	public final void draw(Graphics g, int pos_x, int pos_y) {
		Frame frame = frameSets[sequence][currentFrame];
		final int n_cells = frame.cells.length;
		long cell;
		for (int i = 0; i < n_cells; i++) {
			cell = frameSets[sequence][currentFrame].cells[i];
			if ((short)(cell & 0x0000FFFF) != 0) {
				SpriteSheet.drawFrame(g,
						(pos_x + (short)((cell & 0x0000FFFF00000000L) >> 32) + frame.originX),
						(pos_y + (short)((cell & 0x00000000FFFF0000L) >> 16) + frame.originY),
						(short) ((cell & 0xFFFF000000000000L) >> 48),
						0);
			}
		}
	}

	/**
	 * Runs the same cell pass as draw, then draws each child whose link bit is set and whose
	 * player is non-null, on top of this frame. Children are drawn with plain draw, so their own
	 * children do not appear.
	 */
	public final void drawLinked(Graphics g, int pos_x, int pos_y, AnimationPlayer sub1, AnimationPlayer sub2) {
		Frame frame = frameSets[sequence][currentFrame];
		final int n_cells = frame.cells.length;

		long cell;
		// This is the anchor base for both children: the draw position plus the frame origin.
		final int cx1 = pos_x + frame.originX;
		final int cy1 = pos_y + frame.originY;
		for (int i = 0; i < n_cells; i++) {
			cell = frameSets[sequence][currentFrame].cells[i];
			if ((short)(0x0000FFFF & cell) != 0) {
				SpriteSheet.drawFrame(g,
						(pos_x + (short)((cell & 0x0000FFFF00000000L) >> 32) + frame.originX),
						(pos_y + (short)((0x00000000FFFF0000L & cell) >> 16) + frame.originY),
						(short) ((cell & 0xFFFF000000000000L) >> 48),
						0);
			}
		}

		if ((frame.linkFlags & 0x01) != 0) {
			if (sub1 != null) {
				sub1.draw(g, cx1 + frame.child1X, cy1 + frame.child1Y);
			}
		}
		if ((frame.linkFlags & 0x02) != 0) {
			if (sub2 != null) {
				sub2.draw(g, cx1 + frame.child2X, cy1 + frame.child2Y);
			}
		}

	}

	/**
	 * Moves to the end of the play direction (index 0 when playing backward) without touching the
	 * timer or the flags.
	 */
	public final void rewindToEnd() {
		if ((flags & 2) == 0) {
			currentFrame = (short) (frameSets[sequence].length - 1);
		} else {
			currentFrame = 0;
		}
	}

	/**
	 * Mirror of drawLinked: the children are drawn first, so this frame's cells cover them.
	 */
	public final void drawOverlay(Graphics g, int pos_x, int pos_y, AnimationPlayer sub1, AnimationPlayer sub2) {
		Frame frame = frameSets[sequence][currentFrame];
		final int n_cells = frame.cells.length;
		final int cx1 = pos_x + frame.originX;
		final int cy1 = pos_y + frame.originY;
		long cell;

		if ((frame.linkFlags & 0x01) != 0) {
			if (sub1 != null) {
				sub1.draw(g, cx1 + frame.child1X, cy1 + frame.child1Y);
			}
		}
		if ((frame.linkFlags & 0x02) != 0) {
			if (sub2 != null) {
				sub2.draw(g, cx1 + frame.child2X, cy1 + frame.child2Y);
			}
		}

		for (int i = 0; i < n_cells; i++) {
			cell = frameSets[sequence][currentFrame].cells[i];
			if ((short)(0x0000FFFF & cell) != 0) {
				SpriteSheet.drawFrame(g,
						(pos_x + (short)((cell & 0x0000FFFF00000000L) >> 32) + frame.originX),
						(pos_y + (short)((cell & 0x00000000FFFF0000L) >> 16) + frame.originY),
						(short) ((cell & 0xFFFF000000000000L) >> 48),
						0);
			}
		}
	}

	/**
	 * Clears only the paused bit; the frame, the timer and the wrapped bit stay as they were.
	 */
	public final void resume() {
		flags &= ~4;
	}

	/**
	 * Example with durations [2, 3] playing forward: the second call moves to frame 1, and the
	 * fifth call wraps to frame 0 and sets bit 8. A duration of 0 or 1 changes the frame on every
	 * call.
	 */
	public final void advance() {
		if ((flags & 4) == 0) {
			frameTimer++;
			if ((flags & 2) == 0) {
				if (frameTimer >= frameSets[sequence][currentFrame].duration) {
					frameTimer = 0;
					currentFrame++;
					// Bit 8 stays set for the whole frame that was wrapped to and clears on the
					// next ordinary step.
					if (currentFrame >= frameSets[sequence].length) {
						currentFrame = 0;
						flags |= 8;
					} else {
						flags &= ~8;
					}
				}
			} else {
				if (frameTimer >= frameSets[sequence][currentFrame].duration) {
					frameTimer = 0;
					currentFrame--;
					if (currentFrame < 0) {
						currentFrame = (short) (frameSets[sequence].length - 1);
						flags |= 8;
					} else {
						flags &= ~8;
					}
				}
			}
		}
	}

	/**
	 * Raw x offset of cell 0 without the origin; returns 0 when the frame index is out of range or
	 * the frame has no cells.
	 */
	public final short getFirstCellX() {
		final short index = currentFrame;
		return ((index < 0) || (index >= frameSets[sequence].length)
				|| (frameSets[sequence][index].cells.length <= 0)) ?
				(short) 0 :
				((short)((frameSets[sequence][index].cells[0] & 0x0000FFFF00000000L) >> 32));
	}

	public final int getFrameCount() {
		return frameSets[sequence].length;
	}

	/**
	 * Reads cell 1 as a target point: its x offset plus the frame origin, or -1 when the frame has
	 * fewer than two cells.
	 */
	public final int getTargetX() {
		final int target_cell_index = 1;
		return (target_cell_index >= frameSets[sequence][currentFrame].cells.length) ?
				-1 :
				((short) ((frameSets[sequence][currentFrame].cells[1] >> 32) & 0x0000FFFFL)) +
						frameSets[sequence][currentFrame].originX;
	}

	public final int getTargetY() {
		final int target_cell_index = 1;
		return (target_cell_index >= frameSets[sequence][currentFrame].cells.length) ?
				-1 :
				((short) ((frameSets[sequence][currentFrame].cells[1] >> 16) & 0x0000FFFFL)) +
						frameSets[sequence][currentFrame].originY;
	}

	/**
	 * Returns the width SpriteSheet gives for cell 1's tile, not the tile number itself; returns
	 * -1 when there is no cell 1.
	 */
	public final int getTargetTile() {
		final int target_cell_index = 1;
		return (target_cell_index >= frameSets[sequence][currentFrame].cells.length) ?
				-1 :
				SpriteSheet.frameWidth((short) ((frameSets[sequence][currentFrame].cells[1] >> 48) & 0x0000FFFFL));
	}

	/**
	 * Gives the first anchor relative to the player's position; it is the bare origin when the
	 * frame has no first anchor.
	 */
	public final int getChildX() {
		return frameSets[sequence][currentFrame].originX + frameSets[sequence][currentFrame].child1X;
	}

	public final int getChildY() {
		return frameSets[sequence][currentFrame].originY + frameSets[sequence][currentFrame].child1Y;
	}

	/**
	 * A per-sequence header value, so it is the same for every frame in the sequence.
	 */
	public final int getFrameWidth() {
		return offsets[sequence][0];
	}

	public final int getFrameHeight() {
		return offsets[sequence][1];
	}

	public final int getPivotX() {
		return frameSets[sequence][currentFrame].pivotX;
	}

	public final int getPivotY() {
		return frameSets[sequence][currentFrame].pivotY;
	}

}
