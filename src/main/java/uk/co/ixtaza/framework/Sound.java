/*
 * A short sound effect played at a chosen volume and released by dispose.
 */
package uk.co.ixtaza.framework;

public interface Sound {
    /** Volume 0 to 1. */
    void play(float volume);

    void dispose();
}
