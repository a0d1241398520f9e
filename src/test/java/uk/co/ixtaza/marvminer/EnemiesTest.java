package uk.co.ixtaza.marvminer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 5, the enemies: each kind in the shipped levels moves on its own, kills a player who has
 * neither cloak nor spin, and is beaten by one who has, for its own score.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EnemiesTest {

    /** Level index, enemy index, kill score: Player, Patroller, Chaser, Lunger, PathChaser. */
    static final int[][] KINDS = { { 1, 0, 300 }, { 3, 0, 50 }, { 3, 1, 450 }, { 2, 0, 150 }, { 2, 1, 750 } };

    @Test
    public void everyKindMovesOnItsOwn() throws Exception {
        LevelRig rig = new LevelRig();
        for (int[] k : KINDS) {
            rig.level(k[0]);
            Entity e = Level.sprites[k[1]];
            int min = e.x, max = e.x;
            for (int i = 0; i < 240; i++) {
                rig.frames(1);
                min = Math.min(min, e.x);
                max = Math.max(max, e.x);
            }
            assertTrue(e.getClass().getSimpleName() + " " + min + ".." + max, max - min > 30);
        }
    }

    @Test
    public void everyKindCostsAnUnpoweredPlayerALife() throws Exception {
        LevelRig rig = new LevelRig();
        for (int[] k : KINDS) {
            rig.level(k[0]);
            Entity e = Level.sprites[k[1]];
            LevelRig.place(e.x, e.y);
            assertTrue(e.getClass().getSimpleName(), rig.until(60, () -> PlayerController.lives == 2));
        }
    }

    @Test
    public void everyKindIsBeatenByASpinningPlayerForItsScore() throws Exception {
        LevelRig rig = new LevelRig();
        for (int[] k : KINDS) {
            rig.level(k[0]);
            Entity e = Level.sprites[k[1]];
            PlayerController.spinTimer = 360;
            int score = PlayerController.score;
            LevelRig.place(e.x, e.y);
            String name = e.getClass().getSimpleName();
            // The kill scores its own value (tiles marked on landing add 5 each).
            assertTrue(name, rig.until(60, () -> PlayerController.score >= score + k[2]));
            assertTrue(name, PlayerController.score - score < k[2] + 50);
            assertEquals(name, 3, PlayerController.lives);
        }
    }

    @Test
    public void contactReachesAsFarAsTheEnemysWidthNotItsHeight() throws Exception {
        LevelRig rig = new LevelRig();
        for (int i = 0; i < 4; i++) {
            for (int side : new int[] { -1, 1 }) {
                rig.level(KINDS[i][0]);
                Entity e = Level.sprites[KINDS[i][1]];
                String name = e.getClass().getSimpleName() + " " + side;
                // Pivot Y is twice pivot X in the shipped frames: a player 6 px beyond the two
                // half widths stands clear of the enemy.
                int reach = (PlayerController.current.getPivotX() >> 1) + (e.sprite.getPivotX() >> 1);
                assertTrue(name, e.sprite.getPivotY() > e.sprite.getPivotX() + 10);
                LevelRig.place(e.x + side * (reach + 6), e.y);
                rig.frames(1);
                assertEquals(name, 3, PlayerController.lives);
            }
        }
    }

    @Test
    public void lungerOnALedgeDropsOntoThePlayerBelowIt() throws Exception {
        LevelRig rig = new LevelRig().level(6);
        Lunger lunger = (Lunger) Level.sprites[0];
        short ledge = lunger.y;
        int lives = PlayerController.lives;
        LevelRig.place(lunger.x - 30, Level.actors[2].posY);
        assertTrue(rig.until(90, () -> PlayerController.lives == lives - 1));
        assertTrue(lunger.y > ledge + 3 * TileLoader.tileDataSize);
    }

    @Test
    public void chaserChasesThePlayerAndThrowsBombs() throws Exception {
        LevelRig rig = new LevelRig().level(3);
        Chaser chaser = (Chaser) Level.sprites[1];
        // It sees the player only inside its own walk range.
        LevelRig.place(chaser.minX + 10, chaser.y);
        assertTrue(rig.until(200, () -> {
            for (Object o : Level.dynamicObjects) {
                if (((Actor) o).type == 127) {
                    return true;
                }
            }
            return false;
        }));
    }
}
