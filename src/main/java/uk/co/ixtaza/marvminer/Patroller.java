/*
 * Runs a ground enemy that walks back and forth between minX and maxX, pausing at each end and
 * turning round, and that kills or dies on contact with the player. Its x is a 16.16 value driven
 * through a four-sample ease table, so each start and each stop takes four calls. update moves the
 * shown state one step per call toward the requested animState, passing through turn and stand
 * animations. The CHASE and FLEE cases only return to PATROL, and the walking speed is drawn at
 * random per instance.
 */
package uk.co.ixtaza.marvminer;

import java.util.Random;
import uk.co.ixtaza.framework.Graphics;

public final class Patroller extends Entity {
    // movement modes, also used for the requested mode in animState
    // The controlled character's state is all static; this reference only names it.
    private static PlayerController controller;

    private static final byte WALK_LEFT = 0;
    private static final byte WALK_RIGHT = 1;
    private static final byte TURN_LEFT = 2;
    private static final byte TURN_RIGHT = 3;
    private static final byte STAND_LEFT = 4;
    private static final byte STAND_RIGHT = 5;
    private static final byte DYING = 6;

    // behaviour states
    private static final byte PATROL = 0;
    private static final byte PAUSE = 1;
    private static final byte CHASE = 2;
    private static final byte FLEE = 3;
    private static final byte DEAD = 5;

    /**
     * Whole pixels per call at full speed, chosen at random in the constructor.
     */
    byte speed = 1;

    /**
     * Static, so every constructor overwrites it from the config.
     */
    static short sightRange = 140;
    static short attackRange = 220;
    /**
     * Pixels that posFixed is nudged toward the new direction when a walk starts from rest or a
     * reversal turn begins.
     */
    static byte turnOffset = 2;

    /**
     * Requested mode; update moves state toward it by one step per call.
     */
    public byte animState;
    /**
     * Full speed in 16.16, signed by direction: -(speed << 16) going left, +(speed << 16) going
     * right.
     */
    private long velocity;
    private byte direction; // +1 while easing in, -1 while easing out
    /**
     * Set to 1 on entering PAUSE; update pre-decrements it and tests for 0, so a pause lasts one
     * call.
     */
    private int idleTicks;
    /**
     * Per-call x change in 16.16: velocity times the current ease sample. It keeps its last value
     * once an ease ends, so it is full velocity after an ease-in and 0 after an ease-out.
     */
    private long step;
    private long posFixed; // 16.16 fixed point x position
    /**
     * Distance covered by easing in, in 16.16, taken off again by easing out. At speed 3 a full
     * ease-in leaves about 7.33 px (whole part 7), which the edge tests use as an early stop
     * margin.
     */
    private long travelled;
    short minX;
    short maxX;
    /**
     * The four samples from the constructor: about 0, 0.56, 0.89 and 1.0 of full speed.
     */
    private long[] easeTable;
    private boolean easing;
    /**
     * An ease-in reads 0 to 3 and stops at 4; an ease-out starts at 4 and pre-decrements to read 3
     * down to 0.
     */
    private byte easeIndex;


    public Patroller(short posX, short posY, short rangeMinX, short rangeMaxX) {
        super(posX, posY);
        // nextInt(spread) returns 0..spread-1 and needs a spread above 0, so speed falls in
        // max-spread..max-1; max 4 and spread 2 give 2 or 3. The seed is the current millisecond,
        // so instances built within the same millisecond get the same speed.
        speed = (byte) ((new Random(System.currentTimeMillis()).nextInt(GameSetup.config.getPatrollerSpeedSpread()) + (GameSetup.config.getPatrollerMaxSpeed() - GameSetup.config.getPatrollerSpeedSpread())));
        sightRange = GameSetup.config.getPatrollerSightRange();
        attackRange = GameSetup.config.getPatrollerAttackRange();

        step = 0;
        posFixed = (posX << 16);
        travelled = 0;

        minX = rangeMinX;
        maxX = rangeMaxX;

        // fixed point easing curve sampled at four points
        easeTable = new long[4];
        for (int i = 0; i <= 3; i++) {
            // t = i/3 in 16.16. With 196608 = 3 << 16 and 131072 = 2 << 16, each entry works out
            // to t(2 - t): 0, 36407, 58252 and 65536.
            long ratio = ((long) (i << 16) << 16) / 196608;
            long part1 = (65536 - ratio) * ratio >> 16;
            part1 = (part1 * 196608) >> 16;
            part1 = (part1 * 131072) >> 16;
            long part2 = ratio * ratio >> 16;
            part2 = (part2 * 196608) >> 16;
            long total = (part2 + part1) << 16;
            easeTable[i] = total / 196608;
        }
        easing = false;
        easeIndex = 0;
        sprites = new AnimationPlayer[AnimTable.patrollerFrames.length];
        for (int i = 0; i < sprites.length; i++) {
            sprites[i] = new AnimationPlayer(AnimTable.patrollerFrames[i]);
        }

        // -1 makes the setMode below assign sprites[0]; entering PAUSE then asks to stand left.
        state = -1;
        setMode(WALK_LEFT);
        setState(PAUSE);
    }

    /**
     * Restarts at index 0 only when no ease is running; otherwise only the direction flips.
     */
    private void easeIn() {
        direction = 1;
        if (!easing) {
            easeIndex = 0;
            easing = true;
        }
    }

    /**
     * Index 4 because update pre-decrements while easing out; a running ease keeps its index.
     */
    private void easeOut() {
        direction = -1;
        if (!easing) {
            easeIndex = 4;
            easing = true;
        }
    }

    private void faceLeft() {
        if (animState != WALK_LEFT) {
            animState = WALK_LEFT;
        }
    }

    private void faceRight() {
        if (animState != WALK_RIGHT) {
            animState = WALK_RIGHT;
        }
    }

    /**
     * Acts only on a change. Both turns use sprites[3], told apart by flag value 2, and the stand
     * modes have no case, so they keep the current sprite.
     */
    private void setMode(byte newMode) {
        if (state != newMode) {
            state = newMode;
            switch (state) {
            case WALK_LEFT:
                sprite = sprites[0];
                sprite.rewind();
                break;
            case WALK_RIGHT:
                sprite = sprites[1];
                sprite.rewind();
                break;
            case TURN_LEFT:
                sprite = sprites[3];
                sprite.flags |= 2;
                sprite.rewind();
                break;
            case TURN_RIGHT:
                sprite = sprites[3];
                sprite.flags &= ~2;
                sprite.rewind();
                break;
            case DYING:
                sprite = sprites[2];
                sprite.rewind();
                break;
            default:
                break;
            }
        }
    }

    @Override
    public final void update(Graphics g) {
        if (active) {
            switch (nextState) {
            case PATROL: {
                // Pauses about one ease-out early. With minX 100, halfWidth 10 and a travelled
                // whole part of 7, a left walker pauses once x ≤ 117.
                int halfWidth = sprite.getPivotX() >> 1;
                if (((state == WALK_LEFT) && ((this.x - halfWidth) <= minX + (short) (travelled >> 16)))
                        || ((state == WALK_RIGHT) && ((halfWidth + this.x) >= (maxX - (short) (travelled >> 16))))) {
                    setState(PAUSE);
                }
                break;
            }
            case PAUSE:
                // After setState, a stand already reached becomes a walk the other way. A stand
                // that is still easing out keeps the facing chosen by onStateEnter.
                if (--idleTicks == 0) {
                    setState(PATROL);
                    if (state == STAND_LEFT) {
                        this.faceRight();
                    } else if (state == STAND_RIGHT) {
                        this.faceLeft();
                    }
                }
                break;
            // Either of these returns to PATROL on its first call.
            case CHASE:
                setState(PATROL);
                break;
            case FLEE:
                setState(PATROL);
                break;
            default:
                break;
            }

            // Easing pass. Ease-out moves the index before reading and ease-in after, so each
            // reads all four samples once.
            if (easing) {
                if (direction == -1) {
                    easeIndex += direction;
                }
                step = (velocity * easeTable[easeIndex]) >> 16;

                // travelled uses the unsigned speed times direction, so it grows while easing in
                // whichever way the entity walks.
                travelled += (((speed << 16) * easeTable[easeIndex]) >> 16) * direction;
                if (direction == 1) {
                    easeIndex += direction;
                }
                if (easeIndex == 0 || easeIndex == 4) {
                    easing = false;
                }
            }
            posFixed += step;

            // Mode pass: takes one step per call from state toward animState, either starting to
            // move, easing out, beginning a turn, or switching sprite.
            if (animState == WALK_LEFT) {
                if (state == WALK_LEFT) {
                    if (step == 0) {
                        posFixed -= (turnOffset << 16);
                        velocity = -(speed << 16);
                        easeIn();
                    }
                } else if (state == WALK_RIGHT || state == TURN_RIGHT || state == STAND_RIGHT) {

                    // A reversal while moving eases out first; the nudge and turn come on the call
                    // that finds step at 0 and easing over.
                    if (easing || step != 0) {
                        easeOut();
                    } else {
                        posFixed -= (turnOffset << 16);
                        setMode(TURN_LEFT);
                    }
                } else if (state == STAND_LEFT) {
                    // Already facing left: switch to the walk sprite, and a later call eases in
                    // from rest.
                    setMode(WALK_LEFT);
                }
            } else if (animState == WALK_RIGHT) {
                if (state == WALK_RIGHT) {
                    if (step == 0) {
                        posFixed += (turnOffset << 16);
                        velocity = speed << 16;
                        easeIn();
                    }
                } else if (state == WALK_LEFT || state == TURN_LEFT || state == STAND_LEFT) {

                    if (easing || step != 0) {
                        easeOut();
                    } else {
                        posFixed += (turnOffset << 16);
                        setMode(TURN_RIGHT);
                    }
                } else if (state == STAND_RIGHT) {
                    setMode(WALK_RIGHT);
                }
            } else if (animState == STAND_LEFT) {
                // Standing on the side already walked eases out and then shows the stand mode.
                // From the other side the turn plays first, and the walk it ends in is then
                // stopped.
                if (state == WALK_LEFT) {
                    if (easing || step != 0) {
                        easeOut();
                    } else {
                        setMode(STAND_LEFT);
                    }
                } else if (state == WALK_RIGHT || state == STAND_RIGHT) {
                    if (easing || step != 0) {
                        easeOut();
                    } else {
                        setMode(TURN_LEFT);
                    }
                }
            } else if (animState == STAND_RIGHT) {
                if (state == WALK_RIGHT) {
                    if (easing || step != 0) {
                        easeOut();
                    } else {
                        setMode(STAND_RIGHT);
                    }
                } else if (state == WALK_LEFT || state == STAND_LEFT) {
                    if (easing || step != 0) {
                        easeOut();
                    } else {
                        setMode(TURN_RIGHT);
                    }
                }
            }

            // Once DEAD, x stays where the kill happened.
            if (nextState != DEAD) {
                this.x = (short) (posFixed >> 16);
            }

            sprite.advance();
            // animation finished
            if ((sprite.flags & 8) == 8) {
                // A finished turn ends in the walk on its side, and a finished death deactivates
                // the entity. A finished stand is held using flag 4 and rewindToEnd.
                if (state == TURN_LEFT) {
                    setMode(WALK_LEFT);
                } else if (state == TURN_RIGHT) {
                    setMode(WALK_RIGHT);
                } else if (state == DYING) {
                    active = false;
                } else if (state == STAND_LEFT || state == STAND_RIGHT) {
                    sprite.flags |= 4;
                    sprite.rewindToEnd();
                }
            }

            if (nextState != DEAD) {
                int spriteMinX = this.x - (sprite.getPivotX() >> 1);
                int spriteMaxX = this.x + (sprite.getPivotX() >> 1);

                int playerMinX = (int) (controller.posX - (controller.current.getPivotX() >> 1));
                int playerMaxX = (int) (controller.posX + (controller.current.getPivotX() >> 1));
                int playerMaxY = (int) (controller.posY);

                boolean touchingEntity = false;
                // A player whose timer is running counts only while cloaked or spinning, so in
                // that time this entity can be killed but cannot kill.
                if (controller.transitionTimer == 0
                        && (controller.timer == 0 || (controller.timer > 0 && (controller.cloaked || controller.spinTimer > 0)))
                        && minX < playerMaxX && playerMinX < maxX) {
                    touchingEntity = true;
                }

                // Contact also needs the player on the ground, in state 0, overlapping the
                // sprite's width, and with feet 0 to 2 px above y.
                if (touchingEntity
                        && controller.onGround
                        && controller.state == 0
                        && playerMinX < spriteMaxX
                        && playerMaxX > spriteMinX
                        && y >= playerMaxY
                        && y <= playerMaxY + 2) {
                    // An unpowered player dies and this entity pauses; a powered one sends it to
                    // DEAD and is given the bonus.
                    if (!controller.cloaked && controller.spinTimer <= 0) {
                        controller.die(20);
                        setState(PAUSE);
                    } else {
                        setState(DEAD);
                        controller.addBonus((byte) 4);
                    }
                }
            }
        }
    }

    @Override
    public final void onStateExit(byte prevState) {

    }

    @Override
    public final void onStateEnter(byte prevState) {
        switch (prevState) {
        case PATROL:
            // PATROL case: a stand, whether shown or requested, becomes a walk away from the edge
            // it is at, or onward in the same facing otherwise.
            idleTicks = 0;
            int halfWidth = sprite.getPivotX() >> 1;
            if (state == STAND_LEFT || animState == STAND_LEFT) {
                if ((this.x - halfWidth) <= minX + (short) (travelled >> 16)) {
                    faceRight();
                } else {
                    faceLeft();
                }
            }

            else if (state == STAND_RIGHT || animState == STAND_RIGHT) {
                if ((halfWidth + this.x) >= (maxX - (short) (travelled >> 16))) {
                    faceLeft();
                } else {
                    faceRight();
                }
            }
            break;
        case PAUSE:
            // A pause of one call. A left or turning-left mode asks to stand left and a right one
            // to stand right.
            idleTicks = 1;
            if (state == TURN_LEFT || state == WALK_LEFT) {
                if (animState != STAND_LEFT) {
                    animState = STAND_LEFT;
                }
            } else if (state == TURN_RIGHT || state == WALK_RIGHT) {
                if (animState != STAND_RIGHT) {
                    animState = STAND_RIGHT;
                }
            }
            break;
        case DEAD:
            // DEAD value: zero velocity, then the dying animation; update deactivates the entity at
            // its end.
            velocity = 0;
            setMode(DYING);
            break;
        default:
            break;
        }
    }
}
