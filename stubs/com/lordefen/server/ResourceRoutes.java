// Stand-in for the app server's resource config (OtherService.getUrlSources / getFileSources): the shield
// (sensitive words) file with its version, the big faces of the face picker, the home config, the noble configs, the mystery-man and anonymous
// elements, and the lists of files to preload. It keeps them as state with plain defaults that a test may
// change, and serves the shield file itself: a UTF-8 text of words separated by commas, as the app reads it.
package com.lordefen.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class ResourceRoutes {
    public static final String SHIELD_FILE = "rest/common/source/shield.txt";
    private static final Map<StandInServer, ResourceRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    /** The shield file's words and version; a new version tells the app to fetch the file again. */
    public volatile List<String> shieldWords = List.of("badword", "scam", "spam link");
    public volatile String shieldVersion = "1";
    /** How many times the shield file was asked for (a download may ask twice: a trial of the first byte, then the file). */
    public volatile int shieldRequests;
    /** homeDefaultTab, homeSkin, rankTab {isTab, url}; null leaves the part out of the answer. */
    public volatile Map<String, Object> homeConfig = map("homeDefaultTab", 0, "homeSkin", 0, "rankTab", map("isTab", 1, "url", ""));
    /** One entry a noble level: nobleId, nicknameColor. */
    public volatile List<Map<String, Object>> nobleConfigs = List.of(
            map("nobleId", 1, "nicknameColor", "#9E9E9E"),
            map("nobleId", 2, "nicknameColor", "#4CAF50"),
            map("nobleId", 3, "nicknameColor", "#2196F3"),
            map("nobleId", 4, "nicknameColor", "#9C27B0"),
            map("nobleId", 5, "nicknameColor", "#FF9800"));
    /** avatarUrl, chatUrl, dynamicFrameUrl, frameUrl, miniCardUrl, specialUrl, voiceUrl; those left out fall back in the app. */
    public volatile Map<String, Object> mysteryManElement = map();
    /** avatarUrl. */
    public volatile Map<String, Object> anonymousElement = map();
    /** Files to preload: gift animations, pictures, chat bubble pictures. */
    public volatile List<String> svga = new ArrayList<>();
    public volatile List<String> picture = new ArrayList<>();
    public volatile List<String> bubblePicture = new ArrayList<>();
    /** The big faces of the face picker (OtherService.getBigFaces): id, name, url (an animated GIF), staticUrl. */
    public volatile List<Map<String, Object>> bigFaces = new ArrayList<>();

    private ResourceRoutes() {
    }

    static void install(StandInServer server) {
        ResourceRoutes routes = new ResourceRoutes();
        BY_SERVER.put(server, routes);
        server.route("GET", "rest/common/source/url", routes::urlSources);
        server.route("GET", "rest/common/source/file", routes::fileSources);
        server.route("GET", SHIELD_FILE, routes::shieldFile);
        server.route("GET", "rest/expression/list", call -> routes.bigFaces);
    }

    /** The resource config of that server. */
    public static ResourceRoutes of(StandInServer server) {
        return BY_SERVER.get(server);
    }

    private Object urlSources(StandInServer.Call call) {
        Map<String, Object> data = new LinkedHashMap<>();
        // the address the caller reached this server at, so the file url works from where it asked
        data.put("shield", map("url", "http://" + call.header("Host") + "/api/" + SHIELD_FILE, "version", shieldVersion));
        data.put("homeConfig", homeConfig);
        data.put("nobleConfigResultDtoList", nobleConfigs);
        data.put("mysteryManElementResultDto", mysteryManElement);
        data.put("anonymousElementResultDto", anonymousElement);
        return data;
    }

    private Object fileSources(StandInServer.Call call) {
        return map("svga", svga, "picture", picture, "bubblePicture", bubblePicture);
    }

    private Object shieldFile(StandInServer.Call call) {
        shieldRequests++;
        return new StandInServer.RawFile(String.join(",", shieldWords).getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }
}
