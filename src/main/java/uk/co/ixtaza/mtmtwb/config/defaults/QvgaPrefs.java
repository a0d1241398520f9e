/*
 * Qvga PrefsConfig table; the interface declares no members, so this class holds nothing.
 */
package uk.co.ixtaza.mtmtwb.config.defaults;

import uk.co.ixtaza.mtmtwb.constants.PrefsConfig;

public final class QvgaPrefs implements PrefsConfig {
}
