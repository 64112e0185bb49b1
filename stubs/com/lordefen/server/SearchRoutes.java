// Part of the stand-in for the app's server: search (HomeService.searchAll, searchUser, searchRoom) over the
// rooms HomeRoutes keeps and a few plain users kept here, and following a user (UserService.follow, unFollow): one
// of those or a signed-up account.
// A keyword matches a name containing it (case ignored) or an id equal to it. Follows are kept per caller,
// the caller being the token the app sends; a user found shows whether the caller follows it.
package com.lordefen.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SearchRoutes {
    /** How many users and rooms the search of everything answers. */
    static final int FIRST = 3;

    /** One user as a search shows it (the fields of com.lordefen.common.bean.SearchUserInfo). */
    public static final class User {
        public final String userId;
        public final long accountId;
        public final String nickname;
        public final int gender;
        public final String birthday;
        public final String area;
        public final int level;

        public User(String userId, long accountId, String nickname, int gender, String birthday, String area,
                int level) {
            this.userId = userId;
            this.accountId = accountId;
            this.nickname = nickname;
            this.gender = gender;
            this.birthday = birthday;
            this.area = area;
            this.level = level;
        }
    }

    private static SearchRoutes instance;

    private StandInServer server;

    private final List<User> users = new CopyOnWriteArrayList<>();
    /** caller's token -> ids of the users it follows */
    private final Map<String, Set<String>> follows = new ConcurrentHashMap<>();

    private SearchRoutes() {
        users.add(new User("u2001", 2001, "Luna Moon", 2, "2000-04-12", "Bangkok", 3));
        users.add(new User("u2002", 2002, "Leo Star", 1, "1998-09-30", "Hanoi", 12));
        users.add(new User("u2003", 2003, "Mia Chill", 2, "2001-01-05", "Jakarta", 0));
    }

    /** The search state of the server this installed into (the one server per JVM). */
    public static SearchRoutes get() {
        return instance;
    }

    static void install(StandInServer server) {
        SearchRoutes search = new SearchRoutes();
        search.server = server;
        instance = search;
        server.route("GET", "rest/search/searchResult", search::searchAll);
        server.route("GET", "rest/search/userList", search::userList);
        server.route("GET", "rest/search/channelList", search::channelList);
        server.route("POST", "rest/user/follow/join", search::follow);
        server.route("DELETE", "rest/user/follow/cancel", search::unfollow);
    }

    /** One of the plain users kept here, or null. */
    public User user(String userId) {
        for (User u : users) {
            if (u.userId.equals(userId)) {
                return u;
            }
        }
        return null;
    }

    /** The ids of the users the holder of this token follows. */
    public Set<String> followed(String token) {
        return follows.getOrDefault(token, Set.of());
    }

    private static String keyword(StandInServer.Call call) {
        String k = call.query.get("keyWord");
        if (k == null || k.trim().isEmpty()) {
            throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "keyWord missing");
        }
        return k.trim().toLowerCase(Locale.ROOT);
    }

    private static boolean matches(String keyword, String name, String id) {
        return name.toLowerCase(Locale.ROOT).contains(keyword) || id.equals(keyword);
    }

    private List<Object> users(StandInServer.Call call, String keyword) {
        Set<String> mine = followed(call.header("token"));
        List<Object> out = new ArrayList<>();
        for (User u : users) {
            if (matches(keyword, u.nickname, String.valueOf(u.accountId))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("userId", u.userId);
                m.put("accountId", String.valueOf(u.accountId));
                m.put("nickname", u.nickname);
                m.put("avatarUrl", "");
                m.put("birthday", u.birthday);
                m.put("area", u.area);
                m.put("gender", u.gender);
                m.put("level", u.level);
                m.put("lightingStatus", "1");
                m.put("userFollowState", mine.contains(u.userId) ? 1 : 0);
                out.add(m);
            }
        }
        return out;
    }

    /** Rooms whose name holds the keyword or whose number is it, hottest first; private rooms are not found. */
    private static List<Object> rooms(String keyword) {
        List<HomeRoutes.Room> found = new ArrayList<>();
        for (HomeRoutes.Room r : HomeRoutes.get().rooms()) {
            if (!r.privateRoom && matches(keyword, r.channelName, r.channelAccountId)) {
                found.add(r);
            }
        }
        found.sort((a, b) -> Integer.compare(b.hotNum, a.hotNum));
        List<Object> out = new ArrayList<>();
        for (HomeRoutes.Room r : found) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("channelId", r.channelId);
            m.put("instanceId", r.instanceId);
            m.put("channelAccountId", r.channelAccountId);
            m.put("channelName", r.channelName);
            m.put("avatarUrl", "");
            m.put("onlineNumber", 0);
            m.put("lockedStatus", r.locked ? 1 : 0);
            out.add(m);
        }
        return out;
    }

    private Object searchAll(StandInServer.Call call) {
        String keyword = keyword(call);
        List<Object> u = users(call, keyword);
        List<Object> r = rooms(keyword);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userList", new ArrayList<>(u.subList(0, Math.min(FIRST, u.size()))));
        data.put("channelList", new ArrayList<>(r.subList(0, Math.min(FIRST, r.size()))));
        return data;
    }

    private Object userList(StandInServer.Call call) {
        return HomeRoutes.page(users(call, keyword(call)), HomeRoutes.intParam(call, "current", 1),
                HomeRoutes.intParam(call, "size", 10));
    }

    private Object channelList(StandInServer.Call call) {
        return HomeRoutes.page(rooms(keyword(call)), HomeRoutes.intParam(call, "current", 1),
                HomeRoutes.intParam(call, "size", 10));
    }

    private String target(StandInServer.Call call) {
        com.google.gson.JsonElement id = call.json().get("targetUserId");
        String targetId = id == null || id.isJsonNull() ? "" : id.getAsString();
        if (user(targetId) != null) {
            return targetId;
        }
        if (LoginRoutes.of(server).user(targetId) != null) {
            return targetId;
        }
        throw new StandInServer.Refused(StandInServer.NOT_FOUND, "no such user: " + targetId);
    }

    /** The holder of this token follows this user. */
    public void follow(String token, String targetId) {
        follows.computeIfAbsent(token, t -> ConcurrentHashMap.newKeySet()).add(targetId);
    }

    private Object follow(StandInServer.Call call) {
        String targetId = target(call);
        String token = call.header("token");
        follow(token, targetId);
        // 2 when the target's account follows the caller's back
        LoginRoutes.Account target = LoginRoutes.of(server).user(targetId);
        boolean back = target != null && LoginRoutes.of(server).accounts().stream()
            .anyMatch(a -> a.token.equals(token) && followed(target.token).contains(a.userId));
        return Map.of("userFollowState", back ? 2 : 1);
    }

    private Object unfollow(StandInServer.Call call) {
        String targetId = target(call);
        follows.getOrDefault(call.header("token"), ConcurrentHashMap.newKeySet()).remove(targetId);
        return Map.of("userFollowState", 0);
    }
}
