package uk.co.ixtaza.marvminer;

/**
 * Ids that Actor reads: actor type codes, decoration offsets, sprite frame ids, animation sequence
 * ids and the screen scale.
 */
public final class GameData {

    /**
     * The one actor type space: Actor.type is a byte, so every code fits in 0..127. 127 is the
     * bomb a Chaser throws. The comment after each code names its role in play.
     */
    public static final class ActorTypes {
        public static final int POLE = 1;               // sinking platform: drops when stood on, rises back
        public static final int TRAP_DOOR = 2;          // spring: throws the player up when its animation ends
        public static final int ICICLE = 3;             // spikes, dangerous while active
        public static final int GEYSER = 4;             // launcher: high byte of param is the phase, low byte the power
        public static final int FALLING_ICICLE = 5;     // teleporter; high byte of param picks the search start
        public static final int MOVING_PLATFORM = 6;    // lift moving diagonally between two ends
        public static final int MOVING_X = 7;           // lift moving horizontally
        public static final int MOVING_Y = 8;           // lift moving vertically
        public static final int ROPE = 9;               // ladder; param is its bottom y
        public static final int SLANTED_ROPE = 10;      // pipe; param2 and param are its exit x and bottom y
        public static final int COLLECTIBLE = 11;       // what every coin and pickup becomes once loaded
        public static final int COIN_1 = 12;
        public static final int COIN_2 = 13;
        public static final int COIN_3 = 14;
        public static final int COIN_4 = 15;
        public static final int COIN_5 = 16;
        public static final int COIN_6 = 17;
        public static final int COLLECTIBLE_ITEM = 18;  // extra life
        public static final int INK_POT = 19;           // cloak
        public static final int PAPER_ROLL = 20;        // spin
        public static final int PORTAL = 21;            // exit door, opened with the key
        public static final int LEVER = 22;             // param2 is the index of the actor it triggers
        public static final int ACTIVATOR = 23;         // ledge that a lever takes away
        public static final int LAVA = 24;              // water/lava: deadly on touch
        public static final int CLOCK_DOOR = 25;        // key for the exit door
        public static final int TRANSFORMING_ACTOR = 26; // air bubble; loading one makes the level timed
        public static final int GATE = 27;              // checkpoint
        public static final int DECORATION_BASE = 64;   // plus a Decorations offset: 65..114
    }

    /**
     * Offsets added to ActorTypes.DECORATION_BASE; decorations are drawn only and never collide.
     */
    public static final class Decorations {
        public static final int DECORATION_01 = 1;
        public static final int DECORATION_02 = 2;
        public static final int DECORATION_03 = 3;
        public static final int DECORATION_04 = 4;
        public static final int DECORATION_05 = 5;
        public static final int DECORATION_06 = 6;
        public static final int DECORATION_07 = 7;
        public static final int DECORATION_08 = 8;
        public static final int DECORATION_09 = 9;
        public static final int DECORATION_10 = 10;
        public static final int DECORATION_11 = 11;
        public static final int DECORATION_12 = 12;
        public static final int DECORATION_13 = 13;
        public static final int DECORATION_14 = 14;
        public static final int DECORATION_15 = 15;
        public static final int DECORATION_16 = 16;
        public static final int DECORATION_17 = 17;
        public static final int DECORATION_18 = 18;
        public static final int DECORATION_19 = 19;
        public static final int DECORATION_20 = 20;
        public static final int DECORATION_21 = 21;
        public static final int DECORATION_22 = 22;
        public static final int DECORATION_23 = 23;
        public static final int DECORATION_24 = 24;
        public static final int DECORATION_25 = 25;
        public static final int DECORATION_26 = 26;
        public static final int DECORATION_27 = 27;
        public static final int DECORATION_28 = 28;
        public static final int DECORATION_29 = 29;
        public static final int DECORATION_30 = 30;
        public static final int DECORATION_31 = 31;
        public static final int DECORATION_32 = 32;
        public static final int DECORATION_33 = 33;
        public static final int DECORATION_34 = 34;
        public static final int DECORATION_35 = 35;
        public static final int DECORATION_36 = 36;
        public static final int DECORATION_37 = 37;
        public static final int DECORATION_38 = 38;
        public static final int DECORATION_39 = 39;
        public static final int DECORATION_40 = 40;
        public static final int DECORATION_41 = 41;
        public static final int DECORATION_42 = 42;
        public static final int DECORATION_43 = 43;
        public static final int DECORATION_44 = 44;
        public static final int DECORATION_45 = 45;
        public static final int DECORATION_46 = 46;
        public static final int DECORATION_47 = 47;
        public static final int DECORATION_48 = 48;
        public static final int DECORATION_49 = 49;
        public static final int DECORATION_50 = 50;
    }

    /** Sprite frame ids (positions in pic.ndx). */
    public static final class FrameIds {
        public static final int FALLING_ICICLE = 165;
        public static final int GEYSER_COLUMN = 166;
        public static final int ICICLE = 167;
        public static final int MOVING_PLATFORM = 168;
        public static final int POLE = 169;
        public static final int PORTAL = 170;
        public static final int ROPE = 171;
        public static final int SLANT_LEFT = 172;
        public static final int SLANT_LEFT_OVER_ROPE = 173;
        public static final int SLANT_RIGHT = 174;
        public static final int SLANT_RIGHT_OVER_ROPE = 175;
        public static final int SLANT_STRAIGHT = 176;
        public static final int SLANT_STRAIGHT_OVER_ROPE = 177;
        public static final int SLANTED_ROPE_END = 178;
        public static final int TELEPORT_GLOW = 181; // 181..184, SpriteSheet.cycleFrame
    }

    /** Animation sequence ids (positions in anim.ani). */
    public static final class ImageIds {
        public static final int ACTIVATOR = 61;
        public static final int CLOCK_DOOR = 62;
        public static final int COIN_1 = 63;
        public static final int COIN_2 = 64;
        public static final int COIN_3 = 65;
        public static final int COIN_4 = 66;
        public static final int COIN_5 = 67;
        public static final int COIN_6 = 68;
        public static final int COLLECTIBLE_ITEM = 69;
        public static final int DECORATION_01 = 70;
        public static final int DECORATION_02 = 71;
        public static final int DECORATION_03 = 72;
        public static final int DECORATION_04 = 73;
        public static final int DECORATION_05 = 74;
        public static final int DECORATION_06 = 75;
        public static final int DECORATION_07 = 76;
        public static final int DECORATION_08 = 77;
        public static final int DECORATION_09 = 78;
        public static final int DECORATION_10 = 79;
        public static final int DECORATION_11 = 80;
        public static final int DECORATION_12 = 81;
        public static final int DECORATION_13 = 82;
        public static final int DECORATION_14 = 83;
        public static final int DECORATION_15 = 84;
        public static final int DECORATION_16 = 85;
        public static final int DECORATION_17 = 86;
        public static final int DECORATION_18 = 87;
        public static final int DECORATION_19 = 88;
        public static final int DECORATION_20 = 89;
        public static final int DECORATION_21 = 90;
        public static final int DECORATION_22 = 91;
        public static final int DECORATION_23 = 92;
        public static final int DECORATION_24 = 93;
        public static final int DECORATION_25 = 94;
        public static final int DECORATION_26 = 95;
        public static final int DECORATION_27 = 96;
        public static final int DECORATION_28 = 97;
        public static final int DECORATION_29 = 98;
        public static final int DECORATION_30 = 99;
        public static final int DECORATION_31 = 100;
        public static final int DECORATION_32 = 101;
        public static final int DECORATION_33 = 102;
        public static final int DECORATION_34 = 103;
        public static final int DECORATION_35 = 104;
        public static final int DECORATION_36 = 105;
        public static final int DECORATION_37 = 106;
        public static final int DECORATION_38 = 107;
        public static final int DECORATION_39 = 108;
        public static final int DECORATION_40 = 109;
        public static final int DECORATION_41 = 110;
        public static final int DECORATION_42 = 111;
        public static final int DECORATION_43 = 112;
        public static final int DECORATION_44 = 113;
        public static final int DECORATION_45 = 114;
        public static final int DECORATION_46 = 115;
        public static final int DECORATION_47 = 116;
        public static final int DECORATION_48 = 117;
        public static final int DECORATION_49 = 118;
        public static final int DECORATION_50 = 119;
        public static final int FALLING_ICICLE = 120;
        public static final int GATE = 121;
        public static final int GEYSER = 122;
        public static final int GEYSER_BOUNDS = 123;
        public static final int GEYSER_LINK = 124;
        public static final int GEYSER_LINK_FRAME1 = 125;
        public static final int GEYSER_LINK_FRAME3 = 126;
        public static final int ICICLE_ALT = 127;
        public static final int ICICLE_INACTIVE = 128;
        public static final int ICICLE_MAIN = 129;
        public static final int INK_POT = 130;
        public static final int LAVA = 131;
        public static final int LEVER = 132;
        public static final int MOVING_PLATFORM = 133;
        public static final int OVERLAY_FIRST = 134;
        public static final int OVERLAY_SECOND = 135;
        public static final int PAPER_ROLL = 136;
        public static final int POLE = 137;
        public static final int PORTAL = 138;
        public static final int PROJECTILE_LEFT = 139;
        public static final int PROJECTILE_LEFT_MOVING = 140;
        public static final int PROJECTILE_RIGHT = 141;
        public static final int PROJECTILE_RIGHT_MOVING = 142;
        public static final int TRANSFORMING_FIRST = 143;
        public static final int TRANSFORMING_SECOND = 144;
        public static final int TRAP_DOOR = 145;
    }

    /** Scale of this resolution against wvga, and rope drawing offsets in pixels. */
    public static final class ScreenConfig {
        public static float scale() {
            return GameSetup.config.getScale();
        }

        public static int ropeEndOffset() {
            return (int) (8 * scale());
        }

        public static int slantStepOffset() {
            return (int) (2 * scale());
        }

        public static int slantAnchorOffset() {
            return (int) (4 * scale());
        }
    }

}
