package uk.co.ixtaza.marvminer;

/**
 * Per-resolution settings held in statics. configureForResolution must run before these, or the
 * values copied from them, are read.
 */
public final class GameSetup {
    public static GraphicsConfig graphics = null;
    public static Input input = null;
    public static Settings sound = null;
    public static Settings2 settings = null;
    public static Fonts layout = null;
    public static Effects effects = null;
    public static uk.co.ixtaza.mtmtwb.constants.MixedPrimitiveConstants config = null;

    /**
     * Mode matches without regard to case. qvga and wqvga share one set, and any other mode, null
     * included, gets the same set as wvga.
     */
    public static void configureForResolution(String mode) {

        uk.co.ixtaza.mtmtwb.tables.GraphicsValues ss;
        uk.co.ixtaza.mtmtwb.constants.DimensionSource iis;
        uk.co.ixtaza.mtmtwb.tables.SettingsValues ms;
        uk.co.ixtaza.mtmtwb.constants.PrefsConfig ps;
        uk.co.ixtaza.mtmtwb.tables.FontValues ls;
        uk.co.ixtaza.mtmtwb.tables.EffectValues ees;

        if ("qvga".equalsIgnoreCase(mode) || "wqvga".equalsIgnoreCase(mode)) {
            ss = new uk.co.ixtaza.mtmtwb.config.defaults.IndexTable();
            iis = new uk.co.ixtaza.mtmtwb.config.defaults.LimitTable();
            ms = new uk.co.ixtaza.mtmtwb.config.defaults.SizeTable();
            ps = new uk.co.ixtaza.mtmtwb.config.defaults.QvgaPrefs();
            ls = new uk.co.ixtaza.mtmtwb.config.defaults.QvgaFonts();
            ees = new uk.co.ixtaza.mtmtwb.config.defaults.QvgaEffects();
            config = new uk.co.ixtaza.mtmtwb.config.defaults.TuningTable();
        } else if ("hvga".equalsIgnoreCase(mode)) {
            ss = new uk.co.ixtaza.mtmtwb.tables.hvga.SlotTable();
            iis = new uk.co.ixtaza.mtmtwb.tables.DimensionTable();
            ms = new uk.co.ixtaza.mtmtwb.tables.OptionTable();
            ps = new uk.co.ixtaza.mtmtwb.tables.HvgaPrefs();
            ls = new uk.co.ixtaza.mtmtwb.tables.HvgaFonts();
            ees = new uk.co.ixtaza.mtmtwb.tables.HvgaEffects();
            config = new uk.co.ixtaza.mtmtwb.tables.MetricTable();
        } else if ("wvga".equalsIgnoreCase(mode)) {
            ss = new uk.co.ixtaza.mtmtwb.tables2.LargeSlotTable();
            iis = new uk.co.ixtaza.mtmtwb.tables.wvga.WideDimensionTable();
            ms = new uk.co.ixtaza.mtmtwb.tables2.SmallSlotTable();
            ps = new uk.co.ixtaza.mtmtwb.tables2.WvgaPrefs();
            ls = new uk.co.ixtaza.mtmtwb.tables2.WvgaFonts();
            ees = new uk.co.ixtaza.mtmtwb.tables2.WvgaEffects();
            config = new uk.co.ixtaza.mtmtwb.tables2.TuningConstants();
        } else {
            // default case
            ss = new uk.co.ixtaza.mtmtwb.tables2.LargeSlotTable();
            iis = new uk.co.ixtaza.mtmtwb.tables.wvga.WideDimensionTable();
            ms = new uk.co.ixtaza.mtmtwb.tables2.SmallSlotTable();
            ps = new uk.co.ixtaza.mtmtwb.tables2.WvgaPrefs();
            ls = new uk.co.ixtaza.mtmtwb.tables2.WvgaFonts();
            ees = new uk.co.ixtaza.mtmtwb.tables2.WvgaEffects();
            config = new uk.co.ixtaza.mtmtwb.tables2.TuningConstants();
        }

        // The wrappers are built before the table copies below, which read from them.
        graphics = new GraphicsConfig(ss);
        input = new Input(iis);
        sound = new Settings(ms);
        settings = new Settings2(ps);
        layout = new Fonts(ls);
        effects = new Effects(ees);

        // AnimTable needs at least 4 delay slots and 6 slots in each frame table.
        AnimTable.delays[0] = layout.delay0;
        AnimTable.delays[1] = layout.delay1;
        AnimTable.delays[2] = layout.delay2;
        AnimTable.delays[3] = layout.delay3;
        AnimTable.primaryFrames[0] = graphics.primaryFrame0;
        AnimTable.primaryFrames[1] = graphics.primaryFrame1;
        AnimTable.primaryFrames[2] = graphics.primaryFrame2;
        AnimTable.primaryFrames[3] = graphics.primaryFrame3;
        // sharedFrame goes in slot 4 of the primary and secondary tables but in slot 5 of the
        // tertiary one.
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
        // Values are copied at call time, so calling again with another mode overwrites every one.
        MainMenuScreen.spacing = config.getMenuSpacing();
        MainMenuScreen.menuOffsetY = config.getMenuOffsetY();
        Level.scale = config.getLevelScale();
        PlayerController.walkSpeed = config.getWalkSpeed();
        PlayerController.jumpSpeed = config.getJumpSpeed();
        PlayerController.dashSpeed = config.getDashSpeed();
        PlayerController.gravityCap = config.getGravityCap();
        PlayerController.scrollLimitA = config.getScrollLimitA();
        PlayerController.scrollLimitB = config.getScrollLimitB();
        PlayerController.scrollLimitC = config.getScrollLimitC();
        PlayerController.scrollLimitD = config.getScrollLimitD();
        Config.unitSize = config.getUnitSize();
        Config.margin = config.getMargin();
        Config.gap = config.getGap();
        Player.moveSpeed = config.getMoveSpeed();
        Player.nearRange = config.getNearRange();
        Player.farRange = config.getFarRange();
        // The body radius is fixed at 16 for every resolution, unlike the values beside it.
        Player.bodyRadius = 16;
        PathChaser.walkSpeed = config.getChaserWalkSpeed();
        PathChaser.chaseSpeed = config.getChaserChaseSpeed();
        PathChaser.padding = config.getChaserPadding();
        PathChaser.visionRange = config.getChaserVisionRange();
        PathChaser.alertRange = config.getChaserAlertRange();
        PathChaser.attackRange = config.getChaserAttackRange();
        Lunger.walkSpeed = config.getLungerWalkSpeed();
        Lunger.stepSize = config.getLungerStepSize();
        Lunger.sightRange = config.getLungerSightRange();
    }

}
