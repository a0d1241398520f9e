package uk.co.ixtaza.mtmtwb.tables;

/**
 * The four animation frame delays, in ticks.
 */
public interface FontValues {
    public int delay0();
    public int delay1();
    public int delay2();
    public int delay3();
}
