// Part of the stand-in for the app's server: VIP (UserService.getVipInfo, subscribeVIP, automaticRenewal). The
// offers are fixed (30, 90 and 365 days); subscribing to one takes its price off the wallet (WalletRoutes.spend,
// refused when the wallet holds less) and runs the VIP on from its end, or from now when there is none or it is
// over; isAuto 1 turns auto-renewal on, automaticRenewal turns it off. A VIP user is VIP on MeetRoutes too.
package com.lordefen.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class VipRoutes {
    private static final Map<StandInServer, VipRoutes> INSTALLED = new ConcurrentHashMap<>();
    /** validDay -> price in diamonds */
    private static final Map<Integer, Integer> OFFERS = Map.of(30, 300, 90, 800, 365, 3000);

    /** One user's VIP: the day it ends (null: never had one) and auto-renewal. */
    public static final class Vip {
        public volatile LocalDate endDate;
        public volatile boolean autoRenewal;
    }

    private StandInServer server;
    private final Map<String, Vip> vips = new ConcurrentHashMap<>();

    static void install(StandInServer server) {
        VipRoutes routes = new VipRoutes();
        routes.server = server;
        INSTALLED.put(server, routes);
        server.route("GET", "rest/userVip/info", routes::info);
        server.route("POST", "rest/userVip/subscribe", routes::subscribe);
        server.route("POST", "rest/userVip/automaticRenewal", call -> {
            routes.vip(LoginRoutes.of(server).signedIn(call).userId).autoRenewal = false;
            return true;
        });
    }

    public static VipRoutes of(StandInServer server) {
        return INSTALLED.get(server);
    }

    public Vip vip(String userId) {
        return vips.computeIfAbsent(userId, id -> new Vip());
    }

    private Object info(StandInServer.Call call) {
        LoginRoutes.Account me = LoginRoutes.of(server).signedIn(call);
        Vip vip = vip(me.userId);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("avatarUrl", me.avatarUrl);
        info.put("nickname", me.nickname);
        info.put("vipStatus", vip.endDate == null ? 0 : vip.endDate.isBefore(LocalDate.now()) ? 2 : 1);
        info.put("expireDate", vip.endDate == null ? "" : vip.endDate.toString());
        info.put("isAutoRenewal", vip.autoRenewal ? 1 : 0);
        List<Object> goods = new ArrayList<>();
        for (int days : new int[]{30, 90, 365}) {
            goods.add(Map.of("validDay", days, "price", OFFERS.get(days)));
        }
        info.put("vipGoods", goods);
        return info;
    }

    private Object subscribe(StandInServer.Call call) {
        LoginRoutes.Account me = LoginRoutes.of(server).signedIn(call);
        Integer price = OFFERS.get(HomeRoutes.intParam(call, "validDay", 0));
        if (price == null) {
            throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "no such offer");
        }
        WalletRoutes.of(server).spend(me.userId, price);
        Vip vip = vip(me.userId);
        LocalDate from = vip.endDate == null || vip.endDate.isBefore(LocalDate.now()) ? LocalDate.now() : vip.endDate;
        vip.endDate = from.plusDays(HomeRoutes.intParam(call, "validDay", 0));
        vip.autoRenewal = HomeRoutes.intParam(call, "isAuto", 0) == 1;
        MeetRoutes.of(server).setVip(me.userId, true);
        return true;
    }
}
