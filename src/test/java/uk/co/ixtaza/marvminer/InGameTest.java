/*
 * Plays a full session through PlayDriver at 800x480. It reaches level 1 from the main menu, then
 * opens and leaves the in-game menu MenuScreen2, answers the quit dialog, dismisses the tutorial,
 * pauses and resumes the app, and toggles settings. Music is checked with Music.isPlaying.
 * Vibration is checked through Robolectric's Vibrator shadow, and sounds through the driver's
 * "log: sound" output lines. Config.isTutorialTextShown is static, so each test sets it first to
 * decide whether IntroScreen appears.
 */
package uk.co.ixtaza.marvminer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Context;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.ixtaza.framework.Music;
import uk.co.ixtaza.play.PlayDriver;

/**
 * Jobs 6, 7 and 11: the in-game menu, the first-play tutorial, music and effects. Each test starts
 * on fresh app data and plays level 1 from the main menu (800x480).
 */
@RunWith(RobolectricTestRunner.class)
public class InGameTest {

    /**
     * PLAY starts from the main menu. TO_LEVEL adds the 6 s wait after start-up. QUIT ends with a
     * 0.5 s wait for the dialog.
     */
    static final String PLAY = "tap 400 300\nwait 1.5\ntap 130 150\nwait 1.5";
    static final String TO_LEVEL = "wait 6\n" + PLAY;
    static final String QUIT = "tap 710 300\nwait 0.5";

    /**
     * The current level's theme is picked by Level.mapIndex, so it is only valid once a level is
     * open.
     */
    static Music levelTheme() {
        return (Music) Assets.levelThemes[Level.mapIndex];
    }

    @Test
    public void menuByButtonAndBackResumesAndQuitAsks() throws Exception {
        Config.isTutorialTextShown = true;
        PlayDriver d = new PlayDriver();
        d.start("800x480");
        d.play(TO_LEVEL);
        assertEquals("Config", d.screenName());
        d.play("tap 50 217\nwait 1");
        assertEquals("menu button", "MenuScreen2", d.screenName());
        d.play("tap 770 455\nwait 1");
        assertEquals("corner button", "Config", d.screenName());
        d.play("key BACK\nwait 1");
        assertEquals("BACK", "MenuScreen2", d.screenName());
        d.play("key BACK\nwait 1");
        assertEquals("BACK again", "Config", d.screenName());
        d.play("key BACK\nwait 1\n" + QUIT);
        assertTrue(d.activity().isDialogShowing());
        // The theme stays stopped while the quit dialog is up, and it plays again once the dialog
        // is refused.
        assertFalse("music waits for the dialog", levelTheme().isPlaying());
        d.play("dialog negative\nwait 0.5");
        assertEquals("no", "MenuScreen2", d.screenName());
        assertTrue(levelTheme().isPlaying());
        // Music is switched off before the confirmed quit, so the restart shows the setting was
        // saved on quitting.
        SaveData.setMusicOnOff(SaveData.SETTING_OFF);
        d.play(QUIT + "\ndialog positive\nwait 2");
        assertEquals("yes", "MainMenuScreen", d.screenName());
        d.play("restart\nwait 6");
        assertEquals("saved on quit", SaveData.SETTING_OFF, SaveData.getMusicOnOff());
    }

    @Test
    public void tutorialOnceAndRememberedAfterRestart() throws Exception {
        Config.isTutorialTextShown = false;
        PlayDriver d = new PlayDriver();
        d.start("800x480");
        d.play(TO_LEVEL);
        assertEquals("first play", "IntroScreen", d.screenName());
        d.play("tap 770 450\nwait 1.5");
        assertEquals("Config", d.screenName());
        // The flag is cleared in memory so only the save file can keep IntroScreen from showing
        // after the restart.
        Config.isTutorialTextShown = false;
        String out = d.play("restart\n" + TO_LEVEL);
        assertEquals("read back from the save file", "Config", d.screenName());
        // Only output after the restart is searched.
        assertFalse(out.substring(out.indexOf("restart")).contains("IntroScreen"));
    }

    @Test
    public void musicAndEffectsFollowSettingsAndPauseWithTheApp() throws Exception {
        Config.isTutorialTextShown = true;
        PlayDriver d = new PlayDriver();
        d.start("800x480");
        d.play("wait 6");
        Music menuTheme = (Music) Assets.mainTheme;
        assertTrue("main theme in the menu", menuTheme.isPlaying());
        // The app closes from the menu and starts again in the same process.
        d.play("restart\nwait 6");
        // After the restart, the menu theme object captured before it is no longer playing.
        assertFalse(menuTheme.isPlaying());
        d.play(PLAY + "\nkey BACK\nwait 1");
        assertTrue("the level's theme", levelTheme().isPlaying());
        assertFalse(((Music) Assets.mainTheme).isPlaying());
        // The app pauses and resumes with the in-game menu on top.
        Instrumentation host = new Instrumentation();
        // Instrumentation calls the activity's pause and resume directly, with the in-game menu on
        // top.
        host.callActivityOnPause(d.activity());
        assertFalse(levelTheme().isPlaying());
        host.callActivityOnResume(d.activity());
        assertTrue(levelTheme().isPlaying());
        d.play("key BACK\nwait 1");
        Vibrator vibrator = (Vibrator) d.activity().getSystemService(Context.VIBRATOR_SERVICE);
        // The output length is captured so the later substring covers only what addBonus produced.
        String out = d.play("wait 0.1");
        PlayerController.addBonus((byte) 0);
        assertTrue(shadowOf(vibrator).isVibrating());
        // addBonus with 0 both starts the vibrator and logs a sound, while the settings are on.
        assertTrue(d.play("wait 0.1").substring(out.length()).contains("log: sound sound/"));
        // Sound, music and vibration off in the in-game menu.
        d.play("key BACK\nwait 1\ntap 88 300\nwait 0.3\ntap 244 300\nwait 0.3\ntap 400 300\nwait 0.3\nkey BACK\nwait 1");
        assertFalse(levelTheme().isPlaying());
        assertFalse(shadowOf(vibrator).isVibrating());
        out = d.play("wait 0.1");
        PlayerController.addBonus((byte) 0);
        assertFalse(shadowOf(vibrator).isVibrating());
        assertFalse(d.play("wait 0.1").substring(out.length()).contains("log: sound"));
        out = d.play("key BACK\nwait 1\n" + QUIT + "\ndialog positive\nwait 2\nrestart\nwait 6");
        assertFalse(((Music) Assets.mainTheme).isPlaying());
        // After the final restart no "music play" appears, since music-off was saved.
        assertFalse(out.substring(out.lastIndexOf("restart")).contains("music play"));
    }
}
