/*
 * A track that plays, pauses, stops and loops, with prepare and dispose from Resource.
 */
package uk.co.ixtaza.framework;

public interface Music extends Resource {
    void play();

    void pause();

    void stop();

    void setLooping(boolean looping);

    boolean isPlaying();
}
