package uk.co.ixtaza.framework;

/**
 * What screens and game code reach of the host: drawing, input, files, audio, screens and device
 * state. All calls come from the UI thread.
 */
public interface GameEngine {
    Graphics getGraphics();

    Input getInput();

    FileIO getFileIO();

    Audio getAudio();

    /** Replaces the whole screen stack at the end of the current frame; the last call wins. */
    void setScreen(Screen screen);

    /** The resolution mode: "qvga", "wqvga", "hvga", "wvga" or "wxga". It is also the asset folder. */
    String getResolution();

    String getResolutionPath();

    String getResourcePath();

    String getAssetPath();

    String getBasePath();

    String getDataPath();

    boolean hasGamepad();

    boolean hasTouchscreen();

    /** True while the last input came from a key rather than from the touchscreen. */
    boolean isKeyboardActive();

    boolean isPaused();

    boolean isSuspended();

    /** Marks the app as exiting; the caller then calls finish(). */
    void exit();

    boolean isExiting();

    void finish();

    boolean isDialogShowing();

    boolean isExtended();

    String getVersion();

    void openUrl(String url);

    /** Forwarded to the top screen if it is a {@link Listener}. */
    void triggerEvent();

    /** Forwarded to the top screen if it is a {@link Listener}. */
    void onStageComplete();

    /** Vibrates for about the given number of milliseconds, if vibration is switched on. */
    void vibrate(int duration);

    /** Stops the vibration. */
    void stopVibration();

    /** Switches vibrate on or off; off until the game switches it on. */
    void setVibration(boolean on);

    /** A screen that wants the engine events of the game code. */
    interface Listener {
        void triggerEvent();

        void onStageComplete();
    }
}
