// Stand-in for the app's back-end servers: one small local HTTP server (JDK com.sun.net.httpserver) that does the real work of every endpoint the program calls.
//
// Start:   LocalBackend backend = LocalBackend.start(0);   (0 = any free port; or `java backend.LocalBackend [port]`, default 8765)
//          start() sets the system property "obrolio.backend.url" to http://localhost:PORT/, which app.environment.EnvironmentSwitcher
//          reads, so every base URL of the program points at this server. backend.stop() ends it.
// Layout:  each service has its own first path segment (the base URL EnvironmentSwitcher gives ends with it):
//          webservices/ (WebServicesRoutes), styleware/ (StylewareRoutes), cheetah/ (CheetahRoutes), typeahead/ (TypeAheadRoutes),
//          auth/ (AuthRoutes: the sign-in service).
// Data:    made-up salons, places, accounts and key values from stubs/backend/salons.json (or the file named by the system
//          property "obrolio.backend.data"). All other state (profiles, devices, check-in queues, feedback...) is kept in memory.
// Adding routes without editing this file (the older version's BigBlueService and check-in framework calls): write
//          stubs/backend/LegacyRoutes.java, `public final class LegacyRoutes implements LocalBackend.Routes`, with a public no-arg
//          constructor; its register(LocalBackend) calls backend.route("service", "METHOD", "path/{param}", handler) for its own
//          first path segment(s) (e.g. "bigblue", "stylewaretouch"). Every class named in EXTRA_ROUTES that is on the class path is
//          registered at start. The shared state (backend.data(), backend.accounts(), backend.queues(), ...) is public for it.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class LocalBackend {

    /** System property that EnvironmentSwitcher reads for the root of every base URL. */
    public static final String URL_PROPERTY = "obrolio.backend.url";

    /** The port EnvironmentSwitcher's default root names (http://localhost:8765/). */
    public static final int DEFAULT_PORT = 8765;

    /** Route sets written in other files of stubs/backend/, registered when present on the class path. */
    static final String[] EXTRA_ROUTES = {"backend.LegacyRoutes"};

    /** A set of routes added to the server at start. */
    public interface Routes {
        void register(LocalBackend backend);
    }

    /** Handles one request. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** One incoming request, read whole. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> pathParams;
        public final Map<String, List<String>> query;
        public final Map<String, List<String>> headers;
        public final String body;
        public final String remoteAddress;

        Call(String method, String path, Map<String, String> pathParams, Map<String, List<String>> query,
             Map<String, List<String>> headers, String body, String remoteAddress) {
            this.method = method;
            this.path = path;
            this.pathParams = pathParams;
            this.query = query;
            this.headers = headers;
            this.body = body;
            this.remoteAddress = remoteAddress;
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
            }
            return null;
        }

        public String queryParam(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        public List<String> queryParams(String name) {
            List<String> values = query.get(name);
            return values == null ? List.of() : values;
        }

        /** The body as a JSON tree (JsonNull when empty). */
        public JsonElement json() {
            return body == null || body.isBlank() ? com.google.gson.JsonNull.INSTANCE : JsonParser.parseString(body);
        }

        /** The body as application/x-www-form-urlencoded fields. */
        public Map<String, List<String>> form() {
            return parseQuery(body);
        }

        public String formField(String name) {
            List<String> values = form().get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        /** The bearer token of the Authorization header, null when there is none. */
        public String bearer() {
            String auth = header("Authorization");
            if (auth == null || !auth.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
            String token = auth.substring(7).trim();
            return token.isEmpty() || token.equals("null") ? null : token;
        }
    }

    /** A response: status, content type and body. */
    public static final class Reply {
        public final int status;
        public final String contentType;
        public final String body;
        /** Extra response headers, e.g. a redirect's Location. */
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Reply(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public static Reply json(Object value) {
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(value));
    }

    public static Reply json(int status, Object value) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(value));
    }

    public static Reply empty() {
        return new Reply(200, "application/json; charset=utf-8", "");
    }

    public static Reply error(int status, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("message", message);
        return json(status, body);
    }

    /** An ordered map built from alternating keys and values, for response bodies. */
    public static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equalsIgnoreCase(method) || path.length != segments.length) return null;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    params.put(s.substring(1, s.length() - 1), path[i]);
                } else if (!s.equalsIgnoreCase(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private final Map<String, List<Route>> routes = new ConcurrentHashMap<>();
    private final BackendData data;
    private final Clock clock;
    private final Accounts accounts;
    private final Queues queues;
    private final CheetahRoutes cheetah = new CheetahRoutes();
    private HttpServer server;

    public LocalBackend(BackendData data, Clock clock) {
        this.data = data;
        this.clock = clock;
        this.accounts = new Accounts(data);
        this.queues = new Queues(data, clock);
        new WebServicesRoutes().register(this);
        new StylewareRoutes().register(this);
        cheetah.register(this);
        new TypeAheadRoutes().register(this);
        new AuthRoutes().register(this);
        for (String name : EXTRA_ROUTES) {
            try {
                Class<?> type = Class.forName(name);
                ((Routes) type.getDeclaredConstructor().newInstance()).register(this);
            } catch (ClassNotFoundException absent) {
                // that route set is not written (yet)
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot register " + name, e);
            }
        }
    }

    public BackendData data() {
        return data;
    }

    public Clock clock() {
        return clock;
    }

    public Accounts accounts() {
        return accounts;
    }

    public Queues queues() {
        return queues;
    }

    /** The marketing sign-up service: the recipients it has taken. */
    public CheetahRoutes cheetah() {
        return cheetah;
    }

    /** Adds a route under a service's first path segment; {name} segments of the pattern match any one segment. */
    public void route(String service, String method, String pattern, Handler handler) {
        routes.computeIfAbsent(service.toLowerCase(), k -> new ArrayList<>()).add(new Route(method, pattern, handler));
    }

    /** Starts a server on the given port (0 for any free one) with the data file and the system clock. */
    public static LocalBackend start(int port) throws IOException {
        LocalBackend backend = new LocalBackend(BackendData.load(), Clock.systemDefaultZone());
        backend.listen(port);
        return backend;
    }

    public synchronized void listen(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        System.setProperty(URL_PROPERTY, baseUrl());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The root URL of this server, ending with "/". */
    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            System.clearProperty(URL_PROPERTY);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (BadRequest e) {
            reply = error(400, e.getMessage());
        } catch (Exception e) {
            reply = error(500, String.valueOf(e));
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach(exchange.getResponseHeaders()::set);
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private Reply dispatch(HttpExchange exchange) throws Exception {
        String rawPath = exchange.getRequestURI().getRawPath();
        String[] all = rawPath.replaceAll("^/+", "").split("/");
        String[] path = new String[Math.max(all.length - 1, 0)];
        for (int i = 1; i < all.length; i++) path[i - 1] = URLDecoder.decode(all[i], StandardCharsets.UTF_8);
        List<Route> service = routes.get(all[0].toLowerCase());
        if (service != null) {
            for (Route route : service) {
                Map<String, String> params = route.match(exchange.getRequestMethod(), path);
                if (params != null) {
                    String body;
                    try (InputStream in = exchange.getRequestBody()) {
                        body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    }
                    Call call = new Call(exchange.getRequestMethod(), String.join("/", path), params,
                            parseQuery(exchange.getRequestURI().getRawQuery()), exchange.getRequestHeaders(), body,
                            exchange.getRemoteAddress().getAddress().getHostAddress());
                    return route.handler.handle(call);
                }
            }
        }
        return error(404, "No route for " + exchange.getRequestMethod() + " " + rawPath);
    }

    static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return map;
    }

    /** A request the server refuses with 400. */
    public static final class BadRequest extends RuntimeException {
        public BadRequest(String message) {
            super(message);
        }
    }

    /** A required string member of a JSON object, or 400. */
    public static String requireString(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        if (e == null || e.isJsonNull()) throw new BadRequest("Missing " + name);
        return e.getAsString();
    }

    public static String optString(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static Double optDouble(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsDouble();
    }

    public static Integer optInt(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsInt();
    }

    public static JsonObject asObject(JsonElement e) {
        if (e == null || !e.isJsonObject()) throw new BadRequest("Expected a JSON object");
        return e.getAsJsonObject();
    }

    /** The claims of a JSON web token (its middle part), or null when the token is not one. */
    public static JsonObject jwtClaims(String token) {
        String[] parts = token.split("\\.", -1);
        if (parts.length != 3) return null;
        try {
            String payload = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
            return JsonParser.parseString(payload).getAsJsonObject();
        } catch (RuntimeException notAJwt) {
            return null;
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        LocalBackend backend = start(port);
        System.out.println("Local back-end at " + backend.baseUrl());
        Thread.currentThread().join();
    }
}
