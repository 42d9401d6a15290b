/*
 * Points the game's rankServer preference at a loopback RankServer, at a port with no listener, or
 * at a socket that never answers, then drives the rank and name screens. The renderer's requests
 * run off the test thread, so awaitLeaving polls gameStatus and awaitAnswer polls the server, each
 * for up to 400 rounds of 20 ms. The tests also query the server directly, as another player's
 * game would, to add competing entries.
 */
package com.zensavex.alice;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubs.RankServer;

public class RankTest extends GameCase {
    /**
     * Stopped after each test; it stays null in a test that starts none.
     */
    RankServer server;

    void useServer(int port) {
        // commit writes synchronously, so the game's next request already uses this address.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("rankServer", "http://127.0.0.1:" + port + "/").commit();
    }

    void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which then goes into the preference.
        server = new RankServer(0);
        useServer(server.port());
    }

    /** Asks the stand-in straight, as another player's game would. */
    String ask(String request) throws IOException {
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + "/" + request).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
    }

    /** Lets the request thread answer while the screen stays on status. */
    void awaitLeaving(String status) throws InterruptedException {
        for (int i = 0; i < 400 && game.gameStatus == status; i++) {
            Thread.sleep(20);
        }
    }

    void awaitAnswer(String request, String answer) throws Exception {
        // Retries until the answer matches, then asserts once more, so a timeout reports the last
        // answer.
        for (int i = 0; i < 400 && !ask(request).equals(answer); i++) {
            Thread.sleep(20);
        }
        assertEquals(answer, ask(request));
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aRunsScoreReachesTheServerAndTheRankScreenShowsBothPlayers() throws Exception {
        startServer();
        startRun();
        queue("c2", 600);
        updateWhile(() -> game.gameStatus != "gameover");
        int score = game.Score;
        // A score of 0 never raises a best, so the answer is the stored best: the run's own score
        // once the game has sent it.
        awaitAnswer("score?id=TESTER&score=0", String.valueOf(score));
        ask("name?id=OTHER&name=BOB");
        ask("score?id=OTHER&score=5000");

        // Back to the menu; the tap at 449,105 then shows rankInt1 while the request runs.
        play.tap(340, 30);
        play.tap(449, 105);
        assertEquals("rankInt1", game.gameStatus);
        awaitLeaving("rankInt1");
        assertEquals("rank", game.gameStatus);
        update(1);
        // BOB's 5000 ranks first, TESTER's score second under the default name AAA, and the third
        // row is XYZ,-1 padding.
        assertEquals("BOB", get("rankName1"));
        assertEquals("5000", get("rank1"));
        assertEquals("AAA", get("rankName2"));
        assertEquals(String.valueOf(score), get("rank2"));
        assertEquals("XYZ", get("rankName3"));
        assertEquals("-1", get("rank3"));
        assertEquals(String.valueOf(score), get("rank_own"));
        assertEquals("2", get("rank_own_position"));
        play.tap(340, 30);
        assertEquals("menu", game.gameStatus);
    }

    @Test
    public void withoutAServerTheWarningShowsAndALateFailureKeepsTheMenu() throws Exception {
        toMenu();
        int closed;
        // Binds and then closes a socket to get a port with no listener, so requests there are
        // refused.
        try (ServerSocket free = new ServerSocket(0)) {
            closed = free.getLocalPort();
        }
        useServer(closed);
        play.tap(449, 105);
        awaitLeaving("rankInt1");
        assertEquals("rankInt2", game.gameStatus);
        play.tap(340, 30);
        assertEquals("menu", game.gameStatus);
        play.tap(449, 55);
        awaitLeaving("ChangeNameInt1");
        assertEquals("ChangeNameInt2", game.gameStatus);
        play.tap(340, 30);
        assertEquals("menu", game.gameStatus);

        // This socket accepts a connection but never answers: the rank request hangs, the tap
        // returns to the menu, and closing the connection makes the request fail late. After 300
        // ms the status must still be menu.
        try (ServerSocket silent = new ServerSocket(0)) {
            useServer(silent.getLocalPort());
            play.tap(449, 105);
            Socket waiting = silent.accept();
            play.tap(340, 30);
            waiting.close();
        }
        Thread.sleep(300);
        assertEquals("menu", game.gameStatus);
    }

    @Test
    public void theNameComesFromTheServerChangesAndGoesBack() throws Exception {
        startServer();
        // The server holds JOZ before the name screen loads it.
        ask("name?id=TESTER&name=JOZ");
        toMenu();
        play.tap(449, 55);
        awaitLeaving("ChangeNameInt1");
        assertEquals("ChangeName", game.gameStatus);
        assertEquals("JOZ", get("input_own_name"));
        // Three taps turn JOZ into KNA one letter at a time.
        play.tap(174, 121);
        play.tap(244, 201);
        play.tap(314, 121);
        assertEquals("KNA", get("input_own_name"));
        play.tap(340, 30);
        assertEquals("menu", game.gameStatus);
        // Leaving the name screen sends the new name to the server.
        awaitAnswer("name?id=TESTER", "KNA");

        play.tap(449, 105);
        awaitLeaving("rankInt1");
        assertEquals("KNA", get("rank_own_name"));
        // TESTER has no stored score, so its own position is -1.
        assertEquals("-1", get("rank_own_position"));
    }
}
