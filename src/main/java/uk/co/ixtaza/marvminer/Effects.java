package uk.co.ixtaza.marvminer;

import uk.co.ixtaza.mtmtwb.tables.EffectValues;

/**
 * Wraps the resolution's EffectValues table; nothing reads from it yet.
 */
public final class Effects {
    public Effects(final EffectValues source) {
    }
}
