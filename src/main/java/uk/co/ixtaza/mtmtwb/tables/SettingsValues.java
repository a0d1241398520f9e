package uk.co.ixtaza.mtmtwb.tables;

import uk.co.ixtaza.mtmtwb.data.SettingsData;

/**
 * Reads SettingsData from the five IntConstantsC slots, in order a() to e().
 */
public interface SettingsValues extends SettingsData {
    public int a();
    public int b();
    public int c();
    public int d();
    public int e();

    public default int getPageCount() { return a(); }
    public default int getSetCount() { return b(); }
    public default int getFirstPage() { return c(); }
    public default int getSecondPage() { return d(); }
    public default int getThirdPage() { return e(); }
}
