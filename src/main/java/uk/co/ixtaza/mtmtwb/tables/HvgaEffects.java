/*
 * Hvga EffectValues table; the interface declares no members, so this class holds nothing.
 */
package uk.co.ixtaza.mtmtwb.tables;

public final class HvgaEffects implements EffectValues {
}
