/*
 * Runs an enemy that walks back and forth along packed waypoints and reacts to the static player.
 * If the player is within attackRange with a clear line of sight, it steers toward the player. If
 * the player is cloaked or spinning within alertRange, it moves away around walls. If no waypoint
 * is in view, it feels its way back along walls. Each tick, update runs the behaviour numbered in
 * nextState, then eases the velocity, moves the 16.16 position, rebuilds the bounding box and
 * tests contact with the player. onStateEnter and onStateExit set or clear speed, sprite and the
 * wall-following fields as behaviours change. The field state tracks facing and turn animation
 * apart from the behaviour.
 */
package uk.co.ixtaza.marvminer;

import uk.co.ixtaza.framework.Graphics;

public final class PathChaser extends Entity
{
	/**
	 * Speeds are whole pixels per tick. They are shifted into 16.16 when copied into speed, so
	 * walkSpeed 6 becomes 393216.
	 */
	public static byte walkSpeed = 6;
	public static byte chaseSpeed = 8;
	/**
	 * padding and visionRange size the threat zones tested in behaviour 3. alertRange and
	 * attackRange are how far canSee grows the bounding box when looking for the player, and
	 * alertRange also bounds the area around a waypoint in onStateEnter(0).
	 */
	public static short padding = 10;
	public static short visionRange = 60;
	public static short alertRange = 180;
	public static short attackRange = 100;
	/**
	 * Bounding box in pixels, rebuilt by update after each move. It stays zero until the first
	 * update, so canSee and probeDirections read the previous tick's box.
	 */
	private short boxLeft;
	private short boxTop;
	private short boxRight;
	private short boxBottom;
	/**
	 * Point last steered toward, either a waypoint or the player's centre. The re-steer at the end
	 * of easing aims at it again.
	 */
	private short targetX;
	private short targetY;
	private byte prevIndex;
	/**
	 * lastTurn holds the side (1 up, 2 down, 4 left, 8 right) of the wall being followed, or 0.
	 * pendingTurn holds the side where a wall is expected after rounding a corner in behaviour 6.
	 * waitTicks counts ticks in behaviour 1.
	 */
	private byte lastTurn;
	private byte pendingTurn;
	private byte waitTicks;
	/**
	 * Field initializers run after the Entity constructor, so this takes whatever that left in
	 * x, in 16.16.
	 */
	private long posX = x << 16;
	private long posY = y << 16;
	/**
	 * Speed magnitude in 16.16, used by steerTo and applyDirection to scale velocity. onStateEnter
	 * switches it between walkSpeed and chaseSpeed.
	 */
	private long speed = walkSpeed << 16;
	/**
	 * prevVelX and prevVelY hold the velocity before the latest change, and velX and velY hold the
	 * target velocity. deltaX and deltaY are their difference, which update blends in step by step
	 * while easing.
	 */
	private long prevVelX = 0L;
	private long velX = 0L;
	private long prevVelY = 0L;
	private long velY = 0L;
	private long deltaX;
	private long deltaY;
	private int[] pathPoints;
	private long[] easeTable;
	/**
	 * easeStep counts 0 to 5 through easeTable while easing is true. repathPending asks update to
	 * steer again from the new position once easing ends.
	 */
	private boolean easing;
	private boolean repathPending;
	private byte easeStep;
	/**
	 * Set once from sprite 0's pivots in the constructor and used for every box.
	 */
	private short boxWidth;
	private short boxHeight;
	/**
	 * Sides, in probeDirections' bit layout, that wall-following has marked as blocked or
	 * threatened. setMoveFlags clears the marks on the axis the chaser is not moving along.
	 */
	private byte blockFlags;
	/**
	 * Current cardinal movement as a single bit (1, 2, 4 or 8), or 0 when stopped.
	 */
	private byte moveMode;
	/**
	 * pathStep is +1 or -1, so advancePath runs the waypoints forward and back.
	 */
	private byte pathIndex;
	private byte pathStep;
	// The controlled character's state and the level are all static; these references only name them.
	private static PlayerController player;
	private static Level level;

	// Path points are packed as x in the high 16 bits and y in the low 16 bits
	private static short unpackX(int packed)
	{
		// The arithmetic shift and mask take the high half, and the short cast makes it signed.
		// 0x00200010 gives x 32 and y 16, and a high half of 0xFFF0 gives -16.
		return (short)(packed >> 16 & 0xffff);
	}

	/**
	 * Moves pathIndex one step and bounces at the ends. For three points going forward from index
	 * 2, the index becomes 3, which is past the end, so it is set to 1 and pathStep to -1. targetX
	 * and targetY then load the chosen point.
	 */
	private void advancePath()
	{
		this.prevIndex = this.pathIndex;
		this.pathIndex += this.pathStep;
		if(this.pathIndex < 0)
		{
			// Running off the front bounces to index 1. A one-point path has no index 1, so it
			// stays on 0.
			this.pathIndex = 1;
			if(this.pathIndex >= this.pathPoints.length)
			{
				this.pathIndex = 0;
			}

			this.pathStep = 1;
		}
		else if(this.pathIndex > this.pathPoints.length - 1)
		{
			// Running off the back bounces to the second-last point. For a one-point path, length
			// - 2 is negative, so it falls back to the last point.
			this.pathIndex = (byte)(this.pathPoints.length - 2);
			if(this.pathIndex < 0)
			{
				this.pathIndex = (byte)(this.pathPoints.length - 1);
			}

			this.pathStep = -1;
		}

		this.targetX = unpackX(this.pathPoints[this.pathIndex]);
		this.targetY = (short)(this.pathPoints[this.pathIndex] & 0xffff);
	}

	/**
	 * Sets a velocity of magnitude speed pointing from the current position to (x, y) and turns
	 * the sprite to face it. With ease set, update blends from the old velocity over six ticks and
	 * then steers again.
	 */
	private void steerTo(short x, short y, boolean ease)
	{
		// Both offsets are in 16.16, because the target pixel is shifted up to match posX and
		// posY.
		long dx = (long)(x << 16) - this.posX;
		long dy = (long)(y << 16) - this.posY;
		// Each square is shifted back by 16, so distanceSq is squared pixels in 16.16. Offsets of
		// 3 and 4 pixels give 9<<16 + 16<<16 = 25<<16 = 1638400.
		long distanceSq = (dy * dy >> 16) + (dx * dx >> 16);
		long distance;
		if(distanceSq > 0L)
		{
			// Integer square root by Newton's method from a rough first guess
			long guess;
			// The first guess is picked from the magnitude bands distanceSq falls in, so Newton's
			// method starts near the root and needs few steps.
			if((~65535L & distanceSq) > 0L)
			{
				guess = (~16777215L & distanceSq) > 0L ? 16383L : 1023L;
			}
			else if((65280L & distanceSq) > 0L)
			{
				guess = 63L;
			}
			else if(distanceSq > 4L)
			{
				guess = 7L;
			}
			else
			{
				guess = distanceSq;
			}

			long root = distanceSq;
			while(true)
			{
				// Newton step guess = (guess + S/guess) / 2, rounded up by adding the dropped low
				// bit. The loop stops as soon as a step no longer lowers the guess, leaving the
				// last smaller value in root.
				long sum = guess + distanceSq / guess;
				guess = (sum & 1L) + (sum >> 1);
				if(root <= guess)
				{
					break;
				}

				root = guess;
			}

			// The root of a squared value in 16.16 is pixels times 256, so shifting left by 8
			// gives distance in 16.16. 1638400 has root 1280, and 1280<<8 is 327680, or 5.0.
			distance = (1L / root == root - 1L && 1L % root == 0L ? root - 1L : root) << 8;
		}
		else
		{
			distance = 0L;
		}

		if(distance > 0L)
		{
			this.prevVelX = this.velX;
			this.prevVelY = this.velY;
			// (dx<<16)/distance is the unit component in 16.16, and multiplying by speed and
			// shifting back gives velocity. Offsets of 3 and 4 at walkSpeed 6 give 0.6 * 6 = 3.6
			// and 0.8 * 6 = 4.8 pixels per tick.
			this.velX = (dx << 16) / distance * this.speed >> 16;
			this.velY = (dy << 16) / distance * this.speed >> 16;
			// The deltas are kept even when ease is false. If easing is already running, update
			// keeps blending toward the new velocity with these deltas.
			this.deltaX = this.velX - this.prevVelX;
			this.deltaY = this.velY - this.prevVelY;
			if(ease)
			{
				this.easing = true;
				this.repathPending = true;
				this.easeStep = 0;
			}
		}

		// Facing follows the target's x against the current whole-pixel x. An equal x leaves the
		// facing alone.
		if(x < this.x)
		{
			this.turnLeft();
		}
		else if(x > this.x)
		{
			this.turnRight();
		}

	}

	/**
	 * True when the player is targetable, its box overlaps this box grown by range on every side,
	 * and the level reports a clear line between the two boxes.
	 */
	private boolean canSee(short range)
	{
		// The player box is centred on posX with its feet at posY, pivotX wide and pivotY tall.
		int playerLeft = (int)(player.posX - (player.current.getPivotX() >> 1));
		int playerTop = (int)(player.posY - player.current.getPivotY());
		int playerRight = (int)(player.posX + (player.current.getPivotX() >> 1));
		int playerBottom = (int)player.posY;
		// A cloak or spin moves the player's facing edge by the cloak sprite's half-width or the
		// spark sprite's offsets, so a sword or spark reaching out counts toward being seen.
		if(player.cloaked)
		{
			if(player.faceRight)
			{
				playerRight += player.cloakSprite.getPivotX() >> 1;
			}
			else
			{
				playerLeft -= player.cloakSprite.getPivotX() >> 1;
			}
		}

		if(player.spinTimer > 0)
		{
			if(player.faceRight)
			{
				playerRight += player.sparkRight.getPivotX() + player.sparkRight.getFirstCellX();
			}
			else
			{
				playerLeft += player.sparkLeft.getFirstCellX() - 1;
			}
		}

		int playerMidX = playerLeft + playerRight >> 1;
		int playerMidY = playerTop + playerBottom >> 1;
		// Each end of the sight line is the other box's midpoint clamped to this box's edge. When
		// the midpoint lies within the box's span, the box centre is used instead.
		int nearestBoxX = playerMidX < this.boxLeft?this.boxLeft:(playerMidX > this.boxRight?this.boxRight:this.boxLeft + this.boxRight >> 1);
		int nearestBoxY = playerMidY < this.boxTop?this.boxTop:(playerMidY > this.boxBottom?this.boxBottom:this.boxTop + this.boxBottom >> 1);
		int boxMidX = this.boxLeft + this.boxRight >> 1;
		int boxMidY = this.boxTop + this.boxBottom >> 1;
		int nearestPlayerX = boxMidX < playerLeft?playerLeft:(boxMidX > playerRight?playerRight:playerLeft + playerRight >> 1);
		int nearestPlayerY = boxMidY < playerTop?playerTop:(boxMidY > playerBottom?playerBottom:playerTop + playerBottom >> 1);
		// The player must have both timers at zero and be in player state 0, 4, 5 or 6. Range is
		// tested before the clear line.
		if(player.transitionTimer == 0 && player.timer == 0 && (player.state == 0 || player.state == 4 || player.state == 5 || player.state == 6) && overlaps(playerLeft, playerTop, playerRight, playerBottom, this.boxLeft - range, this.boxTop - range, this.boxRight + range, this.boxBottom + range) && level.hasClearLine(nearestPlayerX, nearestPlayerY, nearestBoxX, nearestBoxY))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	private void turnLeft()
	{
		// Does nothing when already facing left (state 0) or turning left (state 2).
		if(this.state != 0 && this.state != 2)
		{
			// The switch rewinds the left-facing sprite for the current behaviour, then turn
			// sprite 5 replaces it at once. State 2 lets update settle the facing when sprite 5
			// reports flag 8.
			switch(this.nextState)
			{
				case 0:
				case 6:
					this.setLeftSprite((byte)0);
					break;
				case 2:
				case 3:
					this.setLeftSprite((byte)2);
					break;
				case 4:
			}

			this.sprite = this.sprites[5];
			this.sprite.flags |= 2;
			this.sprite.rewind();
			this.state = 2;
		}

	}

	/**
	 * Each segment's end points must lie strictly on opposite sides of the other segment's line,
	 * shown by a negative product of cross products. Touching or collinear segments return false.
	 * For (0,0)-(2,2) against (0,2)-(2,0), both products are -16, so they cross.
	 */
	private static boolean segmentsCross(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4)
	{
		return (long)((x4 - x3) * (y1 - y3) - (y4 - y3) * (x1 - x3)) * ((long)((x4 - x3) * (y2 - y3) - (y4 - y3) * (x2 - x3))) < 0L && (long)((x2 - x1) * (y3 - y1) - (y2 - y1) * (x3 - x1)) * ((long)((x2 - x1) * (y4 - y1) - (y2 - y1) * (x4 - x1))) < 0L;
	}

	/**
	 * Mirror of turnLeft: turn sprite 5 with flag 2 cleared, as state 3, settling to state 1.
	 */
	private void turnRight()
	{
		if(this.state != 1 && this.state != 3)
		{
			switch(this.nextState)
			{
				case 0:
				case 6:
					this.setRightSprite((byte)1);
					break;
				case 2:
				case 3:
					this.setRightSprite((byte)3);
					break;
				case 4:
			}

			this.sprite = this.sprites[5];
			this.sprite.flags &= -3;
			this.sprite.rewind();
			this.state = 3;
		}

	}

	// Returns a mask of the sides blocked by solid tiles: 1 up, 2 down, 4 left, 8 right
	private byte probeDirections()
	{
		// Left and right probes are columns half a tile outside the box, scanned over its rows.
		// With tileDataSize 16 and a box from 40 to 56, the probes fall at 32 and 64, which are
		// columns 2 and 4.
		int left = this.boxLeft - (TileLoader.tileDataSize >> 1);
		short top = this.boxTop;
		int right = this.boxRight + (TileLoader.tileDataSize >> 1);
		short bottom = this.boxBottom;
		int leftCol = left / TileLoader.tileDataSize;
		int topRow = top / TileLoader.tileDataSize;
		int rightCol = right / TileLoader.tileDataSize;
		int bottomRow = bottom / TileLoader.tileDataSize;
		byte blocked;
		// If either probe column or the row span leaves the tile grid, both horizontal sides are
		// reported open.
		if(leftCol >= 0 && topRow >= 0 && rightCol < level.tiles.length && bottomRow < level.tiles[0].length)
		{
			blocked = 0;

			int row;
			short tile;
			for(row = topRow; row <= bottomRow; ++row)
			{
				tile = level.tiles[leftCol][row];
				// A tile blocks when bit 1 of its tileFlags is set and bit 2 is clear. The same
				// test is used on all four sides.
				if((TileLoader.tiles[tile].tileFlags & 1) != 0 && (TileLoader.tiles[tile].tileFlags & 2) == 0)
				{
					blocked = 4;
					break;
				}
			}

			for(row = topRow; row <= bottomRow; ++row)
			{
				tile = level.tiles[rightCol][row];
				if((TileLoader.tiles[tile].tileFlags & 1) != 0 && (TileLoader.tiles[tile].tileFlags & 2) == 0)
				{
					blocked = (byte)(blocked | 8);
					break;
				}
			}
		}
		else
		{
			blocked = 0;
		}

		short spanLeft = this.boxLeft;
		// Up and down probes are rows half a tile beyond the top and bottom, scanned over the
		// box's columns. They are bounds-checked separately from the horizontal probes.
		int aboveY = this.boxTop - (TileLoader.tileDataSize >> 1);
		short spanRight = this.boxRight;
		int belowY = this.boxBottom + (TileLoader.tileDataSize >> 1);
		int firstCol = spanLeft / TileLoader.tileDataSize;
		int aboveRow = aboveY / TileLoader.tileDataSize;
		int lastCol = spanRight / TileLoader.tileDataSize;
		int belowRow = belowY / TileLoader.tileDataSize;
		if(firstCol >= 0 && aboveRow >= 0 && lastCol < level.tiles.length && belowRow < level.tiles[0].length)
		{
			int col;
			short tile;
			for(col = firstCol; col <= lastCol; ++col)
			{
				tile = level.tiles[col][aboveRow];
				if((TileLoader.tiles[tile].tileFlags & 1) != 0 && (TileLoader.tiles[tile].tileFlags & 2) == 0)
				{
					blocked = (byte)(blocked | 1);
					break;
				}
			}

			for(col = firstCol; col <= lastCol; ++col)
			{
				tile = level.tiles[col][belowRow];
				if((TileLoader.tiles[tile].tileFlags & 1) != 0 && (TileLoader.tiles[tile].tileFlags & 2) == 0)
				{
					blocked = (byte)(blocked | 2);
					break;
				}
			}
		}

		return blocked;
	}

	/**
	 * Sets a velocity of full speed along one axis and records it in moveMode. Bits are tried in
	 * the order up, down, left, right, and anything else stops the chaser. Left and right also
	 * start a turn animation toward that side.
	 */
	private void applyDirection(byte direction)
	{
		this.prevVelX = this.velX;
		this.prevVelY = this.velY;
		if((direction & 1) == 1)
		{
			this.velX = 0L;
			this.velY = -this.speed;
			this.setMoveFlags((byte)1);
		}
		else if((direction & 2) == 2)
		{
			this.velX = 0L;
			this.velY = this.speed;
			this.setMoveFlags((byte)2);
		}
		else if((direction & 4) == 4)
		{
			this.velX = -this.speed;
			this.velY = 0L;
			this.turnLeft();
			this.setMoveFlags((byte)4);
		}
		else if((direction & 8) == 8)
		{
			this.velX = this.speed;
			this.velY = 0L;
			this.turnRight();
			this.setMoveFlags((byte)8);
		}
		else if((direction & 0) == 0)
		{
			this.velX = 0L;
			this.velY = 0L;
			this.setMoveFlags((byte)0);
		}

		if((this.moveMode & direction) != direction)
		{
			this.deltaX = this.velX - this.prevVelX;
			this.deltaY = this.velY - this.prevVelY;
			this.easing = true;
			this.repathPending = false;
			this.easeStep = 0;
		}

	}

	private void setLeftSprite(byte index)
	{
		this.sprite = this.sprites[index];
		this.sprite.rewind();
		this.state = 0;
	}

	private void setRightSprite(byte index)
	{
		this.sprite = this.sprites[index];
		this.sprite.rewind();
		this.state = 1;
	}

	/**
	 * -4 clears bits 1 and 2 and -13 clears bits 4 and 8. Moving horizontally forgets up and down
	 * marks, and moving vertically forgets left and right marks, so those sides are judged again.
	 */
	private void setMoveFlags(byte mode)
	{
		this.moveMode = mode;
		if((this.moveMode & 4) == 4 || (this.moveMode & 8) == 8)
		{
			this.blockFlags &= -4;
		}
		else if((this.moveMode & 1) == 1 || (this.moveMode & 2) == 2)
		{
			this.blockFlags &= -13;
		}

	}

	private void addFlags(byte flags)
	{
		this.blockFlags |= flags;
	}

	private boolean isFlagClear(byte flags)
	{
		return (this.blockFlags & flags) == 0;
	}

	/**
	 * Keeps the given waypoint array, builds the ease curve and one animation player per sequence,
	 * sizes the box from sprite 0, aims at the next waypoint and enters behaviour 0.
	 */
	public PathChaser(short x, short y, int[] pathPoints)
	{
		super(x, y);
		this.pathPoints = pathPoints;
		this.easeTable = new long[6];

		// Ease-out curve over six steps, in 16.16 fixed point
		for(int step = 0; step < 6; ++step)
		{
			// progress is step / 5 in 16.16, so it runs from 0 to 65536 across steps 0 to 5.
			long progress = ((long)(step << 16) << 16) / 327680L;
			// With p as progress, the sum is 5p² + 10p(1 - p), and dividing by 327680 after the
			// shift leaves 2p - p². That gives about 0, 0.36, 0.64, 0.84, 0.96 and 1.0.
			this.easeTable[step] = ((progress * progress >> 16) * 327680L >> 16) + ((((65536L - progress) * progress >> 16) * 327680L >> 16) * 131072L >> 16) << 16;
			this.easeTable[step] /= 327680L;
		}

		this.easing = false;
		this.repathPending = false;
		this.easeStep = 0;
		// Each sequence gets its own player so switching sprites keeps each one's frame until it
		// is rewound.
		this.sprites = new AnimationPlayer[AnimTable.sequences.length];

		for(int index = 0; index < this.sprites.length; ++index)
		{
			this.sprites[index] = new AnimationPlayer(AnimTable.sequences[index]);
		}

		this.sprite = this.sprites[0];
		this.boxWidth = (short)this.sprite.getPivotX();
		this.boxHeight = (short)this.sprite.getPivotY();
		this.blockFlags = 0;
		this.moveMode = 0;
		this.state = 0;
		// Starting at 0 with step +1, advancePath moves to index 1 and targets the second point. A
		// one-point path targets its only point.
		this.pathIndex = 0;
		this.pathStep = 1;
		this.advancePath();
		this.setState((byte)0);
	}

	@Override
	public final void update(Graphics graphics)
	{
		if(this.active)
		{
			switch(this.nextState)
			{
				case 0:
					// Every behaviour checks in this order. A visible player within alertRange who
					// is cloaked or spinning sends it to 3; otherwise one within attackRange
					// sends it to 2.
					if(this.canSee(alertRange) && (player.cloaked || player.spinTimer > 0))
					{
						this.setState((byte)3);
					}
					else if(this.canSee(attackRange))
					{
						this.setState((byte)2);
					}
					else
					{
						short waypointX = unpackX(this.pathPoints[this.pathIndex]);
						short waypointY = (short)(this.pathPoints[this.pathIndex] & 0xffff);
						// Arrival uses the step size in whole pixels. At walkSpeed 6, the 2-pixel
						// box around (x, y) must overlap the waypoint ±7.
						short reach = (short)(this.speed >> 16);
						if(overlaps(this.x - 1, this.y - 1, this.x + 1, this.y + 1, waypointX - reach - 1, waypointY - reach - 1, waypointX + reach + 1, waypointY + reach + 1))
						{
							// Each waypoint reached moves to the next and steers toward it with
							// easing.
							this.advancePath();
							this.steerTo(this.targetX, this.targetY, true);
						}
					}
					break;
				case 1:
					if(this.canSee(alertRange) && (player.cloaked || player.spinTimer > 0))
					{
						this.setState((byte)3);
					}
					else if(this.canSee(attackRange))
					{
						this.setState((byte)2);
					}
					else
					{
						// After 20 ticks without seeing the player, it resumes patrolling.
						++this.waitTicks;
						if(this.waitTicks >= 20)
						{
							this.setState((byte)0);
						}
					}
					break;
				case 2:
					if(this.canSee(alertRange) && (player.cloaked || player.spinTimer > 0))
					{
						this.setState((byte)3);
					}
					else if(this.canSee(attackRange))
					{
						// The aim point is the player's centre, half its pivot height above its
						// feet.
						short playerX = (short)((int)player.posX);
						short playerY = (short)((int)(player.posY - (player.current.getPivotY() >> 1)));
						// The chaser re-aims only between eased turns and only when the player has
						// moved. This steer is not eased, so the velocity changes at once.
						if(!this.easing && (this.targetX != playerX || this.targetY != playerY))
						{
							this.targetX = playerX;
							this.targetY = playerY;
							this.steerTo(playerX, playerY, false);
						}
					}
					else
					{
						this.setState((byte)1);
					}
					break;
				case 3:
					if(this.canSee(alertRange) && (player.cloaked || player.spinTimer > 0))
					{
						// When the player moves horizontally, the left and right marks are
						// cleared. When its vertical speed is negative or above level.scale, the
						// up and down marks are cleared. Either way those sides are tested again.
						if(player.speedX != 0.0F)
						{
							this.blockFlags &= -13;
						}

						if(player.speedY < 0.0F || player.speedY > level.scale)
						{
							this.blockFlags &= -4;
						}

						byte blocked = this.probeDirections();
						int threat = 0;
						int playerLeft = (int)(player.posX - (player.current.getPivotX() >> 1));
						int playerTop = (int)(player.posY - player.current.getPivotY());
						int playerRight = (int)(player.posX + (player.current.getPivotX() >> 1));
						int playerBottom = (int)player.posY;
						if(player.cloaked)
						{
							if(player.faceRight)
							{
								playerRight += player.cloakSprite.getPivotX() >> 1;
							}
							else
							{
								playerLeft -= player.cloakSprite.getPivotX() >> 1;
							}
						}

						if(player.spinTimer > 0)
						{
							if(player.faceRight)
							{
								playerRight += player.sparkRight.getPivotX() + player.sparkRight.getFirstCellX();
							}
							else
							{
								playerLeft += player.sparkLeft.getFirstCellX() - 1;
							}
						}

						// Mask of the zones around the box that the player is in
						int bandLeft = this.boxLeft - visionRange - padding;
						int bandTop = this.boxTop - padding;
						int bandRight = this.boxRight + visionRange + padding;
						int bandBottom = padding + this.boxBottom;
						// A horizontal band, padding beyond the box top and bottom, reaches
						// visionRange + padding past each side. The player in its left half sets 8
						// and in its right half sets 16.
						if(overlaps(bandLeft, bandTop, bandLeft + bandRight >> 1, bandBottom, playerLeft, playerTop, playerRight, playerBottom))
						{
							threat = 8;
						}
						else if(overlaps(bandLeft + bandRight >> 1, bandTop, bandRight, bandBottom, playerLeft, playerTop, playerRight, playerBottom))
						{
							threat = 16;
						}

						int columnLeft = this.boxLeft - padding;
						int columnTop = this.boxTop - visionRange - padding;
						int columnRight = this.boxRight + padding;
						int columnBottom = this.boxBottom + visionRange + padding;
						// A vertical column, padding beyond the box sides, reaches visionRange +
						// padding above and below. Its upper half sets 2 and its lower half sets
						// 4.
						if(overlaps(columnLeft, columnTop, columnRight, columnTop + columnBottom >> 1, playerLeft, playerTop, playerRight, playerBottom))
						{
							threat |= 2;
						}
						else if(overlaps(columnLeft, columnTop + columnBottom >> 1, columnRight, columnBottom, playerLeft, playerTop, playerRight, playerBottom))
						{
							threat |= 4;
						}

						// Corner squares of visionRange set 32 for upper-left, 64 for upper-right,
						// 128 for lower-left and 256 for lower-right. Only the first match is set.
						if(overlaps(this.boxLeft - visionRange - padding, this.boxTop - visionRange - padding, this.boxLeft - padding, this.boxTop - padding, playerLeft, playerTop, playerRight, playerBottom))
						{
							threat |= 32;
						}
						else if(overlaps(this.boxRight + padding, this.boxTop - visionRange - padding, this.boxRight + visionRange + padding, this.boxTop - padding, playerLeft, playerTop, playerRight, playerBottom))
						{
							threat |= 64;
						}
						else if(overlaps(this.boxLeft - visionRange - padding, this.boxBottom + padding, this.boxLeft - padding, this.boxBottom + visionRange + padding, playerLeft, playerTop, playerRight, playerBottom))
						{
							threat |= 128;
						}
						else if(overlaps(this.boxRight + padding, this.boxBottom + padding, this.boxRight + visionRange + padding, this.boxBottom + visionRange + padding, playerLeft, playerTop, playerRight, playerBottom))
						{
							threat |= 256;
						}

						// Side masks are 168 = 8|32|128 for left, 336 = 16|64|256 for right, 98 =
						// 2|32|64 for up and 388 = 4|128|256 for down.
						if(this.moveMode == 0)
						{
							// From a stop, it heads left when the player is to the right or the
							// last wall was on the right, provided left is unmarked, was not the
							// last wall and holds no threat. Otherwise it heads right on the same
							// terms, or stays still.
							if((this.x < player.posX || this.lastTurn == 8) && this.isFlagClear((byte)4) && this.lastTurn != 4 && (threat & 168) == 0)
							{
								this.applyDirection((byte)4);
							}
							else if(this.isFlagClear((byte)8) && this.lastTurn != 8 && (threat & 336) == 0)
							{
								this.applyDirection((byte)8);
							}
							else
							{
								this.applyDirection((byte)0);
							}
						}
						else
						{
							if((this.moveMode & 4) == 4)
							{
								// A threat ahead marks that side and reverses direction.
								if((threat & 168) != 0)
								{
									this.addFlags((byte)4);
									this.applyDirection((byte)8);
								}
								else if((blocked & 4) == 4)
								{
									// The wall is kept in lastTurn so the up and down branches
									// turn back once that side opens. It goes up when y is
									// below player.posY or down is flagged.
									this.lastTurn = 4;
									this.addFlags((byte)4);
									if(this.y < player.posY || !this.isFlagClear((byte)2))
									{
										this.applyDirection((byte)1);
									}
									else if(this.isFlagClear((byte)2))
									{
										this.applyDirection((byte)2);
									}
									else
									{
										this.applyDirection((byte)0);
									}
								}
							}
							else if((this.moveMode & 8) == 8)
							{
								if((threat & 336) != 0)
								{
									this.addFlags((byte)8);
									this.applyDirection((byte)4);
								}
								else if((blocked & 8) == 8)
								{
									this.lastTurn = 8;
									this.addFlags((byte)8);
									if(this.y < player.posY || !this.isFlagClear((byte)2))
									{
										this.applyDirection((byte)1);
									}
									else if(this.isFlagClear((byte)2))
									{
										this.applyDirection((byte)2);
									}
									else
									{
										this.applyDirection((byte)0);
									}
								}
							}
							else if((this.moveMode & 1) == 1)
							{
								// When moving up, a threat above marks up and sends the chaser
								// down.
								if((threat & 98) != 0)
								{
									this.addFlags((byte)1);
									this.applyDirection((byte)2);
								}
								else
								{
									byte direction;
									// When the wall side in lastTurn opens again, it turns back
									// into that side and forgets the wall.
									if(this.lastTurn == 4 && (blocked & 4) == 0)
									{
										this.lastTurn = 0;
										direction = 4;
									}
									else if(this.lastTurn == 8 && (blocked & 8) == 0)
									{
										this.lastTurn = 0;
										direction = 8;
									}
									else if((blocked & 1) == 1)
									{
										this.addFlags((byte)1);
										if(this.isFlagClear((byte)2))
										{
											direction = 2;
										}
										else
										{
											direction = 0;
										}
									}
									else
									{
										// -1 means no change, so the current vertical movement
										// continues.
										direction = -1;
									}

									if(direction != -1)
									{
										this.applyDirection(direction);
									}
								}
							}
							else if((this.moveMode & 2) == 2)
							{
								// Mirror of the upward case for downward movement, using the lower
								// threat mask 388 and the up mark.
								if((threat & 388) != 0)
								{
									this.addFlags((byte)2);
									this.applyDirection((byte)1);
								}
								else
								{
									byte direction;
									if(this.lastTurn == 4 && (blocked & 4) == 0)
									{
										this.lastTurn = 0;
										direction = 4;
									}
									else if(this.lastTurn == 8 && (blocked & 8) == 0)
									{
										this.lastTurn = 0;
										direction = 8;
									}
									else if((blocked & 2) == 2)
									{
										this.addFlags((byte)2);
										if(this.isFlagClear((byte)1))
										{
											direction = 1;
										}
										else
										{
											direction = 0;
										}
									}
									else
									{
										direction = -1;
									}

									if(direction != -1)
									{
										this.applyDirection(direction);
									}
								}
							}
						}
					}
					else if(this.canSee(attackRange))
					{
						this.setState((byte)2);
					}
					else
					{
						this.setState((byte)1);
					}
					break;
				case 4:
				// Behaviour 5 does nothing here. The motion stage deactivates it when sprite 4
				// reports flag 8.
				case 5:
				default:
					break;
				case 6:
					if(this.canSee(alertRange) && (player.cloaked || player.spinTimer > 0))
					{
						this.setState((byte)3);
					}
					else if(this.canSee(attackRange))
					{
						this.setState((byte)2);
					}
					else
					{
						// Takes the first waypoint in array order with a clear line, not the
						// nearest one.
						byte index = 0;
						boolean found = false;

						while(index < this.pathPoints.length)
						{
							if(level.hasClearLine(this.x, this.y, unpackX(this.pathPoints[index]), (short)(this.pathPoints[index] & 0xffff)))
							{
								found = true;
								break;
							}

							++index;
						}

						// A visible waypoint ends the search: steer to it with easing and resume
						// patrolling.
						if(found)
						{
							this.prevIndex = this.pathIndex;
							this.pathIndex = index;
							this.targetX = unpackX(this.pathPoints[this.pathIndex]);
							this.targetY = (short)(this.pathPoints[this.pathIndex] & 0xffff);
							this.steerTo(this.targetX, this.targetY, true);
							this.setState((byte)0);
						}

						if(!found)
						{
							byte blocked = this.probeDirections();
							// From a stop, it tries to close the vertical gap to the current
							// waypoint first, then moves left if the waypoint is to the left. It
							// stops if right is blocked and otherwise goes right.
							if(this.moveMode == 0)
							{
								if(this.y > (short)(this.pathPoints[this.pathIndex] & 0xffff) && (blocked & 1) == 0)
								{
									this.applyDirection((byte)1);
								}
								else if(this.y < (short)(this.pathPoints[this.pathIndex] & 0xffff) && (blocked & 2) == 0)
								{
									this.applyDirection((byte)2);
								}
								else if(this.x > unpackX(this.pathPoints[this.pathIndex]) && (blocked & 4) == 0)
								{
									this.applyDirection((byte)4);
								}
								else if((blocked & 8) == 8)
								{
									this.applyDirection((byte)0);
								}
								else
								{
									this.applyDirection((byte)8);
								}
							}
							else if((this.moveMode & 4) == 4)
							{
								// pendingTurn names the side where a wall is expected after a
								// corner. Once that side is seen blocked, it becomes lastTurn, the
								// wall being followed.
								if(this.pendingTurn == 1 && (blocked & 1) == 1)
								{
									this.pendingTurn = 0;
									this.lastTurn = 1;
								}

								if(this.pendingTurn == 2 && (blocked & 2) == 2)
								{
									this.pendingTurn = 0;
									this.lastTurn = 2;
								}

								// When the followed wall opens, it turns into the gap and expects
								// the old wall behind the turn. While moving left, that is the
								// right side (8).
								if(this.lastTurn == 1 && (blocked & 1) == 0)
								{
									this.applyDirection((byte)1);
									this.pendingTurn = 8;
								}
								else if(this.lastTurn == 2 && (blocked & 2) == 0)
								{
									this.applyDirection((byte)2);
									this.pendingTurn = 8;
								}
								else if((blocked & 4) == 4)
								{
									// Blocked ahead: it turns up when the waypoint is above or
									// down is blocked, if up is open. Otherwise it goes down, or
									// stops if both are blocked.
									this.addFlags((byte)4);
									this.lastTurn = 4;
									if((this.y > (short)(this.pathPoints[this.pathIndex] & 0xffff) || (blocked & 2) == 2) && (blocked & 1) == 0)
									{
										this.applyDirection((byte)1);
									}
									else if((blocked & 2) == 0)
									{
										this.applyDirection((byte)2);
									}
									else
									{
										this.applyDirection((byte)0);
									}
								}
							}
							else if((this.moveMode & 8) == 8)
							{
								// Mirror of the leftward case for rightward movement, expecting
								// the wall on the left (4) after a turn.
								if(this.pendingTurn == 1 && (blocked & 1) == 1)
								{
									this.pendingTurn = 0;
									this.lastTurn = 1;
								}

								if(this.pendingTurn == 2 && (blocked & 2) == 2)
								{
									this.pendingTurn = 0;
									this.lastTurn = 2;
								}

								if(this.lastTurn == 1 && (blocked & 1) == 0)
								{
									this.applyDirection((byte)1);
									this.pendingTurn = 4;
								}
								else if(this.lastTurn == 2 && (blocked & 2) == 0)
								{
									this.applyDirection((byte)2);
									this.pendingTurn = 4;
								}
								else if((blocked & 8) == 8)
								{
									this.addFlags((byte)8);
									this.lastTurn = 8;
									if((this.y > (short)(this.pathPoints[this.pathIndex] & 0xffff) || (blocked & 2) == 2) && (blocked & 1) == 0)
									{
										this.applyDirection((byte)1);
									}
									else if((blocked & 2) == 0)
									{
										this.applyDirection((byte)2);
									}
									else
									{
										this.applyDirection((byte)0);
									}
								}
							}
							else if((this.moveMode & 1) == 1)
							{
								// While moving up, it follows walls on the left or right. After
								// turning into a gap, it expects the wall below (2).
								if(this.pendingTurn == 4 && (blocked & 4) == 4)
								{
									this.pendingTurn = 0;
									this.lastTurn = 4;
								}

								if(this.pendingTurn == 8 && (blocked & 8) == 8)
								{
									this.pendingTurn = 0;
									this.lastTurn = 8;
								}

								if(this.lastTurn == 4 && (blocked & 4) == 0)
								{
									this.applyDirection((byte)4);
									this.pendingTurn = 2;
								}
								else if(this.lastTurn == 8 && (blocked & 8) == 0)
								{
									this.applyDirection((byte)8);
									this.pendingTurn = 2;
								}
								else if((blocked & 1) == 1)
								{
									this.addFlags((byte)1);
									this.lastTurn = 1;
									// Blocked above: it goes left when the waypoint is to the left
									// or right is blocked, if left is open. Otherwise it goes
									// right, or stops.
									if((this.x > unpackX(this.pathPoints[this.pathIndex]) || (blocked & 8) == 8) && (blocked & 4) == 0)
									{
										this.applyDirection((byte)4);
									}
									else if((blocked & 8) == 0)
									{
										this.applyDirection((byte)8);
									}
									else
									{
										this.applyDirection((byte)0);
									}
								}
							}
							else if((this.moveMode & 2) == 2)
							{
								// Mirror of the upward case for downward movement, expecting the
								// wall above (1) after a turn.
								if(this.pendingTurn == 4 && (blocked & 4) == 4)
								{
									this.pendingTurn = 0;
									this.lastTurn = 4;
								}

								if(this.pendingTurn == 8 && (blocked & 8) == 8)
								{
									this.pendingTurn = 0;
									this.lastTurn = 8;
								}

								if(this.lastTurn == 4 && (blocked & 4) == 0)
								{
									this.applyDirection((byte)4);
									this.pendingTurn = 1;
								}
								else if(this.lastTurn == 8 && (blocked & 8) == 0)
								{
									this.applyDirection((byte)8);
									this.pendingTurn = 1;
								}
								else if((blocked & 2) == 2)
								{
									this.addFlags((byte)2);
									this.lastTurn = 2;
									if((this.x > unpackX(this.pathPoints[this.pathIndex]) || (blocked & 8) == 8) && (blocked & 4) == 0)
									{
										this.applyDirection((byte)4);
									}
									else if((blocked & 8) == 0)
									{
										this.applyDirection((byte)8);
									}
									else
									{
										this.applyDirection((byte)0);
									}
								}
							}
						}
					}
			}

			// Motion runs only while still active. It uses the velocity the behaviour just chose.
			if(this.active)
			{
				if(this.easing)
				{
					// Velocity is prevVel plus delta times easeTable[easeStep]. For a change from
					// 0 to 6 pixels per tick, that gives about 0, 2.16, 3.84, 5.04, 5.76 and 6
					// over six ticks.
					this.velX = this.prevVelX + (this.deltaX * this.easeTable[this.easeStep] >> 16);
					this.velY = this.prevVelY + (this.deltaY * this.easeTable[this.easeStep] >> 16);
					++this.easeStep;
					// After the sixth step, an eased steer aims again from the new position,
					// without easing, so drift during the blend is corrected.
					if(this.easeStep == 6)
					{
						this.easing = false;
						if(this.repathPending)
						{
							this.repathPending = false;
							this.steerTo(this.targetX, this.targetY, false);
						}
					}
				}

				// Position integrates in 16.16, so fractional speeds such as 3.6 pixels per tick
				// build up across ticks.
				this.posX += this.velX;
				this.posY += this.velY;
				// x and y hold the whole-pixel position.
				this.x = (short)(this.posX >> 16);
				this.y = (short)(this.posY >> 16);
				// The box is boxWidth wide, centred on x, and boxHeight tall, with its bottom at y.
				this.boxLeft = (short)(this.x - (this.boxWidth >> 1));
				this.boxTop = (short)(this.y - this.boxHeight);
				this.boxRight = (short)(this.x + (this.boxWidth >> 1));
				this.boxBottom = this.y;
				this.sprite.advance();
				// On flag 8 a dying chaser deactivates, and a finished turn settles into its
				// facing: sprite 2 or 3 while chasing or fleeing, otherwise 0 or 1.
				if((this.sprite.flags & 8) != 0)
				{
					if(this.nextState == 5)
					{
						this.active = false;
					}
					else if(this.nextState == 2 || this.nextState == 3)
					{
						if(this.state == 2)
						{
							this.setLeftSprite((byte)2);
						}
						else if(this.state == 3)
						{
							this.setRightSprite((byte)3);
						}
					}
					else if(this.state == 2)
					{
						this.setLeftSprite((byte)0);
					}
					else if(this.state == 3)
					{
						this.setRightSprite((byte)1);
					}
				}
			}

			if(this.nextState != 5)
			{
				// The hit box is narrowed by a quarter of boxWidth on each side; boxWidth 16 leaves 8
				// pixels.
				int hitLeft = this.boxLeft + (this.boxWidth >> 2);
				short hitTop = this.boxTop;
				int hitRight = this.boxRight - (this.boxWidth >> 2);
				short hitBottom = this.boxBottom;
				// Contact uses the player's plain box, without the cloak or spin extension that
				// canSee adds.
				int playerLeft = (int)(player.posX - (player.current.getPivotX() >> 1));
				int playerTop = (int)(player.posY - player.current.getPivotY());
				int playerRight = (int)(player.posX + (player.current.getPivotX() >> 1));
				int playerBottom = (int)player.posY;
				// Blinking shields the player only when it is neither cloaked nor spinning.
				boolean touching = player.transitionTimer == 0 && (player.timer == 0 || player.timer > 0 && (player.cloaked || player.spinTimer > 0)) && playerLeft < hitRight && playerRight > hitLeft && playerTop < hitBottom && playerBottom > hitTop;
				// The player must be in player state 0, 4, 5 or 6 to be hit.
				if(touching && (player.state == 0 || player.state == 4 || player.state == 5 || player.state == 6))
				{
					if(!player.cloaked && player.spinTimer <= 0)
					{
						// An unprotected player dies, and the chaser returns to patrolling.
						player.die(6);
						this.setState((byte)0);
					}
					else
					{
						// A cloaked or spinning player destroys the chaser and receives a bonus.
						this.setState((byte)5);
						player.addBonus((byte)0);
					}
				}
			}

		}
	}

	@Override
	public final void onStateExit(byte stateId)
	{
		// Leaving behaviour 3 clears the wall marks and movement, then falls through to the break.
		switch(stateId)
		{
			case 3:
				this.blockFlags = 0;
				this.moveMode = 0;
			case 4:
			case 5:
			default:
				break;
			// Leaving behaviour 6 also clears both turn memories so a later return starts fresh.
			case 6:
				this.blockFlags = 0;
				this.moveMode = 0;
				this.pendingTurn = 0;
				this.lastTurn = 0;
		}

	}

	@Override
	public final void onStateEnter(byte stateId)
	{
		boolean found;
		switch(stateId)
		{
			// Restores the left or right walking sprite if a chase sprite is showing. A sprite
			// mid-turn is left for update to settle.
			case 0:
				if(this.state == 0 && this.sprite.sequence != AnimTable.sequences[0])
				{
					this.sprite = this.sprites[0];
					this.sprite.rewind();
				}
				else if(this.state == 1 && this.sprite.sequence != AnimTable.sequences[1])
				{
					this.sprite = this.sprites[1];
					this.sprite.rewind();
				}

				// Speed is set before any steer below, so waypoint velocities use walkSpeed.
				this.speed = walkSpeed << 16;
				found = false;
				// While the player is cloaked or spinning, the chaser looks for a visible waypoint
				// it can reach without passing through the player.
				if(player.cloaked || player.spinTimer > 0)
				{
					boolean chosen = false;

					for(byte index = 0; index < this.pathPoints.length; ++index)
					{
						short pointX = unpackX(this.pathPoints[index]);
						short pointY = (short)(this.pathPoints[index] & 0xffff);
						if(level.hasClearLine(this.x, this.y, pointX, pointY))
						{
							found = true;
							short pointLeft = (short)(pointX - (this.boxWidth >> 1));
							short pointTop = (short)(pointY - this.boxHeight);
							short pointRight = (short)((this.boxWidth >> 1) + pointX);
							short playerLeft = (short)((int)(player.posX - (player.current.getPivotX() >> 1)));
							short playerTop = (short)((int)(player.posY - player.current.getPivotY()));
							short playerRight = (short)((int)(player.posX + (short)(player.current.getPivotX() >> 1)));
							short playerBottom = (short)((int)player.posY);
							// A waypoint is skipped when the player lies within alertRange of the
							// waypoint's box and is visible from it. found still records that a
							// waypoint was visible.
							if(!overlaps(playerLeft, playerTop, playerRight, playerBottom, pointLeft - alertRange, pointTop - alertRange, alertRange + pointRight, alertRange + pointY) || !level.hasClearLine(pointX, pointY, (int)player.posX, (int)player.posY))
							{
								// Skip waypoints whose way from the box corners cuts through the player
								boolean crossesPlayer;
								// Only the player edges facing this are tested. With
								// player.posX equal to x and feetY at or below y, no
								// case applies and the waypoint is accepted.
								if(player.posX <= this.x && player.posY < this.y)
								{
									// Player up and to the left: the top-right and bottom-left
									// corner paths are tested against the player's bottom and
									// right edges.
									crossesPlayer = segmentsCross(this.boxRight, this.boxTop, pointRight, pointTop, playerLeft, playerBottom, playerRight, playerBottom) || segmentsCross(this.boxRight, this.boxTop, pointRight, pointTop, playerRight, playerTop, playerRight, playerBottom) || segmentsCross(this.boxLeft, this.boxBottom, pointLeft, pointY, playerLeft, playerBottom, playerRight, playerBottom) || segmentsCross(this.boxLeft, this.boxBottom, pointLeft, pointY, playerRight, playerTop, playerRight, playerBottom);
								}
								else if(player.posX >= this.x && player.posY < this.y)
								{
									crossesPlayer = segmentsCross(this.boxLeft, this.boxTop, pointLeft, pointTop, playerLeft, playerTop, playerLeft, playerBottom) || segmentsCross(this.boxLeft, this.boxTop, pointLeft, pointTop, playerLeft, playerBottom, playerRight, playerBottom) || segmentsCross(this.boxRight, this.boxBottom, pointRight, pointY, playerLeft, playerTop, playerLeft, playerBottom) || segmentsCross(this.boxRight, this.boxBottom, pointRight, pointY, playerLeft, playerBottom, playerRight, playerBottom);
								}
								else if(player.posX < this.x && player.posY >= this.y)
								{
									crossesPlayer = segmentsCross(this.boxLeft, this.boxTop, pointLeft, pointTop, playerLeft, playerTop, playerRight, playerTop) || segmentsCross(this.boxLeft, this.boxTop, pointLeft, pointTop, playerRight, playerTop, playerRight, playerBottom) || segmentsCross(this.boxRight, this.boxBottom, pointRight, pointY, playerLeft, playerTop, playerRight, playerTop) || segmentsCross(this.boxRight, this.boxBottom, pointRight, pointY, playerRight, playerTop, playerRight, playerBottom);
								}
								else if(player.posX > this.x && player.posY >= this.y)
								{
									crossesPlayer = segmentsCross(this.boxRight, this.boxTop, pointRight, pointTop, playerLeft, playerTop, playerRight, playerTop) || segmentsCross(this.boxRight, this.boxTop, pointRight, pointTop, playerLeft, playerTop, playerLeft, playerBottom) || segmentsCross(this.boxLeft, this.boxBottom, pointLeft, pointY, playerLeft, playerTop, playerRight, playerTop) || segmentsCross(this.boxLeft, this.boxBottom, pointLeft, pointY, playerLeft, playerTop, playerLeft, playerBottom);
								}
								else
								{
									crossesPlayer = false;
								}

								// The first waypoint whose corridor misses the player is taken and
								// steered to with easing.
								if(!crossesPlayer)
								{
									this.prevIndex = this.pathIndex;
									this.pathIndex = index;
									this.targetX = unpackX(this.pathPoints[this.pathIndex]);
									this.targetY = (short)(this.pathPoints[this.pathIndex] & 0xffff);
									this.steerTo(this.targetX, this.targetY, true);
									chosen = true;
									break;
								}
							}
						}
					}

					// Every visible waypoint was skipped or none was visible, so it waits in
					// behaviour 1.
					if(!chosen)
					{
						this.setState((byte)1);
					}
				}
				else
				{
					// Without a cloak or spin, it keeps the current waypoint if visible and
					// otherwise takes the first visible one.
					if(!level.hasClearLine(this.x, this.y, unpackX(this.pathPoints[this.pathIndex]), (short)(this.pathPoints[this.pathIndex] & 0xffff)))
					{
						for(byte index = 0; index < this.pathPoints.length; ++index)
						{
							if(level.hasClearLine(this.x, this.y, unpackX(this.pathPoints[index]), (short)(this.pathPoints[index] & 0xffff)))
							{
								found = true;
								this.prevIndex = this.pathIndex;
								this.pathIndex = index;
								this.targetX = unpackX(this.pathPoints[this.pathIndex]);
								this.targetY = (short)(this.pathPoints[this.pathIndex] & 0xffff);
								this.steerTo(this.targetX, this.targetY, true);
								break;
							}
						}
					}
					else
					{
						found = true;
						this.targetX = unpackX(this.pathPoints[this.pathIndex]);
						this.targetY = (short)(this.pathPoints[this.pathIndex] & 0xffff);
						this.steerTo(this.targetX, this.targetY, true);
					}
				}

				// No waypoint is visible, so it switches to behaviour 6 to feel its way back along
				// walls.
				if(!found)
				{
					this.setState((byte)6);
				}
				break;
			case 1:
				// Resets the 20-tick wait and stops before restoring the walking sprite.
				this.waitTicks = 0;
				this.applyDirection((byte)0);
				if(this.state == 0 && this.sprite.sequence != AnimTable.sequences[0])
				{
					this.sprite = this.sprites[0];
					this.sprite.rewind();
				}
				else if(this.state == 1 && this.sprite.sequence != AnimTable.sequences[1])
				{
					this.sprite = this.sprites[1];
					this.sprite.rewind();
				}
				break;
			case 2:
				// Clears wall-following so chasing starts from steering alone.
				this.blockFlags = 0;
				this.moveMode = 0;
				// Aims at the player's centre with easing. The velocity is computed at the speed
				// in force before this behaviour.
				this.steerTo((short)((int)player.posX), (short)((int)(player.posY - (player.current.getPivotY() >> 1))), true);
				if(this.state == 0 && this.sprite.sequence != AnimTable.sequences[2])
				{
					this.sprite = this.sprites[2];
					this.sprite.rewind();
				}
				else if(this.state == 1 && this.sprite.sequence != AnimTable.sequences[3])
				{
					this.sprite = this.sprites[3];
					this.sprite.rewind();
				}

				// chaseSpeed applies from the next steerTo onward.
				this.speed = chaseSpeed << 16;
				break;
			case 3:
				// Behaviour 3 starts with no marked sides and no followed wall, and uses
				// chaseSpeed with the chase sprites.
				this.blockFlags = 0;
				this.moveMode = 0;
				this.lastTurn = 0;
				if(this.state == 0 && this.sprite.sequence != AnimTable.sequences[2])
				{
					this.sprite = this.sprites[2];
					this.sprite.rewind();
				}
				else if(this.state == 1 && this.sprite.sequence != AnimTable.sequences[3])
				{
					this.sprite = this.sprites[3];
					this.sprite.rewind();
				}

				this.speed = chaseSpeed << 16;
			case 4:
			default:
				break;
			case 5:
				// Stops and plays sprite 4; update deactivates this when that sprite reports flag 8.
				this.applyDirection((byte)0);
				this.sprite = this.sprites[4];
				this.state = 6;
				break;
			case 6:
				// Clears all wall-following memory, shows the walking sprite and uses walkSpeed
				// while searching for the path.
				this.blockFlags = 0;
				this.moveMode = 0;
				this.pendingTurn = 0;
				this.lastTurn = 0;
				if(this.state == 0 && this.sprite.sequence != AnimTable.sequences[0])
				{
					this.sprite = this.sprites[0];
					this.sprite.rewind();
				}
				else if(this.state == 1 && this.sprite.sequence != AnimTable.sequences[1])
				{
					this.sprite = this.sprites[1];
					this.sprite.rewind();
				}

				this.speed = walkSpeed << 16;
		}

	}
}
