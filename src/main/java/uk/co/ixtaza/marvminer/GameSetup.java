/*
 * Chooses one of three families of resolution tables from a mode name and pushes their values into
 * static fields used across the game. configureForResolution first picks seven table objects. It
 * keeps the tuning table in config and wraps the other six in the graphics, input, fontSettings,
 * settings, frameDelays and effects holders. It then copies frame ids, delays, menu layout,
 * movement speeds and ranges into static fields of AnimTable, MainMenuScreen, Level,
 * PlayerController, Config, Player, PathChaser and Lunger. It must run before any of those statics
 * or holders are read; MTMTWBGame.onCreate calls it right after the framework's own onCreate. The
 * nested classes hold fixed integer ids for animation sequences and sprite frames.
 */
package uk.co.ixtaza.marvminer;

public final class GameSetup {
    /**
     * All seven holders stay null until configureForResolution runs, so readers such as
     * LevelIntroScreen (config.getScale), StringLoader (the fontSettings pages) and
     * SpriteSheet.frameDelay (frameDelays.delay0) depend on that call having happened first.
     */
    public static GraphicsConfig graphics = null;
    public static Input input = null;
    public static Settings fontSettings = null;
    public static Settings2 settings = null;
    /**
     * Built from the chosen font table; its delay0 to delay3 become AnimTable.delays, and delay0
     * is also SpriteSheet.frameDelay's fallback.
     */
    public static Fonts frameDelays = null;
    public static Effects effects = null;
    /**
     * Unlike the other tables it is stored as is and not wrapped; besides the copies made below,
     * it is read later through getters such as getScale in LevelIntroScreen.
     */
    public static uk.co.ixtaza.mtmtwb.constants.MixedPrimitiveConstants config = null;

    /**
     * Mode names are compared ignoring case, so "HVGA" and "hvga" pick the same tables. A null or
     * unrecognised mode falls to the final branch, which builds exactly the same seven tables as
     * wvga. Every call replaces all the holders and copied statics, but values that other objects
     * already derived from them, such as LevelIntroScreen's scaled margin, are not updated.
     */
    public static void configureForResolution(String mode) {

        uk.co.ixtaza.mtmtwb.tables.GraphicsValues graphicsValues;
        uk.co.ixtaza.mtmtwb.constants.DimensionSource dimensionValues;
        uk.co.ixtaza.mtmtwb.tables.SettingsValues settingsValues;
        uk.co.ixtaza.mtmtwb.constants.PrefsConfig prefsValues;
        uk.co.ixtaza.mtmtwb.tables.FontValues fontValues;
        uk.co.ixtaza.mtmtwb.tables.EffectValues effectValues;

        // qvga and wqvga share one set of tables from the defaults package.
        if ("qvga".equalsIgnoreCase(mode) || "wqvga".equalsIgnoreCase(mode)) {
            graphicsValues = new uk.co.ixtaza.mtmtwb.config.defaults.IndexTable();
            dimensionValues = new uk.co.ixtaza.mtmtwb.config.defaults.LimitTable();
            settingsValues = new uk.co.ixtaza.mtmtwb.config.defaults.SizeTable();
            prefsValues = new uk.co.ixtaza.mtmtwb.config.defaults.QvgaPrefs();
            fontValues = new uk.co.ixtaza.mtmtwb.config.defaults.QvgaFonts();
            effectValues = new uk.co.ixtaza.mtmtwb.config.defaults.QvgaEffects();
            config = new uk.co.ixtaza.mtmtwb.config.defaults.TuningTable();
        } else if ("hvga".equalsIgnoreCase(mode)) {
            graphicsValues = new uk.co.ixtaza.mtmtwb.tables.SlotTable();
            dimensionValues = new uk.co.ixtaza.mtmtwb.tables.DimensionTable();
            settingsValues = new uk.co.ixtaza.mtmtwb.tables.OptionTable();
            prefsValues = new uk.co.ixtaza.mtmtwb.tables.HvgaPrefs();
            fontValues = new uk.co.ixtaza.mtmtwb.tables.HvgaFonts();
            effectValues = new uk.co.ixtaza.mtmtwb.tables.HvgaEffects();
            config = new uk.co.ixtaza.mtmtwb.tables.MetricTable();
        } else if ("wvga".equalsIgnoreCase(mode)) {
            graphicsValues = new uk.co.ixtaza.mtmtwb.tables2.LargeSlotTable();
            dimensionValues = new uk.co.ixtaza.mtmtwb.tables2.SlotTable();
            settingsValues = new uk.co.ixtaza.mtmtwb.tables2.SmallSlotTable();
            prefsValues = new uk.co.ixtaza.mtmtwb.tables2.WvgaPrefs();
            fontValues = new uk.co.ixtaza.mtmtwb.tables2.WvgaFonts();
            effectValues = new uk.co.ixtaza.mtmtwb.tables2.WvgaEffects();
            config = new uk.co.ixtaza.mtmtwb.tables2.TuningConstants();
        } else {
            // default case
            graphicsValues = new uk.co.ixtaza.mtmtwb.tables2.LargeSlotTable();
            dimensionValues = new uk.co.ixtaza.mtmtwb.tables2.SlotTable();
            settingsValues = new uk.co.ixtaza.mtmtwb.tables2.SmallSlotTable();
            prefsValues = new uk.co.ixtaza.mtmtwb.tables2.WvgaPrefs();
            fontValues = new uk.co.ixtaza.mtmtwb.tables2.WvgaFonts();
            effectValues = new uk.co.ixtaza.mtmtwb.tables2.WvgaEffects();
            config = new uk.co.ixtaza.mtmtwb.tables2.TuningConstants();
        }

        // The six holders are built after the branch so each constructor gets the table chosen for
        // this mode; the copies below read from these holders, so they must come after.
        graphics = new GraphicsConfig(graphicsValues);
        input = new Input(dimensionValues);
        fontSettings = new Settings(settingsValues);
        settings = new Settings2(prefsValues);
        frameDelays = new Fonts(fontValues);
        effects = new Effects(effectValues);

        // AnimTable's arrays are filled slot by slot, so they must already exist with at least six
        // frame slots and four delay slots, or these stores throw ArrayIndexOutOfBoundsException.
        AnimTable.delays[0] = frameDelays.delay0;
        AnimTable.delays[1] = frameDelays.delay1;
        AnimTable.delays[2] = frameDelays.delay2;
        AnimTable.delays[3] = frameDelays.delay3;
        AnimTable.primaryFrames[0] = graphics.primaryFrame0;
        AnimTable.primaryFrames[1] = graphics.primaryFrame1;
        AnimTable.primaryFrames[2] = graphics.primaryFrame2;
        AnimTable.primaryFrames[3] = graphics.primaryFrame3;
        // Slot 4 of primaryFrames and secondaryFrames and slot 5 of tertiaryFrames all take the
        // same sharedFrame value, so a change to sharedFrame affects all three sequences.
        AnimTable.primaryFrames[4] = graphics.sharedFrame;
        AnimTable.primaryFrames[5] = graphics.primaryFrame5;
        AnimTable.secondaryFrames[0] = graphics.secondaryFrame0;
        AnimTable.secondaryFrames[1] = graphics.secondaryFrame1;
        AnimTable.secondaryFrames[2] = graphics.secondaryFrame2;
        AnimTable.secondaryFrames[3] = graphics.secondaryFrame3;
        AnimTable.secondaryFrames[4] = graphics.sharedFrame;
        AnimTable.secondaryFrames[5] = graphics.secondaryFrame5;
        AnimTable.tertiaryFrames[0] = graphics.tertiaryFrame0;
        AnimTable.tertiaryFrames[1] = graphics.tertiaryFrame1;
        AnimTable.tertiaryFrames[2] = graphics.tertiaryFrame2;
        AnimTable.tertiaryFrames[3] = graphics.tertiaryFrame3;
        AnimTable.tertiaryFrames[4] = graphics.tertiaryFrame4;
        AnimTable.tertiaryFrames[5] = graphics.sharedFrame;
        // From here on the tuning values are copied into plain static fields, so those classes see
        // a later change to config only if this method runs again.
        MainMenuScreen.spacing = config.getMenuSpacing();
        MainMenuScreen.menuOffsetY = config.getMenuOffsetY();
        Level.scale = config.getLevelScale();
        PlayerController.walkSpeed = config.getWalkSpeed();
        PlayerController.jumpSpeed = config.getJumpSpeed();
        PlayerController.climbSpeed = config.getClimbSpeed();
        PlayerController.gravityCap = config.getGravityCap();
        PlayerController.fallLimit = config.getFallLimit();
        PlayerController.launchFallLimit = config.getLaunchFallLimit();
        PlayerController.midFallLimit = config.getMidFallLimit();
        PlayerController.grabFallLimit = config.getGrabFallLimit();
        Config.unitSize = config.getUnitSize();
        Config.margin = config.getMargin();
        Config.gap = config.getGap();
        Player.moveSpeed = config.getMoveSpeed();
        Player.nearRange = config.getNearRange();
        Player.farRange = config.getFarRange();
        // The body radius is a fixed 16 in every mode; it is the one value in this list not taken
        // from config.
        Player.bodyRadius = 16;
        PathChaser.walkSpeed = config.getPathChaserWalkSpeed();
        PathChaser.chaseSpeed = config.getPathChaserChaseSpeed();
        PathChaser.padding = config.getPathChaserPadding();
        PathChaser.visionRange = config.getPathChaserVisionRange();
        PathChaser.alertRange = config.getPathChaserAlertRange();
        PathChaser.attackRange = config.getChaserAttackRange();
        Lunger.walkSpeed = config.getLungerWalkSpeed();
        Lunger.stepSize = config.getLungerStepSize();
        Lunger.sightRange = config.getLungerSightRange();
    }

    /** Animation sequence ids (positions in anim.ani); the _WXGA ones exist only in wvga/wxga. */
    public static final class ImageIds {
        /**
         * Right and left pairs sit side by side but not in one order: IDLE, RUN, CROUCH and ROPE
         * list right first, while SWIM and SPARK list left first, so the other facing is not
         * always id + 1.
         */
        public static final int IDLE_RIGHT = 0;
        public static final int IDLE_LEFT = 1;
        public static final int RUN_RIGHT = 2;
        public static final int RUN_LEFT = 3;
        public static final int CROUCH_RIGHT = 4;
        public static final int CROUCH_LEFT = 5;
        public static final int SLIDE = 6;
        public static final int CLIMB = 7;
        public static final int HURT = 8;
        public static final int SPIN = 9;
        public static final int BOUNCE = 10;
        public static final int DEATH = 11;
        public static final int EXIT = 12;
        public static final int SWIM_LEFT = 13;
        public static final int SWIM_RIGHT = 14;
        public static final int PUSH = 15;
        public static final int ROPE_RIGHT = 16;
        public static final int ROPE_LEFT = 17;
        public static final int JUMP = 18;
        public static final int DIZZY = 19;
        public static final int CLOAK = 20;
        public static final int SPARK_LEFT = 21;
        public static final int SPARK_RIGHT = 22;
        public static final int BUBBLE = 23;
        public static final int DROP = 24;
        public static final int OVERLAY = 25;
        public static final int SOUND_ON = 26;
        public static final int SOUND_OFF = 27;
        public static final int MUSIC_ON = 28;
        public static final int MUSIC_OFF = 29;
        public static final int VIBRA_ON = 30;
        public static final int VIBRA_OFF = 31;
        public static final int CONTROLS_LEFT = 32;
        public static final int CONTROLS_RIGHT = 33;
        public static final int DIALOG_BUTTON = 34;
        /**
         * The on-screen control ids continue at 146 rather than right after DIALOG_BUTTON, so they
         * cannot be computed from the ids above.
         */
        public static final int CONTROL_0 = 146;
        public static final int CONTROL_1 = 147;
        public static final int CONTROL_2 = 148;
        public static final int CONTROL_3 = 149;
        public static final int CONTROL_4 = 150;
        public static final int CONTROL_5 = 151;
        public static final int CONTROL_6 = 152;
        public static final int CONTROL_7 = 153;
        /**
         * The wxga settings icons repeat SOUND_ON through DIALOG_BUTTON in the same order, each at
         * its counterpart plus 143, for example SOUND_ON 26 and SOUND_ON_WXGA 169.
         */
        public static final int SOUND_ON_WXGA = 169;
        public static final int SOUND_OFF_WXGA = 170;
        public static final int MUSIC_ON_WXGA = 171;
        public static final int MUSIC_OFF_WXGA = 172;
        public static final int VIBRA_ON_WXGA = 173;
        public static final int VIBRA_OFF_WXGA = 174;
        public static final int CONTROLS_LEFT_WXGA = 175;
        public static final int CONTROLS_RIGHT_WXGA = 176;
        public static final int DIALOG_BUTTON_WXGA = 177;
        public static final int attackSequence = 54; // AnimTable.lungerFrames[2], GraphicsConfig.tertiaryFrame2
    }

    /** Sprite frame ids (positions in pic.ndx). */
    public static final class StringIds {
        /**
         * Digits are consecutive, so the frame for digit d is SMALL_DIGIT_0 + d or LARGE_DIGIT_0 +
         * d; for 7 that is 113 + 7 = 120 small and 123 + 7 = 130 large.
         */
        public static final int SMALL_DIGIT_0 = 113;
        public static final int SMALL_DIGIT_1 = 114;
        public static final int SMALL_DIGIT_2 = 115;
        public static final int SMALL_DIGIT_3 = 116;
        public static final int SMALL_DIGIT_4 = 117;
        public static final int SMALL_DIGIT_5 = 118;
        public static final int SMALL_DIGIT_6 = 119;
        public static final int SMALL_DIGIT_7 = 120;
        public static final int SMALL_DIGIT_8 = 121;
        public static final int SMALL_DIGIT_9 = 122;
        public static final int LARGE_DIGIT_0 = 123;
        public static final int LARGE_DIGIT_1 = 124;
        public static final int LARGE_DIGIT_2 = 125;
        public static final int LARGE_DIGIT_3 = 126;
        public static final int LARGE_DIGIT_4 = 127;
        public static final int LARGE_DIGIT_5 = 128;
        public static final int LARGE_DIGIT_6 = 129;
        public static final int LARGE_DIGIT_7 = 130;
        public static final int LARGE_DIGIT_8 = 131;
        public static final int LARGE_DIGIT_9 = 132;
        public static final int ARROW_UP = 133;
        public static final int ARROW_DOWN = 134;
        public static final int ARROW_UP_HIGHRES = 135;
        public static final int ARROW_DOWN_HIGHRES = 136;
        public static final int BOTTOM_BAR = 137;
        public static final int LADDER_TOP = 138;
        public static final int PIPE_SEGMENT = 139;
        public static final int PIPE_END = 140;
        public static final int PIPE_BODY = 141;
        public static final int PIPE_EDGE = 142;
        /**
         * These two are SpriteSheet's default normalFrame and hoverFrame: LevelIntroScreen draws
         * its back button with them and sizes the button's hit box from normalFrame.
         */
        public static final int BACK_BUTTON = 179;
        public static final int BACK_BUTTON_PRESSED = 180;
    }

    /** Main menu button sequences: _w below wxga, the plain names in wxga. */
    public static final class Anims {
        /**
         * Each wxga id is its _w counterpart plus 143, for example play 35 to 178 and quit 40 to
         * 183.
         */
        public static final int image_play_button_w = 35;
        public static final int image_options_button_w = 36;
        public static final int image_help_button_w = 37;
        public static final int image_flip_options_button_w = 38;
        public static final int image_about_button_w = 39;
        public static final int image_quit_button_w = 40;
        public static final int image_play_button = 178;
        public static final int image_options_button = 179;
        public static final int image_help_button = 180;
        public static final int image_flip_options_button = 181;
        public static final int image_about_button = 182;
        public static final int image_quit_button = 183;
    }

    /** Level picker cell frames, used to size the grid. */
    public static final class Sprites {
        /**
         * Both constants alias entries of the frames class declared below; as compile-time
         * constants they resolve to 161 and 162 despite the forward reference.
         */
        public static final int CELL = frames.tileOpen;
        public static final int CELL_WIDE = frames.tileOpenWide;
    }

    /** Level picker cell frames; the Wide ones are drawn in wxga. */
    public static final class frames {
        /**
         * Each tile kind is a pair of consecutive ids, plain first and Wide next, so the Wide
         * frame of any kind is its plain id plus 1, for example tileOpen 161 and tileOpenWide 162.
         */
        public static final int tileLocked = 153;
        public static final int tileLockedWide = 154;
        public static final int tileBothWalls = 155;
        public static final int tileBothWallsWide = 156;
        public static final int tileLeftWall = 157;
        public static final int tileLeftWallWide = 158;
        public static final int tileRightWall = 159;
        public static final int tileRightWallWide = 160;
        public static final int tileOpen = 161;
        public static final int tileOpenWide = 162;
        public static final int tileSelected = 163;
        public static final int tileSelectedWide = 164;
    }

}
