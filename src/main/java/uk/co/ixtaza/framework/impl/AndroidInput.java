/*
 * Turns Android touch and key input into the framework's event objects and holds them in two
 * queues until the game drains them. The activity feeds keys through onKey and the render view
 * feeds touches through onTouch. onTouch queues the raw events, then passes the same MotionEvent
 * to a GestureDetector whose callbacks here add gesture events when enabled. Touch positions are
 * scaled from view pixels to frame-buffer pixels, and keyboardActive records which kind of input
 * came last.
 */
package uk.co.ixtaza.framework.impl;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import uk.co.ixtaza.framework.Input;
import uk.co.ixtaza.framework.KeyEvent;
import uk.co.ixtaza.framework.TouchEvent;

/**
 * Queues touches (scaled from view to frame-buffer pixels), gestures and keys until the screen
 * fetches them.
 */
final class AndroidInput extends GestureDetector.SimpleOnGestureListener implements Input, View.OnTouchListener {
    private final GestureDetector detector;
    private final int width;
    private final int height;
    /**
     * The queues are swapped out, not cleared, so a list already handed out is never changed
     * afterwards.
     */
    private List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
    private List<KeyEvent> keyEvents = new ArrayList<KeyEvent>();
    /**
     * False at start, so gestures stay off until setEnabled(true).
     */
    private boolean enabled;
    /**
     * The scales stay 1 until the first touch sets them.
     */
    private float scaleX = 1;
    private float scaleY = 1;
    /** True once a key was used, false again on the next touch. */
    boolean keyboardActive;

    AndroidInput(Context context, int width, int height) {
        this.detector = new GestureDetector(context, this);
        this.width = width;
        this.height = height;
    }

    @Override
    public List<TouchEvent> getTouchEvents() {
        // The caller owns the returned list; new events go to the fresh one.
        List<TouchEvent> events = touchEvents;
        touchEvents = new ArrayList<TouchEvent>();
        return events;
    }

    @Override
    public List<KeyEvent> getKeyEvents() {
        List<KeyEvent> events = keyEvents;
        keyEvents = new ArrayList<KeyEvent>();
        return events;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Recomputed on every touch, so view size changes are followed: an 1600-pixel-wide view
        // over an 800-pixel buffer gives 0.5, and a touch at x 1000 becomes 500.
        scaleX = width / (float) view.getWidth();
        scaleY = height / (float) view.getHeight();
        keyboardActive = false;
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_POINTER_DOWN:
            // getActionIndex picks the pointer that went down or up; the others are not reported.
            addTouch(0, event, event.getActionIndex());
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_POINTER_UP:
            addTouch(1, event, event.getActionIndex());
            break;
        case MotionEvent.ACTION_MOVE:
            // A move does not say which pointer moved, so every pointer gets a dragged event.
            for (int i = 0; i < event.getPointerCount(); i++) {
                addTouch(2, event, i);
            }
            break;
        }
        // The detector runs after the raw events are queued, so a down (type 0) comes before its
        // press (type 7).
        detector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        addGesture(7, event, 0, 0);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent first, MotionEvent event, float distanceX, float distanceY) {
        // The detector's distances are previous minus current position in view pixels, scaled here
        // to buffer pixels.
        addGesture(6, event, distanceX * scaleX, distanceY * scaleY);
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        addGesture(8, event, 0, 0);
        return true;
    }

    void onKey(android.view.KeyEvent event) {
        int action = event.getAction();
        // Other actions, such as repeated-key batches, are ignored.
        if (action == android.view.KeyEvent.ACTION_DOWN || action == android.view.KeyEvent.ACTION_UP) {
            KeyEvent key = new KeyEvent();
            key.type = action == android.view.KeyEvent.ACTION_DOWN ? 0 : 1;
            key.keyCode = event.getKeyCode();
            // down always mirrors type 0.
            key.down = key.type == 0;
            keyEvents.add(key);
            keyboardActive = true;
        }
    }

    private void addGesture(int type, MotionEvent event, float deltaX, float deltaY) {
        // While disabled, gestures are dropped, not queued for later.
        if (enabled) {
            // Gestures use the first pointer's position and id.
            TouchEvent touch = addTouch(type, event, 0);
            touch.deltaX = deltaX;
            touch.deltaY = deltaY;
        }
    }

    private TouchEvent addTouch(int type, MotionEvent event, int index) {
        TouchEvent touch = new TouchEvent();
        touch.type = type;
        // The pointer id stays the same for a finger from down to up, unlike its index.
        touch.pointer = event.getPointerId(index);
        // The cast truncates toward zero: 499.9 becomes 499.
        touch.x = (int) (event.getX(index) * scaleX);
        touch.y = (int) (event.getY(index) * scaleY);
        touch.pressure = event.getPressure(index);
        touch.size = event.getSize(index);
        touchEvents.add(touch);
        return touch;
    }
}
