/*
 * Supplies the hvga frame delays as constants: 2, 3, 4 and 6 ticks, the same as qvga.
 */
package uk.co.ixtaza.mtmtwb.tables;

/**
 * Animation frame delays in ticks.
 */
public final class HvgaFonts implements FontValues {
    public int delay0() { return 2; }
    public int delay1() { return 3; }
    public int delay2() { return 4; }
    public int delay3() { return 6; }
}
