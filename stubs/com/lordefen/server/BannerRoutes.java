// Part of the stand-in for the app's server: the room's activity banners and the free gifts (RoomService.getRoomBanner,
// getFreeGiftList, saveFreeGiftList, updateFreeGiftList). Each room shows the banners a test adds (addBanner: upper or
// lower row, picture, page and the page's height). Each user earns free gifts by the time it spends in rooms, which
// the app reports (updateFreeGiftList, {"time": seconds}; countTime for a test): the gifts come one after another, each
// after its own time counted since the one before; one whose time is full can be collected once (saveFreeGiftList,
// {"url", "num"}), which puts its gifts into the user's backpack (GiftRoutes); a gift not yet earned or already
// collected is refused.
package com.lordefen.server;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class BannerRoutes {
    private static final Map<StandInServer, BannerRoutes> INSTALLED = new ConcurrentHashMap<>();
    /** The free gifts in order: the catalogue's gift, how many, the seconds in rooms it takes after the one before. */
    static final long[][] FREE_GIFTS = {{1, 1, 60}, {1, 3, 300}, {2, 1, 600}};

    private StandInServer server;
    private int nextBannerId = 1;
    /** channelId -> "up"/"down" -> banners */
    private final Map<String, Map<String, List<Map<String, Object>>>> banners = new ConcurrentHashMap<>();
    /** userId -> seconds counted in rooms */
    private final Map<String, Long> counted = new ConcurrentHashMap<>();
    /** userId -> indexes of the free gifts collected */
    private final Map<String, Set<Integer>> collected = new ConcurrentHashMap<>();

    static void install(StandInServer server) {
        BannerRoutes routes = new BannerRoutes();
        routes.server = server;
        INSTALLED.put(server, routes);
        server.route("GET", "rest/channel/activityBannerList", call -> routes.banners(call.query.get("channelId")));
        server.route("GET", "rest/freeGift/getFreeGiftList", call -> routes.freeGifts(routes.me(call)));
        server.route("POST", "rest/freeGift/updateFreeGiftList", routes::update);
        server.route("POST", "rest/freeGift/saveFreeGiftList", routes::save);
    }

    public static BannerRoutes of(StandInServer server) {
        return INSTALLED.get(server);
    }

    /** Adds a banner to the room's upper (up) or lower row; returns its id. */
    public synchronized int addBanner(String channelId, boolean up, String imageUrl, String pageUrl, double heightRadio) {
        int id = nextBannerId++;
        banners.computeIfAbsent(channelId, k -> new ConcurrentHashMap<>())
                .computeIfAbsent(up ? "upBanner" : "downBanner", k -> new ArrayList<>())
                .add(Map.of("id", id, "barnerImgUrl", imageUrl, "barnerLinkValue", pageUrl, "heightRadio", heightRadio));
        return id;
    }

    /** Counts seconds the user spent in rooms, as the app reports them. */
    public void countTime(String userId, long seconds) {
        counted.merge(userId, seconds, Long::sum);
    }

    public long counted(String userId) {
        return counted.getOrDefault(userId, 0L);
    }

    private String me(StandInServer.Call call) {
        return LoginRoutes.of(server).signedIn(call).userId;
    }

    private Object banners(String channelId) {
        Map<String, List<Map<String, Object>>> room = banners.getOrDefault(channelId, Map.of());
        return Map.of("upBanner", room.getOrDefault("upBanner", List.of()),
                "downBanner", room.getOrDefault("downBanner", List.of()));
    }

    private String url(int index) {
        for (GiftRoutes.Gift g : GiftRoutes.GIFTS) if (g.id == FREE_GIFTS[index][0]) return g.iconUrl();
        throw new IllegalStateException("no gift " + FREE_GIFTS[index][0]);
    }

    /** Each free gift: its gift's picture and count, its time and the part of it counted, earned, collectable. */
    private List<Object> freeGifts(String userId) {
        long left = counted(userId);
        Set<Integer> taken = collected.getOrDefault(userId, Set.of());
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < FREE_GIFTS.length; i++) {
            long time = FREE_GIFTS[i][2];
            long done = Math.max(0, Math.min(left, time));
            left -= done;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("url", url(i));
            m.put("num", FREE_GIFTS[i][1]);
            m.put("time", time);
            m.put("updateTime", done);
            m.put("isReceive", done >= time);
            m.put("status", taken.contains(i) ? 0 : 1);
            list.add(m);
        }
        return list;
    }

    private Object update(StandInServer.Call call) {
        String me = me(call);
        countTime(me, call.json().get("time").getAsLong());
        return freeGifts(me);
    }

    private Object save(StandInServer.Call call) {
        String me = me(call);
        JsonObject body = call.json();
        String url = body.get("url").getAsString();
        long num = body.get("num").getAsLong();
        long left = counted(me);
        for (int i = 0; i < FREE_GIFTS.length; i++) {
            boolean earned = left >= FREE_GIFTS[i][2];
            left -= Math.min(left, FREE_GIFTS[i][2]);
            if (!url(i).equals(url) || FREE_GIFTS[i][1] != num) continue;
            if (!earned) continue;
            if (!collected.computeIfAbsent(me, k -> ConcurrentHashMap.newKeySet()).add(i)) continue;
            GiftRoutes.of(server).giveBackpack(me, FREE_GIFTS[i][0], (int) num);
            return null;
        }
        throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "no free gift to collect");
    }
}
