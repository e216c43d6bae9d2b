package com.seldevo.server;

/*
 * Stand-in for the app's own backend, which can't be had (README: stubs/server). One HTTPS server for
 * every host in stubs/server/hosts: the REST API under /v1/ (envelope {code,msg,time,data,api_version,
 * latest_api_version}, always HTTP 200, paths case-insensitive, any verb, params from query, form,
 * multipart or JSON body), Qiniu-style uploads (form upload, mkblk/bput/mkfile, the uc zone query and the
 * upload log), the uploaded and seeded files under /file/<key>, the policy pages, and /release, where the
 * app's makers publish a release (publishRelease). State lives in Store; the areas register their paths
 * in on(). Start: mvn -o test-compile exec:java
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {

    /** A refusal with one of the codes the app handles (0 success, 401 logged out, 1xx business). */
    public static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public interface Handler {
        Object handle(Call c);
    }

    /** One request: its params (query, form, multipart, JSON body) and the caller behind its token. */
    public static class Call {
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        String auth, device, version, latest;
        Store.User user;

        String str(String name) {
            List<String> v = params.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String str(String name, String def) {
            String v = str(name);
            return v == null || v.isEmpty() || v.equals("null") ? def : v;
        }

        int num(String name, int def) {
            try {
                return Integer.parseInt(str(name, "").trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** A list sent as repeated name[] fields, a JSON array or comma-separated text. */
        List<String> list(String name) {
            List<String> out = new ArrayList<>();
            if (params.containsKey(name + "[]")) {
                out.addAll(params.get(name + "[]"));
                return out;
            }
            String v = str(name, "").trim();
            if (v.startsWith("[")) {
                for (JsonElement e : new JsonParser().parse(v).getAsJsonArray()) {
                    out.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
                }
            } else {
                for (String s : v.split(",")) {
                    if (!s.trim().isEmpty()) {
                        out.add(s.trim());
                    }
                }
            }
            return out;
        }

        /** The logged-in caller, or the refusal the app reads as "logged out". */
        Store.User me() {
            if (user == null) {
                throw new ApiError(401, "请先登录");
            }
            return user;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String API_VERSION = "1.0";
    private static PrintWriter logFile;

    final Store store;
    private final Map<String, Handler> routes = new HashMap<>();

    public BackendServer(Store store) {
        this.store = store;
        new Accounts(this);
        new Videos(this);
        new Users(this);
        new Extras(this);
    }

    void on(String path, Handler h) {
        routes.put(path.toLowerCase(Locale.ROOT), h);
    }

    /** Writes a line to stdout and the run's log file (SMS codes are read from there). */
    static synchronized void log(String line) {
        System.out.println("[backend] " + line);
        if (logFile == null) {
            try {
                logFile = new PrintWriter(new FileWriter(logPath(), true), true);
            } catch (IOException e) {
                return;
            }
        }
        logFile.println(line);
    }

    public static String logPath() {
        return System.getProperty("backend.log", "target/backend-server.log");
    }

    /**
     * Starts the server once for this JVM, in a JVM of its own: Robolectric puts Conscrypt first among
     * the security providers, under which the JDK's own TLS server fails, and each sandbox has its own
     * statics. The child ends with this JVM (it watches its stdin). A server already on the port is used.
     */
    public static synchronized void startOnce() throws Exception {
        int port = Integer.getInteger("backend.port", 443);
        if (System.getProperty("backend.started") == null && !listening(port)) {
            Process child = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dbackend.watch=true",
                    "-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"), BackendServer.class.getName(), String.valueOf(port))
                    .redirectErrorStream(true).redirectOutput(new java.io.File(logPath() + ".out")).start();
            Runtime.getRuntime().addShutdownHook(new Thread(child::destroy));
            for (int i = 0; i < 300 && !listening(port) && child.isAlive(); i++) {
                Thread.sleep(100);
            }
        }
        System.setProperty("backend.started", "true");
    }

    /**
     * Publishes a release of the app on the running server, as its makers would (the server runs in a
     * JVM of its own, so this goes over its /release path); code 0 withdraws it.
     */
    public static void publishRelease(int code, String name, String describe) throws IOException {
        int port = Integer.getInteger("backend.port", 443);
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL("https://api.backend.example"
                + (port == 443 ? "" : ":" + port) + "/release?code=" + code + "&name=" + java.net.URLEncoder.encode(name, "UTF-8")
                + "&describe=" + java.net.URLEncoder.encode(describe, "UTF-8")).openConnection();
        int status = http.getResponseCode();
        http.disconnect();
        if (status != 200) {
            throw new IOException("release not published: " + status);
        }
    }

    private static boolean listening(int port) {
        try (java.net.Socket socket = new java.net.Socket("127.0.0.1", port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void start(int port) throws Exception {
        String keystore = System.getProperty("backend.keystore", "target/tls/server.p12");
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::serve);
        server.start();
        log("listening on https://127.0.0.1:" + port);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String lower = path.toLowerCase(Locale.ROOT);
            Call c = read(ex);
            if (lower.startsWith("/file/")) {
                Store.Blob b;
                synchronized (store) {
                    b = store.files.get(URLDecoder.decode(path.substring(6), "UTF-8"));
                }
                if (b == null) {
                    send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                } else {
                    // the name a download saves the file under (the app's FileDownloader reads it)
                    ex.getResponseHeaders().add("filename", path.substring(path.lastIndexOf('/') + 1));
                    send(ex, 200, b.type, b.data);
                }
            } else if (lower.equals("/release")) {
                synchronized (store) {
                    store.publish(c.num("code", 0), c.str("name", ""), c.str("describe", ""));
                }
                send(ex, 200, "text/plain", new byte[0]);
            } else if (lower.startsWith("/v1/") || lower.startsWith("/api/v1/user/")) {
                api(ex, lower.startsWith("/v1/") ? lower.substring(4) : lower.substring(1), c);
            } else if (lower.startsWith("/index/util/") || lower.startsWith("/share/") || lower.startsWith("/s/")
                    || path.equals("/") && ex.getRequestMethod().equals("GET")) {
                page(ex, lower);
            } else {
                qiniu(ex, path, c);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The web pages the app opens: policy pages, a video's share page and the coin hosts' start page. */
    private void page(HttpExchange ex, String path) throws IOException {
        String title = path.contains("privacy") ? "隐私政策" : path.contains("service") ? "服务协议"
                : ex.getRequestHeaders().getFirst("Host"), body = "";
        Store.Video v;
        synchronized (store) {
            v = path.startsWith("/s") ? store.videos.get(Integer.parseInt("0" + path.replaceAll("\\D", ""))) : null;
        }
        if (v != null) {
            title = v.title;
            body = "<video controls poster=\"" + Store.FILES + v.coverKey + "\" src=\"" + Store.FILES + v.key + "\"></video>";
        }
        send(ex, 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private void api(HttpExchange ex, String route, Call c) throws IOException {
        while (route.endsWith("/")) {
            route = route.substring(0, route.length() - 1);
        }
        Map<String, Object> env = new LinkedHashMap<>();
        int code = 0;
        String msg = "";
        Object data = null;
        Handler h = routes.get(route);
        try {
            synchronized (store) {
                c.user = store.userByToken(c.auth != null ? c.auth : c.str("token"));
                if (h == null) {
                    throw new ApiError(404, "no such path: " + route);
                }
                data = h.handle(c);
            }
        } catch (ApiError e) {
            code = e.code;
            msg = e.getMessage();
        }
        boolean music = route.startsWith("api/v1/");
        env.put("code", music && code == 0 ? 200 : code);
        env.put("msg", msg);
        env.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        env.put("data", data);
        env.put("api_version", API_VERSION);
        env.put("latest_api_version", c.latest != null ? c.latest : API_VERSION);
        log(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI().getPath()
                + " " + c.params.keySet() + " -> " + env.get("code") + (msg.isEmpty() ? "" : " " + msg));
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    /** Qiniu's upload API as its Android SDK calls it, checked against the tokens Store hands out. */
    private void qiniu(HttpExchange ex, String path, Call c) throws IOException {
        String[] p = path.split("/");
        Object answer;
        int status = 200;
        try {
            synchronized (store) {
                if (path.startsWith("/v2/query")) {
                    // Qiniu's v2/query names both an ak and a bucket. Only the ak is passed on
                    // here, so the bucket in the query has no effect on the zone answer.
                    answer = store.zoneInfo(c.str("ak", ""));
                } else if (path.startsWith("/log")) {
                    answer = new HashMap<>();
                } else if (path.startsWith("/mkblk/")) {
                    // Qiniu's mkblk path ends in the block's size. This stub never reads that
                    // segment and passes no context, since a new block starts here.
                    answer = store.putBlock(token(ex), null, c.files.get(""));
                } else if (path.startsWith("/bput/")) {
                    // Qiniu's bput path holds the context returned for the previous chunk and then
                    // the offset of the next chunk. Only the context (p[2]) is read here, so the
                    // offset in the path goes unchecked.
                    answer = store.putBlock(token(ex), p[2], c.files.get(""));
                } else if (path.startsWith("/mkfile/")) {
                    String key = null;
                    // Qiniu's mkfile path gives the file size right after mkfile, then name/value
                    // pairs such as key, mimeType and x: variables, each value URL-safe Base64.
                    // This loop starts past the size and keeps only the key, so the size, type and
                    // custom variables are never read.
                    for (int i = 3; i + 1 < p.length; i += 2) {
                        if (p[i].equals("key")) {
                            key = new String(java.util.Base64.getUrlDecoder().decode(p[i + 1]), StandardCharsets.UTF_8);
                        }
                    }
                    answer = store.makeFile(token(ex), key, new String(c.files.get(""), StandardCharsets.UTF_8));
                } else if (c.files.containsKey("file")) {
                    answer = store.formUpload(c.str("token"), c.str("key"), c.files.get("file"), c.str("fname", ""));
                } else {
                    throw new ApiError(404, "no such path");
                }
            }
        } catch (ApiError e) {
            status = e.code;
            Map<String, Object> err = new HashMap<>();
            err.put("error", e.getMessage());
            answer = err;
        }
        log(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + path + " -> " + status);
        ex.getResponseHeaders().add("X-Reqid", Long.toHexString(System.nanoTime()));
        send(ex, status, "application/json", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static String token(HttpExchange ex) {
        String a = ex.getRequestHeaders().getFirst("Authorization");
        return a == null ? "" : a.replaceFirst("^UpToken ", "");
    }

    private static Call read(HttpExchange ex) throws IOException {
        Call c = new Call();
        c.auth = ex.getRequestHeaders().getFirst("Authorization");
        c.device = ex.getRequestHeaders().getFirst("deviceid");
        c.version = ex.getRequestHeaders().getFirst("app-version");
        form(ex.getRequestURI().getRawQuery(), c);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        if (type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), c);
        } else if (type.contains("json")) {
            JsonElement json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
                    if (!e.getValue().isJsonNull()) {
                        add(c, e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                    }
                }
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), c);
        } else {
            c.files.put("", body);
        }
        return c;
    }

    private static void add(Call c, String k, String v) {
        c.params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
    }

    private static void form(String s, Call c) throws IOException {
        if (s == null) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            add(c, decode(k), decode(v));
        }
    }

    /** A stray % that starts no escape is kept as it is. */
    private static String decode(String s) throws IOException {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static void multipart(byte[] body, String boundary, Call c) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length + 2;
            int next = indexOf(body, sep, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] value = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = head.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                c.files.put(name, value);
                add(c, "fname", head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
            } else {
                add(c, name, new String(value, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        new BackendServer(Store.seeded()).start(args.length > 0 ? Integer.parseInt(args[0]) : 443);
        if (Boolean.getBoolean("backend.watch")) {
            while (System.in.read() >= 0) {
                continue;
            }
            System.exit(0);
        }
        Thread.currentThread().join();
    }
}
