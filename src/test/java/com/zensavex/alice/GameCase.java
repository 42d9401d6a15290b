package com.zensavex.alice;

import android.preference.PreferenceManager;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Launches the game as Play does and drives it without waiting on the real clock: updates as the
 * activity's loop runs them, frames as the GL thread draws them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameCase {
    final Play play = new Play();
    Alice2GLRender game;

    @Before
    public void launch() {
        play.launch("TESTER");
        game = play.game;
    }

    /** n updates as the activity's loop runs them, a frame drawn after each. */
    void update(int n) {
        for (int i = 0; i < n; i++) {
            game.updateWorld();
            game.waitingTime -= 1;
            game.onDrawFrame(play.gl.gl);
        }
    }

    void updateWhile(BooleanSupplier condition) {
        for (int i = 0; i < 400 && condition.getAsBoolean(); i++) {
            update(1);
        }
    }

    void toMenu() {
        for (int i = 0; i < 100 && game.gameStatus != "menu"; i++) {
            update(1);
        }
    }

    /** Taps Play in the menu; groups are held back so that each test puts its own entries. */
    void startRun() {
        toMenu();
        play.tap(340, 130);
        game.emeOutputWaitingTime = Integer.MAX_VALUE;
    }

    /** Queues a spawn entry as a group row does. */
    void queue(String type, int x) {
        call("addToWorld", new Class<?>[] {int.class, int.class, String.class}, x, 0, type);
    }

    Object call(String name, Class<?>[] types, Object... args) {
        try {
            Method m = Alice2GLRender.class.getDeclaredMethod(name, types);
            m.setAccessible(true);
            return m.invoke(game, args);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A private field of the renderer. */
    @SuppressWarnings("unchecked")
    <T> T get(String name) {
        return (T) Play.read(game, name);
    }

    worldAniObjAlice alice() {
        return get("mObjAlice");
    }

    int pref(String key) {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt(key, -99);
    }
}
