/*
 * Runs an enemy that walks a span in jumps of walkSpeed pixels, one per finished walk cycle, and
 * drops onto a player below it. In PATROL it turns at minX and maxX and watches with canSeePlayer.
 * In CHASE it walks toward where the player should be when a drop lands, then switches to DROPPING
 * once its centre is over that point. DROPPING plays a wind-up, then falls stepSize pixels per
 * call to the ground found by Level.findGroundBelow; PRONE and DEAD deactivate the entity when
 * their animation ends. Contact with the player is checked on every active call outside DEAD.
 */
package uk.co.ixtaza.marvminer;

import uk.co.ixtaza.framework.Graphics;

public final class Lunger extends Entity {
    // animation states
    // The controlled character's state is all static; this reference only names it.
    private static PlayerController controller;

    /**
     * Movement modes kept in state; FROZEN is set only on entering DEAD.
     */
    private static final byte WALKLEFT = 0;
    private static final byte WALKRIGHT = 1;
    private static final byte FROZEN = 6;

    // behaviour states
    private static final byte PATROL = 0;
    private static final byte PRONE = 1;
    private static final byte CHASE = 2;
    private static final byte DROPPING = 4;
    private static final byte DEAD = 5;

    // animation parameters
    public static byte walkSpeed = 24;
    /**
     * Pixels fallen per call once the wind-up ends, and the divisor for the drop-time estimate in
     * CHASE.
     */
    public static byte stepSize = 20;
    /**
     * How far below y the player's top may be and still be seen.
     */
    public static short sightRange = 200;
    /**
     * Signed walkSpeed (-24 or +24), added to x when a walk cycle ends.
     */
    private byte direction;
    /**
     * Fall per call: 0 outside a drop and during its wind-up, stepSize after that.
     */
    private byte moveStep;
    private short limit; // ground level below the entity
    /**
     * Offset from x to the sprite's centre, firstCellX plus half of pivotX, recomputed after each
     * sprite.advance. It is 0 until the first update.
     */
    private short halfWidth;


    /**
     * The span patrolled by the centre x + halfWidth, and the x range in which the player can be
     * seen.
     */
    short minX;
    short maxX;

    public Lunger(short posX, short posY, short rangeMinX, short rangeMaxX) {
        super(posX, posY);

        minX = rangeMinX;
        maxX = rangeMaxX;

        sprites = new AnimationPlayer[AnimTable.lungerFrames.length];
        for (int i = 0; i < sprites.length; i++) {
            sprites[i] = new AnimationPlayer(AnimTable.lungerFrames[i]);
        }
        sprite = sprites[0];

        // -1 is neither walk mode, so the walk call made on entering PATROL sees a change and
        // assigns its sprite. halfWidth is still 0 then, so x does not move.
        state = -1;
        setState(PATROL);
    }

    private void walkLeft() {
        // Sprite and x change only on a change of mode, so calling this every call while
        // chasing does not restart the cycle.
        direction = (byte) -walkSpeed;
        if (state != WALKLEFT) {
            this.x += halfWidth;
            sprite = sprites[0];
            sprite.rewind();
            state = WALKLEFT;
        }
    }

    private void walkRight() {
        direction = walkSpeed;
        if (state != WALKRIGHT) {
            this.x += halfWidth;
            sprite = sprites[1];
            sprite.rewind();
            state = WALKRIGHT;
        }
    }

    /**
     * viewTop is the top of a screen-high view centred on the player's y. Visible when playerX is
     * in minX..maxX, playerTop is between y and y + sightRange and not past limit, and
     * y is not above viewTop.
     */
    private boolean canSeePlayer(Graphics g) {
        boolean valid = false;
        int playerX = (int) (controller.posX);
        int playerTop = (int) (controller.posY - controller.current.getPivotY());
        int viewTop = (int) (controller.posY - (g.getHeight() >> 1));

        // clamp the top of the view to the map
        if (viewTop < 0) {
            viewTop = 0;
        } else if ((viewTop + g.getHeight()) >= Level.mapHeight) {
            viewTop = Level.mapHeight - 1 - g.getHeight();
        }

        // limit >= playerTop rejects a player whose top is below the ground under this entity, and
        // y >= viewTop rejects an entity above the view.
        if (minX <= playerX && playerX <= maxX && y <= playerTop && playerTop <= y + sightRange
                && controller.transitionTimer == 0 && controller.state == 0 && limit >= playerTop && y >= viewTop) {
            valid = true;
        }

        return valid;

    }

    @Override
    public final void update(Graphics g) {
        if (active) {
            switch (nextState) {
            case DROPPING:
                // moveStep is 0 during the wind-up. The clamp makes y land exactly on limit,
                // so the y == limit test below fires.
                y += moveStep;
                if (y > limit) {
                    y = limit;
                }
                break;
            default:
                // Outside a drop, the ground below is looked up every call, so limit stays at the
                // value from the last call before DROPPING.
                limit = Level.findGroundBelow(this.x, this.y);
                break;
            }

            sprite.advance();
            halfWidth = (short) (sprite.getFirstCellX() + (sprite.getPivotX() >> 1));

            // animation finished
            if ((sprite.flags & 8) == 8) {
                switch (nextState) {
                case PATROL:
                case CHASE:
                    // x moves only here, once per finished cycle, so walking goes in jumps of
                    // walkSpeed rather than a little each call.
                    if (state == WALKLEFT || state == WALKRIGHT) {
                        this.x += direction;
                    }
                    break;
                case PRONE:
                    this.active = false;
                    break;
                case DROPPING:
                    // In DROPPING the wind-up sprite must end first. Only then does the fall
                    // start, with x shifted by halfWidth and sprites[3] shown.
                    if (sprite.sequence == GameSetup.ImageIds.attackSequence) {
                        moveStep = stepSize;
                        this.x += halfWidth;
                        sprite = sprites[3];
                        sprite.rewind();
                    }
                    break;
                case DEAD:
                    this.active = false;
                    break;
                default:
                    break;
                }
            }

            switch (nextState) {
            case PATROL:
                // Bounds are tested on the centre x + halfWidth, and only turn the walker when it
                // is heading toward that bound.
                if (state == WALKLEFT && this.x + halfWidth <= minX) {
                    walkRight();
                } else if (state == WALKRIGHT && this.x + halfWidth >= maxX) {
                    walkLeft();
                }

                if (canSeePlayer(g)) {
                    setState(CHASE);
                }
                break;
            case CHASE:
                if (canSeePlayer(g)) {
                    // predict where the player will be when the drop reaches him
                    int hopCount = (int) (controller.posY - (controller.current.getPivotY() >> 1) - y);
                    // Drop calls needed at stepSize per call, with +1 covering the remainder. A
                    // player centre 130 px below gives 130 / 20 + 1 = 7, and with speedX 3 the
                    // target is 21 px ahead of posX.
                    hopCount = (hopCount / stepSize) + 1;
                    float playerCenter = (int) controller.posX;
                    int targetX = (int) (hopCount * controller.speedX + playerCenter);
                    int targetMinX = targetX - (controller.current.getPivotX() >> 1);
                    int targetMaxX = targetX + (controller.current.getPivotX() >> 1);
                    int entityCenter = this.x + halfWidth;
                    // Drops once the entity's centre lies inside the player's predicted box, which
                    // is pivotX wide.
                    boolean targetCentered = entityCenter <= targetMaxX && entityCenter >= targetMinX;
                    if (targetCentered) {
                        setState(DROPPING);
                    } else {
                        // Walking compares the player's current posX with x, not the predicted
                        // target; at equal x the last direction is kept.
                        if (controller.posX < this.x) {
                            walkLeft();
                        } else if (controller.posX > this.x) {
                            walkRight();
                        }
                    }
                } else {
                    setState(PATROL);
                }
                break;
            case DROPPING:
                // The clamp above makes y reach limit exactly, so PRONE follows on the call on
                // which the fall lands.
                if (y == limit) {
                    setState(PRONE);
                }
                break;
            default:
                break;
            }

            // Contact uses full box overlap on both axes, with the entity's box pivotX wide and
            // pivotY tall above its feet.
            if (nextState != DEAD) {
                int entityMinX = this.x - (sprite.getPivotX() >> 1);
                int entityMinY = y - sprite.getPivotY();
                int entityMaxX = this.x + (sprite.getPivotX() >> 1);
                int entityMaxY = y;

                int targetMinX = (int) controller.posX - (controller.current.getPivotX() >> 1);
                int targetMinY = (int) controller.posY - controller.current.getPivotY();
                int targetMaxX = (int) controller.posX + (controller.current.getPivotX() >> 1);
                int targetMaxY = (int) (controller.posY);

                boolean touchingEntity = false;
                // A player whose timer is running counts only while cloaked or spinning.
                if (controller.transitionTimer == 0
                        && (controller.timer == 0 || (controller.timer > 0 && (controller.cloaked || controller.spinTimer > 0)))
                        && targetMinX < entityMaxX && targetMaxX > entityMinX && targetMinY < entityMaxY
                        && targetMaxY > entityMinY) {
                    touchingEntity = true;
                }

                if (touchingEntity && controller.state == 0) {
                    // An unpowered player dies and this entity is removed at once, with no death
                    // animation; a powered one sends it to DEAD and earns the bonus.
                    if (!controller.cloaked && controller.spinTimer <= 0) {
                        controller.die(20);
                        this.active = false;
                    } else {
                        setState(DEAD);
                        controller.addBonus((byte) 2);
                    }
                }
            }
        }
    }

    @Override
    public final void onStateExit(byte prevState) {
        // While nextState is PATROL here, direction is cleared, so x += direction at a cycle end
        // adds nothing until walkLeft or walkRight sets it again.
        switch (nextState) {
            case PATROL: {
                direction = 0;
                break;
            }
            default:
            break;
        }
    }

    @Override
    public final void onStateEnter(byte prevState) {
        switch (nextState) {
        case PATROL:
            moveStep = 0;
            // Walks toward the farther bound, and left on a tie; minX 100, maxX 500 and x 350 give
            // 250 ≥ 150, so it walks left.
            if ((this.x - minX) >= (maxX - this.x)) {
                walkLeft();
            } else {
                walkRight();
            }
            break;
        case PRONE:
            // The landing sprite; update deactivates the entity when it ends.
            sprite = sprites[4];
            break;
        case DROPPING:
            // moveStep 0 keeps the entity in place during the wind-up, and the end of the wind-up
            // in update sets stepSize.
            moveStep = 0;
            direction = 0;
            this.x += halfWidth;
            sprite = sprites[2];
            break;
        case DEAD:
            direction = 0;
            moveStep = 0;
            sprite = sprites[5];
            // FROZEN matches neither walk mode, so x stops stepping and a later walkLeft or
            // walkRight would redo its setup.
            state = FROZEN;
            break;
        default:
            break;
        }
    }
}
