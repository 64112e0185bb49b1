// Part of the stand-in for the app's server: the room music (RoomService.getPopularMusic, getLocalMusic,
// downloadMusic, deleteMusic, getChannelMusic, saveChannelMusic/stopChannelMusic). The song library is fixed; each
// song's file is served here (music/file/<fileId>.mp3, silent bytes whose length makes its playing time). A user's
// own songs ("my music") are those it downloaded (downloadMusic), newest first, until it deletes them (delMusic, by
// their record ids). Both lists are searched by the content in a song's name or singer and paged. Each room keeps the
// song played into it (saveChannelMusic with a fileId; without one, the room's music stops).
package com.lordefen.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class MusicRoutes {
    private static final Map<StandInServer, MusicRoutes> INSTALLED = new ConcurrentHashMap<>();
    /** fileId, name, singer, seconds */
    static final String[][] LIBRARY = {
            {"m1", "Morning Light", "Ana Ruiz", "12"}, {"m2", "Night Drive", "The Hollows", "20"},
            {"m3", "Sea Breeze", "Kai Moana", "15"}, {"m4", "Paper Hearts", "Lena Vogt", "18"},
            {"m5", "City Rain", "Ana Ruiz", "25"}, {"m6", "Old Roads", "Sam Whitaker", "30"}};

    private StandInServer server;
    private final AtomicInteger recordIds = new AtomicInteger();
    /** userId -> its songs: record id -> fileId, newest first */
    private final Map<String, List<String[]>> mine = new ConcurrentHashMap<>();
    /** channelId -> fileId of the song played into it */
    private final Map<String, String> roomMusic = new ConcurrentHashMap<>();

    static void install(StandInServer server) {
        MusicRoutes routes = new MusicRoutes();
        routes.server = server;
        INSTALLED.put(server, routes);
        server.route("GET", "rest/music/page", routes::library);
        server.route("GET", "rest/music/MyPage", routes::myPage);
        server.route("POST", "rest/music/downloadMusic", routes::download);
        server.route("POST", "rest/music/delMusic", routes::delete);
        server.route("GET", "rest/music/getChannelMusic", call -> {
            String fileId = routes.roomMusic.get(call.query.getOrDefault("channelId", ""));
            return fileId == null ? null : routes.song(song(fileId), null);
        });
        server.route("POST", "rest/music/saveChannelMusic", routes::saveChannelMusic);
        for (String[] s : LIBRARY) {
            byte[] bytes = new byte[Integer.parseInt(s[3]) * 128_000 / 8];
            server.route("GET", "music/file/" + s[0] + ".mp3", call -> new StandInServer.RawFile(bytes, "audio/mpeg"));
        }
    }

    public static MusicRoutes of(StandInServer server) {
        return INSTALLED.get(server);
    }

    /** The fileId of the song played into the room, or null. */
    public String roomMusic(String channelId) {
        return roomMusic.get(channelId);
    }

    /** The fileIds of the user's own songs, newest first. */
    public List<String> songsOf(String userId) {
        List<String[]> songs = mine(userId);
        synchronized (songs) {
            return songs.stream().map(r -> r[1]).collect(java.util.stream.Collectors.toList());
        }
    }

    private static String[] song(String fileId) {
        for (String[] s : LIBRARY) if (s[0].equals(fileId)) return s;
        throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "no such song: " + fileId);
    }

    private Map<String, Object> song(String[] s, String recordId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", recordId != null ? recordId : s[0]);
        m.put("fileId", s[0]);
        m.put("musicName", s[1]);
        m.put("creator", s[2]);
        m.put("path", server.baseUrl() + "music/file/" + s[0] + ".mp3");
        m.put("size", String.valueOf(Integer.parseInt(s[3]) * 128_000 / 8));
        return m;
    }

    private static boolean matches(String[] s, String content) {
        return content == null || content.isEmpty() || s[1].contains(content) || s[2].contains(content);
    }

    private Object library(StandInServer.Call call) {
        LoginRoutes.of(server).signedIn(call);
        String content = call.query.get("content");
        List<Object> all = new ArrayList<>();
        for (String[] s : LIBRARY) if (matches(s, content)) all.add(song(s, null));
        return HomeRoutes.page(all, HomeRoutes.intParam(call, "current", 1), HomeRoutes.intParam(call, "size", 20));
    }

    private List<String[]> mine(String userId) {
        return mine.computeIfAbsent(userId, id -> new ArrayList<>());
    }

    private Object myPage(StandInServer.Call call) {
        List<String[]> songs = mine(LoginRoutes.of(server).signedIn(call).userId);
        String content = call.query.get("content");
        List<Object> all = new ArrayList<>();
        synchronized (songs) {
            for (String[] record : songs) {
                String[] s = song(record[1]);
                if (matches(s, content)) all.add(song(s, record[0]));
            }
        }
        return HomeRoutes.page(all, HomeRoutes.intParam(call, "current", 1), HomeRoutes.intParam(call, "size", 10));
    }

    private Object download(StandInServer.Call call) {
        List<String[]> songs = mine(LoginRoutes.of(server).signedIn(call).userId);
        String fileId = song(call.json().get("fileId").getAsString())[0];
        synchronized (songs) {
            if (songs.stream().noneMatch(r -> r[1].equals(fileId))) {
                songs.add(0, new String[]{"r" + recordIds.incrementAndGet(), fileId});
            }
        }
        return true;
    }

    private Object delete(StandInServer.Call call) {
        List<String[]> songs = mine(LoginRoutes.of(server).signedIn(call).userId);
        JsonObject body = call.json();
        List<String> ids = new ArrayList<>();
        if (body.has("ids") && body.get("ids").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("ids")) ids.add(e.getAsString());
        }
        synchronized (songs) {
            songs.removeIf(r -> ids.contains(r[0]));
        }
        return true;
    }

    private Object saveChannelMusic(StandInServer.Call call) {
        LoginRoutes.of(server).signedIn(call);
        JsonObject body = call.json();
        String channelId = body.has("channelId") ? body.get("channelId").getAsString() : "";
        if (body.has("fileId")) {
            roomMusic.put(channelId, song(body.get("fileId").getAsString())[0]);
        } else {
            roomMusic.remove(channelId);
        }
        return true;
    }
}
