package uk.co.ixtaza.marvminer;

import uk.co.ixtaza.mtmtwb.constants.DimensionSource;

/**
 * Wraps the resolution's DimensionSource table; nothing reads from it yet.
 */
public final class Input {
    public Input(final DimensionSource source) {
    }
}
