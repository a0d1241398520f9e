package uk.co.ixtaza.mtmtwb.tables;

/**
 * The four animation frame delays, in ticks, a() to d().
 */
public interface FontValues {
    public int a();
    public int b();
    public int c();
    public int d();
}
