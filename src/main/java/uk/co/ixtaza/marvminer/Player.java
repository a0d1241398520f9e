/*
 * Paces an entity between minX and maxX and reacts to the controlled character, whose state is
 * read through static fields. Each update first runs a switch on nextState (cases 0 to 3). That
 * switch only calls setState or the face and stand helpers, which set moveState. Next it steps the
 * ease table, adds displacement to the 16.16 posFixed and lets moveState choose between starting,
 * slowing and changing animation. Finally it copies posFixed into x, advances the sprite and tests
 * for body contact. Outside the constructor, the animation id in state changes only through
 * setAnimation.
 */
package uk.co.ixtaza.marvminer;

import uk.co.ixtaza.framework.Graphics;

/**
 * A character that paces between two horizontal limits and reacts to the controlled character.
 */
public final class Player extends Entity
{
    /**
     * Full speed in whole pixels per call; velocity and the arc step use this value in 16.16 fixed
     * point.
     */
    static byte moveSpeed = 3;
    /**
     * Half-width of the near check box around x, clamped to the pacing limits.
     */
    static short nearRange = 140;
    /**
     * Half-width of the far check box; the far check only counts while the controller is cloaked
     * or spinning.
     */
    static short farRange = 220;
    static byte  bodyRadius = 16;
    /**
     * 0 and 1 request walking left and right, 4 and 5 standing left and right; update turns each
     * request into easing and animations.
     */
    public byte moveState;
    /**
     * 16.16 speed at full ease, negative for leftward motion; displacement is this scaled by the
     * current ease value.
     */
    private long velocity;
    /**
     * 1 while ramping up and -1 while ramping down, whichever way the entity walks.
     */
    private byte direction;
    private int timer;
    /**
     * Per-call 16.16 step added to posFixed. It is recomputed only while easing, so it keeps its
     * last value: full velocity after a finished ramp up, 0 after a finished ramp down.
     */
    private long displacement;
    private long posFixed;
    /**
     * 16.16 inset that pulls both pacing edges inward. A full ramp down removes what a full ramp
     * up added.
     */
    private long arcOffset;
    /**
     * Pacing limits; they also clamp the range boxes and gate the near and contact tests.
     */
    short minX;
    short maxX;
    private long[] easeTable;
    private boolean easing;
    /**
     * Runs from 0 to 17. The value 17 marks only the start of a ramp down and is decremented
     * before use.
     */
    private byte easeIndex;
    // The controlled character's state is all static; this reference only names it.
    private static PlayerController controller;
    
    
    public Player(final short startX, final short startY, final short minX, final short maxX)
    {
	super(startX, startY);
	//	the body radius is 16 scaled by the configured factor, set afresh for every instance
	Player.bodyRadius = (byte) (16 * GameSetup.config.getScale());
	//	reset displacement, sub-pixel offset and arc offset
        this.displacement = 0;
        // posFixed is 16.16 fixed point. Its whole part is copied into x every frame, so x
        // acts as the horizontal position.
        this.posFixed = startX << 16;
        this.arcOffset = 0;
        //	the horizontal limits <this> may move between
        this.minX = minX;
        this.maxX = maxX;
        //	create the easing table, holding the ease-out curve 2t - t^2
        //	for t = i / 16, in 16.16 fixed point
        this.easeTable = new long[17];
        for (int i = 0; i <= 16; i++)
        {
            // t is i/16 in 16.16: i << 32 divided by 2^20 gives i * 4096, so i = 8 gives 32768,
            // one half.
            long t = ((long) (i << 16) << 16) / 1048576L;
            // Both products are scaled up by 16 before the sum, which is then shifted left 16 and
            // divided by 2^20, a net divide by 16. For i = 8: 262144 + 524288 = 786432, and 786432
            // / 16 = 49152, which is 0.75.
            easeTable[i] = (((t * t >> 16) * 1048576L >> 16)
                    + ((((65536L - t) * t >> 16) * 1048576L >> 16) * 131072L >> 16) << 16) / 1048576L;
        }
        this.easing = false;
        this.easeIndex = 0;
        //	pre-initialise all sprites, to be used in animation playback
        this.sprites = new AnimationPlayer[AnimTable.sequences.length];
        for (int i = 0; i<this.sprites.length;i++)
        {
            this.sprites[i] = new AnimationPlayer(AnimTable.sequences[i]);
        }
        // -1 matches no animation id, so setAnimation(0) below really switches and rewinds.
        this.state = -1;
        //	start with the first animation
        this.setAnimation((byte) 0);
        this.setState((byte) 1);
    }

    private void easeIn()
    {
	//	set the character to currently be in forward motion
	this.direction = 1;
        // If a ramp down is in progress, keeping its index reverses it from where it stands
        // instead of restarting it.
        if (!this.easing)
        {
	    //	begin easing the forward motion
            this.easeIndex = 0;
            this.easing = true;
        }
    }

    private void easeOut()
    {
	//	set the character to currently be in backward motion
	this.direction = -1;
	//	begin easing the backward motion
        if (!this.easing)
        {
            // 17 is one past the table end. update decrements before reading, so a ramp down uses
            // entries 16 to 0 and stops at 0.
            this.easeIndex = 17;
            this.easing = true;
        }
    }

    private void faceLeft()
    {
        // The face and stand helpers only set moveState; the moveState block in update acts on it.
        if (this.moveState != 0)
        {
            this.moveState = 0;
        }
    }

    private void faceRight()
    {
        if (this.moveState != 1)
        {
            this.moveState = 1;
        }
    }

    private void setAnimation(final byte id)
    {
        // Asking for the current id does nothing, so an animation is rewound only when it actually
        // changes.
        if (this.state != id)
        {
            this.state = id;
            switch (this.state)
            {
                case 0:
                    this.sprite = this.sprites[0];
                    this.sprite.rewind();
                    break;
                case 1:
                    this.sprite = this.sprites[1];
                    this.sprite.rewind();
                    break;
                case 2:
                    this.sprite = this.sprites[5];
                    // Ids 2 and 3 are the same sequence, told apart only by flag 2, so each switch
                    // must set or clear that flag on the shared player.
                    this.sprite.flags |= 2;
                    this.sprite.rewind();
                    break;
                case 3:
                    this.sprite = this.sprites[5];
                    this.sprite.flags &= ~2;
                    this.sprite.rewind();
                    break;
                case 4:
                    this.sprite = this.sprites[2];
                    this.sprite.rewind();
                    break;
                case 5:
                    this.sprite = this.sprites[3];
                    this.sprite.rewind();
                    break;
                case 6:
                    this.sprite = this.sprites[4];
                    this.sprite.rewind();
                    break;
                default:
                    break;
            }
        }
    }


    private void standLeft()
    {
        if (this.moveState != 4)
        {
            this.moveState = 4;
        }
    }

    private boolean isInAttackRange(final byte id)
    {
	//	checks the controlled character against this one's range:
	//	2 for the near band at foot level, 3 for the far box
        boolean retVal = false;
        // Any id other than 2 or 3 leaves the range at 0 and matches neither case below, so false
        // is returned.
        short attackRange = 0;
        switch (id)
        {
            case 2:
                attackRange = nearRange;
                break;
            case 3:
                attackRange = farRange;
                break;
            default:
                break;
        }
        // Example: x = 300, minX = 200, maxX = 600 and the near range 140 give 160, clamped to
        // 200, and 440, so the box never reaches past the pacing limits.
        final int pMinX = this.x - attackRange < minX ? minX : this.x - attackRange;
        // Vertically the box runs from the sprite's pivot height above y down to y.
        final int pMinY = this.y - this.sprite.getPivotY();
        final int pMaxX = this.x + attackRange > maxX ? maxX : this.x + attackRange;
        final int pMaxY = this.y;
        // The controller box spans pivotX/2 on each side of posX and one unit up from posY.
        final int cMinX = (int) (controller.posX - (controller.current.getPivotX() >> 1));
        final int cMinY = (int) (controller.posY - 1.0F);
        final int cMaxX = (int) (controller.posX + (controller.current.getPivotX() >> 1));
        final int cMaxY = (int) (controller.posY);
        switch (id)
        {
            case 2:
                // The near band needs the controller's timers and state at 0, overlap with
                // both the pacing span and the range, and posY between y - 2 and y.
                if (controller.transitionTimer == 0
                        && controller.timer == 0
                        && controller.state == 0
                        && minX < cMaxX && cMinX < maxX
                        && cMinX < pMaxX && cMaxX > pMinX
                        && this.y >= cMaxY && this.y <= cMaxY + 2)
                {
                    retVal = true;
                }
                break;
            case 3:
                // The far case needs the same idle controller but only a box overlap on both axes,
                // with no pacing-span test.
                if (controller.transitionTimer == 0
                        && controller.timer == 0
                        && controller.state == 0
                        && cMinX < pMaxX && cMaxX > pMinX
                        && cMinY < pMaxY && cMaxY > pMinY)
                {
                    retVal = true;
                }
                break;
            default:
                break;
        }
        return retVal;
    }

    private void standRight()
    {
        if (this.moveState != 5)
        {
            this.moveState = 5;
        }
    }

    @Override
    public final void update(final Graphics g)
    {
        if (this.active)
        {
            switch (this.nextState)
            {
                case 0:
                    // In every state, the far check with the controller cloaked or spinning
                    // takes priority over the near check.
                    if (this.isInAttackRange((byte) 3) && (controller.cloaked || controller
                            .spinTimer > 0))
                    {
                        this.setState((byte) 3);
                    }
                    else if (this.isInAttackRange((byte) 2))
                    {
                        this.setState((byte) 2);
                    }
                    else
                    {
                        // The edges are the pacing limits pulled in by arcOffset. Reaching the
                        // edge in the walking direction (animation 0 moves left, 1 right) sends
                        // the entity to state 1.
                        final int halfWidth = this.sprite.getPivotX() >> 1;
                        int nextEdgeL, nextEdgeR;
                        nextEdgeL = minX + (short) (arcOffset >> 16);
                        nextEdgeR = maxX - (short) (arcOffset >> 16);
    
                        if (this.state == 0 && this.x - halfWidth <= nextEdgeL
                                || this.state == 1 && halfWidth + this.x >= nextEdgeR)
                        {
                            this.setState((byte) 1);
                        }
                    }
                    break;
                case 1:
                    if (this.isInAttackRange((byte) 3) && (controller.cloaked || controller
                            .spinTimer > 0))
                    {
                        this.setState((byte) 3);
                    }
                    else if (this.isInAttackRange((byte) 2))
                    {
                        this.setState((byte) 2);
                    }
                    else if (--this.timer == 0)
                    {
                        this.setState((byte) 0);
                        if (this.state == 4)
                        {
                            this.faceRight();
                        }
                        else if (this.state == 5)
                        {
                            this.faceLeft();
                        }
                    }
                    break;
                case 2:
                    if (this.isInAttackRange((byte) 3)&& (controller.cloaked || controller
                            .spinTimer > 0))
                    {
                        this.setState((byte) 3);
                    }
                    else if (this.isInAttackRange((byte) 2))
                    {
                        // While the controller stays in the near band, the edges still force state
                        // 1. Otherwise the entity turns toward the controller; equal x keeps the
                        // current moveState.
                        final int halfWidth = this.sprite.getPivotX() >> 1;
                        int nextEdgeL, nextEdgeR;
                        nextEdgeL = minX + (short) (arcOffset >> 16);
                        nextEdgeR = maxX - (short) (arcOffset >> 16);
                        if (this.state == 0 && this.x - halfWidth <= nextEdgeL
                                || this.state == 1 && halfWidth + this.x >= nextEdgeR)
                        {
                            this.setState((byte) 1);
                        }
                        else if (controller.posX < this.x)
                        {
                            this.faceLeft();
                        }
                        else if (controller.posX > this.x)
                        {
                            this.faceRight();
                        }
                    }
                    else
                    {
                        this.setState((byte) 0);
                    }
                    break;
                case 3:
                    if (this.isInAttackRange((byte) 3) && (controller.cloaked || controller
                            .spinTimer > 0))
                    {
                        // With the controller on the left, the entity walks right until the
                        // pulled-in right edge, then takes the stand-left request. The mirror case
                        // walks left. Standing animations 4 and 5 are not turned back into walking
                        // here.
                        final int halfWidth = this.sprite.getPivotX() >> 1;
                        int nextEdgeL, nextEdgeR;
                        nextEdgeL = minX + (short) (arcOffset >> 16);
                        nextEdgeR = maxX - (short) (arcOffset >> 16);
                        
                        if (controller.posX < this.x)
                        {
                            if (halfWidth + this.x >= nextEdgeR)
                            {
                                this.standLeft();
                            }
                            else if (this.state != 4)
                            {
                                this.faceRight();
                            }
                        }
                        else if (controller.posX > this.x)
                        {
                            if (this.x - halfWidth <= nextEdgeL)
                            {
                                this.standRight();
                            }
                            else if (this.state != 5)
                            {
                                this.faceLeft();
                            }
                        }
                    }
                    else if (this.isInAttackRange((byte) 2))
                    {
                        this.setState((byte) 2);
                    }
                    else
                    {
                        this.setState((byte) 0);
                    }
                    break;
                default:
                    break;
            }
            // A ramp up reads an entry and then increments; a ramp down decrements and then reads.
            // Both therefore read only 0 to 16; for example, a ramp down from 17 reads 16, 15 and
            // so on to 0, then ends.
            if (this.easing)
            {
                if (this.direction == -1)
                {
                    this.easeIndex += this.direction;
                }
                // At full speed velocity is 3 << 16 = 196608; at entry 8 (0.75) the step is
                // 147456, or 2.25 pixels.
                this.displacement = this.velocity * this.easeTable[this.easeIndex] >> 16;
                // arcOffset follows the ease direction, not the walking direction, so it grows
                // during any ramp up and shrinks during any ramp down.
                this.arcOffset += ((moveSpeed << 16) * this.easeTable[this.easeIndex] >> 16) * this.direction;
                if (this.direction == 1)
                {
                    this.easeIndex += this.direction;
                }
                if (this.easeIndex == 0 || this.easeIndex == 17)
                {
                    this.easing = false;
                }
            }
            // Applied every call, so after easing ends the entity keeps moving by the last
            // displacement.
            this.posFixed += this.displacement;
            // From animation 0 at rest, the walk-left request starts a leftward ramp. From
            // animations 1, 3 and 5 it first ramps down, then shifts left by bodyRadius and plays
            // animation 2, whose end switches to 0.
            if (this.moveState == 0)
            {
                if (this.state == 0)
                {
                    if (this.displacement == 0)
                    {
                        //	back off by <bodyRadius>
                        this.posFixed -= bodyRadius << 16;
                        this.velocity = -(moveSpeed << 16);
                        this.easeIn();
                    }
                }
                else if (this.state == 1
                        || this.state == 3
                        || this.state == 5)
                {
                    if (this.easing || this.displacement != 0)
                    {
                        this.easeOut();
                    }
                    else
                    {
                        //	back off by <bodyRadius>
                        this.posFixed -= bodyRadius << 16;
                        this.setAnimation((byte) 2);
                    }
                }
                else if (this.state == 4)
                {
                    this.setAnimation((byte) 0);
                }
            }
            else if (this.moveState == 1)
            {
                if (this.state == 1)
                {
                    if (this.displacement == 0)
                    {
                        this.posFixed += bodyRadius << 16;
                        this.velocity = moveSpeed << 16;
                        this.easeIn();
                    }
                }
                else if (this.state == 0
                        || this.state == 2
                        || this.state == 4)
                {
                    if (this.easing || this.displacement != 0)
                    {
                        this.easeOut();
                    } 
                    else
                    {
                        //	forward by <bodyRadius>
                        this.posFixed += bodyRadius << 16;
                        this.setAnimation((byte) 3);
                    }
                }
                else if (this.state == 5)
                {
                    this.setAnimation((byte) 1);
                }
            }
            else if (this.moveState == 4)
            {
                if (this.state == 0)
                {
                    if (this.easing || this.displacement != 0)
                    {
                        this.easeOut();
                    }
                    else
                    {
                        this.setAnimation((byte) 4);
                    }
                }
                else if (this.state == 1 || this.state == 5)
                {
                    if (this.easing || displacement != 0)
                    {
                        this.easeOut();
                    }
                    else
                    {
                        this.setAnimation((byte) 2);
                    }
                }
            }
            else if (this.moveState == 5)
            {
                if (this.state == 1)
                {
                    if (this.easing || this.displacement != 0)
                    {
                        this.easeOut();
                    }
                    else
                    {
                        this.setAnimation((byte) 5);
                    }
                }
                else if (this.state == 0 || this.state == 4)
                {
                    if (this.easing || this.displacement != 0)
                    {
                        this.easeOut();
                    }
                    else
                    {
                        this.setAnimation((byte) 3);
                    }
                }
            }
            // Only the whole-pixel part goes into x; the fraction stays in posFixed.
            this.x = (short) (this.posFixed >> 16);
	    //	advance the animation
            this.sprite.advance();
            // With flag 8 set after advancing, animations 2 and 3 hand over to 0 and 1, and
            // animation 6 deactivates the entity. Animations 4 and 5 instead set flag 4 and rewind
            // to their end.
            if ((this.sprite.flags & 8) == 8)
            {
                if (this.state == 2)
                {
                    this.setAnimation((byte) 0);
                }
                else if (this.state == 3)
                {
                    this.setAnimation((byte) 1);
                }
                else if (this.state == 6)
                {
                    this.active = false;
                }
                else if (this.state == 4 || this.state == 5)
                {
                    this.sprite.flags |= 4;
                    this.sprite.rewindToEnd();
                }
            }
            // State 5 is entered after a bonus contact, so skipping the test there stops the same
            // contact from counting again.
            if (this.nextState != 5)
            {
                // The entity's contact box spans its pivot x centred on x, and vertically only the
                // row at y.
                final int pMinX = this.x - (this.sprite.getPivotX() >> 1);
                final int pMaxX = this.x + (this.sprite.getPivotX() >> 1);
                final int pMinY = this.y;
                final int pMaxY = this.y;
                
                final int cMinX = (int) (controller.posX - (controller.current.getPivotX() >> 1));
                final int cMaxX = (int) (controller.posX + (controller.current.getPivotX() >> 1));
                final int cMaxY = (int) (controller.posY);
    
                // While the blink timer runs, contact still counts if the controller is cloaked or
                // spinning. The controller must also be on the ground with posY between y - 2 and
                // y.
                if ((controller.transitionTimer == 0 && (controller.timer == 0 || controller.timer > 0 && (controller.cloaked || controller.spinTimer > 0)) && minX < cMaxX && cMinX < maxX)
                        && (controller.onGround && controller.state == 0 && cMinX < pMaxX && cMaxX > pMinX && pMinY >= cMaxY && pMaxY <= cMaxY + 2))
                {
                    // A controller neither cloaked nor spinning dies and this entity goes back to
                    // state 1. Otherwise this entity enters state 5 and a bonus is added.
                    if (!controller.cloaked && controller.spinTimer <= 0)
                    {
                        controller.die(20);
                        this.setState((byte) 1);
                    }
                    else
                    {
                        this.setState((byte) 5);
                        controller.addBonus((byte) 1);
                    }
                }
            }
        }
    }

    @Override
    public final void onStateExit(final byte id)
    {
        //	NOTHING FOR THIS IMPLEMENTATION
    }

    @Override
    public final void onStateEnter(final byte id)
    {
        switch (id)
        {
            case 0:
                // Clears the countdown that state 1 uses.
                this.timer = 0;
                final int halfWidth = this.sprite.getPivotX() >> 1;
                // After standing left, moveState 1 is chosen when at the pulled-in left edge and 0
                // otherwise. Standing right mirrors this at the right edge.
                if (this.state == 4 || this.moveState == 4)
                {
                    if (this.x - halfWidth <= minX + (short) (arcOffset >> 16))
                    {
                        this.faceRight();
                    }
                    else
                    {
                        this.faceLeft();
                    }
                }
                else if (this.state == 5 || this.moveState == 5)
                {
                    if (halfWidth + this.x >= maxX - (short) (arcOffset >> 16))
                    {
                        this.faceLeft();
                    }
                    else
                    {
                        this.faceRight();
                    }
                }
                break;
            case 1:
                // update counts this down once per call before returning to state 0.
                this.timer = 30;
                // Animations 0 and 2 lead to the stand-left request and 1 and 3 to stand-right, so
                // the stance follows the current walk.
                if (this.state == 2 || this.state == 0)
                {
                    this.standLeft();
                }
                else if (this.state == 3 || this.state == 1)
                {
                    this.standRight();
                }
                break;
            case 5:
                // Zeroing velocity affects only later ramps, because displacement is recomputed
                // only while easing. Animation 6 ends with update making the entity inactive.
                this.velocity = 0;
                this.setAnimation((byte) 6);
                break;
            default:
                break;
        }
    }
}
