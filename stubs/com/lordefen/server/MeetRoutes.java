// Part of the stand-in for the app's server: the Meet tab and soul dating (OtherService's rest/soul/*, the tag
// list and the tag setting of UserService). Users are the signed-up accounts; each reports its location, keeps
// its filter (online only: VIP users only; opposite sex only; show my location) and its tags. The recommended
// users of a caller are the other accounts that pass its filter, nearest first (those without a location last),
// then by tags shared; a soul match is the six accounts that share most tags with the caller (at least one).
// A user counts as online while it holds a token (signed in, not logged out).
package com.lordefen.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class MeetRoutes {
    /** The online-only filter asked for by a user without VIP. */
    public static final int VIP_ONLY = 10110;
    /** The tags a user may choose from (TagConfig: id, name). */
    static final String[] TAGS = {"Music", "Travel", "Games", "Movies", "Food", "Sport", "Pets", "Reading"};
    private static final int MATCHES = 6;
    private static final Map<StandInServer, MeetRoutes> INSTALLED = new ConcurrentHashMap<>();

    private final StandInServer server;
    /** userId -> {latitude, longitude} */
    private final Map<String, double[]> locations = new ConcurrentHashMap<>();
    /** userId -> its filter: online only, opposite sex only, show location */
    private final Map<String, boolean[]> conditions = new ConcurrentHashMap<>();
    /** userId -> the ids of its tags */
    private final Map<String, Set<Integer>> tags = new ConcurrentHashMap<>();
    private final Set<String> vips = ConcurrentHashMap.newKeySet();

    private MeetRoutes(StandInServer server) {
        this.server = server;
    }

    static void install(StandInServer server) {
        MeetRoutes meet = new MeetRoutes(server);
        INSTALLED.put(server, meet);
        server.route("POST", "rest/soul/reportLocation", meet::reportLocation);
        server.route("GET", "rest/soul/conditions", call -> meet.conditionsJson(meet.userId(call)));
        server.route("POST", "rest/soul/editConditions", meet::editConditions);
        server.route("GET", "rest/soul/recommendUserList", meet::recommendUserList);
        server.route("POST", "rest/soul/soulMatch", meet::soulMatch);
        server.route("GET", "rest/user/tag/configList", meet::tagList);
    }

    public static MeetRoutes of(StandInServer server) {
        return INSTALLED.get(server);
    }

    /** Makes a user a VIP (or not). */
    public void setVip(String userId, boolean vip) {
        if (vip) vips.add(userId); else vips.remove(userId);
    }

    public boolean isVip(String userId) {
        return vips.contains(userId);
    }

    /** Where a user is, as its app would report it. */
    public void setLocation(String userId, double latitude, double longitude) {
        locations.put(userId, new double[]{latitude, longitude});
    }

    /** Gives a user these tags (indexes into TAGS, as the tag list numbers them from 1). */
    public void setTags(String userId, Integer... tagIds) {
        tags.put(userId, new HashSet<>(List.of(tagIds)));
    }

    public Set<Integer> tags(String userId) {
        return tags.getOrDefault(userId, Set.of());
    }

    private String userId(StandInServer.Call call) {
        return LoginRoutes.of(server).signedIn(call).userId;
    }

    private boolean[] conditionsOf(String userId) {
        return conditions.computeIfAbsent(userId, k -> new boolean[3]);
    }

    private Map<String, Object> conditionsJson(String userId) {
        boolean[] c = conditionsOf(userId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("vipStatus", isVip(userId) ? 1 : 0);
        data.put("hasOnlyOnline", c[0] ? 1 : 0);
        data.put("hasOnlyOppositeSex", c[1] ? 1 : 0);
        data.put("hasShowLocation", c[2] ? 1 : 0);
        return data;
    }

    private Object reportLocation(StandInServer.Call call) {
        String userId = userId(call);
        JsonObject body = call.json();
        if (!isNumber(body, "latitude") || !isNumber(body, "longitude")) {
            throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "latitude and longitude are required");
        }
        setLocation(userId, body.get("latitude").getAsDouble(), body.get("longitude").getAsDouble());
        return null;
    }

    private Object editConditions(StandInServer.Call call) {
        String userId = userId(call);
        JsonObject body = call.json();
        boolean onlineOnly = flag(body, "hasOnlyOnline");
        if (onlineOnly && !isVip(userId)) {
            throw new StandInServer.Refused(VIP_ONLY, "online only is for VIP users");
        }
        boolean[] c = conditionsOf(userId);
        c[0] = onlineOnly;
        c[1] = flag(body, "hasOnlyOppositeSex");
        c[2] = flag(body, "hasShowLocation");
        return conditionsJson(userId);
    }

    private Object recommendUserList(StandInServer.Call call) {
        LoginRoutes.Account me = LoginRoutes.of(server).signedIn(call);
        String lat = call.query.get("latitude"), lng = call.query.get("longitude");
        if (lat != null && lng != null) {
            setLocation(me.userId, Double.parseDouble(lat), Double.parseDouble(lng));
        }
        boolean[] c = conditionsOf(me.userId);
        List<LoginRoutes.Account> others = new ArrayList<>();
        for (LoginRoutes.Account a : LoginRoutes.of(server).accounts()) {
            if (a.userId.equals(me.userId)) continue;
            if (c[0] && a.token.isEmpty()) continue;
            if (c[1] && a.gender == me.gender) continue;
            others.add(a);
        }
        others.sort(Comparator.comparingDouble((LoginRoutes.Account a) -> distance(me.userId, a.userId))
                .thenComparing(a -> -shared(me.userId, a.userId)));
        List<Object> records = new ArrayList<>();
        for (LoginRoutes.Account a : others) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("userId", a.userId);
            r.put("userRecommendDto", userJson(a, distance(me.userId, a.userId)));
            r.put("tagInfos", tagsJson(tags(a.userId), Set.of()));
            records.add(r);
        }
        return HomeRoutes.page(records, HomeRoutes.intParam(call, "current", 1), HomeRoutes.intParam(call, "size", 10));
    }

    private Object soulMatch(StandInServer.Call call) {
        String me = userId(call);
        List<LoginRoutes.Account> matched = new ArrayList<>();
        for (LoginRoutes.Account a : LoginRoutes.of(server).accounts()) {
            if (!a.userId.equals(me) && shared(me, a.userId) > 0) matched.add(a);
        }
        matched.sort(Comparator.comparingInt(a -> -shared(me, a.userId)));
        List<Object> users = new ArrayList<>();
        for (LoginRoutes.Account a : matched.subList(0, Math.min(MATCHES, matched.size()))) {
            users.add(userJson(a, distance(me, a.userId)));
        }
        return Map.of("users", users);
    }

    private Object tagList(StandInServer.Call call) {
        return tagsJson(allTagIds(), tags(userId(call)));
    }

    /** The tag key of rest/user/infoEdit (UserRepository.updateTag), which MeRoutes routes here: its tags. */
    Object editInfo(StandInServer.Call call) {
        LoginRoutes.Account me = LoginRoutes.of(server).signedIn(call);
        JsonElement tagIds = call.json().get("tag");
        if (tagIds == null || !tagIds.isJsonArray() || tagIds.getAsJsonArray().isEmpty()) {
            throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "tag: the ids of at least one tag");
        }
        Set<Integer> chosen = new HashSet<>();
        for (JsonElement id : tagIds.getAsJsonArray()) {
            int tagId = id.getAsInt();
            if (tagId < 1 || tagId > TAGS.length) {
                throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "no such tag: " + tagId);
            }
            chosen.add(tagId);
        }
        tags.put(me.userId, chosen);
        return userJson(me, 0);
    }

    private static Set<Integer> allTagIds() {
        Set<Integer> all = new java.util.LinkedHashSet<>();
        for (int i = 1; i <= TAGS.length; i++) all.add(i);
        return all;
    }

    static List<Object> tagsJson(Set<Integer> ids, Set<Integer> chosen) {
        List<Object> list = new ArrayList<>();
        for (int id : new java.util.TreeSet<>(ids)) {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("tagId", id);
            t.put("tagName", TAGS[id - 1]);
            t.put("hasChoose", chosen.contains(id));
            list.add(t);
        }
        return list;
    }

    private Map<String, Object> userJson(LoginRoutes.Account a, double distanceKm) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("userId", a.userId);
        u.put("accountId", a.accountId);
        u.put("nickname", a.nickname);
        u.put("avatarUrl", a.avatarUrl);
        u.put("gender", a.gender);
        u.put("birthday", a.birthday);
        u.put("vipStatus", isVip(a.userId) ? 1 : 0);
        u.put("onlineState", a.token.isEmpty() ? 0 : 1);
        // kilometres to two decimals, as a distance is shown
        if (distanceKm != Double.MAX_VALUE) u.put("distance", Math.round(distanceKm * 100) / 100.0);
        return u;
    }

    private int shared(String a, String b) {
        Set<Integer> both = new HashSet<>(tags(a));
        both.retainAll(tags(b));
        return both.size();
    }

    /** Kilometres between two users (great circle), or Double.MAX_VALUE when either has no location. */
    double distance(String a, String b) {
        double[] p = locations.get(a), q = locations.get(b);
        if (p == null || q == null) return Double.MAX_VALUE;
        double dLat = Math.toRadians(q[0] - p[0]), dLng = Math.toRadians(q[1] - p[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(p[0])) * Math.cos(Math.toRadians(q[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    private static boolean isNumber(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber();
    }

    private static boolean flag(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e != null && e.isJsonPrimitive() && e.getAsInt() == 1;
    }
}
