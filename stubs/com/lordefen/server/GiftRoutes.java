// Part of the stand-in for the app's server: the room's gift panel (RoomService.getGiftList, getFansGift, getGiftBox,
// getBackPack, getPropsList, sendNormalGift, sendBoxGift, giveGiftFromBackpack, getPropsBroadcastNum, consumeProps).
// A fixed catalogue of gifts, fan gifts, one gift box and one broadcast prop; each user keeps a backpack of gifts
// (none until a test gives some with giveBackpack). Sending takes price x count x receivers off the sender's wallet
// (WalletRoutes.spend: refused with NOT_ENOUGH_DIAMONDS when it holds less) or the gifts out of its backpack (refused
// when it holds fewer), and each receiver's gift wall (MeRoutes) counts what it got; a gift box gives each receiver
// one gift of the catalogue drawn at random. A broadcast prop is refused to a user whose props a moderator banned
// (PROPS_BAN_DAY); each broadcast holds the world channel for BROADCAST_MILLIS, and the broadcasts still waiting or
// showing are the queue a new one joins. Every send answers the diamonds left.
// A send in a room (its channelId header) is told to the room's RTM channel as the room's events are ({"type":
// NORMAL_GIFT_ID, "data": the sender, the gift, its count, its animation when the gift is worth BIG_GIFT_VALUE or
// more, and the receivers}); such a big gift is also announced on the global channel (BIG_GIFT). Each gift counts for
// the room's PK (PkRoutes), and each one paid in diamonds (not a backpack send) for its ranking
// (rest/ranking/getGiftRankByConfig: the senders by the diamonds they spent in the room today, this week or this month,
// periodType % 9 / 3 being 0, 1 or 2, most first).
package com.lordefen.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import io.agora.rtm.RtmChannel;

public final class GiftRoutes {
    /** The user's broadcast props are banned (ErrorCode.PROPS_BAN_DAY). */
    public static final int PROPS_BAN_DAY = 1000014;
    /** How long one broadcast holds the world channel. */
    static final long BROADCAST_MILLIS = 10_000;
    /** A send worth this many diamonds or more plays its animation and is announced to the whole server. */
    static final int BIG_GIFT_VALUE = 1000;
    /** The room message of a gift (MessageType.NORMAL_GIFT_ID). */
    static final String NORMAL_GIFT_ID = "10006";
    private static final Map<StandInServer, GiftRoutes> INSTALLED = new ConcurrentHashMap<>();

    /** One item of the catalogue. */
    public static final class Gift {
        public final int giftType;
        public final long id;
        public final String name;
        public final int price;

        Gift(int giftType, long id, String name, int price) {
            this.giftType = giftType;
            this.id = id;
            this.name = name;
            this.price = price;
        }

        String iconUrl() {
            return "https://res.example/gift/" + id + ".png";
        }

        String effectUrl() {
            return "https://res.example/gift/" + id + ".svga";
        }
    }

    static final List<Gift> GIFTS = List.of(
            new Gift(0, 1, "Rose", 1), new Gift(0, 2, "Heart", 10), new Gift(0, 3, "Car", 100), new Gift(0, 4, "Castle", 1000));
    static final List<Gift> FANS_GIFTS = List.of(new Gift(3, 31, "Fan badge", 20));
    static final Gift BOX = new Gift(1, 11, "Lucky box", 50);
    static final Gift BROADCAST = new Gift(4, 21, "World broadcast", 200);

    private StandInServer server;
    private final Random random = new Random();
    /** userId -> gift id -> count held */
    private final Map<String, Map<Long, Integer>> backpacks = new ConcurrentHashMap<>();
    /** When each broadcast sent ends showing. */
    private final List<Long> broadcastEnds = new ArrayList<>();
    /** The broadcasts sent: user id and text. */
    private final List<String[]> broadcasts = new ArrayList<>();
    /** The gifts sent in rooms for diamonds (not from the backpack): room, sender, receiver, diamonds, when. */
    private final List<Object[]> sent = new CopyOnWriteArrayList<>();

    static void install(StandInServer server) {
        GiftRoutes routes = new GiftRoutes();
        routes.server = server;
        INSTALLED.put(server, routes);
        server.route("GET", "rest/gift/list", call -> {
            String me = LoginRoutes.of(server).signedIn(call).userId;
            return routes.items("2".equals(call.query.get("type")) ? FANS_GIFTS : GIFTS, routes.backpack(me));
        });
        server.route("GET", "rest/giftBox/list", call -> routes.items(List.of(BOX), Map.of()));
        server.route("GET", "rest/props/propsList", call -> routes.items(List.of(BROADCAST), Map.of()));
        server.route("GET", "rest/backpack/list", call -> routes.backpackItems(LoginRoutes.of(server).signedIn(call).userId));
        server.route("POST", "channel/give/giveGift", routes::giveGift);
        server.route("POST", "channel/give/giveBox", routes::giveBox);
        server.route("POST", "channel/give/giveByBackpack", routes::giveByBackpack);
        server.route("GET", "rest/props/getPropsBroadcastNum", call -> Map.of("totalPropsBroadcastNum", routes.queue()));
        server.route("POST", "rest/props/send", routes::sendProps);
        server.route("GET", "rest/ranking/getGiftRankByConfig", routes::ranking);
    }

    public static GiftRoutes of(StandInServer server) {
        return INSTALLED.get(server);
    }

    /** Puts count of the catalogue's gift id into the user's backpack. */
    public void giveBackpack(String userId, long giftId, int count) {
        backpack(userId).merge(giftId, count, Integer::sum);
    }

    public int backpackCount(String userId, long giftId) {
        return backpack(userId).getOrDefault(giftId, 0);
    }

    /** The broadcasts sent, oldest first: each the sender's user id and its text. */
    public synchronized List<String[]> broadcasts() {
        return new ArrayList<>(broadcasts);
    }

    private Map<Long, Integer> backpack(String userId) {
        return backpacks.computeIfAbsent(userId, id -> new ConcurrentHashMap<>());
    }

    private static Gift gift(long id) {
        for (Gift g : GIFTS) if (g.id == id) return g;
        for (Gift g : FANS_GIFTS) if (g.id == id) return g;
        throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "no such gift: " + id);
    }

    private Map<String, Object> item(Gift g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("giftType", g.giftType);
        m.put("id", g.id);
        m.put("name", g.name);
        m.put("iconUrl", g.iconUrl());
        m.put("price", g.price);
        m.put("valueType", 1);
        m.put("lockedStatus", 0);
        return m;
    }

    private List<Object> items(List<Gift> gifts, Map<Long, Integer> backpack) {
        List<Object> list = new ArrayList<>();
        for (Gift g : gifts) {
            Map<String, Object> m = item(g);
            m.put("backPackGiftNum", backpack.getOrDefault(g.id, 0));
            list.add(m);
        }
        return list;
    }

    private List<Object> backpackItems(String userId) {
        List<Object> list = new ArrayList<>();
        backpack(userId).forEach((id, count) -> {
            if (count > 0) {
                Map<String, Object> m = item(gift(id));
                m.put("giftType", 2);
                m.put("giftNum", count);
                list.add(m);
            }
        });
        return list;
    }

    private static List<String> targets(JsonObject body) {
        List<String> ids = new ArrayList<>();
        if (body.has("targetIds") && body.get("targetIds").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("targetIds")) ids.add(e.getAsString());
        }
        if (ids.isEmpty()) {
            throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "no receiver");
        }
        return ids;
    }

    private static int count(JsonObject body) {
        int count = body.has("giftCount") ? body.get("giftCount").getAsInt() : 1;
        if (count < 1) {
            throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "no gift count");
        }
        return count;
    }

    /** paid: the sender spent diamonds on it (not a backpack send), which the ranking counts. */
    private void receive(StandInServer.Call call, String sender, List<String> targets, Gift g, int count, Gift box, boolean paid) {
        String channelId = call.header("channelId");
        long value = box != null ? box.price : (long) g.price * count;
        for (String target : targets) {
            for (int i = 0; i < count; i++) MeRoutes.of(server).receiveGift(target, g.name, g.iconUrl(), g.price);
            if (channelId == null) continue;
            if (paid) sent.add(new Object[]{channelId, sender, target, value, System.currentTimeMillis()});
            PkRoutes.get().received(channelId, target, value);
        }
        if (channelId != null) tell(channelId, sender, targets, g, count, box, value >= BIG_GIFT_VALUE);
    }

    private static String nickname(LoginRoutes.Account a, String userId) {
        return a == null ? userId : a.nickname;
    }

    /** The gift on the room's RTM channel; a big one also on the global channel. */
    private void tell(String channelId, String sender, List<String> targets, Gift g, int count, Gift box, boolean big) {
        LoginRoutes.Account from = LoginRoutes.of(server).user(sender);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userId", sender);
        data.put("nickname", nickname(from, sender));
        data.put("giftId", g.id);
        data.put("giftName", g.name);
        data.put("giftIcon", g.iconUrl());
        data.put("giftNum", count);
        data.put("boxIcon", box == null ? null : box.iconUrl());
        data.put("giftEffects", big ? g.effectUrl() : null);
        List<Object> to = new ArrayList<>();
        List<Object> notices = new ArrayList<>();
        HomeRoutes.Room room = HomeRoutes.get().rooms().stream().filter(r -> r.channelId.equals(channelId)).findFirst().orElse(null);
        for (String target : targets) {
            String name = nickname(LoginRoutes.of(server).user(target), target);
            to.add(Map.of("userId", target, "nickname", name));
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("userId", sender);
            n.put("nickname", nickname(from, sender));
            n.put("channelId", channelId);
            n.put("instanceId", room == null ? "" : room.instanceId);
            n.put("channelName", room == null ? "" : room.channelName);
            n.put("targetId", target);
            n.put("targetNickname", name);
            n.put("giftIcon", g.iconUrl());
            n.put("giftCount", count);
            n.put("boxIcon", box == null ? null : box.iconUrl());
            n.put("hasShowFloatingScreen", true);
            notices.add(n);
        }
        data.put("targets", to);
        RtmChannel.sendFromServer(channelId, new Gson().toJson(Map.of("type", NORMAL_GIFT_ID, "data", data)));
        if (big) {
            RtmChannel.sendFromServer("global", new Gson().toJson(
                    Map.of("noticeType", 4, "messageData", Map.of("bigGiftResultDtoList", notices))));
        }
    }

    /** The room's senders by the diamonds spent in the period, most first, and the caller's own place. */
    private Object ranking(StandInServer.Call call) {
        String me = LoginRoutes.of(server).signedIn(call).userId;
        String channelId = call.query.getOrDefault("channelId", "");
        int period = Integer.parseInt(call.query.getOrDefault("periodType", "0")) % 9 / 3;
        int number = Integer.parseInt(call.query.getOrDefault("rankNumber", "10"));
        java.time.LocalDate today = java.time.LocalDate.now();
        java.time.LocalDate first = period == 0 ? today : period == 1 ? today.with(java.time.DayOfWeek.MONDAY) : today.withDayOfMonth(1);
        long since = first.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        Map<String, Long> spent = new LinkedHashMap<>();
        for (Object[] s : sent) {
            if (s[0].equals(channelId) && (long) s[4] >= since) spent.merge((String) s[1], (long) s[3], Long::sum);
        }
        List<Map.Entry<String, Long>> order = new ArrayList<>(spent.entrySet());
        order.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<Object> list = new ArrayList<>();
        Map<String, Object> mine = null;
        for (int i = 0; i < order.size(); i++) {
            String userId = order.get(i).getKey();
            LoginRoutes.Account a = LoginRoutes.of(server).user(userId);
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("userId", userId);
            u.put("nickname", nickname(a, userId));
            u.put("avatarUrl", a == null ? "" : a.avatarUrl);
            u.put("rank", i + 1);
            u.put("charge", order.get(i).getValue());
            if (i < number) list.add(u);
            if (userId.equals(me)) mine = u;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rankingUserBoList", list);
        m.put("rankingUserBo", mine);
        return m;
    }

    private Map<String, Object> wallet(String userId) {
        return Map.of("diamondsAmount", WalletRoutes.of(server).diamonds(userId));
    }

    private Object giveGift(StandInServer.Call call) {
        String me = LoginRoutes.of(server).signedIn(call).userId;
        JsonObject body = call.json();
        Gift g = gift(body.get("giftId").getAsLong());
        List<String> targets = targets(body);
        int count = count(body);
        WalletRoutes.of(server).spend(me, (long) g.price * count * targets.size());
        receive(call, me, targets, g, count, null, true);
        return wallet(me);
    }

    private Object giveBox(StandInServer.Call call) {
        String me = LoginRoutes.of(server).signedIn(call).userId;
        List<String> targets = targets(call.json());
        WalletRoutes.of(server).spend(me, (long) BOX.price * targets.size());
        for (String target : targets) {
            receive(call, me, List.of(target), GIFTS.get(random.nextInt(GIFTS.size())), 1, BOX, true);
        }
        return wallet(me);
    }

    private Object giveByBackpack(StandInServer.Call call) {
        String me = LoginRoutes.of(server).signedIn(call).userId;
        JsonObject body = call.json();
        Gift g = gift(body.get("giftId").getAsLong());
        List<String> targets = targets(body);
        int count = count(body);
        Map<Long, Integer> backpack = backpack(me);
        synchronized (backpack) {
            int held = backpack.getOrDefault(g.id, 0);
            if (held < count * targets.size()) {
                throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "not enough in the backpack");
            }
            backpack.put(g.id, held - count * targets.size());
        }
        receive(call, me, targets, g, count, null, false);
        return wallet(me);
    }

    /** The broadcasts still waiting or showing. */
    private synchronized int queue() {
        long now = System.currentTimeMillis();
        broadcastEnds.removeIf(end -> end <= now);
        return broadcastEnds.size();
    }

    private Object sendProps(StandInServer.Call call) {
        String me = LoginRoutes.of(server).signedIn(call).userId;
        JsonObject body = call.json();
        if (body.get("propsId").getAsLong() != BROADCAST.id) {
            throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "no such prop");
        }
        if (ModerationRoutes.of(server).propsBanned(me)) {
            throw new StandInServer.Refused(PROPS_BAN_DAY, "broadcast props banned");
        }
        WalletRoutes.of(server).spend(me, BROADCAST.price);
        synchronized (this) {
            queue();
            long start = broadcastEnds.isEmpty() ? System.currentTimeMillis() : broadcastEnds.get(broadcastEnds.size() - 1);
            broadcastEnds.add(start + BROADCAST_MILLIS);
            broadcasts.add(new String[]{me, body.has("broadcastMsg") ? body.get("broadcastMsg").getAsString() : ""});
        }
        // The broadcast goes to every signed-in user on the global RTM channel: a SEND_PROPS_BROADCAST notice (12).
        io.agora.rtm.RtmChannel.sendFromServer("global", new com.google.gson.Gson().toJson(Map.of("noticeType", 12, "messageData",
                Map.of("title", LoginRoutes.of(server).user(me).nickname, "content", body.has("broadcastMsg") ? body.get("broadcastMsg").getAsString() : ""))));
        return wallet(me);
    }
}
