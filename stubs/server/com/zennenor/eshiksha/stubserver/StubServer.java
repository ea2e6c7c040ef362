package com.zennenor.eshiksha.stubserver;

/*
 * A stand-in for the learning platform's server, which can't be had: a small HTTP
 * server on 127.0.0.1 (port chosen at start) that answers the app's calls (service/APIInterface) from its own
 * in-memory state. Test scope only: stubs/server is a test source root (pom.xml, build-helper add-test-source).
 *
 * Package com.zennenor.eshiksha.stubserver. This file is the core: start/stop, routing by method + path pattern
 * ("api/v1/User/{id}"; literal segments match without regard to case or a leading/trailing slash), the bearer
 * token check, JSON helpers, the state read from stubs/server/data.json, and the outbox of sent messages (OTPs).
 *
 * Adding a part: write <Part>Endpoints.java in this package with `static void register(StubServer s)`; every
 * class here whose name ends in "Endpoints" is registered at start (see SignInEndpoints). In register:
 *   s.on("GET", "api/v1/x/{id}", r -> ...)    needs "Authorization: <token_type> <access_token>" (401 otherwise);
 *                                             r.user is the signed-in user's record in the state
 *   s.open("POST", "connect/token", r -> ...) needs no token
 * A handler returns what is sent as JSON (object, list, Boolean, Integer, null = empty body), or
 * s.reply(status, body) / s.text(status, rawText). Read the request with r.p("id") (path, query or form/JSON field,
 * any case), r.obj() / r.array() (JSON body). Its data: one top-level key per part/entity in data.json, read
 * with s.list("key") / s.obj("key") / s.find(...); what is posted is kept in the same state (s.list makes a
 * missing list). Fields the app passes through utils.DataSecurity travel in that form: s.enc / s.dec.
 * Tests use it through src/test/java/com/zennenor/eshiksha/testsupport/TestServer.java.
 */

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zennenor.eshiksha.utils.DataSecurity;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    public interface Handler { Object handle(Req r) throws Exception; }

    /** A reply with its own status or a raw (non-JSON) body. */
    public static final class Reply {
        final int status; final String body; final String type;
        byte[] bytes;
        Reply(int status, String body, String type) { this.status = status; this.body = body; this.type = type; }
    }

    /** A message the server sent to a user (sign-in and reset OTPs); tests and the launcher read them here. */
    public static final class Message {
        public final String to, text;
        Message(String to, String text) { this.to = to; this.text = text; }
    }

    private static final class Route {
        final String method; final String[] segs; final boolean auth; final Handler h;
        Route(String method, String path, boolean auth, Handler h) { this.method = method; this.segs = split(path); this.auth = auth; this.h = h; }
    }

    private static final class Session {
        final JsonObject user; final long until;
        Session(JsonObject user, long until) { this.user = user; this.until = until; }
    }

    public static final Gson GSON = new Gson();
    public static final SecureRandom RANDOM = new SecureRandom();
    private final File dataFile;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private HttpServer http;
    private JsonObject data;
    private int nextId;
    /** Every message sent, oldest first. */
    public final List<Message> outbox = new ArrayList<>();
    /** Every request answered, as "METHOD /path -> status" (a 404 means no part answers that call yet). */
    public final List<String> log = new ArrayList<>();

    public StubServer() { this(new File(System.getProperty("stubserver.data", "stubs/server/data.json"))); }

    public StubServer(File dataFile) {
        this.dataFile = dataFile;
        reset();
        File dir = new File(StubServer.class.getResource("StubServer.class").getPath()).getParentFile();
        String[] parts = dir.list((d, n) -> n.endsWith("Endpoints.class"));
        for (String part : parts == null ? new String[0] : parts) {
            try {
                Class.forName(getClass().getPackage().getName() + "." + part.replace(".class", ""))
                        .getDeclaredMethod("register", StubServer.class).invoke(null, this);
            } catch (ReflectiveOperationException e) { throw new IllegalStateException("registering " + part, e); }
        }
    }

    /** Starts on a free loopback port; returns this. */
    public synchronized StubServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public synchronized void stop() { if (http != null) http.stop(0); http = null; }

    /** "http://127.0.0.1:PORT" (no trailing slash, like the app's BASE_URL values). */
    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    /** Back to the data file's state: no sessions, an empty outbox and log. */
    public synchronized void reset() {
        try (Reader in = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) { throw new IllegalStateException("reading " + dataFile.getAbsolutePath(), e); }
        sessions.clear(); outbox.clear(); log.clear(); nextId = 100000;
    }

    // ----- routes -----

    public void on(String method, String path, Handler h) { routes.add(new Route(method, path, true, h)); }

    public void open(String method, String path, Handler h) { routes.add(new Route(method, path, false, h)); }

    public Reply reply(int status, Object body) { return new Reply(status, body == null ? "" : GSON.toJson(body), "application/json; charset=utf-8"); }

    public Reply text(int status, String body) { return new Reply(status, body, "text/plain; charset=utf-8"); }

    /** A reply of raw bytes (content files: zip packages, PDFs, media). */
    public Reply bytes(int status, byte[] body, String type) { Reply r = new Reply(status, "", type); r.bytes = body; return r; }

    private static String[] split(String path) {
        String p = path.replaceAll("^/+|/+$", "");
        return p.isEmpty() ? new String[0] : p.split("/", -1);
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply out;
        synchronized (this) {
            try {
                out = dispatch(ex);
            } catch (Exception e) {
                e.printStackTrace();
                out = reply(500, json("message", String.valueOf(e)));
            }
            log.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + out.status);
        }
        byte[] body = out.bytes != null ? out.bytes : out.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", out.type);
        ex.sendResponseHeaders(out.status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    private Reply dispatch(HttpExchange ex) throws Exception {
        // a backslash separates as a slash does: the app puts locations such as "\WallFeed/3/a.png" after a base URL
        String[] segs = split(ex.getRequestURI().getRawPath().replaceAll("(?i)%5C", "/"));
        for (int i = 0; i < segs.length; i++) segs[i] = decode(segs[i].replace("+", "%2B"));
        Route best = null; Map<String, String> params = null; int bestScore = -1;
        for (Route rt : routes) {
            if (!rt.method.equalsIgnoreCase(ex.getRequestMethod()) || rt.segs.length != segs.length) continue;
            Map<String, String> m = new HashMap<>(); int score = 0;
            for (int i = 0; i < segs.length && m != null; i++) {
                String s = rt.segs[i];
                if (s.startsWith("{")) m.put(s.substring(1, s.length() - 1), segs[i]);
                else if (s.equalsIgnoreCase(segs[i])) score++;
                else m = null;
            }
            if (m != null && score > bestScore) { best = rt; params = m; bestScore = score; }
        }
        if (best == null) {
            System.err.println("[server stand-in] no route for " + ex.getRequestMethod() + " " + ex.getRequestURI());
            return reply(404, json("message", "No route"));
        }
        Req r = new Req(ex, params);
        if (best.auth) {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            r.token = auth == null ? "" : auth.substring(auth.lastIndexOf(' ') + 1);
            Session s = sessions.get(r.token);
            if (s == null || s.until < System.currentTimeMillis()) return reply(401, json("message", "Unauthorized"));
            r.user = s.user;
        }
        Object result = best.h.handle(r);
        return result instanceof Reply ? (Reply) result : reply(200, result);
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    /** One part of a multipart body: its name, bytes and, for a file, its file name and type. */
    public static final class Part {
        public String name, fileName, type;
        public byte[] data;

        /** The part's bytes as UTF-8 text. */
        public String text() { return new String(data, StandardCharsets.UTF_8); }
    }

    /** The parts of a multipart/form-data body in order (the boundary is the body's first line; bytes kept as sent). */
    public static List<Part> multipart(byte[] body) {
        List<Part> parts = new ArrayList<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int eol = text.indexOf("\r\n");
        if (!text.startsWith("--") || eol < 0) return parts;
        String boundary = text.substring(0, eol);
        for (String chunk : text.split(Pattern.quote(boundary))) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = chunk.substring(0, split), value = chunk.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            Part p = new Part();
            p.name = name.group(1);
            p.data = value.getBytes(StandardCharsets.ISO_8859_1);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) p.fileName = file.group(1);
            Matcher type = Pattern.compile("(?i)Content-Type:\\s*(\\S+)").matcher(head);
            if (type.find()) p.type = type.group(1);
            parts.add(p);
        }
        return parts;
    }

    /** One request: path params, query, form or JSON body, and (on token routes) the signed-in user. */
    public static final class Req {
        public final String method, path, body;
        /** The body as sent (multipart uploads with binary files). */
        public final byte[] bytes;
        public final Map<String, String> params = new HashMap<>();
        public JsonObject user;
        public String token;
        private JsonElement json;

        Req(HttpExchange ex, Map<String, String> pathParams) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            bytes = ex.getRequestBody().readAllBytes();
            body = new String(bytes, StandardCharsets.UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String query = ex.getRequestURI().getRawQuery();
            addPairs(query == null ? "" : query);
            if (type.startsWith("application/x-www-form-urlencoded")) addPairs(body);
            params.putAll(pathParams);
        }

        private void addPairs(String s) {
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) params.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
            }
        }

        /** The JSON body (JsonNull when there is none or it is not JSON, e.g. a form). */
        public JsonElement json() {
            if (json == null) {
                try { json = JsonParser.parseString(body); } catch (RuntimeException e) { json = JsonNull.INSTANCE; }
            }
            return json;
        }

        public JsonObject obj() { return json().isJsonObject() ? json().getAsJsonObject() : new JsonObject(); }

        public JsonArray array() { return json().isJsonArray() ? json().getAsJsonArray() : new JsonArray(); }

        /** A path parameter, query or form field, or field of a JSON object body; names in any case; null if absent. */
        public String p(String name) {
            for (Map.Entry<String, String> e : params.entrySet()) if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
            return str(obj(), name);
        }

        public int pInt(String name) { String v = p(name); return v == null || v.equals("null") ? 0 : Integer.parseInt(v); }
    }

    // ----- state -----

    /** The whole state (data.json as changed since the start). */
    public JsonObject data() { return data; }

    /** A list of the state; made (empty) when the data file has none, so parts can record into it. */
    public synchronized JsonArray list(String key) {
        if (!data.has(key)) data.add(key, new JsonArray());
        return data.getAsJsonArray(key);
    }

    public synchronized JsonObject obj(String key) {
        if (!data.has(key)) data.add(key, new JsonObject());
        return data.getAsJsonObject(key);
    }

    /** The first item of a list whose field equals the value (any case), or null. */
    public JsonObject find(String listKey, String field, Object value) {
        return first(list(listKey), o -> String.valueOf(value).equalsIgnoreCase(str(o, field)));
    }

    /** A fresh id for something posted. */
    public synchronized int nextId() { return ++nextId; }

    public JsonObject organisation() { return obj("organisation"); }

    /** A user of the organisation by user id (any case), or null. */
    public JsonObject user(String userId) { return userId == null ? null : find("users", "userId", userId.trim()); }

    /** Signs a user in: a new bearer token, valid for the organisation's token time. */
    public synchronized String signIn(JsonObject user) {
        String token = new java.math.BigInteger(160, RANDOM).toString(36);
        sessions.put(token, new Session(user, System.currentTimeMillis() + 1000L * tokenSeconds()));
        return token;
    }

    public synchronized void signOut(String token) { sessions.remove(token); }

    /** How many live sessions the user has. */
    public synchronized int sessionsOf(JsonObject user) {
        long now = System.currentTimeMillis();
        return (int) sessions.values().stream().filter(s -> s.user == user && s.until > now).count();
    }

    public int tokenSeconds() { JsonElement e = get(obj("signIn"), "tokenSeconds"); return e == null ? 3600 : e.getAsInt(); }

    /** The user's record as the app reads it: secrets left out, the fields the app decrypts encrypted. */
    public JsonObject userView(JsonObject user) {
        JsonObject o = user.deepCopy();
        for (String k : new String[] {"password", "dob", "failedAttempts", "locked"}) o.remove(k);
        for (String k : new String[] {"emailId", "userRole", "implicitRole", "mobileNumber"}) if (str(o, k) != null) o.addProperty(k, enc(str(o, k)));
        o.addProperty("customerCode", str(organisation(), "customerCode"));
        o.addProperty("customerName", str(organisation(), "customerName"));
        return o;
    }

    // ----- outbox -----

    /** Sends a message to a user: kept in the outbox and printed, the way the user would get it. */
    public synchronized void send(String to, String text) {
        outbox.add(new Message(to, text));
        System.out.println("[server stand-in] message to " + to + ": " + text);
    }

    /** The last code (4 to 8 digits) in the last message sent to the user, or null. */
    public synchronized String lastCode(String to) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (!outbox.get(i).to.equalsIgnoreCase(to)) continue;
            Matcher m = Pattern.compile("\\b\\d{4,8}\\b").matcher(outbox.get(i).text);
            return m.find() ? m.group() : null;
        }
        return null;
    }

    /** A random code of the given number of digits. */
    public static String code(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    // ----- the app's field encryption (the app's own utils.DataSecurity) -----

    public String enc(String plain) { return DataSecurity.EncryptServerBody(plain).trim(); }

    /** The decrypted value, or null when it is not such cipher text. */
    public String dec(String sent) { return sent == null ? null : DataSecurity.DecryptServerResponce(sent); }

    /** A value that may come encrypted or plain: decrypted when it decrypts, else as sent. */
    public String plain(String sent) {
        String d = dec(sent);
        return d == null || d.isEmpty() ? sent : d;
    }

    // ----- JSON helpers -----

    /** An object from name/value pairs: json("result", true, "id", 5). */
    public static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** A field by name in any case, or null. */
    public static JsonElement get(JsonObject o, String key) {
        if (o == null) return null;
        if (o.has(key)) return o.get(key);
        for (Map.Entry<String, JsonElement> e : o.entrySet()) if (e.getKey().equalsIgnoreCase(key)) return e.getValue();
        return null;
    }

    /** A field as text (any case), or null when absent or JSON null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static boolean isTrue(JsonObject o, String key) { return "true".equalsIgnoreCase(str(o, key)); }

    public static int num(JsonObject o, String key) { String s = str(o, key); return s == null ? 0 : (int) Double.parseDouble(s); }

    public static JsonObject first(JsonArray list, Predicate<JsonObject> test) {
        for (JsonElement e : list) if (e.isJsonObject() && test.test(e.getAsJsonObject())) return e.getAsJsonObject();
        return null;
    }

    public static JsonArray where(JsonArray list, Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) if (e.isJsonObject() && test.test(e.getAsJsonObject())) out.add(e);
        return out;
    }

    /** Whether any of the fields contains the search text (any case); an empty or "null" search matches all. */
    public static boolean matches(JsonObject o, String search, String... fields) {
        if (search == null || search.isBlank() || search.equals("null")) return true;
        for (String f : fields) { String v = str(o, f); if (v != null && v.toLowerCase().contains(search.toLowerCase().trim())) return true; }
        return false;
    }

    /** One page of a list; pages count from 1. */
    public static JsonArray page(JsonArray list, int index, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (index - 1) * size); i < Math.min(list.size(), index * size); i++) out.add(list.get(i));
        return out;
    }
}
