package com.lordefen.server;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the file storage (Aliyun OSS) the app uploads pictures, voices and logs to, on the app's server
 * stand-in, with the objects kept in memory. The app asks its server for temporary credentials
 * (GET rest/oss/sts?sessionname=.., answered in the credentials server's own shape: code 200 and the keys under
 * data); the OSS client stand-in PUTs the file's bytes to oss/object?bucket=..&key=.. with the security token it
 * got, and is answered the object's URL; GET at that URL serves the bytes. A put with a token the server did not
 * hand out is refused.
 */
public final class UploadRoutes {
    private static final Map<StandInServer, UploadRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    private final StandInServer server;
    /** bucket + "/" + key -> bytes */
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    private UploadRoutes(StandInServer server) {
        this.server = server;
    }

    static void install(StandInServer server) {
        UploadRoutes routes = new UploadRoutes(server);
        BY_SERVER.put(server, routes);
        server.route("GET", "rest/oss/sts", routes::sts);
        server.route("PUT", "oss/object", routes::put);
        server.route("GET", "oss/object", routes::get);
    }

    public static UploadRoutes of(StandInServer server) {
        return BY_SERVER.get(server);
    }

    /** The bytes stored in bucket under key, or null. */
    public byte[] object(String bucket, String key) {
        return objects.get(bucket + "/" + key);
    }

    /** The keys of every stored object, as bucket/key. */
    public Set<String> objectNames() {
        return Collections.unmodifiableSet(objects.keySet());
    }

    private Object sts(StandInServer.Call call) {
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("AccessKeyId", "STS.stand-in." + call.query.getOrDefault("sessionname", ""));
        data.put("AccessKeySecret", UUID.randomUUID().toString());
        data.put("SecurityToken", token);
        data.put("Expiration", java.time.Instant.now().plusSeconds(3600).toString());
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("data", data);
        return new StandInServer.RawFile(new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8),
                "application/json; charset=utf-8");
    }

    private Object put(StandInServer.Call call) {
        if (!tokens.contains(call.header("x-oss-security-token"))) {
            throw new StandInServer.Refused(403, "unknown security token");
        }
        String bucket = call.query.getOrDefault("bucket", "");
        String key = call.query.getOrDefault("key", "");
        if (bucket.isEmpty() || key.isEmpty()) {
            throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "bucket and key are needed");
        }
        objects.put(bucket + "/" + key, call.bytes);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("url", server.baseUrl() + "oss/object?bucket=" + URLEncoder.encode(bucket, StandardCharsets.UTF_8)
                + "&key=" + URLEncoder.encode(key, StandardCharsets.UTF_8));
        data.put("eTag", Integer.toHexString(java.util.Arrays.hashCode(call.bytes)));
        return data;
    }

    private Object get(StandInServer.Call call) {
        byte[] bytes = object(call.query.getOrDefault("bucket", ""), call.query.getOrDefault("key", ""));
        if (bytes == null) {
            throw new StandInServer.Refused(StandInServer.NOT_FOUND, "no such object");
        }
        String key = call.query.getOrDefault("key", "");
        String type = key.endsWith(".jpg") || key.endsWith(".jpeg") ? "image/jpeg"
                : key.endsWith(".png") ? "image/png" : "application/octet-stream";
        return new StandInServer.RawFile(bytes, type);
    }
}
