package uk.co.ixtaza.mtmtwb.tables;

/**
 * Per-resolution effect table handed to Effects.
 */
public interface EffectValues {
}
