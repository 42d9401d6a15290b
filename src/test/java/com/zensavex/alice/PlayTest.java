/*
 * Plays runs through GameCase: startRun enters playing with spawning held off, queue places chosen
 * entries at x 600, and stepped updates carry them to Alice. The tests check the renderer's
 * fields, the record preference, the spawn groups each level draws from, the day and night
 * changes, pausing by keys and by the activity lifecycle, the activity loop's rate measured
 * through waitingTime, and the hit-test overlay's quad count.
 */
package com.zensavex.alice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class PlayTest extends GameCase {

    @Test
    public void aRunJumpsAttacksTakesCakesAndEndsOnAHit() {
        startRun();
        assertEquals("playing", game.gameStatus);
        // A fresh run starts at level 1 with speed 0.8.
        assertEquals(1, game.gameLV);
        assertEquals(0.8f, game.gameSpeed, 0f);

        // An upward swipe jumps: one update later charY is above the 220 line (a smaller value),
        // and 40 updates bring it back to exactly 220.
        play.swipe(200, 250, 200);
        update(1);
        assertTrue(game.charY < 220);
        update(40);
        assertEquals(220f, game.charY, 0f);

        // A tap in the play area switches Alice to attacking.
        play.tap(200, 250);
        assertEquals("attacking", alice().objStatus);
        assertEquals(3, alice().currentAniType);

        // A queued cake reaches Alice within the 400-update cap; taking it raises both cakeTaken
        // and combo to 1.
        queue("cake", 600);
        updateWhile(() -> game.cakeTaken == 0);
        assertEquals(1, game.cakeTaken);
        assertEquals(1, game.combo);

        // A c2 entry ends the run: playing turns to dieing1, which then steps on to gameover.
        queue("c2", 600);
        updateWhile(() -> game.gameStatus == "playing");
        assertEquals("dieing1", game.gameStatus);
        updateWhile(() -> game.gameStatus != "gameover");
        assertEquals("gameover", game.gameStatus);
        assertTrue(game.Score > 1);
        // The first run's score becomes the record, both in the field and in the preferences.
        assertEquals(game.Score, game.ownRecordForRoad);
        assertEquals(game.Score, pref("ownRecordForRoad"));

        play.tap(340, 30);
        assertEquals("menu", game.gameStatus);
    }

    @Test
    public void aRecordThatIsNotBeatenStays() {
        startRun();
        // With a record of 1000, this short run does not beat it, so the preference is never
        // written and pref returns its -99 default.
        game.ownRecordForRoad = 1000;
        queue("roseDown", 600);
        updateWhile(() -> game.gameStatus != "gameover");
        assertEquals(1000, game.ownRecordForRoad);
        assertEquals(-99, pref("ownRecordForRoad"));
    }

    /** The spawn group whose rows stand queued in worldObjs, by its field's name. */
    String queuedGroup() {
        // Collects "type,x" for each moving entry in worldObjs, in list order, to compare with a
        // group's rows.
        List<String> queued = new ArrayList<>();
        for (worldObjInLand o : game.worldObjs) {
            if (o.objStatus == "moving") {
                queued.add(o.objType + "," + (int) o.objPositionX);
            }
        }
        // Tries every groupSet field from A1 to E10, each row as trimmed first column plus second
        // column; the first exact match names the group, otherwise "none" with the queued list.
        for (String letter : new String[] {"A", "B", "C", "D", "E"}) {
            for (int n = 1; n <= 10; n++) {
                List<String> rows = new ArrayList<>();
                for (Object row : this.<ArrayList<?>>get("groupSet" + letter + n)) {
                    rows.add(((String[]) row)[0].trim() + "," + ((String[]) row)[1]);
                }
                if (rows.equals(queued)) {
                    return letter + n;
                }
            }
        }
        return "none " + queued;
    }

    @Test
    public void levelsSpeedUpAndPickTheirSpawnGroups() {
        startRun();
        // Setting gameMile to 1700 and running one update moves the level to 2 and raises the
        // speed above 0.8.
        game.gameMile = 1700;
        update(1);
        assertEquals(2, game.gameLV);
        assertTrue(game.gameSpeed > 0.8f);

        String letters = "EDCBA";
        // Level lv draws only from letter lv of "EDCBA", e.g. level 1 from E and level 5 from A,
        // and 200 draws must hit all ten groups of that letter.
        for (int lv = 1; lv <= 5; lv++) {
            game.gameLV = lv;
            Set<String> called = new HashSet<>();
            for (int i = 0; i < 200; i++) {
                // Freeing every entry and setting emeOutputWaitingTime to -1 lets each
                // selectCallEme queue a new group into an empty list.
                for (worldObjInLand o : game.worldObjs) {
                    o.objStatus = "free";
                }
                game.emeOutputWaitingTime = -1;
                game.selectCallEme();
                called.add(queuedGroup());
            }
            assertEquals(10, called.size());
            for (String group : called) {
                assertEquals(group, letters.substring(lv - 1, lv), group.substring(0, 1));
            }
        }
    }

    @Test
    public void dayTurnsToNightAndBack() {
        startRun();
        worldAniObj[] img = get("mObjImg");
        // Moving element 20 of mObjImg to x 167.6 starts dayToNight on the next update; element 19
        // at the same x later starts nightToDay.
        img[20].objPositionX = 167.6f;
        update(1);
        assertEquals("dayToNight", game.dayNightStatus);
        updateWhile(() -> game.dayNightStatus == "dayToNight");
        assertEquals("night", game.dayNightStatus);
        img[19].objPositionX = 167.6f;
        update(1);
        assertEquals("nightToDay", game.dayNightStatus);
        updateWhile(() -> game.dayNightStatus == "nightToDay");
        assertEquals("day", game.dayNightStatus);
    }

    @Test
    public void attacksDestroyCardsAndTapsKillFlyingCardsAndUncoverCakes() {
        startRun();
        worldAniObj[] cakes = get("mObjCakes");
        queue("cakeHidden", 600);
        // Waits until the cake is moving_hidden and at or left of x 400, then taps its position,
        // which uncovers it to moving.
        updateWhile(() -> cakes[0].objStatus != "moving_hidden" || cakes[0].objPositionX > 400);
        play.tap(cakes[0].objPositionX, cakes[0].objPositionY);
        assertEquals("moving", cakes[0].objStatus);

        worldAniObjFlyingCardd[] flying = get("mObjC3");
        queue("flyingCard", 600);
        updateWhile(() -> flying[0].objStatus != "moving" || flying[0].objPositionX > 400);
        // A flying card tapped at its position turns to dieing.
        play.tap(flying[0].objPositionX, flying[0].objPositionY);
        assertEquals("dieing", flying[0].objStatus);

        // Alice starts a run "free": the first tap sets her running, the next attacks.
        play.tap(200, 250);
        worldAniObj[] running = get("mObjlv1Cards");
        queue("runningCard", 600);
        // Steps until the running card is left of x 240, then attacks; the card dies instead of
        // ending the run.
        updateWhile(() -> running[0].objStatus != "moving" || running[0].objPositionX >= 240);
        play.tap(200, 250);
        updateWhile(() -> running[0].objStatus == "moving");
        assertEquals("dieing", running[0].objStatus);

        worldAniObj[] standing = get("mObjLv1CardStand");
        // Each card waits until Alice is running again, so that the next tap starts a new attack.
        updateWhile(() -> alice().objStatus != "running");
        queue("standingCard", 600);
        updateWhile(() -> standing[0].objStatus != "moving" || standing[0].objPositionX >= 225);
        play.tap(200, 250);
        updateWhile(() -> standing[0].objStatus == "moving");
        assertEquals("dieing", standing[0].objStatus);
        assertEquals("playing", game.gameStatus);

        updateWhile(() -> alice().objStatus != "running");
        queue("runningCard", 600);
        // A running card with no attack ends the run in dieing1.
        updateWhile(() -> game.gameStatus == "playing");
        assertEquals("dieing1", game.gameStatus);
    }

    @Test
    public void keysAndTheActivityPausingPauseARun() {
        startRun();
        // Back, menu and home each pause the run, and the tap at 240,110 resumes it.
        for (int code : new int[] {KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_MENU, KeyEvent.KEYCODE_HOME}) {
            play.key(code);
            assertEquals("playingPause", game.gameStatus);
            play.tap(240, 110);
            assertEquals("playing", game.gameStatus);
        }
        // Pressing back or menu twice pauses and then resumes, so the status ends in playing.
        for (int code : new int[] {KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_MENU}) {
            play.key(code);
            play.key(code);
            assertEquals("playing", game.gameStatus);
        }
        // Pausing the activity pauses the run; after resume, the tap at 240,210 leaves for the
        // menu.
        play.controller.pause();
        assertEquals("playingPause", game.gameStatus);
        play.controller.resume();
        play.tap(240, 210);
        assertEquals("menu", game.gameStatus);
    }

    @Test
    public void theActivityLoopUpdatesOncePer47MsAndRestsWhilePaused() throws Exception {
        startRun();
        play.key(KeyEvent.KEYCODE_BACK);
        play.waitMs(100);
        int before = game.waitingTime;
        long start = System.currentTimeMillis();
        play.waitMs(1000);
        // Each loop update lowers waitingTime by one, so the drop counts updates.
        int updates = before - game.waitingTime;
        // At 47 ms per update, 1000 ms allows about 21 updates; the count must be above 10 and at
        // most the elapsed ms over 47, plus one update.
        assertTrue(updates + " updates", updates > 10 && updates * 47 <= System.currentTimeMillis() - start + 47);
        // While the activity is paused the loop stops and waitingTime stays put; after resume it
        // falls again.
        play.controller.pause();
        before = game.waitingTime;
        play.waitMs(500);
        assertEquals(before, game.waitingTime);
        play.controller.resume();
        play.waitMs(500);
        assertTrue(game.waitingTime < before);
    }

    @Test
    public void hitTestsShowAsOverlayBoxesUntilCleared() {
        startRun();
        queue("cake", 600);
        updateWhile(() -> game.cakeTaken == 0);
        // Quad count while hit-test boxes are shown; clearing them and redrawing must leave
        // exactly two fewer quads.
        int withBoxes = play.gl.quads();
        game.clearHitTest();
        game.onDrawFrame(play.gl.gl);
        assertEquals(2, withBoxes - play.gl.quads());
    }
}
