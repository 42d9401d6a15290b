/*
 * Drives the menu screens with GameCase's stepped updates and Play's touch and key input, then
 * checks the renderer's gameStatus, fields read by reflection, and stored preferences. Each test
 * starts from a fresh launch, so toMenu first steps past the logo screens before any menu tap. The
 * banner test advances the main looper instead, because the banner's visibility follows the
 * activity's timer loop rather than the game updates.
 */
package com.zensavex.alice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;

public class MenuTest extends GameCase {

    @Test
    public void theLogoFadesInAndOutWhileTexturesLoadThenAliceWandersInTheMenu() {
        worldObj logo = get("mObjmenuQVQLogo");
        // Right after launch no textures are loaded yet, so the first road model reports none
        // until the logo screens have run.
        GLModel road = this.<GLModel[]>get("mGLRoad")[0];
        assertFalse((boolean) Play.read(road, "hasTexture"));
        update(3);
        assertEquals("logo1", game.gameStatus);
        assertTrue(logo.objAlpha > 0);
        // Steps until logo1 ends, capped at 400 updates by updateWhile; the status must then be
        // logo3 with the road texture loaded.
        updateWhile(() -> game.gameStatus == "logo1");
        assertEquals("logo3", game.gameStatus);
        assertTrue((boolean) Play.read(road, "hasTexture"));
        // One more update after logo3 must lower the logo's alpha below 1.
        update(1);
        assertTrue(logo.objAlpha < 1);
        toMenu();
        assertEquals("menu", game.gameStatus);

        // Element 1 of mObjImg is watched; 30 updates must move it on at least one axis.
        worldAniObj menuAlice = this.<worldAniObj[]>get("mObjImg")[1];
        float x = menuAlice.objPositionX;
        float y = menuAlice.objPositionY;
        update(30);
        assertTrue(menuAlice.objPositionX != x || menuAlice.objPositionY != y);
    }

    @Test
    public void optionsToggleSoundAndMusicInThePreferences() {
        toMenu();
        // The menu key opens options. The tap at 335,145 stores SEOn as 1, and two taps at 335,195
        // store MusicOn as 1 and then 0, so each tap toggles the value.
        play.key(KeyEvent.KEYCODE_MENU);
        assertEquals("option", game.gameStatus);
        play.tap(335, 145);
        assertEquals(1, pref("SEOn"));
        play.tap(335, 195);
        assertEquals(1, pref("MusicOn"));
        play.tap(335, 195);
        assertEquals(0, pref("MusicOn"));
        play.tap(340, 30);
        assertEquals("menu", game.gameStatus);
        // Back pressed inside options also returns to the menu, just like the tap at 340,30.
        play.key(KeyEvent.KEYCODE_MENU);
        play.key(KeyEvent.KEYCODE_BACK);
        assertEquals("menu", game.gameStatus);

        // After the tap at 340,130, SEOn stored as 1 reads as settingSE false and MusicOn 0 as
        // settingMusic true, so the stored ints map inversely onto the booleans.
        play.tap(340, 130);
        assertFalse((boolean) get("settingSE"));
        assertTrue((boolean) get("settingMusic"));
    }

    @Test
    public void theTutorialSlidesInTwoPanelsThenReturnsToTheMenu() {
        toMenu();
        play.tap(340, 190);
        assertEquals("t1Int", game.gameStatus);
        updateWhile(() -> game.gameStatus == "t1Int");
        assertEquals("t1", game.gameStatus);
        // Once the slide-in ends, the first tutorial panel sits at x 240, the centre of the
        // 480-wide screen.
        assertEquals(240f, this.<worldAniObj[]>get("mTutObj")[0].objPositionX, 0f);
        play.tap(240, 160);
        assertEquals("t2Int", game.gameStatus);
        updateWhile(() -> game.gameStatus == "t2Int");
        assertEquals("t2", game.gameStatus);
        play.tap(240, 160);
        assertEquals("menu", game.gameStatus);
    }

    /** One tick of the activity's timer loop. */
    void tick() {
        // Advances the main looper by 100 ms of virtual time, so posted timer callbacks run
        // without any real sleep.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void theBannerShowsInTheMenuAndOpensItsPage() {
        // Before the menu the banner stays invisible; one tick after reaching the menu it shows.
        tick();
        assertEquals(View.INVISIBLE, play.banner.getVisibility());
        toMenu();
        tick();
        assertEquals(View.VISIBLE, play.banner.getVisibility());
        // The banner's drawable resource decides which page the click must open, so the expected
        // address is picked from the same face.
        int face = shadowOf(play.banner.getBackground()).getCreatedFromResId();
        play.banner.performClick();
        Intent page = shadowOf(play.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(face == R.drawable.alice_clock_banner
                ? "https://play.google.com/store/apps/details?id=com.example.firstapp"
                : face == R.drawable.qvq_banner ? "http://www.studio.example"
                : "https://play.google.com/store/apps/details?id=com.example.secondapp", page.getDataString());

        // Leaving the menu for a run hides the banner again at the next tick.
        play.tap(340, 130);
        tick();
        assertEquals(View.INVISIBLE, play.banner.getVisibility());
    }

    @Test
    public void backLeavesFromTheMenuAndReturnsToItElsewhere() {
        toMenu();
        play.tap(340, 190);
        // Back from the tutorial returns to the menu instead of finishing the activity.
        update(20);
        play.key(KeyEvent.KEYCODE_BACK);
        assertEquals("menu", game.gameStatus);
        // Volume keys are reported as handled and do not finish the activity.
        assertTrue(play.activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertTrue(play.activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertFalse(play.activity.isFinishing());
        // Back pressed in the menu finishes the activity.
        play.key(KeyEvent.KEYCODE_BACK);
        assertTrue(play.activity.isFinishing());
    }
}
