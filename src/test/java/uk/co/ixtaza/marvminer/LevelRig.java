package uk.co.ixtaza.marvminer;

import android.os.SystemClock;
import android.view.KeyEvent;

import uk.co.ixtaza.framework.impl.ScreenManager;
import uk.co.ixtaza.play.PlayDriver;

/** Test helper: starts the game, opens a level of levels.m2l in the game screen, steps and keys. */
final class LevelRig {
    final PlayDriver driver = new PlayDriver();

    LevelRig() throws Exception {
        driver.start("800x480");
        driver.play("wait 5");
        Config.isTutorialTextShown = true;
    }

    /** Opens level index (0-based) as LevelSelectScreen does. */
    LevelRig level(int index) throws Exception {
        PlayerController.levelIndex = index;
        ScreenManager.getInstance().setScreen(new Config(driver.activity()));
        frames(2);
        return this;
    }

    void frames(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            driver.play("wait 0.016");
        }
    }

    void down(String key) throws Exception {
        key(KeyEvent.ACTION_DOWN, key);
    }

    void up(String key) throws Exception {
        key(KeyEvent.ACTION_UP, key);
    }

    void press(String key) throws Exception {
        down(key);
        up(key);
    }

    private void key(int action, String name) throws Exception {
        int code = KeyEvent.keyCodeFromString("KEYCODE_" + name);
        long now = SystemClock.uptimeMillis();
        driver.activity().dispatchKeyEvent(new KeyEvent(now, now, action, code, 0));
        frames(1);
    }

    /** Walks (held arrow) until the player's x passes x; at most 5 s. */
    void walkTo(float x) throws Exception {
        boolean right = PlayerController.posX < x;
        String key = right ? "DPAD_RIGHT" : "DPAD_LEFT";
        down(key);
        for (int i = 0; i < 300 && (right ? PlayerController.posX < x : PlayerController.posX > x); i++) {
            frames(1);
        }
        up(key);
    }

    /** Puts the player at rest on the floor at x, feet y (e.g. beside an actor). */
    static void place(float x, float y) {
        PlayerController.posX = PlayerController.probeX = x;
        PlayerController.posY = PlayerController.probeY = y;
    }

    /** Steps until the condition holds; false if it did not within n frames. */
    boolean until(int n, java.util.function.BooleanSupplier c) throws Exception {
        for (int i = 0; i < n; i++) {
            if (c.getAsBoolean()) {
                return true;
            }
            frames(1);
        }
        return c.getAsBoolean();
    }
}
