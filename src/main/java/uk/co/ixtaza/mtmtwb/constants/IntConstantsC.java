package uk.co.ixtaza.mtmtwb.constants;

/**
 * The font page and glyph set counts, then the three font pages StringLoader loads.
 */
public interface IntConstantsC extends uk.co.ixtaza.mtmtwb.tables.SettingsValues {
    public int getPageCount();
    public int getSetCount();
    public int getFirstPage();
    public int getSecondPage();
    public int getThirdPage();
}
