// Stand-in for the game's own server (not served): the remote config, the Descriptive puzzles'
// question and answer images, and the invite endpoint, on 127.0.0.1 only, with the JDK's HTTP server.
// Start it from the project folder: java stubs/server/GameServer.java [port] [dataDir]
// (defaults 8765 and stubs/server/data).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class GameServer {

    private final HttpServer httpServer;
    private final Path dataDir;
    // device id -> the invite code accepted for it
    private final Map<String, String> acceptedCodes = new HashMap<>();
    // invite code -> how many devices it was accepted for
    private final Map<String, Integer> codeUses = new HashMap<>();

    public GameServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        httpServer.createContext("/config.json", this::handleConfig);
        httpServer.createContext("/descriptive/", this::handleImage);
        httpServer.createContext("/invite", this::handleInvite);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path dataDir = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
        GameServer server = new GameServer(port, dataDir);
        server.httpServer.start();
        System.out.println("Game server on " + server.serverUrl(null) + " serving " + dataDir.toAbsolutePath());
    }

    /**
     * The address the client reached this server by (its Host header, when that is a plain host and
     * port), else 127.0.0.1 and the bound port; it ends in "/".
     */
    private String serverUrl(HttpExchange exchange) {
        String host = exchange == null ? null : exchange.getRequestHeaders().getFirst("Host");
        if (host == null || !host.matches("[A-Za-z0-9.\\-]+(:\\d+)?|\\[[0-9A-Fa-f:.]+\\](:\\d+)?")) {
            host = "127.0.0.1:" + httpServer.getAddress().getPort();
        }
        return "http://" + host + "/";
    }

    /** GET: config.json of the data folder, with "{{server}}" replaced by this server's address. */
    private void handleConfig(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "text/plain", "GET only".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String config = new String(Files.readAllBytes(dataDir.resolve("config.json")), StandardCharsets.UTF_8);
        send(exchange, 200, "application/json; charset=utf-8",
                config.replace("{{server}}", serverUrl(exchange)).getBytes(StandardCharsets.UTF_8));
    }

    /** GET: an image file of the data folder's descriptive/ folder, as it is stored there. */
    private void handleImage(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/descriptive/".length());
        Path file = dataDir.resolve("descriptive").resolve(name);
        if (!"GET".equals(exchange.getRequestMethod()) || !name.matches("[A-Za-z0-9_.\\-]+") || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/octet-stream", Files.readAllBytes(file));
    }

    /**
     * POST: reports that a device used an invite code. The body is a PostModel as JSON; deviceId is
     * the reporting device and inviterId the code it entered, which is the inviting device's id. A
     * device gets one code accepted, never its own. The answer is an InviteModel; its Data is the
     * number of devices the code was accepted for.
     */
    private void handleInvite(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> post = parseFlatJson(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        if (post == null) {
            send(exchange, 400, "text/plain", "a JSON object is expected".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String deviceId = trimmed(post.get("deviceId"));
        String code = trimmed(post.get("inviterId"));
        String answer;
        synchronized (this) {
            if (deviceId == null || code == null) {
                answer = inviteAnswer(false, null, "deviceId and inviterId are required");
            } else if (deviceId.equalsIgnoreCase(code)) {
                answer = inviteAnswer(false, null, "a device cannot use its own invite code");
            } else if (acceptedCodes.containsKey(deviceId)) {
                answer = inviteAnswer(false, null, "this device has already used an invite code");
            } else {
                acceptedCodes.put(deviceId, code);
                codeUses.merge(code, 1, Integer::sum);
                answer = inviteAnswer(true, codeUses.get(code), "invite code accepted");
            }
        }
        send(exchange, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
    }

    private static String inviteAnswer(boolean success, Integer uses, String description) {
        return "{\"Success\":" + success + ",\"Data\":" + uses + ",\"Description\":\"" + description + "\"}";
    }

    private static String trimmed(String value) {
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }

    /**
     * Reads a JSON object whose values are strings, numbers, booleans or null, as text by key;
     * null when the text is not such an object.
     */
    static Map<String, String> parseFlatJson(String text) {
        Map<String, String> values = new HashMap<>();
        int[] at = {skipSpace(text, 0)};
        if (at[0] >= text.length() || text.charAt(at[0]) != '{') return null;
        at[0] = skipSpace(text, at[0] + 1);
        if (at[0] < text.length() && text.charAt(at[0]) == '}') {
            return skipSpace(text, at[0] + 1) == text.length() ? values : null;
        }
        while (true) {
            String key = readString(text, at);
            if (key == null) return null;
            at[0] = skipSpace(text, at[0]);
            if (at[0] >= text.length() || text.charAt(at[0]) != ':') return null;
            at[0] = skipSpace(text, at[0] + 1);
            String value;
            if (at[0] < text.length() && text.charAt(at[0]) == '"') {
                value = readString(text, at);
                if (value == null) return null;
            } else {
                int start = at[0];
                while (at[0] < text.length() && "-+.eE0123456789truefalsn".indexOf(text.charAt(at[0])) >= 0) at[0]++;
                value = text.substring(start, at[0]);
                if (!value.matches("true|false|null|-?\\d+(\\.\\d+)?([eE][-+]?\\d+)?")) return null;
                if (value.equals("null")) value = null;
            }
            values.put(key, value);
            at[0] = skipSpace(text, at[0]);
            if (at[0] >= text.length()) return null;
            char c = text.charAt(at[0]);
            at[0] = skipSpace(text, at[0] + 1);
            if (c == '}') return at[0] == text.length() ? values : null;
            if (c != ',') return null;
        }
    }

    private static int skipSpace(String text, int at) {
        while (at < text.length() && Character.isWhitespace(text.charAt(at))) at++;
        return at;
    }

    // Reads the string literal starting at at[0], leaving at[0] just past it; null if there is none.
    private static String readString(String text, int[] at) {
        if (at[0] >= text.length() || text.charAt(at[0]) != '"') return null;
        StringBuilder out = new StringBuilder();
        int i = at[0] + 1;
        while (i < text.length()) {
            char c = text.charAt(i++);
            if (c == '"') {
                at[0] = i;
                return out.toString();
            }
            if (c != '\\') {
                out.append(c);
                continue;
            }
            if (i >= text.length()) return null;
            char e = text.charAt(i++);
            switch (e) {
                case 'n': out.append('\n'); break;
                case 't': out.append('\t'); break;
                case 'r': out.append('\r'); break;
                case 'b': out.append('\b'); break;
                case 'f': out.append('\f'); break;
                case 'u':
                    if (i + 4 > text.length()) return null;
                    try {
                        out.append((char) Integer.parseInt(text.substring(i, i + 4), 16));
                    } catch (NumberFormatException ex) {
                        return null;
                    }
                    i += 4;
                    break;
                default: out.append(e);
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, count);
        }
        return bytes.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
