// Part of the stand-in for the app's server: the me page and profiles (UserService.getMyUserInfo,
// getPersonalUserInfo, getMiniUserInfo (the room's user card) and getPrivateUserInfo (a private chat's partner),
// the chat risk a new user gets for writing to many at once (add2Risk) and the private chat's quick greetings
// (getQuickWord); getUserLevel, getGiftWall, getPageListByType, updateUserInfo; the home areas, getHomeArea). It keeps each user's
// signature, voice signature, area, home area, photo wall, level and the gifts it received; names, genders,
// birthdays and avatars stay on LoginRoutes' accounts, tags on MeetRoutes, follows on SearchRoutes (per token:
// an account's follows are those of the token it signed in with), the worn fan badge on FansRoutes.
package com.lordefen.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MeRoutes {
    /** What the server keeps of a user beyond its account. */
    public static final class Profile {
        public volatile String signature = "";
        public volatile String voiceSignature = "";
        public volatile String areaCode = "";
        public volatile int homeAreaId;
        public volatile int level;
        /** The user wrote to too many new partners at once: its private chat is locked. */
        public volatile boolean chatRisk;
        public final List<String> pictureWall = new CopyOnWriteArrayList<>();
        /** gift name -> [iconUrl, value, count] */
        final Map<String, Object[]> gifts = new ConcurrentHashMap<>();
    }

    private static final Map<StandInServer, MeRoutes> INSTALLED = new ConcurrentHashMap<>();

    /** The home areas a user switches between (rest/home/area); 0 is the one a new user is in. */
    private static final List<Map<String, Object>> AREAS = List.of(
            Map.of("areaId", 0, "areaName", "Global"), Map.of("areaId", 9, "areaName", "Asia"));

    /** The greetings offered in a private chat (rest/user/privateChat/word). */
    private static final List<Map<String, Object>> QUICK_WORDS = List.of(
            Map.of("helloWord", "Hi!"), Map.of("helloWord", "Nice to meet you"), Map.of("helloWord", "Where are you from?"));

    private StandInServer server;
    private final Map<String, Profile> profiles = new ConcurrentHashMap<>();

    private MeRoutes() {
    }

    static void install(StandInServer server) {
        MeRoutes me = new MeRoutes();
        me.server = server;
        INSTALLED.put(server, me);
        server.route("GET", "rest/user/home/menu", me::menu);
        server.route("GET", "rest/user/home/personal", me::personal);
        server.route("GET", "rest/user/home/mini", me::personal);
        server.route("GET", "rest/user/home/private", me::personal);
        server.route("POST", "rest/user/addChatRisk", call -> {
            me.profile(me.logins().signedIn(call).userId).chatRisk = true;
            return null;
        });
        server.route("GET", "rest/user/privateChat/word", call -> QUICK_WORDS);
        server.route("GET", "rest/user/levelUser", call -> me.levelJson(me.target(call)));
        server.route("GET", "rest/giftWall/list", call -> me.giftsJson(me.target(call)));
        server.route("GET", "rest/user/follow/pageList", me::followPage);
        server.route("PUT", "rest/user/infoEdit", me::edit);
        server.route("GET", "rest/home/area", call -> Map.of("areaList", AREAS));
    }

    public static MeRoutes of(StandInServer server) {
        return INSTALLED.get(server);
    }

    public Profile profile(String userId) {
        return profiles.computeIfAbsent(userId, id -> new Profile());
    }

    /** A gift sent to this user: the gift wall counts it. */
    public void receiveGift(String userId, String name, String iconUrl, int value) {
        profile(userId).gifts.merge(name, new Object[]{iconUrl, value, 1},
                (had, one) -> new Object[]{had[0], had[1], (int) had[2] + 1});
    }

    private LoginRoutes logins() {
        return LoginRoutes.of(server);
    }

    private String target(StandInServer.Call call) {
        String id = call.query.get("targetUserId");
        if (id == null || id.isEmpty()) {
            return logins().signedIn(call).userId;
        }
        if (logins().user(id) == null && SearchRoutes.get().user(id) == null) {
            throw new StandInServer.Refused(StandInServer.NOT_FOUND, "no such user: " + id);
        }
        return id;
    }

    /** The ids a user follows: those of its account's token. */
    private Set<String> following(String userId) {
        LoginRoutes.Account a = logins().user(userId);
        return a == null || a.token.isEmpty() ? Set.of() : SearchRoutes.get().followed(a.token);
    }

    private List<String> fans(String userId) {
        List<String> out = new ArrayList<>();
        for (LoginRoutes.Account a : logins().accounts()) {
            if (following(a.userId).contains(userId)) {
                out.add(a.userId);
            }
        }
        return out;
    }

    private List<String> friends(String userId) {
        List<String> out = new ArrayList<>();
        for (String id : following(userId)) {
            if (following(id).contains(userId)) {
                out.add(id);
            }
        }
        return out;
    }

    /** 0 not followed, 1 followed, 2 each follows the other. */
    int followState(String viewer, String target) {
        if (!following(viewer).contains(target)) {
            return 0;
        }
        return following(target).contains(viewer) ? 2 : 1;
    }

    Map<String, Object> userJson(String userId, String viewer) {
        Map<String, Object> u = new LinkedHashMap<>();
        LoginRoutes.Account a = logins().user(userId);
        SearchRoutes.User s = a == null ? SearchRoutes.get().user(userId) : null;
        Profile p = profile(userId);
        u.put("userId", userId);
        u.put("accountId", a != null ? a.accountId : s.accountId);
        u.put("nickname", a != null ? a.nickname : s.nickname);
        u.put("avatarUrl", a != null ? a.avatarUrl : "");
        u.put("gender", a != null ? a.gender : s.gender);
        u.put("birthday", a != null ? a.birthday : s.birthday);
        u.put("signature", p.signature);
        u.put("voiceSignature", p.voiceSignature);
        if (!p.areaCode.isEmpty()) {
            Map<String, Object> area = new LinkedHashMap<>();
            area.put("code", p.areaCode);
            area.put("codeName", LoginRoutes.areaName(p.areaCode));
            u.put("phoneCodeDto", area);
        }
        u.put("areaId", p.homeAreaId);
        u.put("level", p.level);
        u.put("isBlogAdmin", a != null && a.blogAdmin ? 1 : 0);
        u.put("isChatRiskUser", p.chatRisk ? 1 : 0);
        u.put("fansNum", fans(userId).size());
        u.put("following", following(userId).size());
        u.put("friendNum", friends(userId).size());
        u.put("userFollowState", followState(viewer, userId));
        u.put("userBlacklistState", ModerationRoutes.of(server).blocks(viewer, userId) ? 1 : 0);
        u.put("tagInfos", MeetRoutes.tagsJson(MeetRoutes.of(server).tags(userId), MeetRoutes.of(server).tags(userId)));
        u.put("pictureWalls", picturesJson(p));
        u.put("userOnFansSeal", FansRoutes.of(server).wornJson(userId));
        return u;
    }

    private static List<Object> picturesJson(Profile p) {
        List<Object> list = new ArrayList<>();
        int id = 1;
        for (String url : p.pictureWall) {
            list.add(Map.of("id", id++, "url", url));
        }
        return list;
    }

    private Map<String, Object> levelJson(String userId) {
        Map<String, Object> level = new LinkedHashMap<>();
        level.put("level", profile(userId).level);
        level.put("lightingStatus", 1);
        return level;
    }

    private List<Object> giftsJson(String userId) {
        List<Object> list = new ArrayList<>();
        profile(userId).gifts.forEach((name, g) -> {
            Map<String, Object> gift = new LinkedHashMap<>();
            gift.put("name", name);
            gift.put("iconUrl", g[0]);
            gift.put("value", g[1]);
            gift.put("giftNum", g[2]);
            list.add(gift);
        });
        return list;
    }

    private Object menu(StandInServer.Call call) {
        LoginRoutes.Account me = logins().signedIn(call);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userInfo", userJson(me.userId, me.userId));
        data.put("userWallet", Map.of("diamondsAmount", WalletRoutes.of(server).diamonds(me.userId), "crystalAmount", 0));
        data.put("userLevel", levelJson(me.userId));
        data.put("invitationStatus", 0);
        return data;
    }

    private Object personal(StandInServer.Call call) {
        LoginRoutes.Account me = logins().signedIn(call);
        String target = target(call);
        Map<String, Object> user = userJson(target, me.userId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userInfo", user);
        data.put("tagInfos", user.get("tagInfos"));
        data.put("pictureWalls", user.get("pictureWalls"));
        data.put("giftWalls", giftsJson(target));
        data.put("userLevel", levelJson(target));
        return data;
    }

    /** type 0 friends, 1 following, 2 fans. */
    private Object followPage(StandInServer.Call call) {
        LoginRoutes.Account me = logins().signedIn(call);
        int type = HomeRoutes.intParam(call, "type", 1);
        List<String> ids = type == 0 ? friends(me.userId)
                : type == 1 ? new ArrayList<>(following(me.userId))
                : type == 2 ? fans(me.userId) : null;
        if (ids == null) {
            throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "type is 0, 1 or 2");
        }
        List<Object> rows = new ArrayList<>();
        for (String id : ids) {
            Map<String, Object> u = userJson(id, me.userId);
            Map<String, Object> row = new LinkedHashMap<>();
            for (String key : List.of("userId", "nickname", "avatarUrl", "gender", "userFollowState")) {
                row.put(key, u.get(key));
            }
            rows.add(row);
        }
        return HomeRoutes.page(rows, HomeRoutes.intParam(call, "current", 1), HomeRoutes.intParam(call, "size", 20));
    }

    /** One field of the profile a call changes; tags go to MeetRoutes. Answers the whole user. */
    private Object edit(StandInServer.Call call) {
        LoginRoutes.Account me = logins().signedIn(call);
        JsonObject body = call.json();
        if (body.has("tag")) {
            MeetRoutes.of(server).editInfo(call);
        }
        Profile p = profile(me.userId);
        for (Map.Entry<String, JsonElement> field : body.entrySet()) {
            JsonElement v = field.getValue();
            switch (field.getKey()) {
                case "tag":
                    break;
                case "nickname":
                    if (v.isJsonNull() || v.getAsString().trim().isEmpty()) {
                        throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "nickname is required");
                    }
                    me.nickname = v.getAsString();
                    break;
                case "gender":
                    if (me.genderChanged) {
                        throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "gender changed once already");
                    }
                    me.gender = v.getAsInt();
                    me.genderChanged = true;
                    break;
                case "birthday":
                    me.birthday = v.getAsString();
                    break;
                case "avatarUrl":
                    me.avatarUrl = v.getAsString();
                    break;
                case "signature":
                    p.signature = v.getAsString();
                    break;
                case "voiceSignature":
                    p.voiceSignature = v.getAsString();
                    break;
                case "areaCode":
                    p.areaCode = v.getAsString();
                    break;
                case "homeAreaId":
                    p.homeAreaId = v.getAsInt();
                    break;
                case "pictureWall":
                    p.pictureWall.clear();
                    for (JsonElement url : v.getAsJsonArray()) {
                        p.pictureWall.add(url.getAsString());
                    }
                    break;
                default:
                    throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "no such field: " + field.getKey());
            }
        }
        return userJson(me.userId, me.userId);
    }
}
