/*
 * Wvga PrefsConfig table; the interface declares no members, so this class holds nothing.
 */
package uk.co.ixtaza.mtmtwb.tables2;

import uk.co.ixtaza.mtmtwb.constants.PrefsConfig;

public final class WvgaPrefs implements PrefsConfig {
}
