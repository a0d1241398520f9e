/*
 * Wvga EffectValues table; the interface declares no members, so this class holds nothing.
 */
package uk.co.ixtaza.mtmtwb.tables2;

import uk.co.ixtaza.mtmtwb.tables.EffectValues;

public final class WvgaEffects implements EffectValues {
}
