// Part of the stand-in for the app's server: voice match (VoiceService's rest/voice/match/* and the "call anytime"
// switch rest/voice/recommend/{0|1}). A user who starts a search waits in a queue for 30 s at most; the next user
// who searches is paired with the one waiting longest. A search that finds no one waiting invites an online user
// whose "call anytime" is on, the latest to switch it on (20030: the searcher, the seconds left to answer), pending
// in MainRoutes; while it is, 20030 tells the seconds left each second, and 0 once the search ends unanswered
// (cancelled, timed out or paired with another searcher); answering it pairs the two, while the searcher still
// waits. Both paired users get, as an RTM peer message from the server (20031, the app's BaseNotice), the private
// channel of their call with both users, their RTC accounts and tokens, whether each follows the other, the call's
// length and their distance. Cancelling leaves the queue, or ends the call for both (20054 on the call's channel,
// with the call's length). An extension is bought with diamonds (WalletRoutes) and tells both the time left (20053).
// Revealing one's identity is recorded per call.
package com.lordefen.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmClient;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class VoiceRoutes {
    public static final int INVITE_VOICE_MATCH = 20030;
    public static final int VOICE_MATCH_RESULT = 20031;
    public static final int VOICE_MATCH_DELAY = 20053;
    public static final int VOICE_MATCH_FINISH = 20054;
    /** How long a search waits for a partner. */
    public static final long SEARCH_MS = 30_000;
    /** The extensions on sale: id, length (ms), price and list price in diamonds. */
    static final long[][] DELAY_GOODS = {{1, 60_000, 10, 10}, {2, 180_000, 25, 30}};
    private static final Map<StandInServer, VoiceRoutes> INSTALLED = new ConcurrentHashMap<>();

    /** A call between two users. */
    public static final class Call {
        public final String channelId;
        public final String first;
        public final String second;
        public final long startedAt = System.currentTimeMillis();
        public volatile long endsAt;
        public final Set<String> revealed = ConcurrentHashMap.newKeySet();

        Call(String channelId, String first, String second, long length) {
            this.channelId = channelId;
            this.first = first;
            this.second = second;
            this.endsAt = startedAt + length;
        }

        boolean has(String userId) {
            return first.equals(userId) || second.equals(userId);
        }
    }

    private final StandInServer server;
    private final Gson gson = new Gson();
    /** userId -> when its search began, oldest first */
    private final Map<String, Long> waiting = new LinkedHashMap<>();
    private final Map<String, Call> calls = new ConcurrentHashMap<>();
    /** userIds with "call anytime" on, in the order they switched it on */
    private final Set<String> callAnytime = Collections.synchronizedSet(new LinkedHashSet<>());
    private final AtomicInteger nextCall = new AtomicInteger(1);
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "invite-clock");
        t.setDaemon(true);
        return t;
    });
    private volatile long callLength = 180_000;

    private VoiceRoutes(StandInServer server) {
        this.server = server;
    }

    static void install(StandInServer server) {
        VoiceRoutes voice = new VoiceRoutes(server);
        INSTALLED.put(server, voice);
        server.route("POST", "rest/voice/match/start", voice::start);
        server.route("POST", "rest/voice/match/cancel", voice::cancel);
        server.route("GET", "rest/voice/match/delayGoods", call -> voice.delayGoods());
        server.route("POST", "rest/voice/match/delay", voice::delay);
        server.route("POST", "rest/voice/match/openIdentity", voice::openIdentity);
        server.route("POST", "rest/voice/recommend/0", call -> voice.setCallAnytime(call, false));
        server.route("POST", "rest/voice/recommend/1", call -> voice.setCallAnytime(call, true));
    }

    public static VoiceRoutes of(StandInServer server) {
        return INSTALLED.get(server);
    }

    /** The length of the calls paired from now on (ms). */
    public void setCallLength(long ms) {
        callLength = ms;
    }

    /** The call the user is in, or null. */
    public Call callOf(String userId) {
        for (Call c : calls.values()) {
            if (c.has(userId)) return c;
        }
        return null;
    }

    public synchronized boolean isSearching(String userId) {
        dropExpired();
        return waiting.containsKey(userId);
    }

    public boolean isCallAnytime(String userId) {
        return callAnytime.contains(userId);
    }

    private LoginRoutes.Account me(StandInServer.Call call) {
        return LoginRoutes.of(server).signedIn(call);
    }

    private Object start(StandInServer.Call call) {
        LoginRoutes.Account me = me(call);
        JsonObject body = call.json();
        if (body.has("latitude") && !body.get("latitude").isJsonNull() && body.has("longitude") && !body.get("longitude").isJsonNull()) {
            MeetRoutes.of(server).setLocation(me.userId, body.get("latitude").getAsDouble(), body.get("longitude").getAsDouble());
        }
        String partner;
        synchronized (this) {
            dropExpired();
            partner = null;
            for (String userId : waiting.keySet()) {
                if (!userId.equals(me.userId)) {
                    partner = userId;
                    break;
                }
            }
            if (partner == null) {
                waiting.put(me.userId, System.currentTimeMillis());
            } else {
                waiting.remove(partner);
                waiting.remove(me.userId);
            }
        }
        if (partner == null) {
            invite(me);
        } else {
            pair(partner, me.userId);
        }
        return null;
    }

    /** The newest online user with "call anytime" on, not in a call, is invited to answer the searcher. */
    private void invite(LoginRoutes.Account searcher) {
        List<String> users = new ArrayList<>(callAnytime);
        Collections.reverse(users);
        Map<String, Object> caller = new LinkedHashMap<>();
        caller.put("userId", searcher.userId);
        caller.put("gender", searcher.gender);
        Map<String, Object> invite = new LinkedHashMap<>();
        invite.put("sourceLorsaFenBo", caller);
        invite.put("initialForeground", true);
        invite.put("countDownTime", SEARCH_MS / 1000);
        for (String userId : users) {
            if (!userId.equals(searcher.userId) && callOf(userId) == null
                    && RtmClient.sendFromServer(userId, notice(INVITE_VOICE_MATCH, invite))) {
                MainRoutes.of(server).invite(searcher.userId, userId);
                countDown(searcher.userId, userId, invite);
                return;
            }
        }
    }

    /** Each second while the invite is pending: the seconds the searcher still waits, 0 (and no more) once not. */
    private void countDown(String searcher, String invited, Map<String, Object> invite) {
        ScheduledFuture<?>[] ticks = new ScheduledFuture<?>[1];
        ticks[0] = clock.scheduleAtFixedRate(() -> {
            if (!MainRoutes.of(server).isPending(searcher, invited)) {
                ticks[0].cancel(false);
                return;
            }
            Long since;
            synchronized (this) {
                dropExpired();
                since = waiting.get(searcher);
            }
            long left = since == null ? 0 : Math.max(0, (since + SEARCH_MS - System.currentTimeMillis()) / 1000);
            invite.put("countDownTime", left);
            RtmClient.sendFromServer(invited, notice(INVITE_VOICE_MATCH, invite));
            if (left == 0) ticks[0].cancel(false);
        }, 1, 1, TimeUnit.SECONDS);
    }

    /** The invited user answered: false when the searcher no longer waits, else both are paired. */
    boolean answered(String searcher, String invited) {
        synchronized (this) {
            dropExpired();
            if (waiting.remove(searcher) == null) return false;
            waiting.remove(invited);
        }
        pair(searcher, invited);
        return true;
    }

    private void pair(String first, String second) {
        Call paired = new Call("match_" + nextCall.getAndIncrement(), first, second, callLength);
        calls.put(paired.channelId, paired);
        String result = notice(VOICE_MATCH_RESULT, result(paired));
        RtmClient.sendFromServer(paired.first, result);
        RtmClient.sendFromServer(paired.second, result);
    }

    private void dropExpired() {
        long now = System.currentTimeMillis();
        waiting.values().removeIf(since -> now - since > SEARCH_MS);
    }

    private Map<String, Object> result(Call c) {
        LoginRoutes login = LoginRoutes.of(server);
        List<Object> bos = new ArrayList<>(), userData = new ArrayList<>();
        for (String userId : List.of(c.first, c.second)) {
            LoginRoutes.Account a = login.user(userId);
            String other = userId.equals(c.first) ? c.second : c.first;
            Map<String, Object> bo = new LinkedHashMap<>();
            bo.put("userId", a.userId);
            bo.put("gender", a.gender);
            bo.put("nickname", a.nickname);
            bo.put("avatarUrl", a.avatarUrl);
            // where the account is from: its area, a country (the areas name no city)
            bo.put("country", LoginRoutes.areaName(a.areaId));
            bo.put("city", "");
            bo.put("isShowIdentity", false);
            bos.add(bo);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userId", a.userId);
            data.put("accountId", a.accountId);
            data.put("channelToken", "rtc:" + c.channelId + ":" + a.userId);
            data.put("followStatus", SearchRoutes.get().followed(a.token).contains(other) ? 1 : 0);
            userData.add(data);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("privateChannelId", c.channelId);
        r.put("lorsaFenBos", bos);
        r.put("lorsaFenUserData", userData);
        r.put("defaultTime", c.endsAt - c.startedAt);
        double km = MeetRoutes.of(server).distance(c.first, c.second);
        r.put("distance", km == Double.MAX_VALUE ? 0 : km * 1000);
        return r;
    }

    private String notice(int messageId, Object data) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("messageId", messageId);
        n.put("messageData", data);
        return gson.toJson(n);
    }

    private Call myCall(String userId, JsonObject body) {
        String channelId = body.has("privateChannelId") ? body.get("privateChannelId").getAsString() : "";
        Call c = calls.get(channelId);
        if (c == null || !c.has(userId)) {
            throw new StandInServer.Refused(StandInServer.NOT_FOUND, "no such call: " + channelId);
        }
        return c;
    }

    private Object cancel(StandInServer.Call call) {
        String userId = me(call).userId;
        JsonObject body = call.json();
        String channelId = body.has("privateChannelId") ? body.get("privateChannelId").getAsString() : "";
        if (channelId.isEmpty()) {
            synchronized (this) {
                waiting.remove(userId);
            }
            return null;
        }
        Call c = myCall(userId, body);
        calls.remove(c.channelId);
        Map<String, Object> data = Map.of("expireTime", System.currentTimeMillis() - c.startedAt);
        RtmChannel.sendFromServer(c.channelId, notice(VOICE_MATCH_FINISH, data));
        return null;
    }

    private Object delayGoods() {
        List<Object> goods = new ArrayList<>();
        for (long[] g : DELAY_GOODS) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", g[0]);
            item.put("time", g[1]);
            item.put("price", g[2]);
            item.put("sourcePrice", g[3]);
            item.put("discount", 0);
            goods.add(item);
        }
        return Map.of("delayGoods", goods);
    }

    private Object delay(StandInServer.Call call) {
        String userId = me(call).userId;
        JsonObject body = call.json();
        Call c = myCall(userId, body);
        String goodsId = body.has("delayGoodsId") ? body.get("delayGoodsId").getAsString() : "";
        long[] goods = null;
        for (long[] g : DELAY_GOODS) {
            if (String.valueOf(g[0]).equals(goodsId)) goods = g;
        }
        if (goods == null) {
            throw new StandInServer.Refused(StandInServer.NOT_FOUND, "no such extension: " + goodsId);
        }
        WalletRoutes.of(server).spend(userId, goods[2]);
        c.endsAt += goods[1];
        Map<String, Object> data = Map.of("lastingTime", c.endsAt - System.currentTimeMillis());
        RtmChannel.sendFromServer(c.channelId, notice(VOICE_MATCH_DELAY, data));
        return null;
    }

    private Object openIdentity(StandInServer.Call call) {
        String userId = me(call).userId;
        myCall(userId, call.json()).revealed.add(userId);
        return null;
    }

    private Object setCallAnytime(StandInServer.Call call, boolean on) {
        String userId = me(call).userId;
        callAnytime.remove(userId);
        if (on) callAnytime.add(userId);
        return null;
    }
}
