package com.zensavex.alice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.GLStandIn;

/**
 * The start: does the host's part (Android launching MainActivity on the 480x320 landscape screen
 * of robolectric.properties, the GL thread drawing frames with the GL stand-in from stubs/) and
 * plays the moves of the file that -Dplay names, printing the state after each. With no -Dplay it
 * waits 3 s and must reach the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    ActivityController<MainActivity> controller;
    MainActivity activity;
    myGLSurfaceView view;
    ImageButton banner;
    Alice2GLRender game;
    final GLStandIn gl = new GLStandIn();

    /** Puts the player's ANDROID_ID, launches MainActivity and creates the GL surface. */
    void launch(String player) {
        // ANDROID_ID is set before the activity is built, so the game reads this player id; tests
        // pass TESTER, and the script run uses the player property.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, player);
        // setup drives the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Inside the content view's first child, index 0 holds the GL view and index 1 a group
        // whose first child is the banner; these indices must match the layout MainActivity
        // builds.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        view = (myGLSurfaceView) root.getChildAt(0);
        banner = (ImageButton) ((ViewGroup) root.getChildAt(1)).getChildAt(0);
        game = view.mRenderer;
        // The surface callbacks are called by hand, as the GL thread would, with the 480x320 size,
        // before any frame is drawn.
        game.onSurfaceCreated(gl.gl, null);
        game.onSurfaceChanged(gl.gl, 480, 320);
    }

    /** Lets real time pass: the activity's timer loop runs, and a frame is drawn about every 25 ms. */
    void waitMs(long ms) throws InterruptedException {
        // Each pass sleeps 25 ms of wall time and advances the looper by the same 25 ms, so timer
        // callbacks keep pace with real time; the loop runs at least once even for 0 ms.
        long end = System.currentTimeMillis() + ms;
        do {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            game.onDrawFrame(gl.gl);
        } while (System.currentTimeMillis() < end);
    }

    void touch(int action, float x, float y) {
        // Down time and meta state are 0; the event goes back to the pool after dispatch.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /**
     * A vertical swipe: down at y1, a single move to y2, then up at y2.
     */
    void swipe(float x, float y1, float y2) {
        touch(MotionEvent.ACTION_DOWN, x, y1);
        touch(MotionEvent.ACTION_MOVE, x, y2);
        touch(MotionEvent.ACTION_UP, x, y2);
    }

    /** A key press as the window delivers it: down, then up. */
    void key(int code) {
        // Dispatched through the activity so that its own key handling runs.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    /** Clicks the banner where it shows; returns the address of the page that it opened, or null. */
    String clickBanner() {
        if (banner.getVisibility() == View.VISIBLE) {
            banner.performClick();
        }
        // Gives null when the banner is hidden or no activity was started; getNextStartedActivity
        // also consumes the intent it returns.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        return opened == null ? null : opened.getDataString();
    }

    /** A private field of owner, declared by owner's own class. */
    static Object read(Object owner, String name) {
        try {
            // getDeclaredField searches only the runtime class itself, so an inherited field is
            // not found and raises AssertionError.
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    String field(String name) {
        // String.valueOf turns a null field into the text null.
        return String.valueOf(read(game, name));
    }

    String move(String line) throws Exception {
        // Splits on runs of whitespace after trimming; a move missing its numbers throws
        // ArrayIndexOutOfBoundsException.
        String[] w = line.trim().split("\\s+");
        switch (w[0]) {
            case "wait": waitMs(Long.parseLong(w[1])); break;
            case "tap": tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
            case "swipe": swipe(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3])); break;
            case "key":
                // Any key word other than back, menu, home or volup falls through to volume down.
                key(w[1].equals("back") ? KeyEvent.KEYCODE_BACK : w[1].equals("menu") ? KeyEvent.KEYCODE_MENU
                        : w[1].equals("home") ? KeyEvent.KEYCODE_HOME : w[1].equals("volup")
                        ? KeyEvent.KEYCODE_VOLUME_UP : KeyEvent.KEYCODE_VOLUME_DOWN);
                break;
            case "pause": controller.pause(); break;
            case "resume": controller.resume(); break;
            // Only banner returns text, the opened address or null; every other move returns an
            // empty string.
            case "banner": return "opened " + clickBanner() + "\n";
            default: throw new IllegalArgumentException("unknown move: " + line);
        }
        return "";
    }

    String state() {
        StringBuilder out = new StringBuilder(String.format(
                "gameStatus=%s Score=%d cakeTaken=%d combo=%d gameLV=%d quads=%d%n",
                game.gameStatus, game.Score, game.cakeTaken, game.combo, game.gameLV, gl.quads()));
        // The rank screen adds rows 1 to 10 from rankNameN and rankN, then the player's own row.
        if (game.gameStatus == "rank") {
            for (int i = 1; i <= 10; i++) {
                out.append(String.format("  %2d %s %s%n", i, field("rankName" + i), field("rank" + i)));
            }
            out.append(String.format("  own %s %s position %s%n",
                    field("rank_own_name"), field("rank_own"), field("rank_own_position")));
        } else if (game.gameStatus == "ChangeName") {
            out.append("  name ").append(field("input_own_name")).append('\n');
        }
        if (activity.isFinishing()) {
            out.append("  the activity finishes\n");
        }
        return out.toString();
    }

    @Test
    public void play() throws Exception {
        String file = System.getProperty("play");
        launch(System.getProperty("player", "PLAYER1"));
        // Without the play property, the script is a single 3000 ms wait.
        List<String> moves = file == null ? Collections.singletonList("wait 3000") : Files.readAllLines(Paths.get(file));
        for (String line : moves) {
            // Blank lines and lines starting with # are skipped.
            if (line.isBlank() || line.trim().startsWith("#")) {
                continue;
            }
            // Prints the move, then any text it returned, then the state after it.
            System.out.print("> " + line.trim() + "\n" + move(line) + state());
        }
        // Only the default run asserts anything; a scripted run just prints.
        if (file == null) {
            assertEquals("menu", game.gameStatus);
        }
    }
}
