/*
 * Checks that each of five screen sizes selects its resolution mode and a framebuffer of the same
 * size. It also checks that GameSetup.configureForResolution puts each mode's values into statics
 * of several game classes. On wxga, the score digits must end exactly at the HUD margin.
 */
package uk.co.ixtaza.marvminer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.ixtaza.framework.impl.ScreenManager;
import uk.co.ixtaza.play.PlayDriver;

/** Job 12: each screen size picks its mode, and each mode's tables reach the game's statics. */
@RunWith(RobolectricTestRunner.class)
public class ResolutionTest {

    @Test
    public void eachScreenSizePicksItsModeAndFramebuffer() throws Exception {
        // Pairs of requested size and expected mode name; a short wait is enough because only
        // setup results are read.
        String[][] cases = {{"320x240", "qvga"}, {"400x240", "wqvga"}, {"480x320", "hvga"}, {"800x480", "wvga"},
                {"1280x800", "wxga"}};
        for (String[] c : cases) {
            PlayDriver driver = new PlayDriver();
            driver.start(c[0]);
            driver.play("wait 0.1");
            assertEquals(c[1], driver.activity().getResolution());
            assertEquals(c[0], driver.activity().getGraphics().getWidth() + "x" + driver.activity().getGraphics().getHeight());
        }
    }

    @Test
    public void eachModesTablesReachTheStatics() {
        // mode, menu spacing, menu offset, walk speed, id of the first wxga-only toggle (none below wvga)
        Object[][] cases = {{"qvga", 5, 30, 4.0f, 0}, {"wqvga", 5, 30, 4.0f, 0}, {"hvga", 6, 40, 5.3333335f, 0},
                {"wvga", 20, 60, 8.0f, 169}, {"wxga", 20, 60, 8.0f, 169}};
        for (Object[] c : cases) {
            // Called directly, without a running game; each case overwrites the same statics, so
            // every assertion reads the values of the current mode.
            GameSetup.configureForResolution((String) c[0]);
            assertEquals(c[0] + " spacing", c[1], MainMenuScreen.spacing);
            assertEquals(c[0] + " menu offset", c[2], MainMenuScreen.menuOffsetY);
            assertEquals(c[0] + " walk speed", (Float) c[3], PlayerController.walkSpeed, 0f);
            assertEquals(c[0] + " wxga toggle", c[4], GameSetup.graphics.soundOnWxga);
            // The animation delays are the same in every mode.
            assertArrayEquals(new int[] {2, 3, 4, 6}, AnimTable.delays);
        }
    }

    @Test
    public void wxgaScoreEndsAtTheHudMargin() throws Exception {
        PlayDriver driver = new PlayDriver();
        driver.start("1280x800");
        driver.play("wait 5");
        Config.isTutorialTextShown = true;
        PlayerController.levelIndex = 0;
        ScreenManager.getInstance().setScreen(new Config(driver.activity()));
        driver.play("wait 0.1");
        Bitmap frame = driver.frame();
        // The large digits are drawn right-aligned at width - hudMargin, so the margin stays clear.
        int right = 0;
        // Scans the rows from hudMargin down by the height of LARGE_DIGIT_0, and columns 1000 to
        // 1279, for the rightmost pixel that is not opaque black (0xff000000).
        for (int y = Config.hudMargin; y < Config.hudMargin + SpriteSheet.frameHeight(GameSetup.StringIds.LARGE_DIGIT_0); y++) {
            for (int x = 1000; x < 1280; x++) {
                if (frame.getPixel(x, y) != 0xff000000) {
                    right = Math.max(right, x);
                }
            }
        }
        // On a 1280-wide frame the rightmost drawn column must be 1280 - hudMargin - 1, the last
        // column left of the margin.
        assertEquals(1280 - Config.hudMargin - 1, right);
    }
}
