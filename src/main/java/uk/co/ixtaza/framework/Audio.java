package uk.co.ixtaza.framework;

public interface Audio {
    /** An unprepared music track from the assets. */
    Music newMusic(String fileName);

    Sound newSound(String fileName);
}
