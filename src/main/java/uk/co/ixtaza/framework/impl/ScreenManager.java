package uk.co.ixtaza.framework.impl;

import android.util.Log;

import java.util.ArrayList;

import uk.co.ixtaza.framework.Screen;

/**
 * The screen stack. Only the top screen is updated and drawn. Covered and removed screens get
 * hide(), never dispose(); screens are disposed only when the app exits.
 */
public final class ScreenManager {
    private static final ScreenManager instance = new ScreenManager();
    private final ArrayList<Screen> stack = new ArrayList<Screen>();

    public static ScreenManager getInstance() {
        return instance;
    }

    /** Covers the top screen with the given one. */
    public void show(Screen screen) {
        if (!stack.isEmpty()) {
            top().hide();
        }
        stack.add(screen);
        enter(screen);
    }

    /** Replaces the top screen. */
    public void setScreen(Screen screen) {
        top().hide();
        stack.set(stack.size() - 1, screen);
        enter(screen);
    }

    /** Removes the top screen and shows the one below again. */
    public void popScreen() {
        stack.remove(stack.size() - 1).hide();
        enter(top());
    }

    public void advance() {
        popScreen();
    }

    public void goBack() {
        popScreen();
    }

    public void proceed() {
        popScreen();
    }

    /** The top screen, or null before the first screen. */
    Screen top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** Replaces the whole stack; the old top is hidden and disposed. */
    void replaceAll(Screen screen) {
        if (!stack.isEmpty()) {
            Screen old = top();
            old.hide();
            old.dispose();
            stack.clear();
        }
        stack.add(screen);
        enter(screen);
    }

    /** Disposes every screen, top first, and empties the stack. */
    void disposeAll() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            stack.get(i).dispose();
        }
        stack.clear();
    }

    private static void enter(Screen screen) {
        Log.i(AndroidGame.TAG, "screen " + screen.getClass().getSimpleName());
        screen.show();
    }
}
