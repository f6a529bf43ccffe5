/*
 * Stand-in for the app's backend REST server (the real one can't be had): a small working server on
 * 127.0.0.1 that serves the endpoints the app's Retrofit services declare, from in-memory state that
 * the calls themselves build, plus the operator's reference data loaded from data.json.
 * Start: BackendServer.start(0) in tests, or main(args) (port from args, default 8080).
 */
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    /** A request handler; it returns the body to send as JSON (null: empty 200). */
    interface Handler { Object handle(Req q) throws ApiError; }

    /** An error answered as the list of {code, error} that the app's handleExceptions reads. */
    static class ApiError extends Exception {
        final int status, code;
        ApiError(int status, int code, String msg) { super(msg); this.status = status; this.code = code; }
    }

    private record Route(String method, Pattern pattern, List<String> names, Handler handler) {}

    final List<Route> routes = new ArrayList<>();
    final Store store;
    private final HttpServer http;

    private BackendServer(int port, JsonObject data) throws IOException {
        store = new Store(data);
        AuthRoutes.register(this);
        UserRoutes.register(this);
        PostRoutes.register(this);
        ChatRoutes.register(this);
        CompetitionRoutes.register(this);
        MiscRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    /**
     * Starts on 127.0.0.1 (port 0 = a free port). The data file is the system property
     * raltalor.backend.data, else stubs/server/backend/data.json under the working directory.
     */
    public static BackendServer start(int port) {
        try {
            Path file = Paths.get(System.getProperty("raltalor.backend.data", "stubs/server/backend/data.json"));
            String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
            return new BackendServer(port, new JsonParser().parse(text).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow(); }

    /** The token of the last validation or password-reset email sent to this address (the mail outbox). */
    public String mailToken(String email) { return store.mailTokens.get(email); }

    /** The push token the user's device registered last, or null. */
    public String pushToken(String username) {
        JsonObject device = store.byName(username).getAsJsonObject("device");
        return device == null ? null : Store.str(device, "token");
    }

    /** The bytes of the upload a user's field names (avatar, header, or a billing document such as fiscalCertificate), or null. */
    public byte[] upload(String username, String field) {
        JsonObject u = store.byName(username), bill = u.getAsJsonObject("billing");
        JsonElement id = u.has(field) ? u.get(field) : bill == null ? null : bill.get(field);
        return id == null || id.isJsonNull() ? null : (byte[]) store.media.get(id.getAsLong())[2];
    }

    /** The contact messages sent so far (from, to: null for support, and the fields the app sent). */
    public List<JsonObject> inbox() { return store.inbox; }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.url());
    }

    void add(String method, String path, Handler h) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuilder re = new StringBuilder();
        int last = 0;
        while (m.find()) {
            re.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        re.append(Pattern.quote(path.substring(last)));
        if (path.endsWith("/")) re.append(".*");
        routes.add(new Route(method, Pattern.compile(re.toString()), names, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] out;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().getRawPath();
            Route best = null;
            Matcher bm = null;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (r.method.equals(ex.getRequestMethod()) && m.matches() && (best == null || r.names.size() < best.names.size())) {
                    best = r;
                    bm = m;
                }
            }
            if (best == null) throw new ApiError(404, 4004, "No such endpoint");
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < best.names.size(); i++) params.put(best.names.get(i), decode(bm.group(i + 1)));
            Req q = new Req(this, ex, params);
            Object result;
            synchronized (store) { result = best.handler.handle(q); }
            if (result instanceof Media md) {
                out = md.bytes;
                type = md.type;
            } else {
                out = result == null ? new byte[0] : Store.GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            JsonObject err = new JsonObject();
            err.addProperty("code", e.code);
            err.addProperty("error", e.getMessage());
            JsonArray list = new JsonArray();
            list.add(err);
            out = list.toString().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 400;
            out = ("[{\"code\":1,\"error\":" + new JsonPrimitive(String.valueOf(e)) + "}]").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    static String decode(String s) { return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8); }

    /** Stored bytes served back as they are (uploads). */
    record Media(byte[] bytes, String type) {}

    /** One request: path and query parameters, JSON or multipart body, and the caller's session. */
    static class Req {
        final Store s;
        final Map<String, String> path;
        final Map<String, List<String>> query = new HashMap<>();
        final byte[] raw;
        final HttpExchange ex;

        Req(BackendServer server, HttpExchange ex, Map<String, String> path) throws ApiError {
            this.s = server.store;
            this.ex = ex;
            this.path = path;
            String qs = ex.getRequestURI().getRawQuery();
            if (qs != null) for (String kv : qs.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) query.computeIfAbsent(decode(kv.substring(0, i)), k -> new ArrayList<>()).add(decode(kv.substring(i + 1)));
            }
            try { raw = ex.getRequestBody().readAllBytes(); } catch (IOException e) { throw new ApiError(400, 1, "unreadable body"); }
        }

        String p(String name) { return path.get(name); }
        long pl(String name) throws ApiError {
            try { return Long.parseLong(path.get(name)); } catch (NumberFormatException e) { throw new ApiError(400, 4004, "Bad id " + path.get(name)); }
        }
        int pi(String name) throws ApiError { return (int) pl(name); }
        String q(String name) { List<String> v = query.get(name); return v == null || v.isEmpty() || v.get(0).isEmpty() ? null : v.get(0); }
        List<String> ql(String name) { return query.getOrDefault(name, List.of()); }
        int qi(String name, int def) { String v = q(name); return v == null ? def : Integer.parseInt(v); }
        Long qlong(String name) { String v = q(name); return v == null ? null : Long.valueOf(v); }
        boolean qb(String name) { return "true".equals(q(name)); }

        JsonElement json() {
            return raw.length == 0 ? JsonNull.INSTANCE : new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
        }
        JsonObject body() throws ApiError {
            JsonElement e = json();
            if (!e.isJsonObject()) throw new ApiError(400, 1, "A JSON object body is needed");
            return e.getAsJsonObject();
        }

        /** The session token: Authorization (optionally "Bearer "), X-Auth-Token or the session-token cookie. */
        String token() {
            String a = ex.getRequestHeaders().getFirst("Authorization");
            if (a == null) a = ex.getRequestHeaders().getFirst("X-Auth-Token");
            if (a != null) return a.startsWith("Bearer ") ? a.substring(7).trim() : a.trim();
            String c = ex.getRequestHeaders().getFirst("Cookie");
            if (c != null) for (String part : c.split(";")) {
                part = part.trim();
                if (part.startsWith("session-token=")) return part.substring(14);
            }
            return null;
        }
        /** The caller, or null without a valid session. */
        JsonObject userOpt() { Long id = s.sessions.get(token()); return id == null ? null : s.users.get(id); }
        /** The caller; without a valid session the answer is 401 with code 6002. */
        JsonObject user() throws ApiError {
            JsonObject u = userOpt();
            if (u == null) throw new ApiError(401, 6002, "Session missing or expired");
            return u;
        }
        long uid() throws ApiError { return user().get("id").getAsLong(); }
        Long uidOpt() { JsonObject u = userOpt(); return u == null ? null : u.get("id").getAsLong(); }

        /** Multipart parts by name: {filename, type, bytes}. */
        Map<String, Object[]> parts() {
            Map<String, Object[]> parts = new LinkedHashMap<>();
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct == null || !ct.contains("boundary=")) return parts;
            byte[] boundary = ("--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(raw, boundary, 0);
            while (pos >= 0) {
                int start = pos + boundary.length + 2;
                int next = indexOf(raw, boundary, start);
                if (next < 0) break;
                int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String headers = new String(raw, start, headerEnd - start, StandardCharsets.ISO_8859_1);
                byte[] content = Arrays.copyOfRange(raw, headerEnd + 4, next - 2);
                Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                Matcher t = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
                parts.put(n.find() ? n.group(1) : "part" + parts.size(),
                        new Object[]{f.find() ? f.group(1) : null, t.find() ? t.group(1) : null, content});
                pos = next;
            }
            return parts;
        }

        private static int indexOf(byte[] data, byte[] pat, int from) {
            outer:
            for (int i = from; i <= data.length - pat.length; i++) {
                for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
