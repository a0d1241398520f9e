package uk.co.ixtaza.framework;

/**
 * A key press (type 0, down) or release (type 1) with its Android key code.
 */
public final class KeyEvent {
    public int type;
    public int keyCode;
    public boolean down;
}
