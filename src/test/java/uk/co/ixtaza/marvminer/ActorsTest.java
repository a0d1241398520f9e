/*
 * Plays shipped levels headlessly through LevelRig. LevelRig opens a level by index, places the
 * player, holds or presses keys and steps frames. The tests read the static state of
 * PlayerController and Level directly, so each test calls level() before touching Level.actors or
 * the player. Indices are zero-based: level(3) is the level the pit test calls level 4. Actor
 * indices follow the order of each shipped level file, so reordering actors there breaks these
 * lookups. The boolean from until is asserted, so a condition still unmet after its frame budget
 * fails the test.
 */
package uk.co.ixtaza.marvminer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import uk.co.ixtaza.marvminer.GameData.ActorTypes;

/**
 * Job 5, the actors: each test opens a shipped level in the game screen and plays it with keys
 * (or puts the player beside the actor), then checks what the actor did to the player.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActorsTest {

    @Test
    public void ladderLeadsUpToAShelfWhereACoinScoresItsValue() throws Exception {
        LevelRig rig = new LevelRig().level(1);
        Actor rope = Level.actors[0], coin = Level.actors[1];
        rig.walkTo(rope.posX - 2);
        rig.down("DPAD_UP");
        // The climb must start within 10 frames. It must end, back in state 0, with the feet
        // exactly at the rope's posY, which is therefore the shelf height.
        assertTrue(rig.until(10, () -> PlayerController.state == 4));
        assertTrue(rig.until(40, () -> PlayerController.state == 0 && PlayerController.posY == rope.posY));
        rig.up("DPAD_UP");
        // The baselines are taken after the climb, so only the walk along the shelf is scored. For
        // example, with 4 tiles marked on the way, the expected score is score + 150 + 20.
        int score = PlayerController.score, marked = Level.collectedCount;
        rig.walkTo(coin.posX);
        // An inactive coin is one that has been collected.
        assertFalse(coin.active);
        // The coin's 150 and 5 for each shelf tile marked on the way.
        assertEquals(score + 150 + 5 * (Level.collectedCount - marked), PlayerController.score);
    }

    @Test
    public void liftCarriesItsRider() throws Exception {
        LevelRig rig = new LevelRig().level(1);
        Actor lift = Level.actors[4];
        assertEquals(ActorTypes.MOVING_X, lift.type);
        rig.walkTo(lift.startX);
        // Waits up to 150 frames for the lift to enter state 1 with the player's targetIndex equal
        // to the lift's own index, 4.
        assertTrue(rig.until(150, () -> lift.state == 1 && PlayerController.targetIndex == 4));
        float offset = PlayerController.posX - lift.startX;
        rig.frames(15);
        // The lift's posX must have moved more than 40 px below startX within 15 frames.
        assertTrue(lift.startX > lift.posX + 40);
        assertEquals(offset, PlayerController.posX - lift.startX, 1.0F);
        // The rider's feet must stay within 1 px of the lift's startY while it moves.
        assertEquals(lift.startY, PlayerController.posY, 1.0F);
    }

    @Test
    public void aRestingLiftLevelWithTheFloorIsBoardedByWalkingOntoIt() throws Exception {
        LevelRig rig = new LevelRig();
        // The walk's speed lines the player up with the lift's edge differently from each start.
        for (int offset = 0; offset < 9; offset++) {
            // The level is reopened on each pass so every start has a fresh lift and player.
            rig.level(1);
            Actor lift = Level.actors[4];
            // The player starts 120 + offset px left of the lift at its height, and two frames
            // settle the player before the walk.
            LevelRig.place(lift.startX - 120 - offset, lift.startY);
            rig.frames(2);
            rig.walkTo(lift.startX);
            // The lift must stay in state 0 while the player walks on and must carry the player
            // past its startX.
            assertEquals("start " + offset, 0, lift.state);
            assertTrue("start " + offset, PlayerController.ridingLift && PlayerController.posX > lift.startX);
        }
    }

    @Test
    public void aJumpOffAPoleRisesAsHighAsAJumpFromTheFloor() throws Exception {
        LevelRig rig = new LevelRig().level(3);
        // The floor jump is measured first, on the same level, as the baseline.
        float fromFloor = rise(rig);
        Actor pole = Level.actors[2];
        // The player is placed 10 px above the pole's rest height, so the player lands on it
        // within 10 frames.
        LevelRig.place(pole.posX, pole.startY - 10);
        assertTrue(rig.until(10, () -> PlayerController.ridingPlatform && pole.state == 2));
        // Both jumps must rise to within 4 px of each other.
        assertEquals(fromFloor, rise(rig), 4.0F);
    }

    /** Holds the jump key and returns how high the player's feet rose. */
    private static float rise(LevelRig rig) throws Exception {
        // Y grows downward, so the highest point is the smallest posY. For example, a start of 300
        // and a lowest posY of 240 give a rise of 60.
        float start = PlayerController.posY, top = start;
        rig.down("SPACE");
        for (int i = 0; i < 30; i++) {
            rig.frames(1);
            top = Math.min(top, PlayerController.posY);
        }
        rig.up("SPACE");
        return start - top;
    }

    @Test
    public void aSidewaysFallIntoAPitMeetsItsSideAndCostsALife() throws Exception {
        LevelRig rig = new LevelRig().level(3);
        // With t = 16, the placement is x = 216, the middle of column 13 (208 to 224), and y =
        // 148, a quarter tile into row 9.
        int t = TileLoader.tileDataSize, lives = PlayerController.lives;
        // Level 4's pit is columns 10-13, with floor at row 9: the player is in the pit at floor
        // height, falling and walking right.
        LevelRig.place(14 * t - t / 2, 9 * t + t / 4);
        // onGround is cleared so the next frame treats the player as falling.
        PlayerController.onGround = false;
        rig.down("DPAD_RIGHT");
        assertTrue(rig.until(60, () -> PlayerController.lives == lives - 1));
        rig.up("DPAD_RIGHT");
        // The player must end left of 14 * t, the right edge of column 13, so the pit's side
        // stopped the player.
        assertTrue(PlayerController.posX < 14 * t);
    }

    @Test
    public void pickupsGiveALifeACloakAndASpin() throws Exception {
        LevelRig rig = new LevelRig().level(1);
        // Lives start at 2, so the extra life shows as exactly 3.
        PlayerController.lives = 2;
        rig.walkTo(Level.actors[2].posX + 10);
        assertEquals(3, PlayerController.lives);
        rig.walkTo(Level.actors[3].posX + 10);
        assertTrue(PlayerController.cloaked);
        rig.level(3);
        Actor roll = Level.actors[3];
        // The player is placed 40 px left of the roll, at the height of actor 2's startY.
        LevelRig.place(roll.posX - 40, Level.actors[2].startY);
        rig.walkTo(roll.posX + 10);
        assertFalse(roll.active);
        // The spin is checked right after pickup, while the timer is still above 300.
        assertTrue(PlayerController.spinTimer > 300);
    }

    @Test
    public void springThrowsThePlayerUpToTheCoinAboveIt() throws Exception {
        LevelRig rig = new LevelRig().level(3);
        Actor coin = Level.actors[1];
        int score = PlayerController.score;
        rig.walkTo(Level.actors[0].posX - 8);
        // The spring throws the player: speedY below 0 means rising, since y grows downward.
        assertTrue(rig.until(60, () -> PlayerController.speedY < 0 && !PlayerController.onGround));
        assertTrue(rig.until(40, () -> !coin.active));
        // The check is >= because tiles marked on landing can add points beyond the coin's 300.
        assertTrue(PlayerController.score >= score + 300);
    }

    @Test
    public void poleSinksUnderItsRiderAndRisesBackWhenLeft() throws Exception {
        LevelRig rig = new LevelRig().level(3);
        Actor pole = Level.actors[2];
        LevelRig.place(pole.posX, pole.startY - 10);
        // The player rides the pole when targetIndex matches the pole's index, 2.
        assertTrue(rig.until(10, () -> PlayerController.targetIndex == 2 && pole.state == 2));
        rig.frames(10);
        // The pole must have sunk more than 5 px below its startY.
        assertTrue(pole.startY > pole.posY + 5);
        assertEquals(pole.startY, PlayerController.posY, 2.0F);
        rig.press("SPACE");
        // After the jump off, the pole must return to state 0 and to exactly its startY within 120
        // frames.
        assertTrue(rig.until(120, () -> pole.state == 0 && pole.startY == pole.posY));
    }

    @Test
    public void leverTakesAwayTheActorItNames() throws Exception {
        LevelRig rig = new LevelRig().level(2);
        // The lever names its target by actor index in its param2.
        Actor lever = Level.actors[0], ledge = Level.actors[Level.actors[0].param2];
        assertEquals(ActorTypes.ACTIVATOR, ledge.type);
        // A 4 by 1 px box on the ledge's top edge must touch the ledge before the lever is used
        // and miss it afterwards.
        assertTrue(ledge.overlapsArea((int) ledge.posX - 2, (int) ledge.posY - 1, (int) ledge.posX + 2, (int) ledge.posY));
        rig.walkTo(lever.posX - 20);
        rig.press("SPACE");
        assertTrue(rig.until(60, () -> ledge.param == 1));
        assertEquals(2, lever.param);
        // A currentFrame above 0 shows the ledge is drawn as gone.
        assertTrue("drawn as gone", ledge.sprite.currentFrame > 0);
        assertFalse(ledge.overlapsArea((int) ledge.posX - 2, (int) ledge.posY - 1, (int) ledge.posX + 2, (int) ledge.posY));
    }

    @Test
    public void teleporterSendsThePlayerToTheNextOne() throws Exception {
        LevelRig rig = new LevelRig().level(2);
        Actor from = Level.actors[2], to = Level.actors[3];
        LevelRig.place(from.posX, from.posY);
        // Two frames let the player settle on the teleporter before SPACE is pressed.
        rig.frames(2);
        rig.press("SPACE");
        // The player must arrive exactly at the next teleporter's posX.
        assertTrue(rig.until(120, () -> PlayerController.posX == to.posX && PlayerController.state == 0));
    }

    @Test
    public void launcherThrowsThePlayerOnceAimedAndFired() throws Exception {
        LevelRig rig = new LevelRig().level(2);
        Actor launcher = Level.actors[4];
        LevelRig.place(launcher.posX, launcher.posY);
        rig.frames(2);
        rig.press("SPACE");
        // The player must be in state 2 immediately after the first SPACE press.
        assertEquals(2, PlayerController.state);
        rig.press("DPAD_UP");
        // The aim is read from bit 8 up. For example, a param of 0x203 gives 2.
        assertTrue(rig.until(60, () -> launcher.param >> 8 == 2));
        rig.press("SPACE");
        rig.press("SPACE");
        // The throw must rise more than 80 px above the launcher.
        assertTrue(rig.until(90, () -> PlayerController.speedY < 0 && PlayerController.posY < launcher.posY - 80));
    }

    @Test
    public void spikesLavaAndBombsCostALife() throws Exception {
        LevelRig rig = new LevelRig().level(5);
        for (int i : new int[] { 0, 1 }) {
            Actor hazard = Level.actors[i];
            // Both hazards are forced active so each can cost a life.
            hazard.active = true;
            int lives = PlayerController.lives;
            LevelRig.place(hazard.posX, hazard.posY - 30);
            assertTrue("actor " + i, rig.until(60, () -> PlayerController.lives == lives - 1));
            // The loop waits for the pending restart to finish, so the next placement does not
            // land during it.
            assertTrue(rig.until(200, () -> !Level.restartPending));
        }
        rig.level(8);
        // The bomb comes from dynamicObjects, not from actors.
        Actor bomb = (Actor) Level.dynamicObjects.get(0);
        assertEquals(127, bomb.type);
        LevelRig.place(bomb.posX - 60, bomb.posY + 10);
        int lives = PlayerController.lives;
        assertTrue(rig.until(60, () -> PlayerController.lives == lives - 1));
    }

    @Test
    public void airBubbleAddsTimeAndCheckpointMovesTheRespawn() throws Exception {
        LevelRig rig = new LevelRig().level(5);
        assertTrue(Level.timedMode);
        // timeLeft is set to 50 so the bubble's gain shows as timeLeft reaching at least 60.
        Level.timeLeft = 50;
        Actor bubble = Level.actors[2], gate = Level.actors[3];
        LevelRig.place(bubble.posX - 40, gate.posY);
        rig.walkTo(bubble.posX + 10);
        assertTrue(Level.timeLeft >= 60);
        rig.walkTo(gate.posX + 10);
        assertEquals(1, gate.param);
        // spawnX is the checkpoint's posX truncated to an int.
        assertEquals((int) gate.posX, Level.spawnX);
    }

    @Test
    public void keyOpensThePortalThatEndsTheLevel() throws Exception {
        LevelRig rig = new LevelRig().level(6);
        Actor key = Level.actors[1], portal = Level.actors[2];
        LevelRig.place(key.posX - 40, portal.posY);
        rig.walkTo(key.posX + 10);
        assertTrue(PlayerController.hasKey);
        LevelRig.place(portal.posX - 40, portal.posY);
        rig.walkTo(portal.posX);
        assertTrue(PlayerController.reachedExit);
        // The loop waits for the screen to leave Config once the exit is reached.
        assertTrue(rig.until(200, () -> !"Config".equals(rig.driver.screenName())));
        // Only the unlocked bit is compared, so other flags in the state are ignored.
        assertEquals(SaveData.STATE_UNLOCKED, SaveData.getLevelState(7) & SaveData.STATE_UNLOCKED);
    }

    @Test
    public void pipeTakesThePlayerDownToItsExit() throws Exception {
        LevelRig rig = new LevelRig().level(5);
        Actor pipe = Level.actors[4];
        assertEquals(ActorTypes.SLANTED_ROPE, pipe.type);
        LevelRig.place(pipe.posX, pipe.posY);
        assertTrue(rig.until(10, () -> PlayerController.state == 7));
        assertTrue(rig.until(200, () -> PlayerController.state == 0 && PlayerController.visible));
        // The player must leave the pipe within 20 px of the pipe's param2.
        assertEquals(pipe.param2, PlayerController.posX, 20.0F);
    }
}
