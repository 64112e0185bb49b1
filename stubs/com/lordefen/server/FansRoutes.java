// Part of the stand-in for the app's server: fan clubs and their badges (UserService.getFansSeal, saveFansSeal,
// updateFansSeal, getFansList, getMyBadgeList, wearBadge, unWearBadge). A user makes one badge for its club; the
// first rename is free (editStatus 1), each later one costs RENAME_PRICE diamonds (WalletRoutes.spend, refused when
// the wallet holds less). Nothing in the app joins a club, so a test adds members with addMember (and may make
// another user's badge with newSeal); each member holds the club's badge and wears one of its badges at a time,
// which MeRoutes shows on its profile as userOnFansSeal.
// No badge yet: getFansSeal answers NO_SEAL without data, which the app reads as "none".
package com.lordefen.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class FansRoutes {
    /** The user has no fan badge yet. */
    public static final int NO_SEAL = 2000002;
    public static final int RENAME_PRICE = 100;
    private static final Map<StandInServer, FansRoutes> INSTALLED = new ConcurrentHashMap<>();

    /** One club's badge: its name, whether a free rename is left (1) and its members, first joined first. */
    public static final class Seal {
        public final int id;
        public final String anchorUserId;
        public volatile String name;
        public volatile int editStatus = 1;
        public final List<Member> members = new CopyOnWriteArrayList<>();

        Seal(int id, String anchorUserId, String name) {
            this.id = id;
            this.anchorUserId = anchorUserId;
            this.name = name;
        }
    }

    /** A member's hold of a club's badge (the id the app wears it by). */
    public static final class Member {
        public final int id;
        public final String userId;
        final long joined = System.currentTimeMillis();

        Member(int id, String userId) {
            this.id = id;
            this.userId = userId;
        }
    }

    private StandInServer server;
    private final AtomicInteger ids = new AtomicInteger();
    /** anchorUserId -> its club's badge */
    private final Map<String, Seal> seals = new ConcurrentHashMap<>();
    /** userId -> the member id of the badge it wears */
    private final Map<String, Integer> worn = new ConcurrentHashMap<>();

    static void install(StandInServer server) {
        FansRoutes fans = new FansRoutes();
        fans.server = server;
        INSTALLED.put(server, fans);
        server.route("GET", "rest/fans/getFansSeal", fans::seal);
        server.route("POST", "rest/fans/saveFansSeal", fans::create);
        server.route("POST", "rest/fans/updateFansSeal", fans::rename);
        server.route("GET", "rest/fans/getFansList", fans::members);
        server.route("GET", "rest/fans/getUserFansSeals", fans::badges);
        server.route("POST", "rest/fans/unWearFansSeal", call -> {
            fans.worn.remove(fans.me(call));
            return true;
        });
    }

    public static FansRoutes of(StandInServer server) {
        return INSTALLED.get(server);
    }

    public Seal seal(String anchorUserId) {
        return seals.get(anchorUserId);
    }

    /** The user makes its club's badge; null when it has one. */
    public Seal newSeal(String anchorUserId, String name) {
        Seal s = new Seal(ids.incrementAndGet(), anchorUserId, name);
        return seals.putIfAbsent(anchorUserId, s) == null ? s : null;
    }

    /** The user joins the anchor's club (which must have a badge) and holds its badge. */
    public Member addMember(String anchorUserId, String userId) {
        Member m = new Member(ids.incrementAndGet(), userId);
        seals.get(anchorUserId).members.add(m);
        server.route("POST", "rest/fans/wearFansSeal/" + m.id, call -> {
            if (!me(call).equals(userId)) {
                throw new StandInServer.Refused(StandInServer.NOT_FOUND, "not your badge");
            }
            worn.put(userId, m.id);
            return true;
        });
        return m;
    }

    /** The id of the badge the user wears, or null. */
    public Integer wornBy(String userId) {
        return worn.get(userId);
    }

    /** The badge the user wears, as a profile shows it; null when none. */
    Map<String, Object> wornJson(String userId) {
        Integer id = worn.get(userId);
        for (Seal s : seals.values()) {
            for (Member m : s.members) {
                if (id != null && m.id == id) {
                    return badgeJson(s, m, false);
                }
            }
        }
        return null;
    }

    private String me(StandInServer.Call call) {
        return LoginRoutes.of(server).signedIn(call).userId;
    }

    private Object seal(StandInServer.Call call) {
        String userId = call.query.getOrDefault("userId", "");
        Seal s = seals.get(userId.isEmpty() ? me(call) : userId);
        if (s == null) {
            throw new StandInServer.Refused(NO_SEAL, "no fan badge");
        }
        long weekAgo = System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
        Map<String, Object> seal = new LinkedHashMap<>();
        seal.put("id", s.id);
        seal.put("name", s.name);
        seal.put("fansTotal", s.members.size());
        seal.put("weekFansNum", s.members.stream().filter(m -> m.joined > weekAgo).count());
        seal.put("editStatus", s.editStatus);
        return seal;
    }

    private static String name(StandInServer.Call call) {
        String name = call.json().has("name") ? call.json().get("name").getAsString().trim() : "";
        if (name.isEmpty()) {
            throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "name is empty");
        }
        return name;
    }

    private Object create(StandInServer.Call call) {
        if (newSeal(me(call), name(call)) == null) {
            throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "the fan badge exists");
        }
        return true;
    }

    private synchronized Object rename(StandInServer.Call call) {
        String me = me(call);
        Seal s = seals.get(me);
        if (s == null || !call.json().has("id") || call.json().get("id").getAsInt() != s.id) {
            throw new StandInServer.Refused(StandInServer.NOT_FOUND, "no such fan badge");
        }
        String name = name(call);
        if (s.editStatus == 1) {
            s.editStatus = 0;
        } else {
            WalletRoutes.of(server).spend(me, RENAME_PRICE);
        }
        s.name = name;
        return true;
    }

    private Object members(StandInServer.Call call) {
        Seal s = seals.get(call.query.getOrDefault("userId", ""));
        List<Object> rows = new ArrayList<>();
        for (Member m : s == null ? List.<Member>of() : s.members) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", m.userId);
            row.put("userInfoBo", user(m.userId));
            row.put("subDay", days(m));
            row.put("sealLevel", 1);
            row.put("fansSealName", s.name);
            rows.add(row);
        }
        return HomeRoutes.page(rows, HomeRoutes.intParam(call, "current", 1), HomeRoutes.intParam(call, "size", 10));
    }

    private Object badges(StandInServer.Call call) {
        String me = me(call);
        boolean rank = HomeRoutes.intParam(call, "isGetRank", 0) == 1;
        List<Object> rows = new ArrayList<>();
        for (Seal s : seals.values()) {
            for (Member m : s.members) {
                if (m.userId.equals(me)) {
                    rows.add(badgeJson(s, m, rank));
                }
            }
        }
        return HomeRoutes.page(rows, HomeRoutes.intParam(call, "current", 1), HomeRoutes.intParam(call, "size", 10));
    }

    private Map<String, Object> badgeJson(Seal s, Member m, boolean rank) {
        Map<String, Object> badge = new LinkedHashMap<>();
        badge.put("id", m.id);
        badge.put("anchorUserId", s.anchorUserId);
        badge.put("userInfoBo", user(s.anchorUserId));
        badge.put("sealLevel", 1);
        badge.put("fansSealName", s.name);
        badge.put("isOn", Integer.valueOf(m.id).equals(worn.get(m.userId)) ? 1 : 0);
        badge.put("subDay", days(m));
        if (rank) {
            badge.put("userFansSealRank", Map.of("rank", s.members.indexOf(m) + 1));
        }
        return badge;
    }

    private static long days(Member m) {
        return (System.currentTimeMillis() - m.joined) / (24 * 3600 * 1000) + 1;
    }

    private Map<String, Object> user(String userId) {
        LoginRoutes.Account a = LoginRoutes.of(server).user(userId);
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("userId", userId);
        u.put("accountId", a == null ? "" : a.accountId);
        u.put("nickname", a == null ? "" : a.nickname);
        u.put("avatarUrl", a == null ? "" : a.avatarUrl);
        return u;
    }
}
