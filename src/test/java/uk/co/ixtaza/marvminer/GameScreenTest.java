/*
 * Drives the whole app through PlayDriver scripts at 800x480. Each test reaches the game screen
 * Config through playLevelOne. It then plays with key and touch scripts, or opens levels directly
 * with open. The tests check lives, respawn point, level timers, saved level states and the
 * current screen name, which is compared as a plain string. Save data and level state are static,
 * so a test can change them directly and then restart the app to see what was saved.
 */
package uk.co.ixtaza.marvminer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.ixtaza.framework.impl.ScreenManager;
import uk.co.ixtaza.play.PlayDriver;

/** Job 4: the game screen Config plays a level from levels.m2l to its end. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    /** Starts the game, picks level 1 in the picker and closes the first-play tutorial if it shows. */
    private static PlayDriver playLevelOne() throws Exception {
        PlayDriver driver = new PlayDriver();
        driver.start("800x480");
        driver.play("wait 6\ntap 400 300\nwait 2\ntap 130 150\nwait 2");
        // Closing the tutorial with BACK, then waiting 1.5 s, lets the screen switch finish before
        // its name is read.
        if (driver.screenName().equals("IntroScreen")) {
            driver.play("key BACK\nwait 1.5");
        }
        assertEquals("Config", driver.screenName());
        return driver;
    }

    /** Opens level index the way the picker does. */
    private static void open(PlayDriver driver, int index) throws Exception {
        // The index is set before the screen is built, so the new Config opens that level. The 0.1
        // s wait lets the switch take effect.
        PlayerController.levelIndex = index;
        ScreenManager.getInstance().setScreen(new Config(driver.activity()));
        driver.play("wait 0.1");
    }

    @Test
    public void finishingLevelOneUnlocksLevelTwoAndSavesIt() throws Exception {
        PlayDriver driver = playLevelOne();
        // Keys walk left; the on-screen buttons walk right and jump the pit; keys walk to the end.
        String out = driver.play("hold DPAD_LEFT 0.8\ndown 200 360\nwait 0.72\nup 200 360\n"
                + "down 200 280\nwait 0.6\nup 200 280\nhold DPAD_RIGHT 0.7\nwait 5");
        // The driver's output must report index 0, level one, as cleared and must end on the
        // picker.
        assertTrue(out, out.contains("level 0 cleared") && out.endsWith("screen: LevelSelectScreen\n"));
        // Three lives left means the run lost none.
        assertEquals(3, PlayerController.lives);
        // Level index 1 is relocked and the app restarted. The test then shows the unlock was read
        // back from the save.
        SaveData.setLevelState(1, SaveData.STATE_LOCKED);
        driver.play("restart\nwait 6");
        assertEquals(SaveData.STATE_UNLOCKED, SaveData.getLevelState(1) & SaveData.STATE_UNLOCKED);
    }

    @Test
    public void fallingIntoThePitCostsALifeUntilGameOverThenThePicker() throws Exception {
        PlayDriver driver = playLevelOne();
        // Three falls take the lives to 2, 1 and 0, and each respawns within 0.5 px of spawnX.
        for (int lives = 2; lives >= 0; lives--) {
            driver.play("hold DPAD_RIGHT 2\nwait 1");
            assertEquals(lives, PlayerController.lives);
            assertEquals(Level.spawnX, PlayerController.posX, 0.5F);
        }
        driver.play("hold DPAD_RIGHT 2");
        // The fourth fall gives -1 lives. Config stays up until the 3 s wait ends on the picker,
        // with level 1 still locked.
        assertEquals(-1, PlayerController.lives);
        assertEquals("Config", driver.screenName());
        driver.play("wait 3");
        assertEquals("LevelSelectScreen", driver.screenName());
        assertEquals(SaveData.STATE_LOCKED, SaveData.getLevelState(1));
    }

    @Test
    public void timeOutCostsALifeAndRefillsTheTime() throws Exception {
        PlayDriver driver = playLevelOne();
        assertTrue(Level.timedMode);
        // Zeroing timeLeft makes the next frames run the time-out.
        Level.timeLeft = 0;
        driver.play("wait 0.5");
        assertEquals(2, PlayerController.lives);
        // During the countdown both the player's timer and the level transition timer are running.
        assertTrue(PlayerController.timer > 0 && Level.transitionTimer > 0);
        driver.play("wait 1");
        // After the countdown the time is refilled to exactly timeLimit.
        assertEquals(Level.timeLimit, Level.timeLeft);
        assertEquals(0, Level.transitionTimer);
        assertEquals(Level.spawnX, PlayerController.posX, 0.5F);
        // The last life running out of time ends in game over, not in more time-out countdowns.
        PlayerController.lives = 0;
        Level.timeLeft = 0;
        driver.play("wait 2");
        // Game over shows as negative lives with the level transition timer at 0 and the player's
        // transition running instead.
        assertTrue(PlayerController.lives < 0 && Level.transitionTimer == 0 && PlayerController.transitionTimer > 0);
        driver.play("wait 1");
        assertEquals("LevelSelectScreen", driver.screenName());
    }

    @Test
    public void everyLevelLoadsWithEveryEnemyKindAndAMissingOneLeavesForThePicker() throws Exception {
        PlayDriver driver = playLevelOne();
        Set<String> kinds = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        int count = Config.getLevelCount();
        assertTrue(count > 6);
        for (int i = 0; i < count; i++) {
            open(driver, i);
            assertEquals("level " + i, "Config", driver.screenName());
            assertTrue(Level.targetCount > 0 && Level.timeLeft > 0);
            assertTrue(Level.spawnX > 0 && Level.spawnX < Level.mapWidth && Level.spawnY < Level.bottomY);
            for (Entity e : Level.sprites) {
                kinds.add(e.getClass().getSimpleName());
            }
            for (Actor a : Level.actors) {
                // Masking keeps the low byte, so flag bits above it are ignored. For example,
                // 0x17F counts as 127.
                types.add(a.type & 0xff);
            }
            for (Object a : Level.dynamicObjects) {
                types.add(((Actor) a).type & 0xff);
            }
        }
        assertEquals(Set.of("Player", "Chaser", "Patroller", "Lunger", "PathChaser"), kinds);
        assertTrue(types.toString(), types.contains(127) && types.contains(GameData.ActorTypes.LEVER)
                && types.contains(GameData.ActorTypes.PORTAL) && types.contains(GameData.ActorTypes.TRANSFORMING_ACTOR));
        // Opening the index one past the last level must fall back to the picker.
        open(driver, count);
        assertEquals("LevelSelectScreen", driver.screenName());
    }

    @Test
    public void controlsSitOnTheSavedSide() throws Exception {
        PlayDriver driver = playLevelOne();
        // By default the first control region starts in the left half of the 800 px screen.
        assertTrue(Config.hotSpots.regions[0].left < 400);
        SaveData.setControlsLocation(SaveData.LOCATION_RIGHT);
        open(driver, 0);
        HotSpot right = Config.hotSpots.regions[0];
        assertTrue(right.left > 400);
        float x = PlayerController.posX;
        // The test holds a touch 10 px inside the first region's corner for 0.3 s. The player must
        // move right by more than 20 px.
        driver.play("down " + (right.left + 10) + " " + (right.top + 10) + "\nwait 0.3\nup " + (right.left + 10) + " "
                + (right.top + 10));
        assertTrue(PlayerController.posX > x + 20);
    }
}
