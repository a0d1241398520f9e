/*
 * Copies the animation sequence ids of one resolution's GraphicsValues table into final int
 * fields, once, in the constructor, so every later reader sees fixed values. The fields form three
 * runs that match the accessor names: eight option toggles, their eight Wxga variants, and sixteen
 * enemy frame ids. The option toggles are read through B to I, the Wxga variants through co to cv,
 * and the enemy frames through Q to af. Each run follows the name sequence without a gap. For
 * example, Q through af is sixteen consecutive slots: Q to Z, then aa to af.
 */
package uk.co.ixtaza.marvminer;

import uk.co.ixtaza.mtmtwb.tables.GraphicsValues;

/**
 * Animation sequence ids taken from the resolution's table: the option toggles (the same ids as
 * GameSetup.ImageIds' toggles; the Wxga ones are 0 below wvga) and the enemy sequences that
 * GameSetup copies into AnimTable.
 */
public final class GraphicsConfig {
    public final int soundOn;
    public final int soundOff;
    public final int musicOn;
    public final int musicOff;
    public final int vibraOn;
    public final int vibraOff;
    public final int controlsLeft;
    public final int controlsRight;
    public final int soundOnWxga;
    public final int soundOffWxga;
    public final int musicOnWxga;
    public final int musicOffWxga;
    public final int vibraOnWxga;
    public final int vibraOffWxga;
    public final int controlsLeftWxga;
    public final int controlsRightWxga;
    /**
     * The primary set has frames 0 to 3 and 5, and the field in its position 4 is sharedFrame. The
     * secondary set has no frame 4 field of its own. The tertiary set stops at frame 4.
     */
    public final int primaryFrame0;
    public final int primaryFrame1;
    public final int primaryFrame2;
    public final int primaryFrame3;
    public final int sharedFrame;
    public final int primaryFrame5;
    public final int secondaryFrame0;
    public final int secondaryFrame1;
    public final int secondaryFrame2;
    public final int secondaryFrame3;
    public final int secondaryFrame5;
    public final int tertiaryFrame0;
    public final int tertiaryFrame1;
    public final int tertiaryFrame2;
    public final int tertiaryFrame3;
    public final int tertiaryFrame4;

    /**
     * Each accessor is read once here. A table whose mode lacks a sequence yields 0, and that 0 is
     * copied unchanged into the field.
     */
    public GraphicsConfig(final GraphicsValues t) {
        soundOn = t.B();
        soundOff = t.C();
        musicOn = t.D();
        musicOff = t.E();
        vibraOn = t.F();
        vibraOff = t.G();
        controlsLeft = t.H();
        controlsRight = t.I();
        soundOnWxga = t.co();
        soundOffWxga = t.cp();
        musicOnWxga = t.cq();
        musicOffWxga = t.cr();
        vibraOnWxga = t.cs();
        vibraOffWxga = t.ct();
        controlsLeftWxga = t.cu();
        controlsRightWxga = t.cv();
        primaryFrame0 = t.Q();
        primaryFrame1 = t.R();
        primaryFrame2 = t.S();
        primaryFrame3 = t.T();
        sharedFrame = t.U();
        primaryFrame5 = t.V();
        secondaryFrame0 = t.W();
        secondaryFrame1 = t.X();
        secondaryFrame2 = t.Y();
        secondaryFrame3 = t.Z();
        secondaryFrame5 = t.aa();
        tertiaryFrame0 = t.ab();
        tertiaryFrame1 = t.ac();
        tertiaryFrame2 = t.ad();
        tertiaryFrame3 = t.ae();
        tertiaryFrame4 = t.af();
    }
}
