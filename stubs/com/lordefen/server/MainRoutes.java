// Part of the stand-in for the app's server: what the main screen asks at its start and from its events.
// The published app version (rest/common/versionUpdate; a test publishes one with publishVersion, none is
// version 0); each account's seven-day sign-in (rest/user/weekSign/detail: received days, then today's gift
// while not signed today; a test sets the days with setSignIn); receiving today's gift
// (rest/user/weekSign/reward/receive with its rewardId, the day's number: marks today signed and the day received;
// once a day, else code SIGNED_TODAY; another day's gift is code NOT_TODAYS_GIFT); the fortune of the day
// (rest/user/weekSign/fortune: the account's birthday, and for each kind of luck a grade 1..5 drawn from the
// birthday's sign and today's date, the same all day); a random open room to join
// (rest/channel/autoJoin: the hottest of HomeRoutes' rooms that is neither locked nor private, none: no data);
// game rooms matched for a game banner (rest/channel/gameChannel/match/{bannerId}, for banners a test adds with
// addGameBanner: its room, or the room made from its game's template; none yet: code MUST_CREATE_GAME_CHANNEL with
// the template, which rest/channel/create then takes); the voice-match entry (rest/voice/match/info); the voice
// invites of VoiceRoutes' searches, answered once each (rest/voice/invite/{type}: 1 accept, which pairs the two while
// the caller still searches, 0 reject; an invite not pending, or a caller who no longer searches, is code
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
    /** Today's sign-in gift is already received. */
    public static final int SIGNED_TODAY = 10090;
    /** The gift asked for is not the one of today. */
    public static final int NOT_TODAYS_GIFT = 10091;
    /** No game room for the banner yet: the app creates one from the template (ErrorCode.MUST_CREATE_GAME_CHANNEL). */
    public static final int MUST_CREATE_GAME_CHANNEL = 1000007;
    /** Kinds of luck of the fortune, by type (FortuneAdapter's icons). */
    private static final String[] LUCK = {"Love", "Money", "Career", "Family", "Sport"};
    private static final String[] READING = {"Keep your head down today.", "A quiet day; take it slow.",
        "A fair day, steady as it goes.", "Things go your way today.", "A lucky day: make the most of it."};
    /** Day of each month (January first) on which the next sign begins; sign 0 is Aquarius. */
    private static final int[] SIGN_DAY = {20, 19, 21, 21, 21, 22, 23, 23, 23, 24, 23, 22};

    private static final Map<StandInServer, MainRoutes> INSTALLED = new ConcurrentHashMap<>();

    private final StandInServer server;
    private volatile Map<String, Object> version = versionJson(0, "", "", 0);
    /** userId -> days received this week */
    private final Map<String, Integer> signedDays = new ConcurrentHashMap<>();
    /** userIds that have signed in today */
    private final Set<String> signedToday = ConcurrentHashMap.newKeySet();
    /** banner id -> its game room */
    private final Map<Integer, HomeRoutes.Room> gameRooms = new ConcurrentHashMap<>();
    /** banner id -> the template its game's rooms are created from */
    private final Map<Integer, Integer> gameTemplates = new ConcurrentHashMap<>();
    /** invited userId -> the userIds whose invites to it are pending */
    private final Map<String, Set<String>> invites = new ConcurrentHashMap<>();
    private final Map<String, Integer> fakeMsgNotices = new ConcurrentHashMap<>();

    private MainRoutes(StandInServer server) {
        this.server = server;
    }

    static void install(StandInServer server) {
        MainRoutes main = new MainRoutes(server);
        INSTALLED.put(server, main);
        server.route("GET", "rest/common/versionUpdate", call -> main.version);
        server.route("GET", "rest/user/weekSign/detail", main::signInWeek);
        server.route("POST", "rest/user/weekSign/reward/receive", main::receiveGift);
        server.route("GET", "rest/user/weekSign/fortune", main::fortune);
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

    boolean isGameRoom(HomeRoutes.Room room) {
        return gameRooms.containsValue(room);
    }

    /** A game banner whose game has no room yet: its rooms are created from the template. */
    public void addGameBanner(int bannerId, int channelTemplateId) {
        gameTemplates.put(bannerId, channelTemplateId);
        server.route("GET", "rest/channel/gameChannel/match/" + bannerId, call -> gameMatch(call, bannerId));
    }

    /** A voice invite from one user to another, pending until answered. */
    public void invite(String fromUserId, String toUserId) {
        invites.computeIfAbsent(toUserId, k -> ConcurrentHashMap.newKeySet()).add(fromUserId);
    }

    boolean isPending(String fromUserId, String toUserId) {
        Set<String> pending = invites.get(toUserId);
        return pending != null && pending.contains(fromUserId);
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
            // received days; today's gift while not received; days still to come
            items.add(gift(day, day < days ? 1 : (day == days && !today ? 0 : 2)));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("signInItems", items);
        data.put("isTdSigned", today ? 1 : 0);
        return data;
    }

    private static Map<String, Object> gift(int day, int state) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("receiveState", state);
        item.put("showUrl", "");
        item.put("url", "");
        item.put("name", "Day " + (day + 1) + " gift");
        item.put("num", 1);
        item.put("unit", 0);
        item.put("rewardId", day + 1);
        return item;
    }

    private Object receiveGift(StandInServer.Call call) {
        String userId = userId(call);
        JsonObject body = call.json();
        int rewardId = body.has("rewardId") ? body.get("rewardId").getAsInt() : 0;
        synchronized (this) {
            if (signedToday.contains(userId)) {
                throw new StandInServer.Refused(SIGNED_TODAY, "Today's gift has already been received");
            }
            int days = signedDays.getOrDefault(userId, 0);
            if (days >= 7 || rewardId != days + 1) {
                throw new StandInServer.Refused(NOT_TODAYS_GIFT, "This is not today's gift");
            }
            signedDays.put(userId, days + 1);
            signedToday.add(userId);
            return gift(days, 1);
        }
    }

    private Object fortune(StandInServer.Call call) {
        String birthday = LoginRoutes.of(server).signedIn(call).birthday;
        int sign = -1;
        try {
            java.time.LocalDate date = java.time.LocalDate.parse(birthday);
            int month = date.getMonthValue();
            sign = date.getDayOfMonth() < SIGN_DAY[month - 1] ? (month + 10) % 12 : month - 1;
        } catch (java.time.format.DateTimeParseException noBirthday) {
            // no sign: the day alone draws the fortune
        }
        String today = java.time.LocalDate.now().toString();
        List<Object> configs = new ArrayList<>();
        for (int type = 0; type < LUCK.length; type++) {
            int grade = 1 + Math.floorMod(java.util.Objects.hash(sign, today, type), 5);
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("type", type);
            config.put("typeName", LUCK[type]);
            config.put("grade", grade);
            config.put("content", READING[grade - 1]);
            configs.add(config);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("birthday", birthday);
        data.put("fortuneConfigs", configs);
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
        HomeRoutes.Room room = gameRooms.get(bannerId);
        if (room == null) {
            int template = gameTemplates.get(bannerId);
            room = RoomRoutes.get().createdFrom(template);
            if (room == null) {
                throw new StandInServer.Refused(MUST_CREATE_GAME_CHANNEL, "Create a room for this game",
                    Map.of("channelTemplateId", template));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("channelBo", instance(room));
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
        if (type == 1 && !VoiceRoutes.of(server).answered(source, userId)) {
            throw new StandInServer.Refused(INVITE_EXPIRED, "the caller no longer searches");
        }
        return null;
    }

    private Object fakeMsg(StandInServer.Call call) {
        fakeMsgNotices.merge(userId(call), 1, Integer::sum);
        return null;
    }
}
