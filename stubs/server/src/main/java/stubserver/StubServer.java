/*
 * Server replacement: a stand-in for the app's backend, the HTTP server that the app's api/*Api.java
 * interfaces call (POST /mobile/<name>.do with one form field "data", answers {"ret","desc","result"}).
 * It keeps all state in memory, loaded from stubs/server/data/seed.json at every start, checks each request's
 * sign, serves the placeholder pictures under /upload/ and listens on 127.0.0.1 only. Payments are not rebuilt:
 * they record unpaid trades and nothing becomes paid through them.
 *
 * Start it by hand from the project root (see stubs/server/README.md):
 *   mvn -q -B test-compile exec:java -Dexec.mainClass=stubserver.StubServer -Dexec.classpathScope=test -Dexec.args="--port 8080"
 * Tests start it in-process: StubServer.start(port), port(), stop(). The data folder is the system property
 * stub.data when set, else stubs/server/data relative to the working directory.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final int MAX_BODY = 16 * 1024 * 1024;
    /** The two WeChat endpoints send plain form fields (no data, no sign). */
    private static final Set<String> FORM_ENDPOINTS = new HashSet<>(Arrays.asList("requestTenPay", "newallpay_wx"));

    private final Store store;
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final HttpServer http;

    private StubServer(int port) throws IOException {
        store = new Store(dataDir());
        new AccountEndpoints(store).register(routes);
        HotelEndpoints hotels = new HotelEndpoints(store);
        hotels.register(routes);
        new RoomOrderEndpoints(store, hotels).register(routes);
        new ShopEndpoints(store).register(routes);
        new MyEndpoints(store).register(routes);
        new PayEndpoints(store).register(routes);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Loads the seed afresh and returns once listening on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = 8080;
        for (int i = 0; i < args.length - 1; i++) if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
        StubServer s = start(port);
        System.out.println("Server replacement listening on http://127.0.0.1:" + s.port() + "/");
    }

    private static File dataDir() throws IOException {
        String prop = System.getProperty("stub.data");
        File dir = prop != null && !prop.isEmpty() ? new File(prop) : new File("stubs/server/data");
        if (!new File(dir, "seed.json").isFile())
            throw new IOException("No seed.json in " + dir.getAbsolutePath()
                    + " (run from the project root or set -Dstub.data)");
        return dir;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.startsWith("/upload/") && (method.equals("GET") || method.equals("HEAD"))) {
                picture(ex, path.substring("/upload/".length()));
            } else if (path.startsWith("/mobile/") && path.endsWith(".do") && method.equals("POST")
                    && routes.containsKey(path.substring(8, path.length() - 3))) {
                String name = path.substring(8, path.length() - 3);
                JsonObject reply = call(name, readForm(ex));
                send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain;charset=UTF-8", "Not Found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    /** Runs one endpoint and builds its envelope. Requests are handled one at a time. */
    private synchronized JsonObject call(String name, Map<String, String> form) {
        JsonObject out = new JsonObject();
        try {
            Req req;
            if (FORM_ENDPOINTS.contains(name)) {
                JsonObject body = new JsonObject();
                for (Map.Entry<String, String> e : form.entrySet()) body.addProperty(e.getKey(), e.getValue());
                req = new Req(body);
            } else {
                req = new Req(checkedBody(form.get("data")));
            }
            store.expire();
            Reply r = routes.get(name).handle(req);
            out.addProperty("ret", "00000");
            out.addProperty("desc", r.desc);
            if (r.result != null) out.add("result", r.result);
            for (Map.Entry<String, JsonElement> e : r.extra.entrySet()) out.add(e.getKey(), e.getValue());
        } catch (RuntimeException e) {
            Fail f;
            if (e instanceof Fail) {
                f = (Fail) e;
            } else {
                e.printStackTrace();
                f = Fail.of("参数错误");
            }
            out = new JsonObject();
            out.addProperty("ret", f.ret);
            out.addProperty("desc", f.getMessage());
            if (FORM_ENDPOINTS.contains(name)) out.addProperty("content", PayEndpoints.failureContent(f.getMessage()));
        }
        return out;
    }

    /** §1.1/§1.2: parses data and checks header.sign against the body; returns the body. */
    private static JsonElement checkedBody(String data) {
        JsonObject root;
        try {
            root = new JsonParser().parse(data).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail("00001", "参数格式错误");
        }
        JsonElement body = root.get("body");
        JsonObject header = root.has("header") && root.get("header").isJsonObject() ? root.getAsJsonObject("header") : null;
        if (body == null || body.isJsonNull()) body = new JsonObject();
        String sign = header == null ? null : Store.str(header, "sign");
        String ts = header == null ? null : Store.str(header, "timestamp");
        if (sign == null || !sign.equals(sign(body, ts))) throw new Fail("00002", "验签错误");
        return body;
    }

    /** lowercase hex MD5 of canon(body) + "&timestamp=" + timestamp (shared with the app's SignUtils). */
    static String sign(JsonElement body, String timestamp) {
        return md5(canon(body) + "&timestamp=" + timestamp);
    }

    private static String canon(JsonElement e) {
        List<String> parts = new ArrayList<>();
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) parts.add(canon(item));
        } else if (e.isJsonObject()) {
            List<String> keys = new ArrayList<>();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) keys.add(en.getKey());
            keys.sort(String::compareTo);
            for (String k : keys) {
                JsonElement v = e.getAsJsonObject().get(k);
                if (!v.isJsonNull()) parts.add(k + "=" + (v.isJsonPrimitive() ? v.getAsString() : v.toString()));
            }
        }
        return String.join("&", parts);
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> readForm(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[65536];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
                if (buf.size() > MAX_BODY) throw new IOException("request body over 16 MB");
            }
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : buf.toString("UTF-8").split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            form.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return form;
    }

    private static String decode(String s) throws UnsupportedEncodingException {
        return URLDecoder.decode(s, "UTF-8");
    }

    /** §8: a committed placeholder picture, or one uploaded by createOrder. */
    private void picture(HttpExchange ex, String rel) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = store.uploads.get(rel);
        }
        File f = new File(new File(store.dataDir, "upload"), rel);
        boolean inside = f.getCanonicalPath().startsWith(new File(store.dataDir, "upload").getCanonicalPath() + File.separator);
        if (bytes == null && inside && f.isFile()) bytes = Files.readAllBytes(f.toPath());
        if (bytes == null) {
            send(ex, 404, "text/plain;charset=UTF-8", "Not Found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String lower = rel.toLowerCase();
        String type = lower.endsWith(".png") ? "image/png" : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : "application/octet-stream";
        send(ex, 200, type, ex.getRequestMethod().equals("HEAD") ? null : bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
