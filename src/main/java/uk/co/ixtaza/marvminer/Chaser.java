/*
 * Drives one ground enemy per instance. Each update call first picks a behaviour from the player's
 * position and power-up, then adds an eased step to a 16.16 x position, then moves the shown mode
 * one step toward the requested one, and finally handles animation ends and contact with the
 * player. A four-sample ease table spreads each start and each stop over four calls. A reversal
 * eases out to a stop and plays the turn animation before moving off the other way. onStateEnter
 * sets the pause length, the facing when patrolling resumes, and the dying animation.
 */
package uk.co.ixtaza.marvminer;

import uk.co.ixtaza.framework.Graphics;

/**
 * Ground enemy that walks between minX and maxX. It throws at a player on the same floor within
 * sightRange, and it backs away from a powered-up player in attack range. Three layers of state:
 * nextState holds the behaviour (PATROL..DEAD), state holds the movement mode the sprite shows,
 * and animState is the mode the behaviour asks for. Each update call moves state toward animState.
 */
public final class Chaser extends Entity {
    // movement modes, also used for the requested mode in animState
    // The controlled character's state is all static; this reference only names it.
    private static PlayerController controller;

    /**
     * Only WALK_LEFT, WALK_RIGHT, the turns, DYING and the attacks select a sprite in setMode.
     * STAND_LEFT and STAND_RIGHT have no case there, so they change state but keep whichever
     * sprite was already shown.
     */
    private static final byte WALK_LEFT = 0;
    private static final byte WALK_RIGHT = 1;
    private static final byte TURN_LEFT = 2;
    private static final byte TURN_RIGHT = 3;
    private static final byte STAND_LEFT = 4;
    private static final byte STAND_RIGHT = 5;
    private static final byte DYING = 6;
    private static final byte ATTACK_LEFT = 7;
    private static final byte ATTACK_RIGHT = 8;

    // behaviour states
    private static final byte PATROL = 0;
    private static final byte PAUSE = 1;
    private static final byte CHASE = 2;
    private static final byte FLEE = 3;
    private static final byte DEAD = 5;

    /**
     * Whole pixels per call at full speed. It is static and every constructor overwrites it from
     * GameSetup.config, so all instances share the last value read.
     */
    static byte moveSpeed = 4;

    /**
     * Half-width of the CHASE window around x; attackRange is the same for FLEE. Both windows are
     * clipped to minX..maxX in isTargetInRange, and both are static and rewritten by each
     * constructor.
     */
    static short sightRange = 300;
    static short attackRange = 220;
    /**
     * Pixels that posFixed is nudged in the new direction when a walk starts from rest or a
     * reversal turn begins. Shifted into 16.16, a value of 2 becomes 131072.
     */
    static byte turnOffset = 2;

    // state properties
    public byte animState;
    /**
     * Full speed in 16.16 pixels per update call, signed by walking direction: -(moveSpeed << 16)
     * going left, +(moveSpeed << 16) going right.
     */
    private long velocity;
    private byte direction; // +1 while easing in, -1 while easing out
    /**
     * Calls left in PAUSE. onStateEnter sets it to 1 and update pre-decrements it, so a pause that
     * sees no player ends on its first call (1 → 0).
     */
    private int idleTicks;
    /**
     * Per-call x change in 16.16: velocity times the current ease sample. It keeps its last value
     * once an ease ends, so a finished ease-in moves at full velocity and a finished ease-out
     * leaves exactly 0, which update treats as stopped.
     */
    private long step;
    private long posFixed; // 16.16 fixed point x position
    /**
     * Distance covered by an ease-in, in 16.16. Each eased call adds moveSpeed times the sample
     * while easing in and subtracts it while easing out. At moveSpeed 4 a full ease-in leaves 4 ×
     * (0 + 0.556 + 0.889 + 1.0), about 9.78 px (whole part 9), and a full ease-out takes the same
     * amounts off again, back to 0. The edge tests use its whole part as a margin, since an
     * ease-out from full speed still covers that distance.
     */
    private long travelled;
    /**
     * Walk limits in pixels. Patrol, chase and flee stop about travelled short of them, and the
     * player's box must overlap minX..maxX to be chased or to touch.
     */
    short minX;
    short maxX;
    /**
     * Samples of t(2 - t) at t = i/3 in 16.16, filled by the constructor: 0, 36407, 58252 and
     * 65536, about 0, 0.56, 0.89 and 1.0 of full speed.
     */
    private long[] easeTable;
    /**
     * True while easeIndex is stepping; update clears it when the index reaches 0 or 4.
     */
    private boolean easing;
    /**
     * Next sample to use. An ease-in reads 0, 1, 2, 3 and stops at 4. An ease-out starts at 4 and
     * pre-decrements, reading 3, 2, 1, 0.
     */
    private byte easeIndex;
    /**
     * Calls to count down in CHASE before a throw is requested: 5 for the first throw after
     * construction, and 50 after each bomb is spawned. It only counts while the player stays in
     * sight away from the edges, and leaving CHASE does not reset it.
     */
    private int attackCooldown;

    public Chaser(short posX, short posY, short rangeMinX, short rangeMaxX) {
        super(posX, posY);

        // These fields are static, so each new Chaser rewrites the values every Chaser uses.
        moveSpeed = GameSetup.config.getChaserSpeed();
        sightRange = GameSetup.config.getChaserSightRange();
        attackRange = GameSetup.config.getChaserAttackRange();

        step = 0;
        // posX is a short, so posX << 16 fits in an int before widening. x is later read back as
        // posFixed >> 16.
        posFixed = posX << 16;
        travelled = 0;

        minX = rangeMinX;
        maxX = rangeMaxX;

        // fixed point easing curve sampled at four points
        easeTable = new long[4];
        for (int i = 0; i <= 3; i++) {
            // ratio is t = i/3 in 16.16 (i = 1 gives 21845). 196608 is 3 << 16 and 131072 is 2 <<
            // 16, so part1 becomes 6t(1 - t) and part2 3t². easeTable[i] is their sum over 3,
            // which is t(2 - t); for i = 1 that is 36407.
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
        sprites = new AnimationPlayer[AnimTable.chaserFrames.length];
        for (int i = 0; i < sprites.length; i++) {
            sprites[i] = new AnimationPlayer(AnimTable.chaserFrames[i]);
        }

        attackCooldown = 5;
        // -1 matches no mode, so the setMode call below sees a change and assigns and rewinds
        // sprites[0] before anything reads sprite.
        state = -1;

        this.setMode(WALK_LEFT);
        // The PAUSE case of onStateEnter then turns the WALK_LEFT mode into a STAND_LEFT request,
        // so the entity starts standing still.
        this.setState(PAUSE);
    }

    /**
     * Only sets the direction to accelerate. A running ease keeps its index, so reversing an
     * ease-out midway resumes from the current sample instead of jumping back to 0.
     */
    private void easeIn() {
        direction = 1;
        if (!easing) {
            easeIndex = 0;
            easing = true;
        }
    }

    /**
     * Index 4 is one past the table because update pre-decrements while easing out. A running ease
     * keeps its index, so an interrupted ease-in slows down from the sample it had reached.
     */
    private void easeOut() {
        direction = -1;
        if (!easing) {
            easeIndex = 4;
            easing = true;
        }
    }

    /**
     * Only records the request; update performs any stop and turn.
     */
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
     * Acts only on a real change, so calling it every update with the same mode does not restart
     * the sprite. Both turn modes use sprites[5] and differ only in flag value 2.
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
                sprite = sprites[5];
                sprite.flags |= 2;
                sprite.rewind();
                break;
            case TURN_RIGHT:
                sprite = sprites[5];
                sprite.flags &= ~2;
                sprite.rewind();
                break;
            case DYING:
                sprite = sprites[4];
                sprite.rewind();
                break;
            case ATTACK_LEFT:
                sprite = sprites[2];
                sprite.rewind();
                break;
            case ATTACK_RIGHT:
                sprite = sprites[3];
                sprite.rewind();
                break;
            default:
                break;
            }
        }
    }

    /**
     * Request only. update eases to a stop, and turns first when the shown mode faces right.
     */
    private void standLeft() {
        if (animState != STAND_LEFT) {
            animState = STAND_LEFT;
        }
    }

    /**
     * CHASE: the player overlaps x ± sightRange and minX..maxX, and playerY is between y
     * - 2 and y. FLEE: the player overlaps x ± attackRange, and playerY lies in (y -
     * pivotY, y]. Any other value gives false. Both also require the player not
     * transitioning, not blinking and in state 0.
     */
    private boolean isTargetInRange(byte behaviour) {
        boolean retCode = false;
        // range stays 0 for any other behaviour; the second switch returns false for it anyway.
        short range = 0;
        switch (behaviour) {
        case CHASE:
            range = sightRange;
            break;
        case FLEE:
            range = attackRange;
            break;
        default:
            break;
        }
        // Clipped to the walk limits, e.g. x 500, sightRange 300, minX 400, maxX 900 gives a
        // window of 400..800.
        int sensorMinX = this.x - range;
        if (sensorMinX < minX) {
            sensorMinX = minX;
        }
        // The sensor's height is the sprite's pivotY above the feet at y, and only FLEE tests it.
        int sensorMinY = y - sprite.getPivotY();
        int sensorMaxX = this.x + range;
        if (sensorMaxX > maxX) {
            sensorMaxX = maxX;
        }
        short sensorMaxY = y;

        // The player's box is the current sprite's pivotX wide, centred on posX, and one pixel
        // tall at posY, so only the row at its feet is compared vertically.
        int playerMinX = (int) (controller.posX - (controller.current.getPivotX() >> 1));
        int playerMinY = (int) (controller.posY - 1);
        int playerMaxX = (int) (controller.posX + (controller.current.getPivotX() >> 1));
        int playerMaxY = (int) (controller.posY);

        switch (behaviour) {
        case CHASE:
            // The floor test accepts feet 0 to 2 px above this entity's y; for example, y 400
            // accepts playerMaxY of 398, 399 or 400.
            retCode = controller.transitionTimer == 0
                    && controller.timer == 0
                    && controller.state == 0
                    && minX < playerMaxX
                    && playerMinX < maxX
                    && playerMinX < sensorMaxX
                    && playerMaxX > sensorMinX
                    && y >= playerMaxY
                    && y <= playerMaxY + 2;
            break;
        case FLEE:
            retCode = controller.transitionTimer == 0
                    && controller.timer == 0
                    && controller.state == 0
                    && playerMinX < sensorMaxX
                    && playerMaxX > sensorMinX
                    && playerMinY < sensorMaxY
                    && playerMaxY > sensorMinY;
            break;
        default:
            break;
        }
        return retCode;
    }

    private void standRight() {
        if (animState != STAND_RIGHT) {
            animState = STAND_RIGHT;
        }
    }

    @Override
    public final void update(Graphics g) {
        // An inactive instance skips everything, including sprite.advance and the contact test.
        if (active) {
            // Behaviour pass. Apart from spawning bombs, each case only requests a new behaviour
            // or a new animState, and position changes wait for the easing pass below.
            switch (nextState) {
            case PATROL:
                // run from the powered-up player
                if (isTargetInRange(FLEE) && (controller.cloaked || controller.spinTimer > 0)) {
                    setState(FLEE);
                }
                // launch attack
                else if (isTargetInRange(CHASE)) {
                    setState(CHASE);
                }
                // pause at the end of the patrol range
                else {
                    // Pauses about one ease-out distance early. With minX 400, halfWidth 16 and a
                    // travelled whole part of 9, a left walker pauses once x ≤ 425, which leaves
                    // room for the ease-out.
                    int halfWidth = sprite.getPivotX() >> 1;
                    if (((state == WALK_LEFT) && ((this.x - halfWidth) <= minX + (short) (travelled >> 16)))
                            || ((state == WALK_RIGHT) && ((halfWidth + this.x) >= (maxX - (short) (travelled >> 16))))) {
                        setState(PAUSE);
                    }
                }
                break;
            case PAUSE:
                // run from the powered-up player
                if (isTargetInRange(FLEE) && (controller.cloaked || controller.spinTimer > 0)) {
                    setState(FLEE);
                }
                // launch attack
                else if (isTargetInRange(CHASE)) {
                    setState(CHASE);
                }
                // return to normality
                else if (--idleTicks <= 0) {
                    setState(PATROL);

                    // After setState, a stand already reached becomes a walk the other way. A
                    // stand that is still easing out keeps the facing chosen by the PATROL case of
                    // onStateEnter.
                    if (state == STAND_LEFT) {
                        faceRight();
                    } else if (state == STAND_RIGHT) {
                        faceLeft();
                    }
                }
                break;
            case CHASE:
                // run from the powered-up player
                if (isTargetInRange(FLEE) && (controller.cloaked || controller.spinTimer > 0)) {
                    setState(FLEE);
                }
                // keep attacking
                else if (isTargetInRange(CHASE)) {

                    // The chase stays inside the walk limits: reaching an edge drops to PAUSE even
                    // while the player is still in sight.
                    int halfWidth = sprite.getPivotX() >> 1;
                    if (((state == WALK_LEFT) && ((this.x - halfWidth) <= minX + (short) (travelled >> 16)))
                            || ((state == WALK_RIGHT) && (halfWidth + this.x) >= (maxX - (short) (travelled >> 16)))) {
                        setState(PAUSE);
                    }
                    // throw at the player
                    else {
                        attackCooldown--;
                        if (attackCooldown <= 0) {
                            // Throw speed is Actor.jumpLimit, negated toward a player on the left.
                            // A player at exactly x keeps the positive speed and leaves
                            // animState unchanged.
                            int velocityX = Actor.jumpLimit;
                            if (controller.posX < this.x) {
                                if (animState != ATTACK_LEFT) {
                                    animState = ATTACK_LEFT;
                                }
                                velocityX = -velocityX;
                            } else if (controller.posX > this.x) {
                                if (animState != ATTACK_RIGHT) {
                                    animState = ATTACK_RIGHT;
                                }
                            }

                            // The bomb spawns only once an attack sprite is shown and its
                            // currentFrame is above frameCount - 4 (above 6 with 10 frames). The
                            // request made when the cooldown reaches 0 must first switch the
                            // sprite in the mode pass below, and meanwhile attackCooldown keeps
                            // going below 0.
                            if ((sprite == sprites[2] || sprite == sprites[3])
                                    && sprite.currentFrame > sprite.getFrameCount() - 4) {
                                // If load throws, nothing is added, yet the cooldown below still
                                // resets to 50.
                                Actor bomb = new Actor();
                                try {
                                    sprite.getPivotY();
                                    bomb.load(velocityX, 127, (short) (this.x + sprite.getChildX()),
                                            (short) (y + sprite.getChildY()), null, null);
                                    Level.dynamicObjects.add(bomb);
                                } catch (Exception e) {
                                }
                                attackCooldown = 50;
                            }
                        }
                    }
                } else {
                    // Losing sight returns to PATROL, and the PATROL case of onStateEnter turns a
                    // pending stand or attack request back into a walk.
                    setState(PATROL);
                }
                break;
            case FLEE:
                // keep retreating
                if (isTargetInRange(FLEE) && (controller.cloaked || controller.spinTimer > 0)) {
                    // Walks away from the player and, at the far edge, stands facing it. When the
                    // player is at exactly x, the requests stay as they were. The state guards
                    // matter because travelled drops to 0 once the ease-out ends, which shrinks
                    // the margin. A stop 5 px short of maxX would then fail the edge test and
                    // request walking again.
                    int halfWidth = sprite.getPivotX() >> 1;
                    if (controller.posX < this.x) {
                        if ((halfWidth + this.x) >= (maxX - (short) (travelled >> 16))) {
                            standLeft();
                        } else if (state != STAND_LEFT) {
                            faceRight();
                        }
                    } else if (controller.posX > this.x) {
                        if ((this.x - halfWidth) <= minX + (short) (travelled >> 16)) {
                            standRight();
                        } else if (state != STAND_RIGHT) {

                            faceLeft();
                        }
                    }
                }
                // go back to attacking
                else if (isTargetInRange(CHASE)) {
                    setState(CHASE);
                }
                // return to normality
                else {
                    setState(PATROL);
                }
                break;
            default:
                break;
            }

            // While an attack mode is shown, x does not change and easing does not advance, even
            // if step is still nonzero from walking.
            if ((state != ATTACK_LEFT) && (state != ATTACK_RIGHT)) {
                if (easing) {
                    if (direction == -1) {
                        easeIndex += direction;
                    }
                    // step comes from the signed velocity. travelled below uses the unsigned
                    // moveSpeed times direction, so it grows while easing in whichever way the
                    // entity walks.
                    step = (velocity * easeTable[easeIndex]) >> 16;

                    travelled += (((moveSpeed << 16) * easeTable[easeIndex]) >> 16) * direction;
                    if (direction == 1) {
                        easeIndex += direction;
                    }
                    if (easeIndex == 0 || easeIndex == 4) {
                        easing = false;
                    }
                }
                posFixed += step;
            }

            // Mode pass: takes one step per call from the shown state toward animState, either
            // starting to move, easing out, beginning a turn, or switching sprite.
            if (animState == WALK_LEFT) {
                if (state == WALK_LEFT) {
                    // The !easing test stops this branch from firing again on the call after
                    // easeIn, when the first sample (0) still leaves step at 0. The turnOffset
                    // nudge therefore happens once per start.
                    if (step == 0 && !easing) {
                        posFixed -= (turnOffset << 16);
                        velocity = -(moveSpeed << 16);
                        easeIn();
                    }
                } else if (state == WALK_RIGHT || state == TURN_RIGHT || state == STAND_RIGHT || state == ATTACK_RIGHT) {

                    // Still moving the other way, so slow down first. The nudge and turn happen
                    // only on the call that finds step at 0 and easing over.
                    if (easing || step != 0) {
                        easeOut();
                    } else {
                        posFixed -= (turnOffset << 16);
                        setMode(TURN_LEFT);
                    }
                } else if (state == STAND_LEFT || state == ATTACK_LEFT) {
                    // Already facing left, so no turn is needed; the next call finds WALK_LEFT at
                    // rest and eases in.
                    setMode(WALK_LEFT);
                }
            } else if (animState == WALK_RIGHT) {
                if (state == WALK_RIGHT) {
                    if (step == 0 && !easing) {
                        posFixed += (turnOffset << 16);
                        velocity = moveSpeed << 16;
                        easeIn();
                    }
                } else if (state == WALK_LEFT || state == TURN_LEFT || state == STAND_LEFT || state == ATTACK_LEFT) {
                    if (easing || step != 0) {
                        easeOut();
                    } else {
                        posFixed += (turnOffset << 16);
                        setMode(TURN_RIGHT);
                    }
                } else if (state == STAND_RIGHT || state == ATTACK_RIGHT) {
                    setMode(WALK_RIGHT);
                }
            } else if (animState == STAND_LEFT) {
                // From a left walk, ease out and then show STAND_LEFT. From the right, ease out
                // and turn; the end of the turn sets WALK_LEFT, and a later call reaches
                // STAND_LEFT.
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
            } else if (animState == ATTACK_LEFT) {
                // An attack toward the other side turns first, with the same nudge as a walk
                // reversal. Otherwise the attack mode is shown at once, even while still moving,
                // and the easing pass then stops moving the entity.
                if (state == WALK_RIGHT || state == TURN_RIGHT || state == STAND_RIGHT || state == ATTACK_RIGHT) {
                    if (easing || step != 0) {
                        easeOut();
                    } else {
                        posFixed -= (turnOffset << 16);
                        setMode(TURN_LEFT);
                    }
                } else {
                    setMode(ATTACK_LEFT);
                }

            } else if (animState == ATTACK_RIGHT) {
                if (state == WALK_LEFT || state == TURN_LEFT || state == STAND_LEFT || state == ATTACK_LEFT) {
                    if (easing || step != 0) {
                        easeOut();
                    } else {
                        posFixed += (turnOffset << 16);
                        setMode(TURN_RIGHT);
                    }
                } else {
                    setMode(ATTACK_RIGHT);
                }
            }

            // Once DEAD, x stops following posFixed, so the dying sprite stays where the kill
            // happened even if posFixed keeps changing.
            if (nextState != DEAD) {
                this.x = (short) (posFixed >> 16);
            }

            sprite.advance();
            // animation finished
            if ((sprite.flags & 8) == 8) {
                // A finished turn hands over to the walk on the same side, and a finished death
                // deactivates the entity. A finished stand is held using flag 4 and rewindToEnd.
                if (state != ATTACK_LEFT && state != ATTACK_RIGHT) {
                    if (state == TURN_LEFT) {
                        setMode(WALK_LEFT);
                    } else if (state == TURN_RIGHT) {
                        setMode(WALK_RIGHT);
                    } else if (state == DYING) {
                        this.active = false;
                    } else if (state == STAND_LEFT || state == STAND_RIGHT) {
                        sprite.flags |= 4;
                        sprite.rewindToEnd();
                    }
                } else {
                    // A finished attack rewinds its sprite and returns to walking the same way.
                    // The walk request replaces animState, so the mode pass does not start the
                    // attack again.
                    sprite.flags |= 4;
                    sprite.seek(0);

                    if (state == ATTACK_LEFT) {
                        faceLeft();
                        setMode(WALK_LEFT);
                    } else if (state == ATTACK_RIGHT) {
                        faceRight();
                        setMode(WALK_RIGHT);
                    }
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
                // sprite's pivotX width, and with feet 0 to 2 px above y.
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
                        controller.addBonus((byte) 3);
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
            // PATROL case: a stand or attack, whether shown or requested, becomes a walk away from
            // the edge it is at, or onward in the same facing otherwise. For example, standing
            // left with x - halfWidth at or below minX plus the travelled whole part turns it
            // right.
            idleTicks = 0;
            int halfWidth = sprite.getPivotX() >> 1;
            if (state == STAND_LEFT || animState == STAND_LEFT || state == ATTACK_LEFT || animState == ATTACK_LEFT) {
                if ((this.x - halfWidth) <= minX + (short) (travelled >> 16)) {
                    faceRight();
                } else {
                    faceLeft();
                }
            }

            else if (state == STAND_RIGHT || animState == STAND_RIGHT || state == ATTACK_RIGHT || animState == ATTACK_RIGHT) {
                if ((halfWidth + this.x) >= (maxX - (short) (travelled >> 16))) {
                    faceLeft();
                } else {
                    faceRight();
                }
            }
            break;
        case PAUSE:
            // A pause of one call. A left or turning-left mode asks to stand left and a right one
            // to stand right, while an attack mode is left as it is.
            idleTicks = 1;
            if (state == TURN_LEFT || state == WALK_LEFT) {
                standLeft();
            } else if (state == TURN_RIGHT || state == WALK_RIGHT) {
                standRight();
            }
            break;
        case DEAD:
            // DEAD value: zero velocity so any further eased step is 0, then play the dying
            // animation; update deactivates the entity when it ends.
            velocity = 0;
            setMode(DYING);
            break;
        default:
            break;
        }
    }
}
