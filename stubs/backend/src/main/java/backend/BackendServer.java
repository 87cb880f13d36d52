// Stand-in for the app's real REST backend, which can't be had here: HTTP server, routing and the
// JSON envelope of notes/API.md. All state lives in memory (see Store); a restart resets it.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Map<Integer, String> REASONS = Map.of(400, "Bad Request", 401, "Unauthorized",
            403, "Forbidden", 404, "Not Found", 409, "Conflict", 500, "Internal Server Error", 502, "Bad Gateway");

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;

    private BackendServer(HttpServer http, ExecutorService pool, Store store) {
        this.http = http; this.pool = pool; this.store = store;
    }

    /** Port: system property backend.port, else env BACKEND_PORT, else 8080. */
    public static void main(String[] args) {
        String port = System.getProperty("backend.port", Objects.requireNonNullElse(System.getenv("BACKEND_PORT"), "8080"));
        BackendServer s = start(Integer.parseInt(port.trim()));
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + s.port() + "/");
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) with fresh state from the data file. */
    public static BackendServer start(int port) {
        try {
            long delay = Long.getLong("backend.pumpDelayMs", 5000L);
            long ttl = Long.getLong("backend.tokenTtlSec", 3600L);
            Store store = new Store(loadData(), delay, ttl);
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService pool = Executors.newFixedThreadPool(8);
            BackendServer s = new BackendServer(http, pool, store);
            http.createContext("/", s::handle);
            http.setExecutor(pool);
            http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        store.close();
    }

    private static JsonObject loadData() throws IOException {
        String file = System.getProperty("backend.data");
        try (Reader in = file != null && !file.isBlank()
                ? Files.newBufferedReader(Path.of(file), StandardCharsets.UTF_8)
                : new InputStreamReader(Objects.requireNonNull(BackendServer.class.getResourceAsStream("/backend-data.json"),
                        "backend-data.json not on the classpath"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject out;
        String what = ex.getRequestMethod() + " " + ex.getRequestURI().getPath();
        try {
            out = envelope(route(new Req(ex)));
        } catch (ApiError e) {
            status = e.status;
            out = errorBody(e);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = errorBody(new ApiError(500, "COM_503_001", "Server error", String.valueOf(e)));
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
        System.out.println(what + " -> " + status);
    }

    private JsonElement route(Req r) {
        Store s = store;
        Stations st = store.stations;
        switch (r.method + " " + r.path) {
            case "GET configs": return s.config();
            case "GET faqs": return s.faqs();
            case "POST users/auth-checks": return s.authCheck(r);
            case "POST users/logouts": return s.logout(r);
            case "POST users/logins/refreshes": return s.refresh(r);
            case "POST users/logins": return s.login(r);
            case "POST users/logins/verifications": return s.verifyLogin(r);
            case "POST users/cards/pin-validations": return s.validatePin(r);
            case "POST users/sms-codes": return s.sendSms(r);
            case "POST users/sms-codes/verifications": return s.verifySms(r);
            case "POST users/signups": return s.signup(r);
            case "POST users/password/resets": return s.resetPassword(r);
            case "POST users/password/changes": return s.changePassword(r);
            case "POST users/cards/replacements": return s.replaceCard(r);
            case "POST tablets/registrations": return s.registerTablet(r);
            case "POST tablets/logins": return s.loginTablet(r);
            case "POST tablets/authentications": return s.authenticateTablet(r);
            case "POST tablets/cards/removals": return s.removeTabletCard(r);
            case "GET tablets/cards": return s.tabletCards(r);
            case "GET stations/nearest": return st.nearest(r.needDbl("lat"), r.needDbl("lng"), r.integer("limit", 10));
            case "GET stations/nearest-one": return st.nearestOne(r.needDbl("lat"), r.needDbl("lng"), r.dbl("radius"));
            case "GET stations/search": return st.search(r.s("name"), r.dbl("lat"), r.dbl("lng"));
            case "POST stations/filters": return st.filter(r.body, r.dbl("lat"), r.dbl("lng"));
            case "GET directions": return Stations.directions(r.need("origin"), r.need("destination"), r.s("waypoints"));
            case "POST payments/sales": return s.enterPin(r);
            case "POST payments/sales/prompts": return s.prompts(r);
            case "POST payments/sales/pumps": return s.pump(r);
            case "GET payments/sales/last-flow": return s.lastFlow(r);
            case "GET payments/receipts": return s.receipts(r);
            case "GET outbox/sms": return s.smsOutbox(r.need("phone"));
            case "GET outbox/push": return s.pushOutbox(r.need("token"));
            case "POST control/pumps/finish": return s.finish(r.need("saleId"));
            case "POST control/pumps/fail": return s.fail(r.need("saleId"), r.s("message"));
            default:
                if (r.method.equals("GET") && r.path.startsWith("v2/stations/"))
                    return st.details(r.path.substring("v2/stations/".length()), r.dbl("lat"), r.dbl("lng"));
                throw new ApiError(404, "COM_404_001", "Not found", "No endpoint " + r.method + " /" + r.path);
        }
    }

    /** Lists go in results; a single object goes in result and also in results; {} gives results []. */
    private static JsonObject envelope(JsonElement payload) {
        JsonArray results = new JsonArray();
        JsonElement result = JsonNull.INSTANCE;
        if (payload.isJsonArray()) {
            results = payload.getAsJsonArray();
        } else {
            result = payload;
            if (!payload.isJsonObject() || payload.getAsJsonObject().size() > 0) results.add(payload);
        }
        return obj("statusCode", 200, "message", "OK", "result", result, "results", results, "errors", new JsonArray());
    }

    private static JsonObject errorBody(ApiError e) {
        JsonArray errors = new JsonArray();
        errors.add(obj("message", e.getMessage(), "details", e.details, "errorCode", e.code));
        return obj("statusCode", e.status, "message", REASONS.getOrDefault(e.status, "Error"), "errors", errors);
    }

    /** Builds a JSON object from key/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) { return v instanceof JsonElement e ? e : GSON.toJsonTree(v); }

    /** A failure sent as {statusCode, message, errors:[{message, details, errorCode}]}. */
    static final class ApiError extends RuntimeException {
        final int status;
        final String code, details;

        ApiError(int status, String code, String message, String details) {
            super(message, null, false, false);
            this.status = status; this.code = code; this.details = details;
        }
    }

    /** One request: method, path without slashes at the ends, query, JSON body and Authorization header. */
    static final class Req {
        final String method, path, auth;
        final Map<String, String> query = new HashMap<>();
        final JsonObject body;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                query.putIfAbsent(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
            }
            auth = ex.getRequestHeaders().getFirst("Authorization");
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) { body = new JsonObject(); return; }
            JsonElement e;
            try { e = JsonParser.parseString(text); } catch (JsonParseException x) { e = null; }
            if (e == null || !e.isJsonObject()) throw new ApiError(400, "BACAPI_400_001", "Bad request", "The request body is not a JSON object.");
            body = e.getAsJsonObject();
        }

        private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

        /** A field of the body, else a query parameter, as text; null when absent. */
        String s(String k) {
            JsonElement e = body.get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return query.get(k);
        }

        String opt(String k) {
            String v = s(k);
            return v == null || v.isBlank() ? null : v.trim();
        }

        String need(String k) {
            String v = s(k);
            if (v == null || v.isBlank()) throw new ApiError(400, "BACAPI_400_001", "Missing field", "The field '" + k + "' is required.");
            return v.trim();
        }

        Double dbl(String k) {
            String v = s(k);
            if (v == null || v.isBlank() || v.equals("null")) return null;
            try { return Double.valueOf(v.trim()); } catch (NumberFormatException e) {
                throw new ApiError(400, "BACAPI_STATION_400_001", "Invalid number", "'" + k + "' must be a number.");
            }
        }

        double needDbl(String k) {
            Double d = dbl(k);
            if (d == null) throw new ApiError(400, "BACAPI_STATION_400_001", "Location needed", "The parameter '" + k + "' is required.");
            return d;
        }

        int integer(String k, int def) {
            Double d = dbl(k);
            return d == null ? def : d.intValue();
        }

        boolean bool(String k, boolean def) {
            String v = s(k);
            return v == null || v.isBlank() ? def : Boolean.parseBoolean(v.trim());
        }
    }
}
