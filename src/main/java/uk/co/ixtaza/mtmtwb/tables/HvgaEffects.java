package uk.co.ixtaza.mtmtwb.tables;

import uk.co.ixtaza.mtmtwb.tables.EffectValues;

public final class HvgaEffects implements EffectValues {
}
