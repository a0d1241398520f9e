/*
 * Hvga PrefsConfig table; the interface declares no members, so this class holds nothing.
 */
package uk.co.ixtaza.mtmtwb.tables;

import uk.co.ixtaza.mtmtwb.constants.PrefsConfig;

public final class HvgaPrefs implements PrefsConfig {
}
