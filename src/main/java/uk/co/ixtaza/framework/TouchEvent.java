package uk.co.ixtaza.framework;

/**
 * A touch in frame-buffer pixels. Types: 0 down, 1 up, 2 dragged (every pointer, every move);
 * while input is enabled also 6 scroll (deltaX/deltaY = previous minus current position), 7 press
 * and 8 tap release.
 */
public final class TouchEvent {
    public int type;
    public int x;
    public int y;
    public int pointer;
    public float deltaX;
    public float deltaY;
    public float pressure;
    public float size;
}
