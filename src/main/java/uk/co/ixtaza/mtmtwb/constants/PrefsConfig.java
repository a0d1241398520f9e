package uk.co.ixtaza.mtmtwb.constants;

/**
 * Per-resolution preference table handed to Settings2.
 */
public interface PrefsConfig {
}
