/*
 * Drives the main menu and the screens behind it under Robolectric at 800x480 by feeding
 * PlayDriver scripts of taps, drags and keys. It then checks screen names, public fields of
 * screens and widgets, SaveData values, Robolectric's latest AlertDialog and the intents
 * PlayDriver prints. Every test starts its own game through menu(). screen() and root() reach the
 * current Screen and, by reflection, its widget tree, which assertHighlighted walks. Taps are
 * given in framebuffer pixels, which PlayDriver scales to the view.
 */
package uk.co.ixtaza.marvminer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import uk.co.ixtaza.framework.KeyEvent;
import uk.co.ixtaza.framework.Screen;
import uk.co.ixtaza.framework.TouchEvent;
import uk.co.ixtaza.framework.impl.AndroidGame;
import uk.co.ixtaza.mtmtwb.help.HelpPanel;
import uk.co.ixtaza.mtmtwb.help.ImageButton;
import uk.co.ixtaza.mtmtwb.help.RootContainer;
import uk.co.ixtaza.play.PlayDriver;

/**
 * Jobs 2, 3, 8, 9 and 10: the main menu and the screens behind it, by touch and by keys, at 800x480.
 * Main menu: PLAY 400,300; bottom row OPTIONS 88, ? 244, HELP 400, ABOUT 556, MORE 712 at y 420.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    /**
     * Launches a fresh game and waits 6 s of stepped time, the span StartTest shows is enough to
     * get past loading and splash to MainMenuScreen.
     */
    static PlayDriver menu() throws Exception {
        PlayDriver d = new PlayDriver();
        d.start("800x480");
        d.play("wait 6");
        return d;
    }

    /**
     * Returns whichever screen is current, so a caller's cast fails with ClassCastException when
     * the expected screen has not been reached.
     */
    static Screen screen(PlayDriver d) {
        return ((AndroidGame) d.activity()).getCurrentScreen();
    }

    /** The screen's widget tree (a protected field of Screen). */
    static RootContainer root(Screen s) throws Exception {
        // getDeclaredField looks only at Screen itself, so the field must be declared there and
        // not in a subclass; setAccessible is needed because a protected field of a class in
        // another package can't be read from here.
        java.lang.reflect.Field f = Screen.class.getDeclaredField("root");
        f.setAccessible(true);
        return (RootContainer) f.get(s);
    }

    /** The ImageButton with the given index is the only one highlighted. */
    static void assertHighlighted(RootContainer root, int index) {
        // Only direct children are checked and non-buttons are skipped; the expected state is 1
        // for the matching index and 0 for every other, so passing -1 asserts that none is
        // highlighted, as long as no button has that index.
        for (Object w : root.getChildren()) {
            if (!(w instanceof ImageButton)) {
                continue;
            }
            ImageButton b = (ImageButton) w;
            assertEquals("button " + b.getIndex(), b.getIndex() == index ? 1 : 0, b.state);
        }
    }

    @Test
    public void mainMenuKeysMoveTheHighlightEnterChoosesTouchOpensAndBackExits() throws Exception {
        PlayDriver d = menu();
        MainMenuScreen m = (MainMenuScreen) screen(d);
        // One DPAD_RIGHT moves the highlight to button 2; the next steps trace 2 to 4 after two
        // downs, and 4 to 6 after an up and a left.
        d.play("key DPAD_RIGHT");
        assertHighlighted(root(m), 2);
        d.play("key DPAD_DOWN\nkey DPAD_DOWN");
        assertHighlighted(root(m), 4);
        d.play("key DPAD_UP\nkey DPAD_LEFT");
        assertHighlighted(root(m), 6);
        // RIGHT then ENTER opens LevelSelectScreen; the waits let screen transitions finish before
        // the name is read.
        d.play("key DPAD_RIGHT\nkey ENTER\nwait 1");
        assertEquals("LevelSelectScreen", d.screenName());
        d.play("key BACK\nwait 1.5\ntap 88 420\nwait 1");
        assertEquals("TitleScreen", d.screenName());
        // m still refers to the main menu instance, whose buttons must all be unhighlighted after
        // the touch path was taken.
        assertHighlighted(root(m), -1);
        d.play("key BACK\nwait 1.5");
        assertEquals("MainMenuScreen", d.screenName());
        // BACK on the main menu finishes the activity, after which PlayDriver drops any further
        // script lines.
        d.play("key BACK");
        assertTrue(d.activity().isFinishing());
    }

    @Test
    public void levelPickerDragsPagesRefusesLockedStartsUnlockedAndCornerReturns() throws Exception {
        PlayDriver d = menu();
        // PLAY, then a tap on the tile at 400,150, which is locked in a fresh save, so the
        // picker's stage stays at 1.
        d.play("tap 400 300\nwait 1\ntap 400 150\nwait 0.5");
        LevelSelectScreen p = (LevelSelectScreen) screen(d);
        assertEquals("locked: still idle, nothing starts", 1, p.stage);
        // Three 400-pixel left drags would pass two pages, but scrollX must stop at 800, one
        // screen width, the start of the second and last page.
        d.play("drag 700 240 300 240\ndrag 700 240 300 240\ndrag 700 240 300 240");
        assertEquals("second page, not past it", 800, p.scrollX);
        d.play("drag 300 240 700 240\ndrag 300 240 700 240\ndrag 300 240 700 240");
        assertEquals(0, p.scrollX);
        // The tap at 764,455 hits the corner back button; the later tap on the tile at 133,150
        // starts a level, seen as the Config screen in the log.
        d.play("tap 764 455\nwait 1.5");
        assertEquals("MainMenuScreen", d.screenName());
        String out = d.play("tap 400 300\nwait 1\ntap 133 150\nwait 1");
        assertTrue(out, out.contains("log: screen Config"));
    }

    @Test
    public void levelPickerKeysWalkRowsAcrossPagesStopAtTheLastLevelAndSkipLockedOnes() throws Exception {
        PlayDriver d = menu();
        // ENTER on a fresh main menu opens the picker, so PLAY is chosen with no move.
        d.play("key ENTER\nwait 1");
        LevelSelectScreen p = (LevelSelectScreen) screen(d);
        assertEquals("3 x 2 tiles a page, 10 levels", 6, p.tilesPerPage);
        d.play("key DPAD_RIGHT\nkey DPAD_RIGHT\nkey DPAD_RIGHT\nkey DPAD_RIGHT\nkey DPAD_RIGHT\nkey DPAD_RIGHT\nkey DPAD_DOWN");
        // Level 9 ends row 0 of the last page; below it there is no level 12.
        assertEquals(1, p.pageIndex);
        assertEquals(2, p.column);
        assertEquals(0, p.row);
        assertEquals(800, p.scrollX);
        // Two lefts reach column 0 of page 1; the second down can't pass row 1, and ENTER on that
        // locked tile leaves the picker on screen.
        d.play("key DPAD_LEFT\nkey DPAD_LEFT\nkey DPAD_DOWN\nkey DPAD_DOWN\nkey ENTER\nwait 0.5");
        assertEquals("level 10", 1, p.row);
        assertEquals("locked: nothing starts", "LevelSelectScreen", d.screenName());
        // A left from column 0 of page 1 crosses back to column 2 of page 0 and scrolls the view
        // back to 0.
        d.play("key DPAD_LEFT");
        assertEquals(0, p.pageIndex);
        assertEquals(2, p.column);
        assertEquals(0, p.scrollX);
    }

    @Test
    public void optionsToggleAllFourAndReadThemBackAfterRestart() throws Exception {
        PlayDriver d = menu();
        // Opens OPTIONS, toggles two settings by touch, then moves the highlight with DPAD_RIGHT
        // and toggles two more with ENTER, leaving button 4 highlighted.
        d.play("tap 88 420\nwait 1\ntap 166 300\ntap 322 300\nkey DPAD_RIGHT\nkey DPAD_RIGHT\nkey ENTER\nkey DPAD_RIGHT\nkey ENTER");
        assertHighlighted(root(screen(d)), 4);
        // After leaving through the corner button and a full restart, the four settings are read
        // back through SaveData's static getters.
        d.play("tap 764 455\nwait 1.5\nrestart\nwait 6");
        assertEquals(SaveData.SETTING_OFF, SaveData.getSoundOnOff());
        assertEquals(SaveData.SETTING_OFF, SaveData.getMusicOnOff());
        assertEquals(SaveData.DEFAULT_PROGRESS, SaveData.getVibraOnOff());
        assertEquals(SaveData.LOCATION_RIGHT, SaveData.getControlsLocation());
    }

    @Test
    public void settingsSaveAndLoadRoundTripAndAMissingFileGivesDefaults() throws Exception {
        PlayDriver d = menu();
        AndroidGame game = (AndroidGame) d.activity();
        SaveData.setMusicOnOff(SaveData.SETTING_OFF);
        SaveData.setControlsLocation(SaveData.LOCATION_RIGHT);
        SaveData.setLevelState(3, SaveData.STATE_UNLOCKED);
        // Music is set back to ON in memory after saving, so the load that follows has to restore
        // OFF from the file.
        SaveData.save(game);
        SaveData.setMusicOnOff(SaveData.SETTING_ON);
        SaveData.load(game);
        assertEquals(SaveData.SETTING_OFF, SaveData.getMusicOnOff());
        assertEquals(SaveData.LOCATION_RIGHT, SaveData.getControlsLocation());
        assertEquals(SaveData.STATE_UNLOCKED, SaveData.getLevelState(3));
        // A level index with no stored state reads as STATE_LOCKED.
        assertEquals(SaveData.STATE_LOCKED, SaveData.getLevelState(99));

        // delete() returning true shows that save() wrote ".mtm3" in the app's files directory;
        // loading with it gone must give the defaults and write the file again.
        File save = new File(game.getFilesDir(), ".mtm3");
        assertTrue(save.delete());
        SaveData.load(game);
        assertEquals(SaveData.SETTING_ON, SaveData.getMusicOnOff());
        assertEquals(SaveData.LOCATION_LEFT, SaveData.getControlsLocation());
        assertEquals(SaveData.STATE_UNLOCKED, SaveData.getLevelState(0));
        assertEquals(SaveData.STATE_LOCKED, SaveData.getLevelState(3));
        assertTrue("defaults are saved", save.exists());
    }

    @Test
    public void helpAndAboutPanelsScrollByDragArrowsAndKeysAndReturn() throws Exception {
        PlayDriver d = menu();
        d.play("tap 400 420\nwait 1");
        HelpPanel help = (HelpPanel) root(screen(d)).getChildren().get(0);
        // Dragging 320 pixels upward scrolls the help text forward.
        d.play("drag 400 400 400 80");
        assertTrue(help.scrollIndex > 0);
        int dragged = help.scrollIndex;
        // The down arrow at 754,390 and DPAD_DOWN each advance one line, so scrollIndex grows by 2
        // from the dragged position; the up arrow and DPAD_UP then undo both.
        d.play("tap 754 390\nkey DPAD_DOWN");
        assertEquals("down arrow and DPAD_DOWN step a line each", dragged + 2, help.scrollIndex);
        d.play("tap 754 60\nkey DPAD_UP");
        assertEquals(dragged, help.scrollIndex);
        // BACK returns to the menu, and ABOUT at 556,420 opens a screen named MenuScreen, which
        // the corner tap at 764,458 leaves again.
        d.play("key BACK\nwait 1.5\ntap 556 420\nwait 1");
        assertEquals("MenuScreen", d.screenName());
        d.play("tap 764 458\nwait 1.5");
        assertEquals("MainMenuScreen", d.screenName());
    }

    @Test
    public void panelScrollStopsAtBothEndsWithTheLastLineShown() throws Exception {
        PlayDriver d = menu();
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= 30; i++) {
            text.append("line ").append(i).append('|');
        }
        // Builds a panel outside any screen, with 30 lines separated by '|', so the test sets the
        // line count itself.
        HelpPanel p = new HelpPanel("Title", text.toString(), 20, 20, 760, 400);
        RootContainer root = new RootContainer(800, 480);
        root.addChild(p);
        // The highest scrollIndex: with 10 visible lines, for example, it would be 30 - 10 - 1 =
        // 19.
        int last = 30 - p.visibleLines - 1;
        KeyEvent down = new KeyEvent();
        down.type = 1;
        down.keyCode = 20;
        // 40 presses are more than the 30 lines, so any scroll past the limit would show.
        for (int i = 0; i < 40; i++) {
            root.dispatchKey(down);
        }
        assertEquals("keys reach the drag limit", last, p.scrollIndex);
        TouchEvent drag = new TouchEvent();
        drag.type = 6;
        // A large positive deltaY must not pass the limit reached by keys, and a large negative
        // one must stop at the top with no leftover pixel offset.
        drag.deltaY = 1000;
        root.dispatchTouch(drag);
        assertEquals(last, p.scrollIndex);
        drag.deltaY = -5000;
        root.dispatchTouch(drag);
        assertEquals(0, p.scrollIndex);
        assertEquals(0, p.scrollOffset);
    }

    @Test
    public void helpButtonShowsTheDialogAndMoreOpensTheWebLink() throws Exception {
        PlayDriver d = menu();
        d.play("tap 244 420\nwait 0.5");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog != null && dialog.isShowing());
        // "dialog positive" clicks the positive button and dismisses the dialog; MORE at 712,420
        // then starts an ACTION_VIEW intent with an http address, which PlayDriver prints.
        String out = d.play("dialog positive\nwait 0.5\ntap 712 420\nwait 0.5");
        assertFalse(dialog.isShowing());
        assertTrue(out, out.contains("intent: android.intent.action.VIEW http"));
    }
}
