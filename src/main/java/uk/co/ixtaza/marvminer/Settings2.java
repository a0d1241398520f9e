package uk.co.ixtaza.marvminer;

import uk.co.ixtaza.mtmtwb.constants.PrefsConfig;

/**
 * Wraps the resolution's PrefsConfig table; nothing reads from it yet.
 */
public final class Settings2 {
    public Settings2(final PrefsConfig source) {
    }
}
