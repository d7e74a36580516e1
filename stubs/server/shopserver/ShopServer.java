/*
 * Stand-in for the shop's backend server, which can't be had: a small working replacement of the
 * endpoints in com.bralatro.platform.http.ApiCommon, over an in-memory store seeded from
 * stubs/server/seed/*.json. Answers use the app's envelope {"code","msg","result"}; /files/<name>
 * sends a file of stubs/server/files as it is (the update apk). The seed names pictures and pages by
 * path ("img/g1.png", "page/agreement.html"); answers carry them under the server's base URL, and
 * /img/<name> answers a small picture of one plain colour per name, /page/<name> a plain page.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class ShopServer {

    /** A handler answers with a result (put under "result" with code 200) or throws Fail. */
    public interface Handler {
        Object handle(Req req) throws Fail;
    }

    /** A failure answer: its code and message go into the envelope. */
    public static class Fail extends Exception {
        public final String code;

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An answer with a code other than 200 that still carries a result (e.g. 201, 203). */
    public static class Answer {
        final String code;
        final String msg;
        final Object result;

        public Answer(String code, String msg, Object result) {
            this.code = code;
            this.msg = msg;
            this.result = result;
        }
    }

    /** A 200 answer whose result is also put at the top level of the envelope under `key`, for
     *  callers that parse the raw body (e.g. versionCheck → VersionCheckBean.android). */
    public static class TopLevel {
        final JsonObject result;
        final String key;

        public TopLevel(JsonObject result, String key) {
            this.result = result;
            this.key = key;
        }
    }

    /** The parameters of one request: query, form and multipart fields. */
    public static class Req {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();

        Req(String path) {
            this.path = path;
        }

        public String str(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public int num(String name, int def) {
            try {
                return Integer.parseInt(str(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** Fails with the given message when the parameter is empty. */
        public String need(String name, String msg) throws Fail {
            if (str(name).trim().isEmpty()) {
                throw new Fail("0", msg);
            }
            return str(name).trim();
        }
    }

    private static final Gson GSON = new Gson();
    /** A picture or page of this server named by its path, as the seed and the handlers keep it. */
    private static final Pattern OWN_PATH = Pattern.compile("(img|page)/[\\w./-]+");
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();
    public Store store;

    private ShopServer(int port) throws IOException {
        reset();
        Account.register(this);
        Goods.register(this);
        Orders.register(this);
        Mine.register(this);
        Social.register(this);
        Shop.register(this);
        Misc.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.createContext("/files/", this::file);
        http.createContext("/img/", this::picture);
        http.createContext("/page/", this::page);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    public static ShopServer start(int port) throws IOException {
        return new ShopServer(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Reloads the store from the seed files, dropping every change. */
    public synchronized void reset() {
        store = Store.load();
        smsCodes.clear();
    }

    /** Registers a handler for an ApiCommon path such as "api/login/login.html". */
    public void on(String path, Handler handler) {
        if (routes.put(path, handler) != null) {
            throw new IllegalStateException("two handlers for " + path);
        }
    }

    /** Makes, keeps and returns a new six-digit SMS code for the phone. */
    public synchronized String newSmsCode(String mobile) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(mobile, code);
        return code;
    }

    /** The last SMS code made for the phone (as if read from the phone), or null. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Checks and uses up the SMS code of the phone. */
    public synchronized void checkSmsCode(String mobile, String code) throws Fail {
        if (code == null || code.isEmpty() || !code.equals(smsCodes.get(mobile))) {
            throw new Fail("0", "验证码错误");
        }
        smsCodes.remove(mobile);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Req req = new Req(path);
        parseForm(ex.getRequestURI().getRawQuery(), req);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, req);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), req);
        }
        JsonObject out = new JsonObject();
        Handler handler = routes.get(path);
        try {
            if (handler == null) {
                throw new Fail("4000", "暂无数据");
            }
            Object result;
            synchronized (this) {
                result = handler.handle(req);
            }
            if (result instanceof TopLevel) {
                out.add(((TopLevel) result).key, ((TopLevel) result).result);
                result = ((TopLevel) result).result;
            }
            if (result instanceof Answer) {
                Answer a = (Answer) result;
                out.addProperty("code", a.code);
                out.addProperty("msg", a.msg);
                out.add("result", GSON.toJsonTree(a.result));
            } else {
                out.addProperty("code", "200");
                out.addProperty("msg", "成功");
                out.add("result", result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
            }
        } catch (Fail f) {
            out.addProperty("code", f.code);
            out.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            out.addProperty("code", "500");
            out.addProperty("msg", "服务器错误");
        }
        send(ex, "application/json; charset=utf-8", absolute(out).toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Sends a file of stubs/server/files (e.g. the update apk) as it is, or 404. */
    private void file(HttpExchange ex) throws IOException {
        File dir = new File(new File(System.getProperty("shopserver.seed", "stubs/server/seed")).getParentFile(), "files");
        File f = new File(dir, new File(ex.getRequestURI().getPath()).getName());
        byte[] bytes = f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0];
        ex.sendResponseHeaders(f.isFile() ? 200 : 404, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** A copy of the answer in which each own path ("img/g1.png") is a URL under baseUrl(). */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && OWN_PATH.matcher(e.getAsString()).matches()) {
            return new JsonPrimitive(baseUrl() + e.getAsString());
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(absolute(x)));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), absolute(x.getValue())));
            return o;
        }
        return e;
    }

    /** Sends a 48×48 picture of one plain colour chosen by the name (PNG, or JPEG for *.jpg). */
    private void picture(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath();
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor(Math.floorMod(name.hashCode(), 360) / 360f, 0.5f, 0.9f));
        g.fillRect(0, 0, 48, 48);
        boolean jpg = name.endsWith(".jpg");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, jpg ? "jpg" : "png", out);
        send(ex, jpg ? "image/jpeg" : "image/png", out.toByteArray());
    }

    /** Sends a plain page showing its own name. */
    private void page(HttpExchange ex) throws IOException {
        String name = new File(ex.getRequestURI().getPath()).getName();
        send(ex, "text/html; charset=utf-8", ("<!DOCTYPE html><html><body><p>" + name + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void parseForm(String s, Req req) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                req.params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in server at " + server.baseUrl());
    }
}
