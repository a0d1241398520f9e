package uk.co.ixtaza.mtmtwb.tables;

import uk.co.ixtaza.mtmtwb.tables.FontValues;

/**
 * Animation frame delays in ticks.
 */
public final class HvgaFonts implements FontValues {
    public int a() { return 2; }
    public int b() { return 3; }
    public int c() { return 4; }
    public int d() { return 6; }
}
