// Part of the stand-in for the app's server: what the main screen asks at its start and from its events.
// The published app version (rest/common/versionUpdate; a test publishes one with publishVersion, none is
// version 0); each account's seven-day sign-in (rest/user/weekSign/detail: received days, then today's gift
// while not signed today; a test sets the days with setSignIn); a random open room to join
// (rest/channel/autoJoin: the hottest of HomeRoutes' rooms that is neither locked nor private, none: no data);
// game rooms matched for a game banner (rest/channel/gameChannel/match/{bannerId}, for banners a test adds with
// addGameBanner); the voice-match entry (rest/voice/match/info); voice invites a test sends with invite,
// answered once each (rest/voice/invite/{type}: 1 accept, 0 reject; an invite not pending is code
// INVITE_EXPIRED); and the notice that a support message is due (rest/user/privateChat/fakeMsg/send), counted
// per account.
package com.lordefen.server;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class MainRoutes {
    /** A voice invite that is no longer pending (MainViewModel.acceptOrRejectInvite). */
    public static final int INVITE_EXPIRED = 10075;

    private static final Map<StandInServer, MainRoutes> INSTALLED = new ConcurrentHashMap<>();

    private final StandInServer server;
    private volatile Map<String, Object> version = versionJson(0, "", "", 0);
    /** userId -> days received this week */
    private final Map<String, Integer> signedDays = new ConcurrentHashMap<>();
    /** userIds that have signed in today */
    private final Set<String> signedToday = ConcurrentHashMap.newKeySet();
    /** banner id -> its game room */
    private final Map<Integer, HomeRoutes.Room> gameRooms = new ConcurrentHashMap<>();
    /** invited userId -> the userIds whose invites to it are pending */
    private final Map<String, Set<String>> invites = new ConcurrentHashMap<>();
    /** userId -> pairs (type, sourceUserId) of the invites it answered */
    private final Map<String, List<String>> answers = new ConcurrentHashMap<>();
    private final Map<String, Integer> fakeMsgNotices = new ConcurrentHashMap<>();

    private MainRoutes(StandInServer server) {
        this.server = server;
    }

    static void install(StandInServer server) {
        MainRoutes main = new MainRoutes(server);
        INSTALLED.put(server, main);
        server.route("GET", "rest/common/versionUpdate", call -> main.version);
        server.route("GET", "rest/user/weekSign/detail", main::signInWeek);
        server.route("POST", "rest/channel/autoJoin", main::autoJoin);
        server.route("GET", "rest/voice/match/info", main::matchInfo);
        server.route("POST", "rest/voice/invite/0", call -> main.answerInvite(call, 0));
        server.route("POST", "rest/voice/invite/1", call -> main.answerInvite(call, 1));
        server.route("POST", "rest/user/privateChat/fakeMsg/send", main::fakeMsg);
    }

    public static MainRoutes of(StandInServer server) {
        return INSTALLED.get(server);
    }

    private static Map<String, Object> versionJson(int code, String name, String content, int mode) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("versionCode", code);
        v.put("versionName", name);
        v.put("updateContent", content);
        v.put("appUpdateMode", mode);
        return v;
    }

    /** Publishes an app version; appUpdateMode 1: no prompt, 3: forced. */
    public void publishVersion(int versionCode, String versionName, String updateContent, int appUpdateMode) {
        version = versionJson(versionCode, versionName, updateContent, appUpdateMode);
    }

    /** The account's sign-in this week: days received, and whether today's is among them. */
    public void setSignIn(String userId, int days, boolean today) {
        signedDays.put(userId, days);
        if (today) {
            signedToday.add(userId);
        } else {
            signedToday.remove(userId);
        }
    }

    /** A game banner whose match finds the game room it makes now; returns that room. */
    public HomeRoutes.Room addGameBanner(int bannerId, String roomName) {
        HomeRoutes.Room room = HomeRoutes.get().addRoom(roomName, 0, false, false, false);
        gameRooms.put(bannerId, room);
        server.route("GET", "rest/channel/gameChannel/match/" + bannerId, call -> gameMatch(call, bannerId));
        return room;
    }

    /** A voice invite from one user to another, pending until answered. */
    public void invite(String fromUserId, String toUserId) {
        invites.computeIfAbsent(toUserId, k -> ConcurrentHashMap.newKeySet()).add(fromUserId);
    }

    /** "type:sourceUserId" of each invite the user answered, in order. */
    public List<String> answers(String userId) {
        return answers.getOrDefault(userId, List.of());
    }

    public int fakeMsgNotices(String userId) {
        return fakeMsgNotices.getOrDefault(userId, 0);
    }

    private String userId(StandInServer.Call call) {
        return LoginRoutes.of(server).signedIn(call).userId;
    }

    private Object signInWeek(StandInServer.Call call) {
        String userId = userId(call);
        int days = signedDays.getOrDefault(userId, 0);
        boolean today = signedToday.contains(userId);
        List<Object> items = new ArrayList<>();
        for (int day = 0; day < 7; day++) {
            Map<String, Object> item = new LinkedHashMap<>();
            // received days; today's gift while not received; days still to come
            int state = day < days ? 1 : (day == days && !today ? 0 : 2);
            item.put("receiveState", state);
            item.put("showUrl", "");
            item.put("url", "");
            item.put("name", "Day " + (day + 1) + " gift");
            item.put("num", 1);
            item.put("unit", 0);
            items.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("signInItems", items);
        data.put("isTdSigned", today ? 1 : 0);
        return data;
    }

    private static Map<String, Object> instance(HomeRoutes.Room room) {
        Map<String, Object> bo = new LinkedHashMap<>();
        bo.put("channelId", room.channelId);
        bo.put("instanceId", room.instanceId);
        return bo;
    }

    private Object autoJoin(StandInServer.Call call) {
        userId(call);
        HomeRoutes.Room best = null;
        for (HomeRoutes.Room r : HomeRoutes.get().rooms()) {
            if (!r.locked && !r.privateRoom && !gameRooms.containsValue(r) && (best == null || r.hotNum > best.hotNum)) {
                best = r;
            }
        }
        if (best == null) {
            return null;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("channelInstanceBo", instance(best));
        return data;
    }

    private Object gameMatch(StandInServer.Call call, int bannerId) {
        userId(call);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("channelBo", instance(gameRooms.get(bannerId)));
        return data;
    }

    private Object matchInfo(StandInServer.Call call) {
        userId(call);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("vipStatus", 0);
        data.put("todayUserRemainNum", 3);
        data.put("openStartTime", "00:00");
        data.put("openEndTime", "24:00");
        data.put("nowOpenStatus", 1);
        data.put("openStatus", 1);
        data.put("isTodayUse", 0);
        return data;
    }

    private Object answerInvite(StandInServer.Call call, int type) {
        String userId = userId(call);
        JsonObject body = call.json();
        String source = body.has("sourceUserId") ? body.get("sourceUserId").getAsString() : "";
        Set<String> pending = invites.get(userId);
        if (pending == null || !pending.remove(source)) {
            throw new StandInServer.Refused(INVITE_EXPIRED, "the invite has expired");
        }
        answers.computeIfAbsent(userId, k -> new ArrayList<>()).add(type + ":" + source);
        return null;
    }

    private Object fakeMsg(StandInServer.Call call) {
        fakeMsgNotices.merge(userId(call), 1, Integer::sum);
        return null;
    }
}
