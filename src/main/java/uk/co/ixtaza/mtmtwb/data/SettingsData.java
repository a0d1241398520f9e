package uk.co.ixtaza.mtmtwb.data;

/**
 * Source of the values Settings copies: the font page and glyph set counts, then the three page
 * ids that StringLoader loads.
 */
public interface SettingsData {
    public int getPageCount();
    public int getSetCount();
    public int getFirstPage();
    public int getSecondPage();
    public int getThirdPage();
}
