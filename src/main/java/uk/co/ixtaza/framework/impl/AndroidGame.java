/*
 * Hosts the game as an Android activity: it sizes a fixed frame buffer from the display, builds
 * the graphics, input and audio parts around it, and drives the screen stack from the lifecycle.
 * Between onResume and onPause, RenderView calls frame on the UI thread. Each frame updates and
 * presents the top screen, then applies any screen handed to setScreen. Pausing stops the loop,
 * vibration, the top screen and the audio. Dialogs posted through handler hold the audio too, and
 * whichever comes last, resume or dismissal, releases it. The activity also serves as the FileIO,
 * reading assets and the app's private files.
 */
package uk.co.ixtaza.framework.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import uk.co.ixtaza.framework.Audio;
import uk.co.ixtaza.framework.FileIO;
import uk.co.ixtaza.framework.GameEngine;
import uk.co.ixtaza.framework.Graphics;
import uk.co.ixtaza.framework.Input;
import uk.co.ixtaza.framework.Screen;

/**
 * The game's activity. It picks the resolution mode from the display, runs the frame loop while
 * resumed, routes keys and touches to the input queues and shows the dialogs screens ask for
 * through {@link #handler}.
 */
public abstract class AndroidGame extends Activity implements GameEngine, FileIO {
    /**
     * Log tag shared by the logs of every impl class.
     */
    static final String TAG = "MTMTWB";

    /**
     * MODES, MIN_WIDTHS and SIZES are matched by index, from the largest mode down; the final
     * minimum of 0 makes the search in onCreate stop at the last mode.
     */
    private static final String[] MODES = { "wxga", "wvga", "hvga", "wqvga", "qvga" };
    private static final int[] MIN_WIDTHS = { 1280, 800, 480, 400, 0 };
    /**
     * Frame-buffer width and height for each mode, always landscape.
     */
    private static final int[][] SIZES = { { 1280, 800 }, { 800, 480 }, { 480, 320 }, { 400, 240 }, { 320, 240 } };

    /**
     * On the main looper. A message with arg1 1 asks "quit?" with yes and no buttons that cannot be
     * dismissed otherwise; arg1 2 shows the help text. obj is the dialog's OnClickListener.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        // RenderView posts its frame Runnable to this same handler; posted Runnables run directly
        // and do not reach handleMessage.
        @Override
        public void handleMessage(Message msg) {
            DialogInterface.OnClickListener listener = (DialogInterface.OnClickListener) msg.obj;
            AlertDialog.Builder builder = new AlertDialog.Builder(AndroidGame.this);
            // With setCancelable(false), BACK and touches outside cannot close the quit dialog, so
            // only the two buttons reach the listener.
            if (msg.arg1 == 1) {
                builder.setMessage("Quit the level and go back to the menu?")
                        .setPositiveButton(android.R.string.yes, listener)
                        .setNegativeButton(android.R.string.no, listener)
                        .setCancelable(false);
            } else if (msg.arg1 == 2) {
                builder.setMessage("Touch a button to choose it, or move with the arrow keys and choose with ENTER. BACK returns to the previous screen.")
                        .setPositiveButton(android.R.string.ok, listener);
            } else {
                // Any other arg1 shows nothing and leaves the audio playing.
                return;
            }
            Log.i(TAG, "dialog " + msg.arg1);
            // The game's music and sounds wait while the dialog shows.
            audio.pauseAll();
            // If the app is paused when the dialog closes, the audio stays held and onResume
            // releases it instead.
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    if (!paused) {
                        audio.resumeAll();
                    }
                }
            });
            // Kept so isDialogShowing can tell whether this dialog is still up.
            dialog = builder.show();
        }
    };

    private String resolution;
    private AndroidGraphics graphics;
    private AndroidInput input;
    private AndroidAudio audio;
    private RenderView renderView;
    private Vibrator vibrator;
    private AlertDialog dialog;
    private Screen nextScreen;
    private boolean started;
    private boolean paused;
    private boolean exiting;
    private boolean vibration;

    public abstract Screen getStartScreen();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The longer side is used, so portrait and landscape pick the same mode.
        int width = Math.max(metrics.widthPixels, metrics.heightPixels);
        int mode = 0;
        // Example: a 1920 by 1080 display gives width 1920, which is at least 1280, so mode 0 is
        // "wxga"; 854 by 480 fails 1280, passes 800 and gives "wvga" with an 800 by 480 buffer.
        while (width < MIN_WIDTHS[mode]) {
            mode++;
        }
        resolution = MODES[mode];
        Log.i(TAG, "resolution " + resolution);
        // One bitmap is shared: AndroidGraphics draws into it and RenderView shows it.
        Bitmap frameBuffer = Bitmap.createBitmap(SIZES[mode][0], SIZES[mode][1], Bitmap.Config.ARGB_8888);
        graphics = new AndroidGraphics(getAssets(), frameBuffer);
        // Input gets the buffer size so it can scale touches from view pixels.
        input = new AndroidInput(this, SIZES[mode][0], SIZES[mode][1]);
        audio = new AndroidAudio(getAssets());
        renderView = new RenderView(this, frameBuffer);
        renderView.setOnTouchListener(input);
        setContentView(renderView);
        // The hardware volume keys adjust the music stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // The vibrator may be null; vibrate and stopVibration check for that.
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // started makes the start screen appear only on the first resume of this activity.
        if (!started) {
            // Created here, after the subclass's onCreate has set the game up.
            started = true;
            // The stack is a static singleton that can outlive an activity instance, so screens
            // left by an earlier one are disposed first.
            ScreenManager.getInstance().disposeAll();
            ScreenManager.getInstance().show(getStartScreen());
        } else {
            ScreenManager.getInstance().top().resume();
            // While a dialog shows, its dismiss listener releases the audio instead.
            if (!isDialogShowing()) {
                audio.resumeAll();
            }
        }
        // Restarts the frame loop last, after the screen and audio are ready.
        renderView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        // The loop stops first, so no frame runs on a paused screen.
        renderView.pause();
        stopVibration();
        ScreenManager.getInstance().top().pause();
        audio.pauseAll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Screens are disposed only when the activity is really finishing, not when it is
        // destroyed to be recreated.
        if (isFinishing()) {
            ScreenManager.getInstance().disposeAll();
        }
    }

    /** Keys go to the game, BACK included; only the volume keys keep their usual job. */
    @Override
    public boolean dispatchKeyEvent(android.view.KeyEvent event) {
        int code = event.getKeyCode();
        // Returning true for every other key consumes it, so BACK does not close the activity; the
        // game decides what it does.
        if (code == android.view.KeyEvent.KEYCODE_VOLUME_UP || code == android.view.KeyEvent.KEYCODE_VOLUME_DOWN
                || code == android.view.KeyEvent.KEYCODE_VOLUME_MUTE) {
            return super.dispatchKeyEvent(event);
        }
        input.onKey(event);
        return true;
    }

    /** One frame: the top screen updates and draws, then a screen set through setScreen takes over. */
    void frame(float deltaTime) {
        Screen screen = ScreenManager.getInstance().top();
        // update and present both run before any switch, so the old screen always finishes its
        // frame.
        screen.update(deltaTime);
        screen.present();
        if (nextScreen != null) {
            // nextScreen is cleared before replaceAll, so a setScreen made in the new screen's
            // show is kept for the next frame instead of being lost.
            Screen next = nextScreen;
            nextScreen = null;
            ScreenManager.getInstance().replaceAll(next);
        }
    }

    /** The screen on top of the stack, or null before the start screen. */
    public Screen getCurrentScreen() {
        return ScreenManager.getInstance().top();
    }

    @Override
    public void setScreen(Screen screen) {
        // Only recorded here; frame applies it after the current frame, and a later call
        // overwrites an earlier one.
        nextScreen = screen;
    }

    @Override
    public Graphics getGraphics() {
        return graphics;
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public FileIO getFileIO() {
        return this;
    }

    @Override
    public Audio getAudio() {
        return audio;
    }

    @Override
    public InputStream readAsset(String fileName) throws IOException {
        return getAssets().open(fileName);
    }

    @Override
    public InputStream readFile(String fileName) throws IOException {
        // FileInputStream throws FileNotFoundException for a missing file, as FileIO promises.
        return new FileInputStream(new File(getFilesDir(), fileName));
    }

    @Override
    public OutputStream writeFile(String fileName) throws IOException {
        // Creates the file in the app's private directory or overwrites it.
        return new FileOutputStream(new File(getFilesDir(), fileName));
    }

    @Override
    public String getResolution() {
        return resolution;
    }

    /**
     * Each of these path getters returns the mode name, the same as getResolution.
     */
    @Override
    public String getResolutionPath() {
        return resolution;
    }

    @Override
    public String getResourcePath() {
        return resolution;
    }

    @Override
    public String getAssetPath() {
        return resolution;
    }

    @Override
    public String getBasePath() {
        return resolution;
    }

    @Override
    public String getDataPath() {
        return resolution;
    }

    @Override
    public boolean hasGamepad() {
        // True only when the device reports a directional pad for navigation.
        return getResources().getConfiguration().navigation == Configuration.NAVIGATION_DPAD;
    }

    @Override
    public boolean hasTouchscreen() {
        return getResources().getConfiguration().touchscreen != Configuration.TOUCHSCREEN_NOTOUCH;
    }

    @Override
    public boolean isKeyboardActive() {
        // Set by the last input: a key makes it true, a touch false.
        return input.keyboardActive;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public boolean isSuspended() {
        // Returns the same flag as isPaused.
        return paused;
    }

    @Override
    public void exit() {
        // Only sets the flag; the activity stays open until finish is called.
        exiting = true;
    }

    @Override
    public boolean isExiting() {
        return exiting;
    }

    @Override
    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    /** There is one edition of the game, with nothing extra. */
    @Override
    public boolean isExtended() {
        return false;
    }

    @Override
    public String getVersion() {
        try {
            // Returns the empty string if the package info cannot be found.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public void openUrl(String url) {
        Log.i(TAG, "open " + url);
        // startActivity throws ActivityNotFoundException when no installed app handles the URI.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void triggerEvent() {
        Log.i(TAG, "trigger event");
        Screen screen = ScreenManager.getInstance().top();
        // Before the start screen top is null, and instanceof is false, so the event is dropped.
        if (screen instanceof Listener) {
            ((Listener) screen).triggerEvent();
        }
    }

    @Override
    public void onStageComplete() {
        Log.i(TAG, "stage complete");
        Screen screen = ScreenManager.getInstance().top();
        if (screen instanceof Listener) {
            ((Listener) screen).onStageComplete();
        }
    }

    @Override
    public void vibrate(int duration) {
        // vibration is false until setVibration(true), so calls before that do nothing.
        if (vibration && vibrator != null) {
            Log.i(TAG, "vibrate " + duration);
            vibrator.vibrate(duration);
        }
    }

    @Override
    public void stopVibration() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    @Override
    public void setVibration(boolean on) {
        vibration = on;
        // Switching off also cuts short a vibration already running.
        if (!on) {
            stopVibration();
        }
    }
}
