/*
 * Stand-in for the app's own API server (LorratoAPI.getBaseURL()), which cannot be had here.
 * A small HTTP server on 127.0.0.1 (a free port) that answers the paths the app posts to,
 * "/api.php?do=...&act=..." and "/?do=...&act=...", with form or multipart bodies. Its state lives
 * in memory, seeded from the JSON files in stubs/seed; every answer is computed from that state and
 * the request. SMS codes are made here and written to this server's log (its SMS gateway stand-in).
 * Run on its own: see README.md.
 */
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApiServer {

    /** One API call: the query and body fields, and the account that its ocKey belongs to. */
    public static class Request {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public String userId;

        public String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public double d(String name) {
            try {
                return Double.parseDouble(p(name));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public int i(String name, int def) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    public interface Handler {
        Object handle(Request r) throws Exception;
    }

    private final HttpServer http;
    private final Map<String, Handler> handlers = new HashMap<>();
    public final Store store;
    public final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** ocKey to account id. */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** mobile to the last code sent to it. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    public final List<String> log = new CopyOnWriteArrayList<>();
    private final Random random = new Random();

    public ApiServer(String seedDir) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.createContext("/img/", this::image);
        store = new Store(seedDir, baseUrl());
        MainApi.register(this);
        AuctionApi.register(this);
        AccountApi.register(this);
        UserApi.register(this);
        WalletApi.register(this);
        DepositApi.register(this);
        OrderApi.register(this);
        MessageApi.register(this);
    }

    public static ApiServer start() throws IOException {
        ApiServer server = new ApiServer("stubs/seed");
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Registers a handler for do/act, or do/act/type where the type decides. */
    public void on(String key, Handler handler) {
        handlers.put(key, handler);
    }

    /**
     * Makes a code for the mobile and sends it through the SMS gateway stand-in: this log. Four
     * digits, as the register and reset-password screens require.
     */
    public String sendSms(String mobile) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        smsCodes.put(mobile, code);
        String line = "[SMS] to " + mobile + ": " + code;
        log.add(line);
        System.out.println(line);
        return code;
    }

    public boolean checkSms(String mobile, String code) {
        return !code.isEmpty() && code.equals(smsCodes.get(mobile));
    }

    /** Hands out a new ocKey for the account. */
    public String login(String userId) {
        String ocKey = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        sessions.put(ocKey, userId);
        return ocKey;
    }

    /** The reply shape of the app's ErrorBean: an error code and its message. */
    public static Map<String, Object> reply(int error, String content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("error", error);
        m.put("content", content);
        return m;
    }

    private void serve(HttpExchange ex) throws IOException {
        Request r = new Request();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, r.params);
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), r);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.params);
        }
        r.userId = sessions.get(r.p("ocKey"));
        String key = r.p("do") + "/" + r.p("act");
        Handler h = handlers.get(key + "/" + r.p("type"));
        if (h == null) {
            h = handlers.get(key);
        }
        int status = 200;
        String out;
        try {
            synchronized (store) {
                out = h == null ? gson.toJson(reply(404, "unknown api " + key)) : toJson(h.handle(r));
            }
            if (h == null) {
                status = 404;
            }
        } catch (Exception e) {
            status = 500;
            out = gson.toJson(reply(500, String.valueOf(e)));
        }
        log.add(ex.getRequestURI() + " -> " + status);
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Every image of the seed is the app's own placeholder picture. */
    private void image(HttpExchange ex) throws IOException {
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/mipmap/holder_auction_session.png"));
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(png);
        }
    }

    private String toJson(Object o) {
        return o instanceof String ? (String) o : gson.toJson(o);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> into) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                into.put(k, v);
            }
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request r) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String value = part.substring(headEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            int n = head.indexOf("name=\"");
            if (n < 0) {
                continue;
            }
            String name = head.substring(n + 6, head.indexOf('"', n + 6));
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=\"")) {
                r.files.put(name, bytes);
            } else {
                r.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    public static void main(String[] args) throws Exception {
        ApiServer server = start();
        System.out.println("API server stand-in at " + server.baseUrl());
        List<String> keys = new ArrayList<>(server.handlers.keySet());
        System.out.println(keys.size() + " apis");
        Thread.currentThread().join();
    }
}
