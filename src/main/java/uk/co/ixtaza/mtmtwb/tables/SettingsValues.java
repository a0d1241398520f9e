package uk.co.ixtaza.mtmtwb.tables;

import uk.co.ixtaza.mtmtwb.data.SettingsData;

/**
 * The per-resolution table of SettingsData values handed to Settings.
 */
public interface SettingsValues extends SettingsData {
}
