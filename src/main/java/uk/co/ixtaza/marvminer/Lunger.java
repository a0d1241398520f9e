package uk.co.ixtaza.marvminer;

import uk.co.ixtaza.framework.Graphics;

/**
 * Walks between minX and maxX, moving walkSpeed pixels each time a walk cycle ends. When the
 * player passes below within sightRange it winds up, drops stepSize pixels per call to the ground
 * at limit, lies PRONE, then disappears.
 */
public final class Lunger extends Entity {
    // animation states
    // The controlled character's state is all static; this reference only names it.
    private static PlayerController Player;

    private static final byte WALKLEFT = 0;
    private static final byte WALKRIGHT = 1;
    private static final byte FROZEN = 6;

    // behaviour states
    private static final byte WALKANIM = 0;
    private static final byte PRONE = 1;
    private static final byte WALKING = 2;
    private static final byte JUMPING = 4;
    private static final byte DEAD = 5;

    // animation parameters
    public static byte walkSpeed = 24;
    public static byte stepSize = 20;
    public static short sightRange = 200;
    /**
     * Signed walkSpeed (-24 or +24), added to x when a walk cycle ends.
     */
    private byte direction;
    /**
     * 0 during the wind-up, stepSize once the drop starts.
     */
    private byte moveStep;
    private short limit; // ground level below the entity
    /**
     * Recomputed every call from the current sprite.
     */
    private short halfWidth;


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

        // -1 matches neither walk mode, so the first walkLeft or walkRight takes its setup branch.
        state = -1;
        setState(WALKANIM);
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
     * entityMinY holds the player's x, entityMaxY the player's top, and entityMinX the top of a
     * screen-high view centred on playerY. Visible when x is in minX..maxX, the top is between
     * y and y + sightRange and not past limit, and y is not above the view top.
     */
    private boolean canSeePlayer(Graphics g) {
        boolean valid = false;
        int entityMinY = (int) (Player.posX);
        int entityMaxY = (int) (Player.posY - Player.current.getPivotY());
        int entityMinX = (int) (Player.posY - (g.getHeight() >> 1));

        // clamp the top of the view to the map
        if (entityMinX < 0) {
            entityMinX = 0;
            g.getHeight();
        } else if ((entityMinX + g.getHeight()) >= Level.mapHeight) {
            entityMinX = Level.mapHeight - 1 - g.getHeight();
        }

        if (minX <= entityMinY && entityMinY <= maxX && y <= entityMaxY && entityMaxY <= y + sightRange
                && Player.transitionTimer == 0 && Player.state == 0 && limit >= entityMaxY && y >= entityMinX) {
            valid = true;
        }

        return valid;

    }

    @Override
    public final void update(Graphics g) {
        if (active) {
            switch (nextState) {
            case JUMPING:
                // moveStep is 0 during the wind-up. The clamp makes y land exactly on limit,
                // so the y == limit test below fires.
                y += moveStep;
                if (y > limit) {
                    y = limit;
                }
                break;
            default:
                // Ground is re-sampled only while not dropping, so the landing point is fixed once
                // the drop starts.
                limit = Level.findGroundBelow(this.x, this.y);
                break;
            }

            sprite.advance();
            halfWidth = (short) (sprite.getFirstCellX() + (sprite.getPivotX() >> 1));

            // animation finished
            if ((sprite.flags & 8) == 8) {
                switch (nextState) {
                case WALKANIM:
                case WALKING:
                    if (state == WALKLEFT || state == WALKRIGHT) {
                        this.x += direction;
                    }
                    break;
                case PRONE:
                    this.active = false;
                    break;
                case JUMPING:
                    // The wind-up has ended: start the drop on sprites[3].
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
            case WALKANIM:
                if (state == WALKLEFT && this.x + halfWidth <= minX) {
                    walkRight();
                } else if (state == WALKRIGHT && this.x + halfWidth >= maxX) {
                    walkLeft();
                }

                if (canSeePlayer(g)) {
                    setState(WALKING);
                }
                break;
            case WALKING:
                if (canSeePlayer(g)) {
                    // predict where the player will be when the drop reaches him
                    int hopCount = (int) (Player.posY - (Player.current.getPivotY() >> 1) - y);
                    hopCount = (hopCount / stepSize) + 1;
                    float playerCenter = (int) Player.posX;
                    int targetX = (int) (hopCount * Player.speedX + playerCenter);
                    int targetMinX = targetX - (Player.current.getPivotX() >> 1);
                    int targetMaxX = targetX + (Player.current.getPivotX() >> 1);
                    int entityCenter = this.x + halfWidth;
                    // Drop when the entity centre lies inside the predicted player span.
                    boolean targetCentered = entityCenter <= targetMaxX && entityCenter >= targetMinX;
                    if (targetCentered) {
                        setState(JUMPING);
                    } else {
                        if (Player.posX < this.x) {
                            walkLeft();
                        } else if (Player.posX > this.x) {
                            walkRight();
                        }
                    }
                } else {
                    setState(WALKANIM);
                }
                break;
            case JUMPING:
                if (y == limit) {
                    setState(PRONE);
                }
                break;
            default:
                break;
            }

            if (nextState != DEAD) {
                int entityMinX = (int) (this.x - (sprite.getPivotX() >> 1));
                int entityMaxY = (int) (y - sprite.getPivotY());
                int entityMaxX = (int) (this.x + (sprite.getPivotX() >> 1));
                int entityMinY = (int) (y);

                int targetMinX = (int) Player.posX - (Player.current.getPivotX() >> 1);
                int targetMaxY = (int) Player.posY - Player.current.getPivotY();
                int targetMaxX = (int) Player.posX + (Player.current.getPivotX() >> 1);
                int targetMinY = (int) (Player.posY);

                boolean touchingEntity = false;
                if (Player.transitionTimer == 0
                        && (Player.timer == 0 || (Player.timer > 0 && (Player.cloaked || Player.rotation > 0)))
                        && targetMinX < entityMaxX && targetMaxX > entityMinX && targetMaxY < entityMinY
                        && targetMinY > entityMaxY) {
                    touchingEntity = true;
                }

                if (touchingEntity && Player.state == 0) {
                    // Unpowered contact kills the player and removes this entity at once; powered
                    // contact kills it for bonus 2.
                    if (!Player.cloaked && Player.rotation <= 0) {
                        Player.die(20);
                        this.active = false;
                    } else {
                        setState(DEAD);
                        Player.addBonus((byte) 2);
                    }
                }
            }
        }
    }

    @Override
    public final void onStateExit(byte prevState) {
        switch (nextState) {
            case WALKANIM: {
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
        case WALKANIM:
            moveStep = 0;
            // Walk toward the farther limit; equal distances choose left.
            if ((this.x - minX) >= (maxX - this.x)) {
                walkLeft();
            } else {
                walkRight();
            }
            break;
        case PRONE:
            sprite = sprites[4];
            break;
        case JUMPING:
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
