/*
 * Stand-in for the app's backend REST API, which cannot be had: a small working replacement on the
 * JDK's HttpServer, bound to 127.0.0.1, with in-memory state seeded from standin/seed.json. Every
 * endpoint answers POST with the app's envelope {statusCode, statusMessage, success, data}. Calls other
 * than the open account ones must carry a token issued by a login in the Authorization header; an
 * unknown token gets status code 00020097, which the app's AutoLogoutInterceptor treats as an expired
 * login. Endpoints live in one class per area (Account, ...), registered in the constructor;
 * Uploads also serves the Qiniu form upload and the stored files on paths of their own (raw).
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {

    /** Status code of a missing or unknown token: the app logs out on it. */
    public static final String CODE_TOKEN_INVALID = "00020097";

    /** One endpoint: returns the envelope's data, or throws ApiError for a failed call. */
    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    /** What a handler gets: the JSON body, the path parameter (for "api/x/{id}") and the caller. */
    public static final class Call {
        public final JsonObject body;
        public final String pathParam;
        public final JsonObject user;
        public final String token;

        Call(JsonObject body, String pathParam, JsonObject user, String token) {
            this.body = body;
            this.pathParam = pathParam;
            this.user = user;
            this.token = token;
        }

        public String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        public int num(String key, int fallback) {
            try {
                String s = str(key);
                return s.isEmpty() ? fallback : Integer.parseInt(s);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public String userId() {
            return user.get("userId").getAsString();
        }
    }

    /** A call that fails with a message (and a status code). */
    public static final class ApiError extends Exception {
        final String code;

        public ApiError(String code, String message) {
            super(message);
            this.code = code;
        }

        public ApiError(String message) {
            this("00010001", message);
        }
    }

    final Gson gson = new GsonBuilder().serializeNulls().create();
    final State state;
    private final Map<String, Handler> open = new LinkedHashMap<>();
    private final Map<String, Handler> authed = new LinkedHashMap<>();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    /** The stored uploads: url(key) turns a key the app sends into the file's download URL. */
    final Uploads uploads;
    /** Channels and contents, shared by the areas that show them. */
    final Content content;
    /** Detail, comments and history; comment() gives a comment as the app reads it. */
    final Detail detail;

    private StandInServer(int port) throws IOException {
        state = State.seeded();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        uploads = new Uploads(this);
        new Account(this);
        content = new Content(this);
        new Search(this);
        detail = new Detail(this);
        new Exams(this);
        new Channels(this);
        new Home(this);
        new Consulting(this);
        new People(this);
        new Videos(this);
        new Study(this);
        new Messages(this);
        new Settings(this);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
    }

    /** Starts a server with fresh seeded state on 127.0.0.1:port. */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdown();
    }

    public State state() {
        return state;
    }

    /** Registers an endpoint that needs no token (login, codes). A path ending in "/" takes a path parameter. */
    void open(String path, Handler handler) {
        open.put(path, handler);
    }

    /** Registers an endpoint that needs a valid token. A path ending in "/" takes a path parameter. */
    void authed(String path, Handler handler) {
        authed.put(path, handler);
    }

    /** Registers a handler of its own for a path prefix, outside the JSON envelope (file upload and download). */
    void raw(String pathPrefix, HttpHandler handler) {
        http.createContext(pathPrefix, handler);
    }

    /** http://127.0.0.1:port/ of this server. */
    String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        JsonObject envelope;
        int status = 200;
        try {
            envelope = dispatch(path, exchange.getRequestHeaders().getFirst("Authorization"), readBody(exchange));
        } catch (NotFound e) {
            status = 404;
            envelope = envelope(false, "404", "no such endpoint: " + path, null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            envelope = envelope(false, "500", String.valueOf(e), null);
        }
        byte[] bytes = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static final class NotFound extends RuntimeException {
    }

    private JsonObject dispatch(String path, String token, JsonObject body) {
        Object[] match = find(open, path);
        JsonObject user = null;
        if (match == null) {
            match = find(authed, path);
            if (match == null) {
                throw new NotFound();
            }
            user = state.userByToken(token);
            if (user == null) {
                return envelope(false, CODE_TOKEN_INVALID, "登录已过期，请重新登录", null);
            }
        }
        try {
            synchronized (state) {
                Object data = ((Handler) match[0]).handle(new Call(body, (String) match[1], user, token));
                return envelope(true, "00000000", "成功", data);
            }
        } catch (ApiError e) {
            return envelope(false, e.code, e.getMessage(), null);
        }
    }

    private static Object[] find(Map<String, Handler> routes, String path) {
        Handler exact = routes.get(path);
        if (exact != null) {
            return new Object[]{exact, null};
        }
        int slash = path.lastIndexOf('/');
        if (slash > 0) {
            Handler prefix = routes.get(path.substring(0, slash + 1));
            if (prefix != null) {
                return new Object[]{prefix, path.substring(slash + 1)};
            }
        }
        return null;
    }

    private JsonObject envelope(boolean success, String code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", code);
        o.addProperty("statusMessage", message);
        o.addProperty("success", success);
        o.add("data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        return o;
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        String text = new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        JsonElement parsed = JsonParser.parseString(text);
        return parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
    }

    /** Runs the server alone: java standin.server.StandInServer port */
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        start(port);
        System.out.println("stand-in server on http://127.0.0.1:" + port + "/");
    }

    static JsonObject parse(InputStream in) {
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
