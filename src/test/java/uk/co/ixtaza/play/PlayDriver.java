/*
 * Runs the game under Robolectric in fixed 16 ms steps and drives it from a line-based script,
 * printing a transcript of screen changes, selected log lines, started intents, restarts and
 * screenshots. start() sets the screen size and launches the activity. play() parses lines, and
 * command() maps each one to touch, key, dialog, screenshot or restart actions, each followed by
 * step(). step() idles the main looper and calls observe() to print what changed. The transcript
 * builds up in out, so run() and play() return everything printed since the driver was made.
 * Script coordinates are framebuffer pixels, mapped to view pixels by toView.
 */
package uk.co.ixtaza.play;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import uk.co.ixtaza.framework.impl.AndroidGame;
import uk.co.ixtaza.marvminer.MTMTWBGame;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a run: starts MTMTWBGame under Robolectric with a screen size, advances time
 * in fixed steps, sends input, answers dialogs and writes frames, as a script says. Run with
 * -Dtest=PlayDriver -Dplay.script=FILE [-Dplay.size=WxH]; it is left out of the normal test run.
 * Scripts can also be run from a test through {@link #run(String, String)}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayDriver {

    /**
     * Length of one step: "wait 0.5" becomes round(500 / 16) = 31 steps and "wait 6" 375 steps.
     */
    static final long STEP_MS = 16;

    ActivityController<MTMTWBGame> controller;
    String lastScreen = "";
    boolean finished;
    /**
     * Starts at the log count when the driver is created, so only entries logged afterwards are
     * printed.
     */
    int logsSeen = ShadowLog.getLogs().size();
    final StringBuilder out = new StringBuilder();

    @Test
    public void play() throws Exception {
        // Without play.script the default script waits for the menu and writes
        // target/play/menu.png.
        String script = System.getProperty("play.script");
        String size = System.getProperty("play.size", "800x480");
        String text = script == null ? "wait 6\nshot menu\n" : new String(Files.readAllBytes(new File(script).toPath()), "UTF-8");
        run(size, text);
    }

    /** Runs a whole script; returns what was printed. */
    public String run(String size, String script) throws Exception {
        start(size);
        play(script);
        print("screen: " + screenName());
        return out.toString();
    }

    /** Launches the game on a screen of the given size, "WxH". */
    public void start(String size) {
        String[] wh = size.split("x");
        // "800x480" becomes w800dp-h480dp-land-mdpi, and at mdpi one dp is one pixel; a size
        // without "x" fails with ArrayIndexOutOfBoundsException.
        RuntimeEnvironment.setQualifiers("w" + wh[0] + "dp-h" + wh[1] + "dp-land-mdpi");
        // an hour, longer than any run: each loop of a looping player queues twice the events of the last
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        launch();
    }

    /** Plays script lines on the running game; returns what was printed so far. */
    public String play(String script) throws Exception {
        // Each line is trimmed and split on whitespace; blank lines and lines starting with # are
        // skipped, and once the activity is finishing the rest of the script is dropped.
        for (String line : script.split("\n")) {
            String[] a = line.trim().split("\\s+");
            if (a[0].isEmpty() || a[0].startsWith("#")) {
                continue;
            }
            if (activity().isFinishing()) {
                break;
            }
            command(a);
        }
        return out.toString();
    }

    void command(String[] a) throws Exception {
        switch (a[0]) {
            // Seconds become whole steps, rounded; a missing or non-numeric argument throws before
            // anything is sent.
            case "wait": step(Math.round(Float.parseFloat(a[1]) * 1000 / STEP_MS)); break;
            // A tap is down, two steps, up, two steps: about 64 ms in all.
            case "tap": touch(MotionEvent.ACTION_DOWN, a[1], a[2]); step(2); touch(MotionEvent.ACTION_UP, a[1], a[2]); step(2); break;
            case "down": touch(MotionEvent.ACTION_DOWN, a[1], a[2]); step(1); break;
            case "move": touch(MotionEvent.ACTION_MOVE, a[1], a[2]); step(1); break;
            case "up": touch(MotionEvent.ACTION_UP, a[1], a[2]); step(1); break;
            case "drag": drag(Float.parseFloat(a[1]), Float.parseFloat(a[2]), Float.parseFloat(a[3]), Float.parseFloat(a[4])); break;
            case "key": key(KeyEvent.ACTION_DOWN, a[1]); step(2); key(KeyEvent.ACTION_UP, a[1]); step(2); break;
            // hold keeps the key down for the given seconds, converted to steps as in wait.
            case "hold": key(KeyEvent.ACTION_DOWN, a[1]); step(Math.round(Float.parseFloat(a[2]) * 1000 / STEP_MS)); key(KeyEvent.ACTION_UP, a[1]); step(2); break;
            case "dialog": dialog(a[1]); break;
            case "shot": shot(a[1]); break;
            case "restart": restart(); break;
            // An unknown command aborts the script, naming the whole line.
            default: throw new IllegalArgumentException("unknown command: " + String.join(" ", a));
        }
    }

    void launch() {
        // setup() takes the activity through create, start and resume; lastScreen and finished are
        // reset so the new activity's first screen and its finish get printed, and observe()
        // prints the screen at once.
        controller = Robolectric.buildActivity(MTMTWBGame.class).setup();
        lastScreen = "";
        finished = false;
        observe();
    }

    void restart() {
        // The old activity is taken down fully before a new one is built with the same qualifiers.
        controller.pause().stop().destroy();
        print("restart");
        launch();
    }

    public MTMTWBGame activity() {
        return controller.get();
    }

    View gameView() {
        ViewGroup content = activity().findViewById(android.R.id.content);
        // The game's view is the first child of the content frame; if there is none, the content
        // view itself is used.
        return content.getChildCount() > 0 ? content.getChildAt(0) : content;
    }

    /** Framebuffer pixels to view pixels. */
    float[] toView(float x, float y) {
        View v = gameView();
        AndroidGame game = (AndroidGame) activity();
        int fw = game.getGraphics().getWidth(), fh = game.getGraphics().getHeight();
        // Scales framebuffer pixels to the view: with an 800x480 framebuffer in a 1600x960 view,
        // 400,300 maps to 800,600.
        return new float[] {x * v.getWidth() / fw, y * v.getHeight() / fh};
    }

    /**
     * Down time of the current gesture, set on ACTION_DOWN so that later MOVE and UP events carry
     * the same value.
     */
    long downTime;

    void touch(int action, String x, String y) {
        touchAt(action, Float.parseFloat(x), Float.parseFloat(y));
    }

    void touchAt(int action, float x, float y) {
        float[] p = toView(x, y);
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = now;
        }
        MotionEvent ev = MotionEvent.obtain(downTime, now, action, p[0], p[1], 0);
        gameView().dispatchTouchEvent(ev);
        // The event goes back to MotionEvent's pool once the view has handled it.
        ev.recycle();
    }

    void drag(float x1, float y1, float x2, float y2) {
        // Ten evenly spaced moves with one step after each: dragging x from 700 to 300 passes 660,
        // 620, ... 300, and the whole drag takes 13 steps.
        int n = 10;
        touchAt(MotionEvent.ACTION_DOWN, x1, y1);
        step(1);
        for (int i = 1; i <= n; i++) {
            touchAt(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / n, y1 + (y2 - y1) * i / n);
            step(1);
        }
        touchAt(MotionEvent.ACTION_UP, x2, y2);
        step(2);
    }

    void key(int action, String name) {
        int code = KeyEvent.keyCodeFromString("KEYCODE_" + name);
        // Down time and event time are both now, and the repeat count is 0.
        activity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, code, 0));
    }

    void dialog(String which) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        if (d == null || !d.isShowing()) {
            print("no dialog on show");
            return;
        }
        // Any argument other than "positive" clicks the negative button.
        d.getButton("positive".equals(which) ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        step(2);
    }

    /** The current frame, as the game view draws it. */
    public Bitmap frame() {
        View v = gameView();
        // The bitmap has the view's size, which need not match the framebuffer's.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    void shot(String name) throws Exception {
        Bitmap b = frame();
        // The path is relative to the working directory; parent folders are made as needed, and
        // PNG ignores the quality value.
        File f = new File("target/play/" + name + ".png");
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        print("shot: " + f.getPath());
    }

    /** Runs the main looper for n fixed steps, watching the screen, the log and started intents. */
    void step(long n) {
        // Stops early once the activity is finishing; the observe after the loop covers an
        // activity that was already finishing, so that the loop ran no step.
        for (long i = 0; i < n && !activity().isFinishing(); i++) {
            // Advances the paused main looper's clock by one step and runs whatever falls due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            observe();
        }
        if (activity().isFinishing()) {
            observe();
        }
    }

    void observe() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logsSeen < logs.size(); logsSeen++) {
            ShadowLog.LogItem l = logs.get(logsSeen);
            // Only entries whose tag starts with "#" or "[#", or is MTMTWB, are printed.
            if (l.tag != null && (l.tag.startsWith("#") || l.tag.startsWith("[#") || l.tag.equals("MTMTWB"))) {
                print("log: " + l.msg);
            }
        }
        String s = screenName();
        if (!s.equals(lastScreen)) {
            print("screen: " + s);
            lastScreen = s;
        }
        // getNextStartedActivity removes the intent it returns, so each started intent is printed
        // once.
        Intent started = shadowOf(activity()).getNextStartedActivity();
        if (started != null) {
            print("intent: " + started.getAction() + " " + started.getData());
        }
        // finished makes "activity finished" print once per activity.
        if (activity().isFinishing() && !finished) {
            print("activity finished");
            finished = true;
        }
    }

    public String screenName() {
        Object s = ((AndroidGame) activity()).getCurrentScreen();
        // The simple class name, or "none" when no screen is set.
        return s == null ? "none" : s.getClass().getSimpleName();
    }

    void print(String s) {
        System.out.println(s);
        out.append(s).append('\n');
    }
}
