package uk.co.ixtaza.mtmtwb.constants;

/**
 * The per-resolution font settings table; its getters are the ones SettingsData declares.
 */
public interface IntConstantsC extends uk.co.ixtaza.mtmtwb.tables.SettingsValues {
}
