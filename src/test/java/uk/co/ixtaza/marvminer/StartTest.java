/*
 * Checks the start sequence: loading, splash and menu screens appear in that order, the sound and
 * art assets are loaded, a key or a tap during the splash jumps to the menu, and a restart during
 * the splash still leaves a usable font.
 */
package uk.co.ixtaza.marvminer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.ixtaza.mtmtwb.help.text.TextUtil;
import uk.co.ixtaza.play.PlayDriver;

/** Job 1: loading screen, logo splash, then the main menu; a key or a tap skips the splash. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void loadsEveryAssetThenSplashThenMenu() throws Exception {
        String out = new PlayDriver().run("800x480", "wait 6");
        // The newline after SplashScreen keeps that search from matching SplashScreen2.
        int loading = out.indexOf("screen: SplashScreen2"), splash = out.indexOf("screen: SplashScreen\n"),
                menu = out.indexOf("screen: MainMenuScreen");
        assertTrue(out, loading >= 0 && loading < splash && splash < menu);
        assertEquals(12, Assets.sfx.length);
        for (int i = 0; i < 12; i++) {
            assertTrue("sfx " + i, Assets.sfx[i] != null);
        }
        assertTrue(Assets.mainTheme != null && Assets.levelThemes[2] != null && SpriteSheet.frames != null);
    }

    @Test
    public void keyOrTapSkipsTheSplash() throws Exception {
        for (String skip : new String[] {"key ENTER", "tap 400 240"}) {
            PlayDriver driver = new PlayDriver();
            driver.start("800x480");
            // Polls in 16 ms steps, at most 500 of them (about 8 s), until the splash is showing.
            for (int i = 0; i < 500 && !driver.screenName().equals("SplashScreen"); i++) {
                driver.play("wait 0.016");
            }
            driver.play(skip);
            assertEquals(skip, "MainMenuScreen", driver.screenName());
        }
    }

    @Test
    public void aRestartDuringTheSplashLoadsTheFontAgain() throws Exception {
        PlayDriver driver = new PlayDriver();
        driver.start("800x480");
        for (int i = 0; i < 500 && !driver.screenName().equals("SplashScreen"); i++) {
            driver.play("wait 0.016");
        }
        driver.play("restart\nwait 6");
        assertEquals("MainMenuScreen", driver.screenName());
        // A positive text width shows the font was loaded again after the restart.
        assertTrue(TextUtil.font.textWidth("About") > 0);
    }
}
