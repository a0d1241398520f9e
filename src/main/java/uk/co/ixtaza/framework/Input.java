package uk.co.ixtaza.framework;

import java.util.List;

public interface Input {
    /** The touch events queued since the last call; the queue starts empty again. */
    List<TouchEvent> getTouchEvents();

    /** The key events queued since the last call; the queue starts empty again. */
    List<KeyEvent> getKeyEvents();

    /** Turns the gesture events (touch types 6, 7 and 8) on or off. */
    void setEnabled(boolean enabled);
}
