/*
 * Copies the four delay values of a FontValues table into final fields when constructed, so
 * readers use the fields rather than the table.
 */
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

    /**
     * Each accessor is read once here, and the fields never change afterwards.
     */
    public Fonts(final FontValues source) {
        delay0 = source.delay0();
        delay1 = source.delay1();
        delay2 = source.delay2();
        delay3 = source.delay3();
    }
}
