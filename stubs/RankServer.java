/*
 * Stand-in for the game's leaderboard server (a game's server is not rebuilt): a small HTTP server
 * on loopback that keeps, in memory, each player's best score and name by player id and answers
 * plain text. Start it with: java stubs/RankServer.java [PORT]   (default 8765)
 *   GET /rank?id=ID               ten lines NAME,SCORE, best first, padded with XYZ,-1; then
 *                                 NAME,SCORE,POSITION for ID (-1 and -1 while it has no score)
 *   GET /name?id=ID[&name=ABC]    the player's name (AAA until one is stored); stores name first
 *   GET /score?id=ID&score=N      keeps N if it beats the player's best; answers the best
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RankServer {
    private final Map<String, String> names = new HashMap<>();
    private final Map<String, Integer> best = new HashMap<>();
    private final HttpServer server;

    /** Starts listening on the loopback port (0: any free one). */
    public RankServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            String answer = answer(exchange.getRequestURI().getPath(), query);
            byte[] body = (answer == null ? "bad request\n" : answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(answer == null ? 400 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    synchronized String answer(String path, Map<String, String> query) {
        String id = query.get("id");
        if (id == null || id.isEmpty()) {
            return null;
        }
        switch (path) {
            case "/name":
                if (query.containsKey("name")) {
                    names.put(id, query.get("name"));
                }
                return names.getOrDefault(id, "AAA") + "\n";
            case "/score":
                try {
                    best.merge(id, Integer.parseInt(query.get("score")), Math::max);
                } catch (NumberFormatException e) {
                    return null;
                }
                return best.get(id) + "\n";
            case "/rank":
                List<String> ranked = new ArrayList<>(best.keySet());
                ranked.sort(Comparator.comparing((String player) -> -best.get(player))
                        .thenComparing(player -> player));
                StringBuilder out = new StringBuilder();
                for (int i = 0; i < 10; i++) {
                    out.append(i < ranked.size()
                            ? names.getOrDefault(ranked.get(i), "AAA") + "," + best.get(ranked.get(i))
                            : "XYZ,-1").append('\n');
                }
                int position = ranked.indexOf(id);
                out.append(names.getOrDefault(id, "AAA")).append(',')
                        .append(position < 0 ? -1 : best.get(id)).append(',')
                        .append(position < 0 ? -1 : position + 1).append('\n');
                return out.toString();
            default:
                return null;
        }
    }

    public static void main(String[] args) throws IOException {
        RankServer rankServer = new RankServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("RankServer listening on http://127.0.0.1:" + rankServer.port() + "/");
    }
}
