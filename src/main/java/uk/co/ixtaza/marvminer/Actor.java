/*
 * Represents one placed level object, from coins and ropes to moving platforms, geysers and
 * icicles, with its behaviour chosen by the byte type. load builds the type's sprites, reads any
 * extra shorts or booleans that type needs from the level stream, and rescales the shared static
 * physics values. Each frame, update steps the type's animation and state machine, draw culls
 * against the camera rectangle and paints at world position minus camera origin, and overlapsArea
 * answers rectangle collision queries. An instance must go through load before update or draw,
 * because load creates the Random and the sprites those methods use.
 */
package uk.co.ixtaza.marvminer;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Random;
import uk.co.ixtaza.framework.GameEngine;
import uk.co.ixtaza.framework.Graphics;
import uk.co.ixtaza.marvminer.GameData.ActorTypes;
import uk.co.ixtaza.marvminer.GameData.Decorations;
import uk.co.ixtaza.marvminer.GameData.FrameIds;
import uk.co.ixtaza.marvminer.GameData.ImageIds;
import uk.co.ixtaza.marvminer.GameData.ScreenConfig;

/**
 * All state is in public fields, so other classes may change type, param, state or the positions
 * between calls; the per-type meaning of those fields is fixed in load and then relied on by
 * update, draw and overlapsArea.
 */
public final class Actor {

    /**
     * World position. Poles and the three moving-platform types keep their home end here and move
     * startX/startY instead; collectibles and type 127 are centred on it, and ropes run from posY
     * down to param.
     */
    public float posX;
    public float posY;
    /**
     * Type code from ActorTypes, or 127. load rewrites every coin and item kind to COLLECTIBLE, so
     * update, draw and overlapsArea never see the original coin codes.
     */
    public byte type;
    /**
     * General slot whose meaning depends on type: speed for type 127, pause length for icicles,
     * far-end coordinate for moving platforms and ropes, value for collectibles, a phase number
     * for levers, gates and activators, and packed state and height for geysers and falling
     * icicles.
     */
    public short param;
    /**
     * Second per-type slot: far-end X for slanted ropes and diagonal platforms, the icicle
     * countdown, the activator's arming flag, and a value read from the stream for levers.
     */
    public short param2;
    /**
     * Player that draw and update use for most types; icicles, geysers and the transforming actor
     * point it at one of their other players rather than owning a separate one.
     */
    public AnimationPlayer sprite;
    /**
     * Transforming actor only: the first animation, which sprite starts on.
     */
    public AnimationPlayer primarySprite;
    /**
     * Transforming actor only; update ends the actor when sprite is this exact object and reports
     * bit 8, so the check compares object identity, not image.
     */
    public AnimationPlayer secondarySprite;
    /**
     * Extra animation drawn linked to sprite for coins that set hasOverlay; update restarts it
     * with a new side and delay each time it reports bit 8 of its flags.
     */
    public AnimationPlayer overlaySprite;
    public boolean hasOverlay;
    /**
     * Icicles hold three players here (two for the active cycle, one for the pause) and geysers
     * five (main, three linked players, and a bounds player used for culling).
     */
    public AnimationPlayer[] sprites;
    /**
     * 0 passes the overlay as the first linked argument of drawLinked, 1 as the second; it is
     * taken from the low bit of the system clock.
     */
    public int overlaySide;
    /**
     * Updates left before the overlay starts advancing; it is reset to 50 to 249 after each
     * restart.
     */
    public int overlayTimer;
    /**
     * Created in load, so any path that calls nextInt (the lava start frame, the overlay timer)
     * depends on load having run first.
     */
    public Random random;
    /**
     * Counts updates inside a state: the waiting time for moving platforms and a one-update delay
     * for poles.
     */
    private int frameCounter;
    /**
     * Current position for poles and moving platforms, which draw and overlapsArea use while
     * posX/posY stay fixed as the home end; load also copies posX/posY here for type 127.
     */
    public float startX;
    public float startY;
    /**
     * Per-update displacement: moving platforms add it directly, while poles divide velocityY by
     * speedDivisor in states 2 and 3 and add it whole in state 4.
     */
    public float velocityX;
    public float velocityY;
    /**
     * Small state-machine value whose meaning per type is spelled out in update; load sets it to 0
     * for poles, moving platforms and type 127.
     */
    public byte state;
    /**
     * Shared engine handle whose triggerEvent is called by portals and activators during update,
     * so it must be assigned before those updates run.
     */
    public static GameEngine game;
    /**
     * Lava only: the hit box computed by the latest overlapsArea call.
     */
    public int clipLeft, clipTop, clipRight, clipBottom;
    /**
     * Lava only: the query rectangle passed to that same overlapsArea call, stored next to the
     * clip fields.
     */
    public int lastX, lastY, lastRight, lastBottom;
    /**
     * Gates drawing and updating for collectibles, clock doors, the transforming actor, type 127,
     * lava and icicles, and gates the geyser column in draw; load turns it off for trap doors,
     * geysers and ropes.
     */
    public boolean active;
    private Level level;
    /**
     * Shared physics values; the initialisers hold the unscaled defaults and every load overwrites
     * them with scale-multiplied versions, so all actors see the values from the most recent load.
     * At scale 2, gravity becomes 2, friction 1.8, jumpVelocity -3.6, speedDivisor 8, and both
     * jump counts 12.
     */
    public static int jumpLimit = 6;
    public static float gravity = 1.0F;
    public static float friction = 0.9F;
    public static float jumpVelocity = -1.8F;
    public static float speedDivisor = 4.0F;
    public static int maxJumps = 6;
    // Shared counter that cycles the falling icicle's linked frame
    public static byte frameTick = 0;
    /**
     * Level.render zeroes this before drawing the actors each frame.
     */
    public static int collectedCount = 0;

    /**
     * Leaves random, the sprites array and the velocities at their defaults; load must follow
     * before the actor is usable.
     */
    public Actor() {
        type = 0;
        posX = posY = 0.0F;
        param = param2 = 0;
        sprite = primarySprite = secondarySprite = overlaySprite = null;
        hasOverlay = false;
        overlaySide = overlayTimer = 0;
        clipLeft = clipTop = clipRight = clipBottom = 0;
        lastX = lastY = lastRight = lastBottom = 0;
        level = null;
    }

    /**
     * Transforming actor's first animation; null for every other type.
     */
    public final AnimationPlayer getPrimarySprite() {
        return primarySprite;
    }

    /**
     * Sets the actor up as actorType at (startX, startY), reading type-specific extra fields from
     * stream when it is non-null; with a null stream those fields keep their current values.
     * spawnValue is read only by type 127 and falling icicles. The parameters startX and startY
     * shadow the fields, hence the this. prefix below.
     */
    public final void load(int spawnValue, int actorType, short startX, short startY, DataInputStream stream, Level levelRef) throws IOException {
        level = levelRef;
        // Must come before the lava branch and the overlay block, both of which draw numbers from
        // it.
        random = new Random();
        // These fields are static, so this rescaling is repeated for every loaded actor and the
        // last load wins.
        gravity = 1.0F * ScreenConfig.scale();
        friction = 0.9F * ScreenConfig.scale();
        jumpVelocity = -1.8F * ScreenConfig.scale();
        speedDivisor = ScreenConfig.scale() * 4.0F;
        maxJumps = (int) (6.0F * ScreenConfig.scale());
        jumpLimit = (int) (6.0F * ScreenConfig.scale());
        type = (byte) actorType;
        posX = startX;
        posY = startY;
        // Default for every type; only trap doors, geysers and ropes below switch it off.
        active = true;
        // Poles start at rest in state 0 with their moving position equal to their home position.
        if (actorType == ActorTypes.POLE) {
            sprite = new AnimationPlayer(ImageIds.POLE);
            frameCounter = 0;
            this.startX = posX;
            this.startY = posY;
            state = 0;
        } else if (actorType == ActorTypes.TRAP_DOOR) {
            sprite = new AnimationPlayer(ImageIds.TRAP_DOOR);
            // Trap doors begin inactive with param 0, and update does no per-frame work for them.
            active = false;
            param = 0;
        } else if (actorType == 127) {
            // The spawn value is the horizontal speed; its sign picks the direction
            param = (short) spawnValue;
            // Example: spawnValue -4 gives param -4, the left-facing image, and a move of 4 units
            // towards smaller X on each update.
            if (param < 0) {
                sprite = new AnimationPlayer(ImageIds.PROJECTILE_LEFT);
            } else {
                sprite = new AnimationPlayer(ImageIds.PROJECTILE_RIGHT);
            }
            frameCounter = 0;
            this.startX = posX;
            this.startY = posY;
            state = 0;
            active = true;
        } else if (actorType == ActorTypes.ICICLE) {
            // Slots 0 and 1 alternate while the icicle is active, slot 2 shows while it is paused;
            // sprite starts on slot 0.
            sprites = new AnimationPlayer[3];
            sprites[0] = new AnimationPlayer(ImageIds.ICICLE_MAIN);
            sprites[1] = new AnimationPlayer(ImageIds.ICICLE_ALT);
            sprites[2] = new AnimationPlayer(ImageIds.ICICLE_INACTIVE);
            sprites[2].setCell(0, (byte) 3, 0);
            if (stream != null) {
                // Number of updates the icicle stays paused each cycle; update copies it into
                // param2 when a pause begins.
                param = stream.readShort();
            }
            sprite = sprites[0];
            // Masking with 3 already yields 0 to 3, so abs leaves it unchanged and the result is 3
            // to 6 animation loops before the first pause.
            param2 = (short) (MathUtil.abs(Level.rng.nextInt() & 3) + 3);
            active = true;
        } else if (actorType == ActorTypes.GEYSER) {
            sprites = new AnimationPlayer[5];
            sprites[0] = new AnimationPlayer(ImageIds.GEYSER);
            sprites[1] = new AnimationPlayer(ImageIds.GEYSER_LINK);
            sprites[2] = new AnimationPlayer(ImageIds.GEYSER_LINK_FRAME1);
            sprites[3] = new AnimationPlayer(ImageIds.GEYSER_LINK_FRAME3);
            sprites[4] = new AnimationPlayer(ImageIds.GEYSER_BOUNDS);
            sprite = sprites[0];
            active = false;
        } else if (actorType == ActorTypes.FALLING_ICICLE) {
            if (stream != null) {
                // The low bit of param is 1 when the stored flag is false, and bits 8 to 15 take
                // the low byte of spawnValue. Example: flag false and spawnValue 2 give param
                // 0x0201.
                boolean flag = stream.readBoolean();
                param = !flag ? (short) 1 : (short) 0;
                // High byte holds the spawn value
                param |= spawnValue << 8 & 0xff00;
            }
            sprite = new AnimationPlayer(ImageIds.FALLING_ICICLE);
        } else if (actorType == ActorTypes.MOVING_PLATFORM || actorType == ActorTypes.MOVING_X || actorType == ActorTypes.MOVING_Y) {
            // Read order matters: a diagonal platform stores its far X first, then every moving
            // type stores its far coordinate in param (Y for MOVING_Y and the diagonal kind, X for
            // MOVING_X).
            if (actorType == ActorTypes.MOVING_PLATFORM && stream != null) {
                param2 = stream.readShort();
            }
            if (stream != null) {
                param = stream.readShort();
            }
            sprite = new AnimationPlayer(ImageIds.MOVING_PLATFORM);
            state = 0;
            frameCounter = 0;
            this.startX = posX;
            this.startY = posY;
            // The sign points away from the far end because update flips it after the first wait.
            // Example: posX 300, param 100 gives +4*scale now and -4*scale, towards 100, once the
            // platform moves.
            if (type == ActorTypes.MOVING_X) {
                if (posX > param) {
                    velocityX = ScreenConfig.scale() * 4.0F;
                } else {
                    velocityX = ScreenConfig.scale() * -4.0F;
                }
                velocityY = 0.0F;
            } else if (type == ActorTypes.MOVING_Y) {
                velocityX = 0.0F;
                if (posY > param) {
                    velocityY = ScreenConfig.scale() * 4.0F;
                } else {
                    velocityY = ScreenConfig.scale() * -4.0F;
                }
            } else if (type == ActorTypes.MOVING_PLATFORM) {
                if (posX > param2) {
                    velocityX = ScreenConfig.scale() * 4.0F;
                } else {
                    velocityX = ScreenConfig.scale() * -4.0F;
                }
                // After this block posY <= param holds, which the diagonal branch of update relies
                // on. startX/startY were copied before the swap, so the platform still begins at
                // the original point, now stored in param2/param, with both velocities pointing
                // away from posX/posY until the first flip.
                if (posY > param) {
                    velocityY = ScreenConfig.scale() * 4.0F;
                    // Swap the ends so the origin is the upper one
                    int temp = (int) posX;
                    posX = param2;
                    param2 = (short) temp;
                    temp = (int) posY;
                    posY = param;
                    param = (short) temp;
                } else {
                    velocityY = ScreenConfig.scale() * -4.0F;
                }
            }
        } else if (actorType == ActorTypes.ROPE) {
            if (stream != null) {
                param = stream.readShort();
            }
            // param is the Y where the rope ends below its anchor at posY; ropes start inactive.
            active = false;
        } else if (actorType == ActorTypes.SLANTED_ROPE) {
            if (stream != null) {
                // Stored as bottom X then bottom Y; the top end is the spawn position.
                param2 = stream.readShort();
                param = stream.readShort();
            }
        } else if (actorType == ActorTypes.COIN_1) {
            // Each coin kind becomes a COLLECTIBLE whose param holds its amount, from 50 to 5000,
            // and adds one to Level.coinTotal; only the first five kinds get the animated overlay.
            type = ActorTypes.COLLECTIBLE;
            param = 50;
            hasOverlay = true;
            sprite = new AnimationPlayer(ImageIds.COIN_1);
            Level.coinTotal++;
        } else if (actorType == ActorTypes.COIN_2) {
            type = ActorTypes.COLLECTIBLE;
            param = 75;
            hasOverlay = true;
            sprite = new AnimationPlayer(ImageIds.COIN_2);
            Level.coinTotal++;
        } else if (actorType == ActorTypes.COIN_3) {
            type = ActorTypes.COLLECTIBLE;
            param = 150;
            hasOverlay = true;
            sprite = new AnimationPlayer(ImageIds.COIN_3);
            Level.coinTotal++;
        } else if (actorType == ActorTypes.COIN_4) {
            type = ActorTypes.COLLECTIBLE;
            param = 300;
            hasOverlay = true;
            sprite = new AnimationPlayer(ImageIds.COIN_4);
            Level.coinTotal++;
        } else if (actorType == ActorTypes.COIN_5) {
            type = ActorTypes.COLLECTIBLE;
            param = 2500;
            hasOverlay = true;
            sprite = new AnimationPlayer(ImageIds.COIN_5);
            Level.coinTotal++;
        } else if (actorType == ActorTypes.COIN_6) {
            type = ActorTypes.COLLECTIBLE;
            param = 5000;
            // This coin kind leaves hasOverlay false, so update and draw take the plain-sprite
            // path for it.
            sprite = new AnimationPlayer(ImageIds.COIN_6);
            Level.coinTotal++;
        } else if (actorType == ActorTypes.COLLECTIBLE_ITEM) {
            // The non-coin items reuse COLLECTIBLE with param 0, -1 or -2 to tell them apart, and
            // do not add to coinTotal.
            type = ActorTypes.COLLECTIBLE;
            param = 0;
            sprite = new AnimationPlayer(ImageIds.COLLECTIBLE_ITEM);
        } else if (actorType == ActorTypes.INK_POT) {
            type = ActorTypes.COLLECTIBLE;
            param = -1;
            sprite = new AnimationPlayer(ImageIds.INK_POT);
        } else if (actorType == ActorTypes.PAPER_ROLL) {
            type = ActorTypes.COLLECTIBLE;
            param = -2;
            sprite = new AnimationPlayer(ImageIds.PAPER_ROLL);
        } else if (actorType == ActorTypes.PORTAL) {
            // Loading a portal also sets the static Level.waiting flag.
            sprite = new AnimationPlayer(ImageIds.PORTAL);
            Level.waiting = true;
        } else if (actorType == ActorTypes.LEVER) {
            sprite = new AnimationPlayer(ImageIds.LEVER);
            param = 0;
            if (stream != null) {
                param2 = stream.readShort();
            }
        } else if (actorType == ActorTypes.ACTIVATOR) {
            sprite = new AnimationPlayer(ImageIds.ACTIVATOR);
            param = 0;
            param2 = 0;
        } else if (actorType == ActorTypes.LAVA) {
            sprite = new AnimationPlayer(ImageIds.LAVA);
            // Starts on a random frame from 0 to frameCount-1, which puts separate lava actors out
            // of step with each other; Random.nextInt throws if the frame count is 0.
            int frameIndex = random.nextInt(sprite.getFrameCount());
            sprite.seek(frameIndex);
        } else if (actorType == ActorTypes.CLOCK_DOOR) {
            sprite = new AnimationPlayer(ImageIds.CLOCK_DOOR);
        } else if (actorType == ActorTypes.TRANSFORMING_ACTOR) {
            // Sets the static Level.timedMode flag; sprite starts on the first animation, and
            // update finishes the actor once sprite is the second one and it completes.
            primarySprite = new AnimationPlayer(ImageIds.TRANSFORMING_FIRST);
            secondarySprite = new AnimationPlayer(ImageIds.TRANSFORMING_SECOND);
            sprite = primarySprite;
            Level.timedMode = true;
        } else if (actorType == ActorTypes.GATE) {
            sprite = new AnimationPlayer(ImageIds.GATE);
            param = 0;
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_01) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_01);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_02) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_02);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_03) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_03);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_04) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_04);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_05) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_05);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_06) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_06);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_07) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_07);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_08) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_08);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_09) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_09);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_10) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_10);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_11) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_11);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_12) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_12);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_13) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_13);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_14) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_14);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_15) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_15);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_16) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_16);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_17) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_17);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_18) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_18);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_19) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_19);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_20) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_20);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_21) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_21);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_22) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_22);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_23) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_23);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_24) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_24);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_25) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_25);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_26) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_26);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_27) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_27);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_28) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_28);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_29) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_29);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_30) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_30);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_31) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_31);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_32) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_32);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_33) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_33);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_34) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_34);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_35) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_35);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_36) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_36);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_37) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_37);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_38) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_38);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_39) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_39);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_40) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_40);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_41) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_41);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_42) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_42);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_43) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_43);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_47) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_47);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_46) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_46);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_45) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_45);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_44) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_44);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_48) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_48);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_50) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_50);
        } else if (actorType == ActorTypes.DECORATION_BASE + Decorations.DECORATION_49) {
            sprite = new AnimationPlayer(ImageIds.DECORATION_49);
        }

        // Overlay setup for coins; two separate clock reads pick the image and the side, so the
        // two choices need not agree.
        if (hasOverlay) {
            if ((System.currentTimeMillis() & 1L) == 0L) {
                overlaySprite = new AnimationPlayer(ImageIds.OVERLAY_FIRST);
            } else {
                overlaySprite = new AnimationPlayer(ImageIds.OVERLAY_SECOND);
            }
            overlaySide = (int) (System.currentTimeMillis() & 1L);
            overlaySprite.rewind();
            // Clears bit 4 of the new overlay's flags, as update does on every restart.
            overlaySprite.flags &= ~4;
            // nextInt(200) gives 0 to 199, so the first delay is 50 to 249 updates.
            overlayTimer = random.nextInt(200) + 50;
        }
    }

    /**
     * Draws the actor with (left, top) as the camera's world origin. Each branch first tests its
     * own extent against the rectangle from left to left+width and top to top+height, skips actors
     * outside it, then draws at world position minus camera. Types matched by no branch draw
     * nothing.
     */
    public final void draw(Graphics g, int left, int top) {
        int screenWidth = g.getWidth();
        int screenHeight = g.getHeight();
        int rightEdge = left + screenWidth;
        int bottomEdge = top + screenHeight;
        // Centred types, drawn only while active; half the pivot on each side gives the culling
        // box. Coins with an overlay go through drawLinked instead of draw.
        if (type == ActorTypes.COLLECTIBLE || type == ActorTypes.CLOCK_DOOR || type == ActorTypes.TRANSFORMING_ACTOR || type == 127) {
            if (active) {
                int halfW = sprite.getPivotX() >> 1;
                int halfH = sprite.getPivotY() >> 1;
                int screenX1 = (int) (posX - halfW);
                int screenX2 = (int) (halfW + posX);
                int screenY1 = (int) (posY - halfH);
                int screenY2 = (int) (halfH + posY);
                // Example: posX 200 and pivot X 40 give 180 to 220, which is visible with left 150
                // on a 240-wide view because 220 >= 150 and 180 <= 390.
                if (screenX2 >= left && screenX1 <= rightEdge && screenY2 >= top && screenY1 <= bottomEdge) {
                    if (hasOverlay && overlaySprite != null) {
                        if (overlaySide == 0) {
                            sprite.drawLinked(g, (int) posX - left, (int) posY - top, overlaySprite, null);
                        } else {
                            sprite.drawLinked(g, (int) posX - left, (int) posY - top, null, overlaySprite);
                        }
                    } else {
                        sprite.draw(g, (int) posX - left, (int) posY - top);
                    }
                }
            }
        } else if (type == ActorTypes.FALLING_ICICLE || type == ActorTypes.TRAP_DOOR || type == ActorTypes.ICICLE || type == ActorTypes.PORTAL
                || type == ActorTypes.LEVER || type == ActorTypes.GATE || type == ActorTypes.ACTIVATOR || type == ActorTypes.LAVA) {
            // Cell 1 of the falling icicle gets the frame chosen by the shared frameTick and an X
            // offset of minus half that frame's width. frameTick is static, so each falling icicle
            // drawn advances it once, and as a byte it wraps from 127 to -128.
            if (type == ActorTypes.FALLING_ICICLE) {
                int frameId = SpriteSheet.cycleFrame(frameTick);
                sprite.setCell(1, (byte) 0, frameId);
                sprite.setCell(1, (byte) 1, -(SpriteSheet.frameWidth(frameId) >> 1));
                frameTick++;
            }
            // These types are bottom-anchored: culling treats posY as the bottom edge and half the
            // pivot Y above it as the top.
            int halfW = sprite.getPivotX() >> 1;
            int screenX1 = (int) (posX - halfW);
            int screenX2 = (int) (halfW + posX);
            int screenY1 = (int) (posY - (sprite.getPivotY() >> 1));
            if (screenX2 >= left && screenX1 <= rightEdge && posY >= top && screenY1 <= bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.GEYSER) {
            // Geyser culling uses the bounds player in slot 4, centred on posX by its width and
            // rising its full height above posY.
            int halfW = sprites[4].getFrameWidth() >> 1;
            int screenX1 = (int) (posX - halfW);
            int screenX2 = (int) (posX + halfW);
            int screenY1 = (int) (posY - sprites[4].getFrameHeight());
            if (screenX2 >= left && screenX1 <= rightEdge && posY >= top && screenY1 <= bottomEdge) {
                if (active) {
                    // The low byte of param is the column height in fifths; the high byte is the
                    // state that update switches on.
                    int desiredHeight = param & 0xff;
                    int columnHeight = SpriteSheet.frameHeight(FrameIds.GEYSER_COLUMN);
                    int columnWidth = SpriteSheet.frameWidth(FrameIds.GEYSER_COLUMN);
                    // The column's x is offset from posX by half the bounds width.
                    int columnX = (int) (halfW + posX - left);
                    // Example: a column frame 40 high with desiredHeight 3 gives 40*3/5 = 24, so
                    // baseY = posY-24-top, then one less, and the frame is drawn 25 high; at 5 the
                    // full 40 is used without the extra pixel.
                    int baseY = (int) (posY - columnHeight * desiredHeight / 5 - top);
                    if (desiredHeight != 5) {
                        baseY--;
                    }
                    SpriteSheet.drawFrameAt(g, columnX, baseY, columnWidth, (int) posY - top - baseY, FrameIds.GEYSER_COLUMN, 3);
                }
                // In geyser state 4 the main sprite carries a linked player chosen by its current
                // frame: slot 2 on frame 1, slot 3 on frame 3, slot 1 otherwise. In that state
                // update advances those three players rather than the main sprite.
                if (param >> 8 == 4) {
                    if (sprite.currentFrame == 1) {
                        sprite.drawLinked(g, (int) posX - left, (int) posY - top, sprites[2], null);
                    } else if (sprite.currentFrame == 3) {
                        sprite.drawLinked(g, (int) posX - left, (int) posY - top, sprites[3], null);
                    } else {
                        sprite.drawLinked(g, (int) posX - left, (int) posY - top, sprites[1], null);
                    }
                } else {
                    sprite.draw(g, (int) posX - left, (int) posY - top);
                }
            }
        } else if (type == ActorTypes.POLE || type == ActorTypes.MOVING_X || type == ActorTypes.MOVING_Y || type == ActorTypes.MOVING_PLATFORM) {
            // Poles and moving platforms draw at their moving position startX/startY and cull with
            // startY as the top and the pivot Y below it.
            int halfW = sprite.getPivotX() >> 1;
            int screenX1 = (int) (startX - halfW);
            int screenX2 = (int) (halfW + startX);
            int screenY2 = (int) (startY + sprite.getPivotY());
            if (screenX2 >= left && screenX1 <= rightEdge && screenY2 >= top && startY <= bottomEdge) {
                sprite.draw(g, (int) startX - left, (int) startY - top);
            }
        } else if (type == ActorTypes.ROPE) {
            // Rope: the end piece sits at the bottom (param) and plain segments are stacked
            // upwards from it until they reach the anchor at posY.
            int segmentHeight = SpriteSheet.frameHeight(FrameIds.ROPE);
            int segmentWidth = SpriteSheet.frameWidth(FrameIds.ROPE);
            int halfW = segmentWidth >> 1;
            int ropeX = (int) posX;
            short ropeBottom = param;
            int screenX1 = (int) (posX - halfW);
            int screenX2 = (int) (posX + halfW);
            // Level.frameAt probes the map under the rope's bottom; if it finds anything other
            // than a rope frame, that frame is drawn as the end piece, lowered by ropeEndOffset.
            int endFrame = Level.frameAt(ropeX - halfW, ropeBottom, halfW + ropeX, ropeBottom + segmentHeight, true);
            int endY;
            if (endFrame != FrameIds.ROPE) {
                endY = ropeBottom + ScreenConfig.ropeEndOffset();
            } else {
                endY = ropeBottom;
            }
            if (screenX2 >= left && screenX1 <= rightEdge && endY >= top && endY - segmentHeight <= bottomEdge) {
                SpriteSheet.drawFrameAt(g, ropeX - left, endY - top, segmentWidth, segmentHeight, endFrame, 40);
            }
            // Segments are drawn upwards; the topmost one is clipped to the anchor
            for (int segmentY = endY - segmentHeight; segmentY > posY; segmentY -= segmentHeight) {
                if (screenX2 >= left && screenX1 <= rightEdge && segmentY >= top && segmentY - segmentHeight <= bottomEdge) {
                    // Example: posY 100, endY 170, segment 32. The loop's piece at 138 is drawn
                    // whole; at 106, 106-32 < 100, so the height shrinks to 6, segmentY becomes
                    // 100, and the next step to 94 ends the loop.
                    if (segmentY - segmentHeight < posY) {
                        segmentHeight = (int) (segmentY - posY);
                        segmentY -= segmentHeight;
                        SpriteSheet.drawFrameAt(g, ropeX - left, segmentY - top, segmentWidth, segmentHeight, FrameIds.ROPE, 33);
                    } else {
                        SpriteSheet.drawFrameAt(g, ropeX - left, segmentY - top, segmentWidth, segmentHeight, FrameIds.ROPE, 40);
                    }
                }
            }
        } else if (type == ActorTypes.SLANTED_ROPE) {
            int endHeight = SpriteSheet.frameHeight(FrameIds.SLANTED_ROPE_END);
            int endWidth = SpriteSheet.frameWidth(FrameIds.SLANTED_ROPE_END);
            int overRopeFrame;
            int pieceFrame;
            // A slanted rope runs from (posX, posY) at the top to (param2, param) at the bottom;
            // the sign of param2-posX picks straight, left or right pieces, each with a variant
            // used where the piece crosses a plain rope.
            if (param2 == posX) {
                overRopeFrame = FrameIds.SLANT_STRAIGHT_OVER_ROPE;
                pieceFrame = FrameIds.SLANT_STRAIGHT;
            } else if (param2 < posX) {
                overRopeFrame = FrameIds.SLANT_LEFT_OVER_ROPE;
                pieceFrame = FrameIds.SLANT_LEFT;
            } else {
                overRopeFrame = FrameIds.SLANT_RIGHT_OVER_ROPE;
                pieceFrame = FrameIds.SLANT_RIGHT;
            }
            int pieceWidth = SpriteSheet.frameWidth(pieceFrame);
            int pieceHeight = SpriteSheet.frameHeight(pieceFrame);
            int anchorShift;
            int stepX;
            // Each piece shifts by half its width less slantStepOffset towards param2, and
            // anchorShift moves the end caps by half the straight piece's width less
            // slantAnchorOffset; both are 0 for a vertical rope.
            if (param2 < posX) {
                stepX = -((pieceWidth >> 1) - ScreenConfig.slantStepOffset());
                anchorShift = -((SpriteSheet.frameWidth(FrameIds.SLANT_STRAIGHT) >> 1) - ScreenConfig.slantAnchorOffset());
            } else if (param2 > posX) {
                stepX = (pieceWidth >> 1) - ScreenConfig.slantStepOffset();
                anchorShift = (SpriteSheet.frameWidth(FrameIds.SLANT_STRAIGHT) >> 1) - ScreenConfig.slantAnchorOffset();
            } else {
                anchorShift = 0;
                stepX = 0;
            }
            int pieceX = (int) posX;
            int pieceY = (int) posY;
            // Pieces are laid top to bottom, one pieceHeight apart, until pieceY reaches param, so
            // their count is the ceiling of (param-posY)/pieceHeight and none are drawn when param
            // <= posY. The sideways drift comes only from stepX, not from param2.
            while (pieceY < param) {
                if (pieceX + pieceWidth >= left && pieceX - pieceWidth <= rightEdge && pieceY + pieceHeight >= top && pieceY <= bottomEdge) {
                    // frameAt with false checks the map rectangle under this piece for a rope
                    // frame to choose the over-rope variant.
                    if (Level.frameAt(pieceX, pieceY, pieceX + pieceWidth, pieceY + pieceHeight, false) == FrameIds.ROPE) {
                        SpriteSheet.drawFrameAt(g, pieceX - left, pieceY - top, pieceWidth, pieceHeight, overRopeFrame, 33);
                    } else {
                        SpriteSheet.drawFrameAt(g, pieceX - left, pieceY - top, pieceWidth, pieceHeight, pieceFrame, 33);
                    }
                }
                pieceY += pieceHeight;
                pieceX += stepX;
            }
            // The top cap sits one step back from the first piece plus anchorShift; the bottom cap
            // mirrors it from param2 at height param.
            int topEndX = (int) (posX - stepX + anchorShift);
            int topEndY = (int) posY;
            if (topEndX + endWidth >= left && topEndX - endWidth <= rightEdge && topEndY >= top && topEndY - endHeight <= bottomEdge) {
                SpriteSheet.drawFrameAt(g, topEndX - left, topEndY - top, endWidth, endHeight, FrameIds.SLANTED_ROPE_END, 40);
            }
            int bottomEndX = param2 + stepX - anchorShift;
            short bottomEndY = param;
            if (bottomEndX + endWidth >= left && bottomEndX - endWidth <= rightEdge && bottomEndY + endHeight >= top && bottomEndY <= bottomEdge) {
                SpriteSheet.drawFrameAt(g, bottomEndX - left, bottomEndY - top, endWidth, endHeight, FrameIds.SLANTED_ROPE_END, 33);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_01) {
            // Decorations are drawn from posX/posY with the pivot taken as their size, and culled
            // with a margin of one pivot on every side of the view. Example: pivot 30 at posX 100
            // stays in while 130 >= left-30 and 100 <= right+30.
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_02) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_03) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_04) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_05) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_06) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_07) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_08) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_09) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_10) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_11) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_12) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_13) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_14) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_15) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_16) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_17) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_18) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_19) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_20) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_21) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_22) {
            // This branch truncates posX before adding the pivot, unlike the others; the two forms
            // agree for non-negative posX.
            int spriteRight = (int) posX + sprite.getPivotX();
            int spriteBottom = (int) posY + sprite.getPivotY();
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_23) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_24) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_25) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_26) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_27) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_28) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_29) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_30) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_31) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_32) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_33) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_34) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_35) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_36) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_37) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_38) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_39) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_40) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_41) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_42) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_43) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_47) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_46) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_45) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_44) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_48) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_50) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_49) {
            int spriteRight = (int) (posX + sprite.getPivotX());
            int spriteBottom = (int) (posY + sprite.getPivotY());
            if (spriteRight >= left - sprite.getPivotX() && posX <= sprite.getPivotX() + rightEdge && spriteBottom >= top - sprite.getPivotY() && posY <= sprite.getPivotY() + bottomEdge) {
                sprite.draw(g, (int) posX - left, (int) posY - top);
            }
        }
    }

    /**
     * Tests whether the inclusive rectangle left..right, top..bottom touches this actor's hit
     * area, each type having its own box; types without a branch, decorations included, never
     * overlap. Only the lava branch changes fields.
     */
    public final boolean overlapsArea(int left, int top, int right, int bottom) {
        if (type == ActorTypes.POLE) {
            int halfW = SpriteSheet.frameWidth(FrameIds.POLE) >> 1;
            int actorHeight = SpriteSheet.frameHeight(FrameIds.POLE);
            int actorLeft = (int) (startX - halfW);
            int actorRight = (int) (halfW + startX);
            // In states other than 0 and 4 the span is moved down by the step that states 2 and 3
            // add next. In both cases only the query's bottom edge is tested against the pole's
            // vertical span; top is ignored.
            if (state != 4 && state != 0) {
                int offsetY = (int) (velocityY / speedDivisor);
                return actorLeft <= right && left <= actorRight && startY + offsetY <= bottom && bottom <= actorHeight + startY + offsetY;
            } else {
                return actorLeft <= right && left <= actorRight && startY <= bottom && bottom <= actorHeight + startY;
            }
        } else if (type == ActorTypes.GEYSER) {
            // Geyser hit area is a horizontal strip at posY: the query must straddle that line
            // within half the pivot of posX.
            int halfW = sprite.getPivotX() >> 1;
            int actorLeft = (int) (posX - halfW);
            int actorRight = (int) (halfW + posX);
            return actorLeft <= right && left <= actorRight && posY <= bottom && top <= posY;
        } else if (type == ActorTypes.FALLING_ICICLE) {
            // Falling icicles and portals use a narrow box, an eighth of the frame width on each
            // side of posX, and the frame height above posY. Example: width 32 gives 4, so posX-4
            // to posX+4.
            int halfW = SpriteSheet.frameWidth(FrameIds.FALLING_ICICLE) >> 3;
            int actorHeight = SpriteSheet.frameHeight(FrameIds.FALLING_ICICLE);
            int actorLeft = (int) (posX - halfW);
            int actorRight = (int) (halfW + posX);
            int actorTop = (int) (posY - actorHeight);
            return actorLeft <= right && left <= actorRight && actorTop <= bottom && top <= posY;
        } else if (type == ActorTypes.PORTAL) {
            int halfW = SpriteSheet.frameWidth(FrameIds.PORTAL) >> 3;
            int actorHeight = SpriteSheet.frameHeight(FrameIds.PORTAL);
            int actorLeft = (int) (posX - halfW);
            int actorRight = (int) (halfW + posX);
            int actorTop = (int) (posY - actorHeight);
            return actorLeft <= right && left <= actorRight && actorTop <= bottom && top <= posY;
        } else if (type == 127) {
            // Type 127 and the centred types use half the pivot each way around posX/posY, the
            // same box that draw culls with.
            int halfW = sprite.getPivotX() >> 1;
            int halfH = sprite.getPivotY() >> 1;
            int actorLeft = (int) (posX - halfW);
            int actorRight = (int) (halfW + posX);
            int actorTop = (int) (posY - halfH);
            int actorBottom = (int) (halfH + posY);
            return actorLeft <= right && left <= actorRight && actorTop <= bottom && top <= actorBottom;
        } else if (type == ActorTypes.COLLECTIBLE || type == ActorTypes.CLOCK_DOOR || type == ActorTypes.TRANSFORMING_ACTOR) {
            int halfW = sprite.getPivotX() >> 1;
            int halfH = sprite.getPivotY() >> 1;
            int actorLeft = (int) (posX - halfW);
            int actorRight = (int) (halfW + posX);
            int actorTop = (int) (posY - halfH);
            int actorBottom = (int) (halfH + posY);
            return actorLeft <= right && left <= actorRight && actorTop <= bottom && top <= actorBottom;
        } else if (type == ActorTypes.GATE) {
            int halfW = sprite.getPivotX() >> 1;
            int halfH = sprite.getPivotY() >> 1;
            int actorLeft = (int) (posX - halfW);
            int actorRight = (int) (halfW + posX);
            // The gate box reaches three half-heights above posY and one below, so it is twice the
            // pivot Y tall.
            int actorTop = (int) (posY - halfH * 3);
            int actorBottom = (int) (halfH + posY);
            return actorLeft <= right && left <= actorRight && actorTop <= bottom && top <= actorBottom;
        } else if (type == ActorTypes.LEVER) {
            // The lever box is much larger than its sprite: twice the pivot on every side of
            // posX/posY.
            int extentX = sprite.getPivotX() << 1;
            int extentY = sprite.getPivotY() << 1;
            int actorLeft = (int) (posX - extentX);
            int actorRight = (int) (extentX + posX);
            int actorTop = (int) (posY - extentY);
            int actorBottom = (int) (extentY + posY);
            return actorLeft <= right && left <= actorRight && actorTop <= bottom && top <= actorBottom;
        } else if (type == ActorTypes.TRAP_DOOR) {
            // Trap doors and activators use half the pivot X on each side and the full pivot Y
            // above posY.
            int halfW = sprite.getPivotX() >> 1;
            int actorHeight = sprite.getPivotY();
            int actorLeft = (int) (posX - halfW);
            int actorRight = (int) (halfW + posX);
            int actorTop = (int) (posY - actorHeight);
            return actorLeft <= right && left <= actorRight && actorTop <= bottom && top <= posY;
        } else if (type == ActorTypes.ICICLE) {
            // The icicle box comes from the ICICLE frame size, not the current sprite, so it stays
            // fixed while the three slots swap.
            int halfW = SpriteSheet.frameWidth(FrameIds.ICICLE) / 2;
            int actorHeight = SpriteSheet.frameHeight(FrameIds.ICICLE);
            int actorLeft = (int) (posX - halfW);
            int actorRight = (int) (halfW + posX);
            int actorTop = (int) (posY - actorHeight);
            return actorLeft <= right && left <= actorRight && actorTop <= bottom && top <= posY;
        } else if (type == ActorTypes.ACTIVATOR) {
            // A fired activator, with param 1, no longer collides.
            if (param == 1) {
                return false;
            }
            int halfW = sprite.getPivotX() >> 1;
            int actorHeight = sprite.getPivotY();
            int actorLeft = (int) (posX - halfW);
            int actorRight = (int) (halfW + posX);
            int actorTop = (int) (posY - actorHeight);
            return actorLeft <= right && left <= actorRight && actorTop <= bottom && top <= posY;
        } else if (type == ActorTypes.LAVA) {
            // The lava box comes from the sprite's target offset and tile, using the same value
            // for width and height; both the box and the query are stored in the clip and last
            // fields before the result is returned.
            int tileWidth = sprite.getTargetTile();
            int tileHeight = sprite.getTargetTile();
            int actorLeft = (int) (posX + sprite.getTargetX());
            int actorRight = (int) (tileWidth + (posX + sprite.getTargetX()));
            int actorTop = (int) (posY + sprite.getTargetY());
            int actorBottom = (int) (tileHeight + (posY + sprite.getTargetY()));
            clipLeft = actorLeft;
            clipTop = actorTop;
            clipRight = actorRight;
            clipBottom = actorBottom;
            lastX = left;
            lastY = top;
            lastRight = right;
            lastBottom = bottom;
            return actorLeft <= right && left <= actorRight && actorTop <= bottom && top <= actorBottom;
        } else if (type == ActorTypes.MOVING_X || type == ActorTypes.MOVING_Y || type == ActorTypes.MOVING_PLATFORM) {
            int halfW = SpriteSheet.frameWidth(FrameIds.MOVING_PLATFORM) >> 1;
            int actorHeight = SpriteSheet.frameHeight(FrameIds.MOVING_PLATFORM);
            int actorLeft = (int) (startX - halfW);
            int actorRight = (int) (halfW + startX);
            // Moving platforms, like poles, compare only the query's bottom edge; while moving
            // (state 1) the span is shifted by the whole velocityY, the amount update adds per
            // step.
            return state != 0
                    ? actorLeft <= right && left <= actorRight && startY + velocityY <= bottom && bottom <= actorHeight + startY + velocityY
                    : actorLeft <= right && left <= actorRight && startY <= bottom && bottom <= actorHeight + startY;
        } else if (type == ActorTypes.ROPE) {
            int halfW = SpriteSheet.frameWidth(FrameIds.ROPE) >> 1;
            int actorLeft = (int) (posX - halfW);
            int actorRight = (int) (halfW + posX);
            // The rope box runs from one unit above the anchor down to param, half a rope frame
            // wide on each side.
            int actorTop = (int) (posY - 1.0F);
            return actorLeft <= right && left <= actorRight && actorTop <= bottom && top <= param;
        } else if (type == ActorTypes.SLANTED_ROPE) {
            // A slanted rope collides only in a 3-unit-wide column near its top end, from the end
            // cap's height above posY down to posY; the column is offset from posX by half a
            // slanted piece's width less inset.
            int inset = (SpriteSheet.frameWidth(FrameIds.SLANT_STRAIGHT) >> 1) - 2;
            int centerX;
            if (param2 == posX) {
                centerX = (int) posX;
            } else if (param2 < posX) {
                centerX = (int) (posX + (SpriteSheet.frameWidth(FrameIds.SLANT_LEFT) >> 1) - inset);
            } else {
                centerX = (int) (inset + (posX - (SpriteSheet.frameWidth(FrameIds.SLANT_RIGHT) >> 1)));
            }
            int actorLeft = centerX - 1;
            int actorRight = centerX + 1;
            int actorTop = (int) (posY - SpriteSheet.frameHeight(FrameIds.SLANTED_ROPE_END));
            return actorLeft <= right && left <= actorRight && actorTop <= bottom && top <= posY;
        }
        return false;
    }

    /**
     * Null for every type except the transforming actor, unless initSecondarySprite has been
     * called.
     */
    public final AnimationPlayer getSecondarySprite() {
        return secondarySprite;
    }

    /**
     * Replaces secondarySprite with a new player; because update's finish check compares by
     * identity, sprite must refer to this new object for that check to fire.
     */
    public final void initSecondarySprite() {
        secondarySprite = new AnimationPlayer(ImageIds.TRANSFORMING_SECOND);
    }

    /**
     * Advances the actor one frame and returns 0 on every path. The coin overlay runs first, then
     * at most one type branch; trap doors and falling icicles do nothing here.
     */
    public final int update() {
        // The overlay waits overlayTimer updates, then advances each update until bit 8 of its
        // flags appears, when it restarts with a new side and a new 50 to 249 delay.
        if (hasOverlay && active) {
            if (overlayTimer <= 0) {
                overlaySprite.advance();
            } else {
                overlayTimer--;
            }
            if ((overlaySprite.flags & 8) != 0) {
                overlaySide = (int) (System.currentTimeMillis() & 1L);
                overlaySprite.rewind();
                overlaySprite.flags &= ~4;
                overlayTimer = random.nextInt(200) + 50;
            }
        }

        // Pole states: 0 rests, 1 waits one update, 2 falls with growing speed, 3 slows by
        // friction, 4 rises at jumpVelocity until back at posY. update itself never moves into
        // state 1 or 3.
        if (type == ActorTypes.POLE) {
            switch (state) {
                case 1:
                    // frameCounter is 0 on entry, so the test passes on the first update and state
                    // 2 starts at once with velocityY equal to gravity.
                    frameCounter++;
                    if (frameCounter > 0) {
                        frameCounter = 0;
                        state = 2;
                        velocityY = gravity;
                    }
                    sprite.advance();
                    break;
                case 2:
                    // Example at scale 1 (gravity 1, divisor 4): startY grows by 0.25, 0.5, 0.75
                    // while velocityY climbs to 2, 3, 4, with no upper limit in this state.
                    startY += velocityY / speedDivisor;
                    velocityY += gravity;
                    sprite.advance();
                    break;
                case 3:
                    // Example at scale 1: velocityY 2 gives steps of 0.5, 0.275 and 0.05 as it
                    // drops by 0.9 to 1.1, 0.2 and -0.7; the next update sees the negative value
                    // and switches to state 4 with velocityY -1.8.
                    if (velocityY >= 0.0F) {
                        startY += velocityY / speedDivisor;
                        velocityY -= friction;
                    } else {
                        velocityY = jumpVelocity;
                        state = 4;
                    }
                    sprite.advance();
                    break;
                case 4:
                    // State 4 adds velocityY without the divisor, so the pole rises 1.8*scale per
                    // update and snaps to posY once it reaches or passes it.
                    if (startY <= posY) {
                        startY = posY;
                        state = 0;
                        frameCounter = 0;
                    } else {
                        startY += velocityY;
                    }
                    sprite.advance();
                    break;
                // Any state outside 1 to 4, including rest at 0, pins the animation to frame 0.
                default:
                    sprite.seek(0);
                    break;
            }
            // In the moving states, whenever the pole animation reports bit 8 it is rewound and
            // placed on frame 1.
            if ((sprite.flags & 8) != 0 && (state == 1 || state == 2 || state == 3 || state == 4)) {
                sprite.rewind();
                sprite.seek(1);
            }
        } else if (type == ActorTypes.MOVING_PLATFORM || type == ActorTypes.MOVING_X || type == ActorTypes.MOVING_Y) {
            // Platform states: 0 waits 71 updates (frameCounter 1 to 71) and then flips the
            // velocity, 1 moves and clamps to whichever end it reaches, returning to 0. The
            // animation advances in both.
            sprite.advance();
            switch (state) {
                case 0:
                    // Wait at an end, then turn around
                    frameCounter++;
                    if (frameCounter > 70) {
                        frameCounter = 0;
                        state = 1;
                        if (type == ActorTypes.MOVING_X) {
                            velocityX *= -1.0F;
                        } else if (type == ActorTypes.MOVING_Y) {
                            velocityY *= -1.0F;
                        } else if (type == ActorTypes.MOVING_PLATFORM) {
                            velocityX *= -1.0F;
                            velocityY *= -1.0F;
                        }
                    }
                    break;
                case 1:
                    // Both components are added even for the one-axis types, whose other component
                    // is 0.
                    startX += velocityX;
                    startY += velocityY;
                    if (type == ActorTypes.MOVING_X) {
                        // Example MOVING_X with posX 100 and param 300: moving at +4 per update it
                        // clamps at 300 and waits; after the flip it moves back and clamps at 100.
                        if (posX < param) {
                            if (startX <= posX) {
                                startX = posX;
                                state = 0;
                            } else if (startX >= param) {
                                startX = param;
                                state = 0;
                            }
                        } else if (posX > param) {
                            if (startX <= param) {
                                startX = param;
                                state = 0;
                            } else if (startX >= posX) {
                                startX = posX;
                                state = 0;
                            }
                        }
                    } else if (type == ActorTypes.MOVING_Y) {
                        // Same clamping on Y, with posY and param as the two ends in either order.
                        if (posY < param) {
                            if (startY >= param) {
                                startY = param;
                                state = 0;
                            } else if (startY <= posY) {
                                startY = posY;
                                state = 0;
                            }
                        } else if (posY > param) {
                            if (startY >= posY) {
                                startY = posY;
                                state = 0;
                            } else if (startY <= param) {
                                startY = param;
                                state = 0;
                            }
                        }
                    } else if (type == ActorTypes.MOVING_PLATFORM) {
                        // Diagonal platform, relying on posY <= param from load: while
                        // startX/startY stay inside the box spanned by the two ends, the break
                        // keeps it moving; passing the param2/param side clamps to that end, and
                        // passing the posX/posY side clamps to home. Both branches need posY <
                        // param.
                        if (posX < param2 && posY < param) {
                            if (startX >= posX && startY >= posY) {
                                if (startX <= param2 && startY <= param) {
                                    break;
                                }
                                startX = param2;
                                startY = param;
                                state = 0;
                            } else {
                                startX = posX;
                                startY = posY;
                                state = 0;
                            }
                        } else if (posX > param2 && posY < param) {
                            if (startX <= posX && startY >= posY) {
                                if (startX >= param2 && startY <= param) {
                                    break;
                                }
                                startX = param2;
                                startY = param;
                                state = 0;
                            } else {
                                startX = posX;
                                startY = posY;
                                state = 0;
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        } else if (type == ActorTypes.COLLECTIBLE) {
            // Collectibles animate only while active; clearing active stops both this animation
            // and the overlay.
            if (active) {
                sprite.advance();
            }
        } else if (type == 127) {
            if (active) {
                sprite.advance();
                // Type 127: state 0 plays the starting animation while already moving by param
                // each update; when bit 8 appears, sprite is replaced by a new moving player for
                // the same direction and state 1 continues the motion.
                switch (state) {
                    case 0:
                        if ((sprite.flags & 8) != 0) {
                            state = 1;
                            if (param < 0) {
                                sprite = new AnimationPlayer(ImageIds.PROJECTILE_LEFT_MOVING);
                            } else {
                                sprite = new AnimationPlayer(ImageIds.PROJECTILE_RIGHT_MOVING);
                            }
                        }
                        posX += param;
                        break;
                    case 1:
                        posX += param;
                        int sw = sprite.getPivotX();
                        // The actor deactivates and moves to state 3 once posX minus the pivot
                        // passes 0 or posX passes Level.mapWidth; after that the active check
                        // stops all further updates and drawing.
                        if (posX - sw < 0.0F || posX > Level.mapWidth) {
                            active = false;
                            state = 3;
                        }
                        break;
                    default:
                        break;
                }
            }
        } else if (type == ActorTypes.LAVA) {
            if (active) {
                sprite.advance();
            }
        } else if (type == ActorTypes.ICICLE) {
            // Icicle cycle: while active, param2 counts animation loops, choosing slot 1 while
            // more than 2 remain and slot 0 for the last ones; while paused it counts updates down
            // from param.
            if (active) {
                sprite.advance();
                if ((sprite.flags & 8) != 0) {
                    // Example: starting on slot 0 with param2 4, the loops play slot 0, 1, 1, 0 as
                    // param2 falls to 3, 2, 1, 0, and at 0 the icicle pauses on slot 2 with param2
                    // = param.
                    if (param2 <= 2) {
                        sprite = sprites[0];
                    } else {
                        sprite = sprites[1];
                    }
                    sprite.rewind();
                    param2--;
                }
            } else {
                // While paused the slot 2 animation loops and param2 drops every update, so a
                // param of 0 or less gives a pause of a single update.
                if ((sprite.flags & 8) != 0) {
                    sprite.rewind();
                }
                param2--;
            }
            if (param2 <= 0) {
                active = !active;
                if (active) {
                    sprite = sprites[0];
                    sprite.rewind();
                    // Reactivation draws a new loop count of 3 to 6, the same way load does.
                    param2 = (short) (MathUtil.abs(Level.rng.nextInt() & 3) + 3);
                } else {
                    sprite = sprites[2];
                    sprite.rewind();
                    param2 = param;
                }
            }
        } else if (type == ActorTypes.GEYSER) {
            // The geyser state is the high byte of param, which update never changes: 1 and 5 play
            // the main sprite once and hold it at the end with bit 4 set, 3 keeps advancing it, 4
            // animates the three linked players, and other values freeze it.
            int actorState = param >> 8;
            if (actorState == 1 || actorState == 5) {
                sprite.advance();
                if ((sprite.flags & 8) != 0) {
                    sprite.flags |= 4;
                    sprite.rewindToEnd();
                }
            } else if (actorState == 3) {
                sprite.advance();
            } else if (actorState == 4) {
                sprites[1].advance();
                sprites[2].advance();
                sprites[3].advance();
            }
        } else if (type != ActorTypes.TRAP_DOOR && type != ActorTypes.FALLING_ICICLE) {
            if (type == ActorTypes.GATE) {
                // A gate with param 1 plays once and then holds at the end with bit 4 set, like
                // geyser states 1 and 5; param itself is left unchanged.
                if (param == 1) {
                    sprite.advance();
                    if ((sprite.flags & 8) != 0) {
                        sprite.flags |= 4;
                        sprite.rewindToEnd();
                    }
                }
            } else if (type == ActorTypes.DECORATION_BASE + Decorations.DECORATION_01) {
                // Only the first decoration kind animates; update never advances the others.
                sprite.advance();
            } else if (type == ActorTypes.CLOCK_DOOR) {
                // Clock doors animate only while active.
                if (active) {
                    sprite.advance();
                }
            } else if (type == ActorTypes.PORTAL) {
                // While the portal animates, reaching frame 3 hides the player.
                // The end of the animation triggers the game event, so Actor.game must be set
                // before any portal updates.
                if (PlayerController.reachedExit) {
                    sprite.advance();
                    if (sprite.currentFrame == 3) {
                        PlayerController.visible = false;
                    }
                    if ((sprite.flags & 8) == 8) {
                        sprite.rewindToEnd();
                        game.triggerEvent();
                    }
                }
            } else if (type == ActorTypes.TRANSFORMING_ACTOR) {
                // When sprite is the second animation and reports bit 8, the actor deactivates at
                // its last frame; update itself never switches sprite to secondarySprite, so the
                // first animation just keeps advancing.
                if (active) {
                    sprite.advance();
                    if (sprite == secondarySprite && (sprite.flags & 8) == 8) {
                        active = false;
                        sprite.rewindToEnd();
                    }
                }
            } else if (type == ActorTypes.LEVER) {
                // Lever phases: 0 idle, 1 playing, 2 finished at the last frame; update only moves
                // 1 to 2.
                if (param == 1) {
                    sprite.advance();
                    if ((sprite.flags & 8) == 8) {
                        sprite.rewindToEnd();
                        param = 2;
                    }
                }
            } else if (type == ActorTypes.ACTIVATOR && param2 == 1 && param == 0) {
                sprite.advance();
                if ((sprite.flags & 8) == 8) {
                    game.triggerEvent();
                    sprite.rewindToEnd();
                    param = 1;
                    param2 = 2;
                }
            }
        }
        return 0;
    }
}
