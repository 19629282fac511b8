/*
 * Stand-in for the game's online server, which can't be had (see README, "Stand-ins"): a plain
 * HTTP server on loopback that answers the four addresses GameOnline posts to, keeping its data
 * in memory. The start and the tests point GameOnline's API addresses at it.
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * login: a new numeric user id for "null", known ids kept; answers blu and ver from the settings.
 * set_data?type=chara|equip|skill|material: stores the row (by c0) under the user and type;
 * type=saved: records the saved flag (lock). restore: the rows stored under the given id, or
 * code -1 when nothing is stored under it.
 */
public class GameServer {
    private static final String[] TABLES = { "chara", "equip", "skill", "material" };

    private final int blu;
    private final int ver;
    private HttpServer server;
    private int nextUser = 10000001;
    /** user id → type → c0 → row */
    private final Map<String, Map<String, Map<String, JSONObject>>> rows = new HashMap<>();
    private final Map<String, Integer> saved = new HashMap<>();

    public GameServer(int blu, int ver) {
        this.blu = blu;
        this.ver = ver;
    }

    /** Starts on a free loopback port; returns the base address, e.g. "http://127.0.0.1:4711/dq6/". */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/dq6/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/dq6/";
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** The saved flag last posted for the user, or null. */
    public synchronized Integer getSaved(String userId) {
        return saved.get(userId);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getQuery();
        Map<String, String> form = parse(readAll(ex.getRequestBody()));
        String answer;
        try {
            if (path.endsWith("/api_login.php")) answer = login(form);
            else if (path.endsWith("/api_set_data.php")) answer = setData(query == null ? "" : query, form);
            else if (path.endsWith("/api_restore.php")) answer = restore(form.get("user_id"));
            else answer = null;
        } catch (JSONException e) {
            answer = null;
        }
        byte[] body = (answer == null ? "{\"code\":-1}" : answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized String login(Map<String, String> form) throws JSONException {
        String user = form.get("user_id");
        if (user == null || "null".equals(user) || user.isEmpty()) user = String.valueOf(nextUser++);
        return new JSONObject().put("user_id", user).put("blu", blu).put("ver", ver).toString();
    }

    private synchronized String setData(String query, Map<String, String> form) throws JSONException {
        String type = query.startsWith("type=") ? query.substring(5) : "";
        String user = form.get("user_id");
        if (user == null) return null;
        if ("saved".equals(type)) {
            saved.put(user, Integer.valueOf(form.get("lock")));
            return "{\"code\":0}";
        }
        JSONObject row = new JSONObject();
        for (String key : new String[] { "id", "c0", "c1", "c2", "c3", "lock" }) row.put(key, Integer.parseInt(form.get(key)));
        rows.computeIfAbsent(user, k -> new HashMap<>()).computeIfAbsent(type, k -> new LinkedHashMap<>())
            .put(form.get("c0"), row);
        return "{\"code\":0}";
    }

    private synchronized String restore(String user) throws JSONException {
        Map<String, Map<String, JSONObject>> tables = rows.get(user);
        if (tables == null) return "{\"code\":-1}";
        JSONObject answer = new JSONObject().put("code", 0);
        for (String table : TABLES) {
            JSONArray list = new JSONArray();
            Map<String, JSONObject> stored = tables.get(table);
            if (stored != null) for (JSONObject row : stored.values()) list.put(row);
            answer.put(table, list);
        }
        return answer.toString();
    }

    private static Map<String, String> parse(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
