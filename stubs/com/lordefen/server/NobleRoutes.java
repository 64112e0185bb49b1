// Part of the stand-in for the app's server: nobility (NobleService, whose paths the tree does not name). Three grades
// with a month's price to open and to renew, and the diamonds each returns; opening a grade takes its price off the
// wallet (WalletRoutes.spend, refused when the wallet holds less) and makes the user that noble for the months bought;
// renewing takes the renewal price for each month and runs the noble on from its end (or from now when it is over).
// The diamonds-return calculation offers 1, 3 and 6 months of the user's grade, each costing the renewal price times
// the months and returning the grade's monthly return times the months. A noble's privilege switches (1015 VIP,
// 1018 anonymous, 1025 in-room) are kept per user.
package com.lordefen.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NobleRoutes {
    private static final Map<StandInServer, NobleRoutes> INSTALLED = new ConcurrentHashMap<>();
    public static final int NO_NOBLE = 10301;
    private static final int[] RENEW_MONTHS = {1, 3, 6};
    private static final int[] SWITCHES = {1015, 1018, 1025};

    /** One grade: id, name, a month's open and renew prices, and the diamonds a month returns. */
    public record Grade(int nobleId, String name, int openDiamonds, int renewDiamonds, int returnDiamonds) {
        Map<String, Object> json() {
            Map<String, Object> bo = new LinkedHashMap<>();
            bo.put("nobleId", nobleId);
            bo.put("nobleName", name);
            bo.put("nobleDesc", name + " privileges");
            bo.put("openDiamonds", openDiamonds);
            bo.put("openReturnDiamonds", returnDiamonds);
            bo.put("renewDiamonds", renewDiamonds);
            bo.put("renewReturnDiamonds", returnDiamonds);
            return bo;
        }
    }

    public static final List<Grade> GRADES = List.of(
            new Grade(1, "Baron", 1000, 800, 200),
            new Grade(2, "Count", 3000, 2500, 600),
            new Grade(3, "Duke", 10000, 8000, 2000));

    /** One user's noble: the grade held and the day it ends; and the privilege switches (id -> 1 on, 0 off). */
    public static final class Noble {
        public volatile Grade grade;
        public volatile LocalDate endDate;
        public final Map<Integer, Integer> switches = new ConcurrentHashMap<>();
    }

    private StandInServer server;
    private final Map<String, Noble> nobles = new ConcurrentHashMap<>();

    static void install(StandInServer server) {
        NobleRoutes routes = new NobleRoutes();
        routes.server = server;
        INSTALLED.put(server, routes);
        server.route("GET", "rest/noble/configList", routes::configList);
        server.route("GET", "rest/noble/privilegeList", routes::privilegeList);
        server.route("GET", "rest/noble/openInfo", call -> routes.userJson(routes.noble(routes.me(call))));
        server.route("POST", "rest/noble/open", routes::open);
        server.route("POST", "rest/noble/renew", routes::renew);
        server.route("GET", "rest/noble/renewReturnCalc", routes::renewReturnCalc);
        server.route("GET", "rest/noble/privilegeSwitchList", routes::switchList);
        server.route("POST", "rest/noble/privilegeSwitch", routes::privilegeSwitch);
    }

    public static NobleRoutes of(StandInServer server) {
        return INSTALLED.get(server);
    }

    public Noble noble(String userId) {
        return nobles.computeIfAbsent(userId, id -> new Noble());
    }

    private String me(StandInServer.Call call) {
        return LoginRoutes.of(server).signedIn(call).userId;
    }

    private static Grade grade(StandInServer.Call call) {
        int id = HomeRoutes.intParam(call, "nobleId", 0);
        for (Grade grade : GRADES) {
            if (grade.nobleId == id) return grade;
        }
        throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "no such noble");
    }

    private static boolean expired(Noble noble) {
        return noble.endDate.isBefore(LocalDate.now());
    }

    private Map<String, Object> userJson(Noble noble) {
        if (noble.grade == null) return null;
        Map<String, Object> bo = new LinkedHashMap<>();
        bo.put("nobleId", noble.grade.nobleId);
        bo.put("nobleName", noble.grade.name);
        bo.put("expireDate", noble.endDate.toString());
        bo.put("isExpire", expired(noble));
        bo.put("renewDiamonds", noble.grade.renewDiamonds);
        bo.put("renewReturnDiamonds", noble.grade.returnDiamonds);
        return bo;
    }

    private Object configList(StandInServer.Call call) {
        List<Object> configs = new ArrayList<>();
        for (Grade grade : GRADES) configs.add(grade.json());
        Map<String, Object> dto = new LinkedHashMap<>();
        dto.put("nobleConfigs", configs);
        dto.put("tabIndex", 0);
        dto.put("nobleUserBo", userJson(noble(me(call))));
        return dto;
    }

    private Object privilegeList(StandInServer.Call call) {
        Grade grade = grade(call);
        List<Object> privileges = new ArrayList<>();
        for (int i = 1; i <= 2 + grade.nobleId; i++) {
            privileges.add(Map.of("privilegeName", grade.name + " privilege " + i, "privilegeDesc", "for " + grade.name));
        }
        return Map.of("privileges", privileges);
    }

    private Object open(StandInServer.Call call) {
        String userId = me(call);
        Grade grade = grade(call);
        int months = Math.max(1, HomeRoutes.intParam(call, "time", 1));
        WalletRoutes.of(server).spend(userId, (long) grade.openDiamonds * months);
        Noble noble = noble(userId);
        noble.grade = grade;
        noble.endDate = LocalDate.now().plusMonths(months);
        return userJson(noble);
    }

    private Object renew(StandInServer.Call call) {
        String userId = me(call);
        Grade grade = grade(call);
        Noble noble = noble(userId);
        if (noble.grade != grade) {
            throw new StandInServer.Refused(NO_NOBLE, "not this noble");
        }
        int months = Math.max(1, HomeRoutes.intParam(call, "time", 1));
        WalletRoutes.of(server).spend(userId, (long) grade.renewDiamonds * months);
        noble.endDate = (expired(noble) ? LocalDate.now() : noble.endDate).plusMonths(months);
        return userJson(noble);
    }

    private Object renewReturnCalc(StandInServer.Call call) {
        Grade grade = grade(call);
        List<Object> durations = new ArrayList<>();
        for (int months : RENEW_MONTHS) {
            durations.add(Map.of("time", months, "renewDiamonds", grade.renewDiamonds * months,
                    "returnDiamonds", grade.returnDiamonds * months));
        }
        return durations;
    }

    private Object switchList(StandInServer.Call call) {
        Noble noble = noble(me(call));
        List<Object> rows = new ArrayList<>();
        if (noble.grade == null || expired(noble)) return rows;
        for (int id : SWITCHES) {
            rows.add(Map.of("privilegeId", id, "type", 1, "onOffState", noble.switches.getOrDefault(id, 0),
                    "weightType", id == 1015 ? 1 : 0, "privilegeName", "privilege " + id, "privilegeDesc", ""));
        }
        return rows;
    }

    private Object privilegeSwitch(StandInServer.Call call) {
        Noble noble = noble(me(call));
        if (noble.grade == null || expired(noble)) {
            throw new StandInServer.Refused(NO_NOBLE, "no noble");
        }
        noble.switches.put(HomeRoutes.intParam(call, "privilegeId", 0), HomeRoutes.intParam(call, "onOffState", 0));
        return true;
    }
}
