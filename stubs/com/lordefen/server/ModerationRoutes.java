// Part of the stand-in for the app's server: what one user does about another from the profile's menu
// (UserService.getUserFlagState, add2Black, deleteBlack, getBlackList, banProps, unBanProps, getBanOptions, banAccount; muting
// a user's posts is DynamicRoutes'). Each user keeps the users it blocked, in the order it blocked them. Banning a user's broadcast props or
// account takes a moderator (canBanUser on its login). A banned account is
// banned on LoginRoutes (its logins are then refused), from now for the days the chosen duration gives (0: no end).
package com.lordefen.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ModerationRoutes {
    private static final Map<StandInServer, ModerationRoutes> INSTALLED = new ConcurrentHashMap<>();

    /** The ban sheet's choices: name, value; for durations the value is the days (0: no end). */
    private static final Object[][] BAN_TYPES = {{"Account", 1}, {"Account and device", 2}};
    private static final Object[][] BAN_REASONS = {{"Spam", 1}, {"Abuse", 2}, {"Fraud", 3}};
    private static final Object[][] BAN_TIMES = {{"1 day", 1}, {"7 days", 7}, {"Forever", 0}};

    private StandInServer server;
    /** user id -> the ids it blocked */
    private final Map<String, Set<String>> blocked = new ConcurrentHashMap<>();
    /** user id -> days its broadcast props are banned */
    private final Map<String, Integer> propsBans = new ConcurrentHashMap<>();

    private ModerationRoutes() {
    }

    static void install(StandInServer server) {
        ModerationRoutes m = new ModerationRoutes();
        m.server = server;
        INSTALLED.put(server, m);
        server.route("GET", "rest/user/home/flagState", m::flagState);
        server.route("POST", "rest/user/blacklist/join", call -> m.block(call, true));
        server.route("DELETE", "rest/user/blacklist/cancel", call -> m.block(call, false));
        server.route("GET", "rest/user/blacklist/pageList", m::blackPage);
        server.route("POST", "rest/props/ban", m::banProps);
        server.route("POST", "rest/props/delBan", call -> {
            m.propsBans.remove(m.target(call, m.moderator(call)));
            return true;
        });
        server.route("GET", "rest/user/accountBan/param", call -> m.banOptions());
        server.route("POST", "rest/user/accountBan", m::banAccount);
    }

    public static ModerationRoutes of(StandInServer server) {
        return INSTALLED.get(server);
    }

    /** Whether this user blocked that one. */
    /** Whether a moderator banned the user's broadcast props. */
    public boolean propsBanned(String userId) {
        return propsBans.containsKey(userId);
    }

    public boolean blocks(String userId, String targetId) {
        return blocked.getOrDefault(userId, Set.of()).contains(targetId);
    }

    private LoginRoutes.Account moderator(StandInServer.Call call) {
        LoginRoutes.Account me = LoginRoutes.of(server).signedIn(call);
        if (!me.canBanUser) {
            throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "only a moderator bans");
        }
        return me;
    }

    /** The other user a call names (targetUserId in its query or body), who is not the caller. */
    private String target(StandInServer.Call call, LoginRoutes.Account me) {
        String id = call.query.get("targetUserId");
        if (id == null) {
            JsonElement e = call.json().get("targetUserId");
            id = e == null || e.isJsonNull() ? "" : e.getAsString();
        }
        if (LoginRoutes.of(server).user(id) == null && SearchRoutes.get().user(id) == null) {
            throw new StandInServer.Refused(StandInServer.NOT_FOUND, "no such user: " + id);
        }
        if (id.equals(me.userId)) {
            throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "not oneself");
        }
        return id;
    }

    private Object flagState(StandInServer.Call call) {
        LoginRoutes.Account me = LoginRoutes.of(server).signedIn(call);
        String target = target(call, me);
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("userBlacklistState", blocks(me.userId, target) ? 1 : 0);
        state.put("isMute", DynamicRoutes.get().isMuted(target) ? 1 : 0);
        state.put("isBroadCasted", propsBans.containsKey(target));
        state.put("broadcastBanSurplusNum", 0);
        state.put("broadcastBanTotalNum", 0);
        state.put("userFollowState", MeRoutes.of(server).followState(me.userId, target));
        return state;
    }

    private Object block(StandInServer.Call call, boolean block) {
        LoginRoutes.Account me = LoginRoutes.of(server).signedIn(call);
        String target = target(call, me);
        block(me.userId, target, block);
        return Map.of("userBlacklistState", block ? 1 : 0);
    }

    /** This user blocks (or unblocks) that one, as its app does. */
    public void block(String userId, String targetId, boolean block) {
        Set<String> mine = blocked.computeIfAbsent(userId, id -> Collections.synchronizedSet(new LinkedHashSet<>()));
        if (block) {
            mine.add(targetId);
        } else {
            mine.remove(targetId);
        }
    }

    /** The caller's black list, a page of its blocked users with their names and avatars. */
    private Object blackPage(StandInServer.Call call) {
        LoginRoutes.Account me = LoginRoutes.of(server).signedIn(call);
        List<Object> rows = new ArrayList<>();
        Set<String> mine = blocked.getOrDefault(me.userId, Set.of());
        synchronized (mine) {
            for (String id : mine) {
                Map<String, Object> user = MeRoutes.of(server).userJson(id, me.userId);
                Map<String, Object> row = new LinkedHashMap<>();
                for (String key : List.of("userId", "nickname", "avatarUrl")) {
                    row.put(key, user.get(key));
                }
                rows.add(row);
            }
        }
        return HomeRoutes.page(rows, HomeRoutes.intParam(call, "current", 1), HomeRoutes.intParam(call, "size", 20));
    }

    private static int number(JsonObject body, String name) {
        JsonElement e = body.get(name);
        if (e == null || e.isJsonNull()) {
            throw new StandInServer.Refused(StandInServer.BAD_REQUEST, name + " missing");
        }
        return e.getAsInt();
    }

    private Object banProps(StandInServer.Call call) {
        String target = target(call, moderator(call));
        propsBans.put(target, number(call.json(), "day"));
        return true;
    }

    private static List<Object> options(Object[][] choices) {
        List<Object> list = new ArrayList<>();
        for (Object[] c : choices) {
            list.add(Map.of("name", c[0], "value", c[1]));
        }
        return list;
    }

    private Object banOptions() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("banTypes", options(BAN_TYPES));
        data.put("banReasons", options(BAN_REASONS));
        data.put("banTimes", options(BAN_TIMES));
        return data;
    }

    private static Object[] choice(Object[][] choices, int value, String name) {
        for (Object[] c : choices) {
            if ((int) c[1] == value) {
                return c;
            }
        }
        throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "no such " + name + ": " + value);
    }

    private Object banAccount(StandInServer.Call call) {
        moderator(call);
        JsonObject body = call.json();
        choice(BAN_TYPES, number(body, "banType"), "banType");
        Object[] reason = choice(BAN_REASONS, number(body, "type"), "type");
        int days = (int) choice(BAN_TIMES, number(body, "dayType"), "dayType")[1];
        JsonElement id = body.get("atUserId");
        LoginRoutes.Account target = id == null || id.isJsonNull() ? null : LoginRoutes.of(server).user(id.getAsString());
        if (target == null) {
            throw new StandInServer.Refused(StandInServer.NOT_FOUND, "no such account");
        }
        String until = days == 0 ? "" : LocalDateTime.now().plusDays(days).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        LoginRoutes.of(server).ban(target, (String) reason[0], until);
        target.token = "";
        return true;
    }
}
