package uk.co.ixtaza.marvminer;

import uk.co.ixtaza.mtmtwb.tables.FontValues;

/**
 * The resolution's four animation frame delays, in ticks.
 */
public final class Fonts {
    public final int delay0;
    public final int delay1;
    public final int delay2;
    public final int delay3;

    public Fonts(final FontValues source) {
        delay0 = source.a();
        delay1 = source.b();
        delay2 = source.c();
        delay3 = source.d();
    }
}
