/*
 * Qvga EffectValues table; the interface declares no members, so this class holds nothing.
 */
package uk.co.ixtaza.mtmtwb.config.defaults;

import uk.co.ixtaza.mtmtwb.tables.EffectValues;

public final class QvgaEffects implements EffectValues {
}
