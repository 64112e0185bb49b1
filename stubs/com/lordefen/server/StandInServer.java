// Stand-in for the app's server (the paths of app/api's Retrofit interfaces under .../api/): a small HTTP
// server on loopback that keeps its state in memory and computes each answer from the request, for the
// paths that the built jobs call. Answers are the app's envelope {code, msg, data, time}.
package com.lordefen.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StandInServer {
    public static final int SUCCESS = 0;
    public static final int BAD_REQUEST = 400;
    public static final int NOT_FOUND = 404;

    /** What a handler sees of one request. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final String body;
        /** The body as it came, for a file. */
        public final byte[] bytes;
        public final String remoteIp;

        Call(HttpExchange ex, String path, byte[] bytes) {
            this.method = ex.getRequestMethod();
            this.path = path;
            this.bytes = bytes;
            this.body = new String(bytes, StandardCharsets.UTF_8);
            this.remoteIp = ex.getRemoteAddress().getAddress().getHostAddress();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int i = pair.indexOf('=');
                    if (i > 0) {
                        query.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
                    }
                }
            }
        }

        public String header(String name) {
            String v = headers.get(name.toLowerCase(Locale.ROOT));
            return v == null ? "" : v;
        }

        /** The body as a JSON object; an empty body is an empty object; anything else is a bad request. */
        public JsonObject json() {
            if (body.isEmpty()) {
                return new JsonObject();
            }
            JsonElement e;
            try {
                e = JsonParser.parseString(body);
            } catch (RuntimeException ex) {
                throw new Refused(BAD_REQUEST, "body is not JSON");
            }
            if (!e.isJsonObject()) {
                throw new Refused(BAD_REQUEST, "body is not a JSON object");
            }
            return e.getAsJsonObject();
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    /** A request the server turns down: answered with this code and message and no data. */
    public static final class Refused extends RuntimeException {
        final int code;
        /** What the answer carries besides (a ban, a pending cancellation); null: no data. */
        final Object data;

        public Refused(int code, String msg) {
            this(code, msg, null);
        }

        public Refused(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** A handler's answer that is a file: sent as it is, with this content type, instead of the envelope. */
    public static final class RawFile {
        final byte[] bytes;
        final String contentType;

        public RawFile(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    public interface Handler {
        Object handle(Call call);
    }

    private final Gson gson = new Gson();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    /** deviceId -> time of its first activation report */
    final Map<String, Long> activatedDevices = new ConcurrentHashMap<>();
    private HttpServer http;

    public StandInServer() {
        route("POST", "rest/device/activeReport", this::deviceActivate);
        route("GET", "rest/open/ip", this::ipInfo);
        HomeRoutes.install(this);
        ResourceRoutes.install(this);
        LoginRoutes.install(this);
        SearchRoutes.install(this);
        UploadRoutes.install(this);
        MainRoutes.install(this);
        RoomRoutes.install(this);
        ChannelRoutes.install(this);
        TemplateRoutes.install(this);
        MeetRoutes.install(this);
        MeRoutes.install(this);
        ModerationRoutes.install(this);
        VoiceRoutes.install(this);
        WalletRoutes.install(this);
        GiftRoutes.install(this);
        PkRoutes.install(this);
        MusicRoutes.install(this);
        VipRoutes.install(this);
        PayRoutes.install(this);
        AnchorRoutes.install(this);
        BannerRoutes.install(this);
        FansRoutes.install(this);
        DynamicRoutes.install(this);
        NobleRoutes.install(this);
        ElementRoutes.install(this);
    }

    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** Starts on a free loopback port; returns the base URL the app's client takes (ends with "/"). */
    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/api/", this::serve);
        http.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public void stop() {
        http.stop(0);
    }

    public boolean isActivated(String deviceId) {
        return activatedDevices.containsKey(deviceId);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/api/".length());
        byte[] body = ex.getRequestBody().readAllBytes();
        Map<String, Object> answer = new LinkedHashMap<>();
        Handler h = routes.get(ex.getRequestMethod() + " " + path);
        try {
            if (h == null) {
                throw new Refused(NOT_FOUND, "no such path: " + path);
            }
            Object data = h.handle(new Call(ex, path, body));
            if (data instanceof RawFile) {
                send(ex, ((RawFile) data).bytes, ((RawFile) data).contentType);
                return;
            }
            answer.put("code", SUCCESS);
            answer.put("msg", "success");
            answer.put("data", data);
        } catch (Refused r) {
            answer.put("code", r.code);
            answer.put("msg", r.getMessage());
            if (r.data != null) {
                answer.put("data", r.data);
            }
        }
        answer.put("time", System.currentTimeMillis());
        send(ex, gson.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, byte[] out, String contentType) throws IOException {
        ex.getResponseHeaders().add("Content-Type", contentType);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object deviceActivate(Call call) {
        call.json();
        String deviceId = call.header("deviceId");
        if (deviceId.isEmpty()) {
            throw new Refused(BAD_REQUEST, "deviceId header missing");
        }
        boolean first = activatedDevices.putIfAbsent(deviceId, System.currentTimeMillis()) == null;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("deviceId", deviceId);
        data.put("firstActivation", first);
        data.put("activatedAt", activatedDevices.get(deviceId));
        return data;
    }

    /** The caller's address, and its area: the region of the language it asks in ("zh-CN" gives "cn"). */
    private Object ipInfo(Call call) {
        String language = call.header("languageCode");
        Locale locale = Locale.forLanguageTag(language.replace('_', '-'));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ip", call.remoteIp);
        data.put("area", locale.getCountry().toLowerCase(Locale.ROOT));
        data.put("timeZone", call.header("timeZoneName"));
        return data;
    }

    /** The start command runs this first: prints the base URL, serves until killed. */
    public static void main(String[] args) throws Exception {
        System.out.println(new StandInServer().start());
        Thread.currentThread().join();
    }
}
