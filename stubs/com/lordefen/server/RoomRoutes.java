// Part of the stand-in for the app's server: the signed-in user's own room and the rooms it follows and visited
// (RoomService.getMyChannel, createChannel/createChannelObservable, followChannel, unfollowChannel;
// HomeService.getMyFollowChannels, getMyVisitChannels), over the rooms HomeRoutes keeps. A user owns at most one
// room: creating one when the user has it answers that room; one created from a game's template
// (channelTemplateId) is that game's room. Follows and visits are kept per user, newest first;
// a visit is recorded with visit() (what joining a room does). A user's report of another user (rest/user/action:
// where it comes from, whom, why; RoomRepository.report) is kept. The backgrounds a room's owner chooses from
// (rest/channel/backgrounds) are this server's list.
package com.lordefen.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class RoomRoutes {
    /** The room backgrounds offered (rest/channel/backgrounds). */
    static final List<String> BACKGROUNDS = List.of("room/bg/1.png", "room/bg/2.png", "room/bg/3.png");

    private static RoomRoutes instance;

    private final StandInServer server;
    /** userId -> the room the user owns */
    private final Map<String, HomeRoutes.Room> owned = new ConcurrentHashMap<>();
    /** userId -> ids of the rooms it follows, in the order followed */
    private final Map<String, Set<String>> follows = new ConcurrentHashMap<>();
    /** userId -> room id -> time of the user's last visit */
    private final Map<String, Map<String, Long>> visits = new ConcurrentHashMap<>();
    /** game template id -> the room created from it */
    private final Map<Integer, HomeRoutes.Room> fromTemplate = new ConcurrentHashMap<>();
    /** the reports, each "reporterId action targetUserId remark" */
    private final List<String> reports = new java.util.concurrent.CopyOnWriteArrayList<>();

    private RoomRoutes(StandInServer server) {
        this.server = server;
    }

    /** The room state of the server this installed into (the one server per JVM). */
    public static RoomRoutes get() {
        return instance;
    }

    static void install(StandInServer server) {
        RoomRoutes rooms = new RoomRoutes(server);
        instance = rooms;
        server.route("GET", "rest/channel/myChannel", rooms::myChannel);
        server.route("POST", "rest/channel/create", rooms::create);
        server.route("GET", "rest/channel/backgrounds", call -> Map.of("backgroundList", BACKGROUNDS));
        server.route("POST", "rest/user/followChannel/save", rooms::follow);
        server.route("DELETE", "rest/user/followChannel/remove", rooms::unfollow);
        server.route("GET", "rest/user/followChannel/pageList", rooms::followList);
        server.route("GET", "rest/user/visitChannel/list", rooms::visitList);
        server.route("POST", "rest/user/action", rooms::report);
    }

    /** The reports made, each "reporterId action targetUserId remark". */
    public List<String> reports() {
        return reports;
    }

    private Object report(StandInServer.Call call) {
        String reporter = LoginRoutes.of(server).signedIn(call).userId;
        com.google.gson.JsonObject body = call.json();
        String target = body.has("targetUserId") ? body.get("targetUserId").getAsString() : "";
        if (target.isEmpty() || LoginRoutes.of(server).user(target) == null) {
            throw new StandInServer.Refused(StandInServer.NOT_FOUND, "no such user: " + target);
        }
        String action = body.has("action") ? body.get("action").getAsString() : "";
        String remark = body.has("remark") ? body.get("remark").getAsString() : "";
        reports.add(reporter + " " + action + " " + target + " " + remark);
        return null;
    }

    /** The room the user owns, or null. */
    public HomeRoutes.Room ownedBy(String userId) {
        return owned.get(userId);
    }

    /** The user who owns the room, or null. */
    public String ownerOf(String channelId) {
        for (Map.Entry<String, HomeRoutes.Room> e : owned.entrySet()) {
            if (e.getValue().channelId.equals(channelId)) {
                return e.getKey();
            }
        }
        return null;
    }

    /** Whether the room is a game's room: made from a game's template or for a game banner (MainRoutes). */
    public boolean isGame(HomeRoutes.Room room) {
        return fromTemplate.containsValue(room) || MainRoutes.of(server).isGameRoom(room);
    }

    /** The room created from the game template, or null. */
    public HomeRoutes.Room createdFrom(int channelTemplateId) {
        return fromTemplate.get(channelTemplateId);
    }

    /** The ids of the rooms the user follows, in the order followed. */
    public synchronized List<String> followed(String userId) {
        return new ArrayList<>(follows.getOrDefault(userId, Set.of()));
    }

    /** The user follows the room. */
    public synchronized void follow(String userId, HomeRoutes.Room room) {
        follows.computeIfAbsent(userId, k -> new LinkedHashSet<>()).add(room.channelId);
    }

    /** The user visits the room now (what joining it does). */
    public synchronized void visit(String userId, HomeRoutes.Room room) {
        visits.computeIfAbsent(userId, k -> new LinkedHashMap<>()).put(room.channelId, System.currentTimeMillis());
    }

    private LoginRoutes.Account user(StandInServer.Call call) {
        return LoginRoutes.of(server).signedIn(call);
    }

    private static HomeRoutes.Room room(String channelId) {
        for (HomeRoutes.Room r : HomeRoutes.get().rooms()) {
            if (r.channelId.equals(channelId)) {
                return r;
            }
        }
        throw new StandInServer.Refused(StandInServer.NOT_FOUND, "no such room: " + channelId);
    }

    private static String channelId(StandInServer.Call call) {
        com.google.gson.JsonElement id = call.json().get("channelId");
        if (id == null || id.isJsonNull() || id.getAsString().isEmpty()) {
            throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "channelId is required");
        }
        return id.getAsString();
    }

    /** A room as the room API answers it (com.lordefen.common.bean.ChannelInfo), for the user asking. */
    synchronized Map<String, Object> channelInfo(HomeRoutes.Room room, String userId) {
        Map<String, Object> m = room.json();
        int followers = 0;
        for (Set<String> ids : follows.values()) {
            if (ids.contains(room.channelId)) {
                followers++;
            }
        }
        m.put("followNum", followers);
        m.put("userFollowChannel", follows.getOrDefault(userId, Set.of()).contains(room.channelId) ? 1 : 0);
        return m;
    }

    private Object myChannel(StandInServer.Call call) {
        LoginRoutes.Account account = user(call);
        HomeRoutes.Room room = owned.get(account.userId);
        return room == null ? null : channelInfo(room, account.userId);
    }

    private Object create(StandInServer.Call call) {
        com.google.gson.JsonElement template = call.json().get("channelTemplateId");
        LoginRoutes.Account account = user(call);
        HomeRoutes.Room room = owned.computeIfAbsent(account.userId, id -> HomeRoutes.get().addRoom(
                (account.nickname.isEmpty() ? account.userId : account.nickname) + "'s room", 0, false, false, false));
        if (template != null) {
            fromTemplate.put(template.getAsInt(), room);
        }
        return channelInfo(room, account.userId);
    }

    private Object follow(StandInServer.Call call) {
        LoginRoutes.Account account = user(call);
        follow(account.userId, room(channelId(call)));
        return null;
    }

    private Object unfollow(StandInServer.Call call) {
        LoginRoutes.Account account = user(call);
        String id = channelId(call);
        synchronized (this) {
            follows.getOrDefault(account.userId, new LinkedHashSet<>()).remove(id);
        }
        return null;
    }

    /** The rooms the user follows, last followed first, one page: current (from 1) and size from the query. */
    private Object followList(StandInServer.Call call) {
        LoginRoutes.Account account = user(call);
        List<String> ids = followed(account.userId);
        List<Object> all = new ArrayList<>();
        for (int i = ids.size() - 1; i >= 0; i--) {
            all.add(room(ids.get(i)).json());
        }
        return HomeRoutes.page(all, HomeRoutes.intParam(call, "current", 1), HomeRoutes.intParam(call, "size", 10));
    }

    /** The rooms the user visited, each with the time of the last visit (visitTime), last visited first. */
    private synchronized Object visitList(StandInServer.Call call) {
        LoginRoutes.Account account = user(call);
        List<Map.Entry<String, Long>> seen = new ArrayList<>(visits.getOrDefault(account.userId, Map.of()).entrySet());
        seen.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Long> e : seen) {
            Map<String, Object> m = room(e.getKey()).json();
            m.put("visitTime", e.getValue());
            list.add(m);
        }
        return list;
    }
}
