// Part of the stand-in for the app's server: a room's PK (RoomService.createPk, rest/pk/saveChannelPk, and
// delayPkTime, rest/pk/delayChannelPkTime), and the PK settings a join answers (channelPKInfo). A room may start
// PKS_A_DAY PKs a day, each running pkTime seconds (setPkTime for a test); while one runs no other starts. The seats
// are two groups, the left half of the eight (index % 4 < 2) against the right half: each gift a seated user
// receives during the PK (GiftRoutes) adds its diamonds to the receiver's group. A running PK may be extended
// DELAYS times by one of the delay ways. When its time is up the group with more wins: the PK turns to the
// punishment (PUNISH, PUNISH_SECONDS) or, on equal scores, to the tie (TIE, TIE_SECONDS). Each change goes to the
// room's RTM channel as the room's events do: {"type": CHANNEL_PK_START, CHANNEL_PK (scores), CHANNEL_PK_DELAY or
// CHANNEL_PK_END, "data": the PK (type, time left in seconds, both groups' scores)}.
package com.lordefen.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import io.agora.rtm.RtmChannel;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PkRoutes {
    /** No PK runs in the room (to extend). */
    public static final int ERROR_NO_PK = 1000015;
    /** A PK runs already, or none is left today, or no extension is left. */
    public static final int ERROR_PK_REFUSED = 1000016;
    static final int PKS_A_DAY = 3;
    static final int DELAYS = 2;
    static final long PUNISH_SECONDS = 60;
    static final long TIE_SECONDS = 10;
    /** The PK states (ChannelPK.type, the app's PkManager). */
    static final int PK = 1, PUNISH = 2, TIE = 3;
    /** The room events' types (MessageType). */
    static final String CHANNEL_PK = "20026", CHANNEL_PK_START = "20027", CHANNEL_PK_END = "20028", CHANNEL_PK_DELAY = "20029";
    /** The ways to extend a PK: each its minutes. */
    private static final Map<String, Integer> DELAY_MINUTES = new LinkedHashMap<>();
    static {
        DELAY_MINUTES.put("FIVE_MINUTES", 5);
        DELAY_MINUTES.put("TEN_MINUTES", 10);
    }
    private static volatile PkRoutes instance;

    /** One room's PKs. */
    private static final class Pk {
        int type;
        long endMillis;
        long one;
        long two;
        int delaysLeft;
        String day = "";
        int startedToday;
        ScheduledFuture<?> end;
    }

    private final StandInServer server;
    private final Map<String, Pk> pks = new ConcurrentHashMap<>();
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "pk-clock");
        t.setDaemon(true);
        return t;
    });
    private volatile long pkTime = 300;

    private PkRoutes(StandInServer server) {
        this.server = server;
    }

    public static PkRoutes get() {
        return instance;
    }

    static void install(StandInServer server) {
        PkRoutes routes = new PkRoutes(server);
        instance = routes;
        server.route("POST", "rest/pk/saveChannelPk", routes::create);
        server.route("POST", "rest/pk/delayChannelPkTime", routes::delay);
    }

    /** How long a PK runs, in seconds. */
    public void setPkTime(long seconds) {
        pkTime = seconds;
    }

    private Pk pk(String channelId) {
        Pk pk = pks.computeIfAbsent(channelId, id -> new Pk());
        String today = java.time.LocalDate.now().toString();
        if (!today.equals(pk.day)) {
            pk.day = today;
            pk.startedToday = 0;
        }
        return pk;
    }

    private static long left(Pk pk) {
        return Math.max(0, (pk.endMillis - System.currentTimeMillis() + 999) / 1000);
    }

    private static Map<String, Object> channelPk(Pk pk) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", pk.type);
        m.put("time", left(pk));
        m.put("oneGroupValue", pk.one);
        m.put("twoGroupValue", pk.two);
        return m;
    }

    /** The room's PK settings, as a join answers them (channelPKInfo). */
    synchronized Map<String, Object> info(String channelId) {
        Pk pk = pk(channelId);
        Map<String, Object> m = new LinkedHashMap<>();
        if (pk.type != 0 && left(pk) > 0) m.put("channelPK", channelPk(pk));
        m.put("channelPkNum", PKS_A_DAY - pk.startedToday);
        m.put("pkTime", pkTime);
        List<Object> ways = new java.util.ArrayList<>();
        DELAY_MINUTES.forEach((type, minutes) -> ways.add(Map.of("delayTimeType", type, "minutes", minutes)));
        m.put("pkDelayResultDtoList", ways);
        m.put("surplusDelayTimes", pk.type == PK ? pk.delaysLeft : DELAYS);
        return m;
    }

    private static String channelId(StandInServer.Call call) {
        JsonObject body = call.json();
        String id = body.has("channelId") ? body.get("channelId").getAsString() : "";
        if (id.isEmpty()) throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "no room");
        return id;
    }

    private void send(String channelId, String type, Pk pk) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("data", channelPk(pk));
        RtmChannel.sendFromServer(channelId, new Gson().toJson(m));
    }

    private synchronized Object create(StandInServer.Call call) {
        LoginRoutes.of(server).signedIn(call);
        String channelId = channelId(call);
        Pk pk = pk(channelId);
        if (pk.type == PK) throw new StandInServer.Refused(ERROR_PK_REFUSED, "a PK is running");
        if (pk.startedToday >= PKS_A_DAY) throw new StandInServer.Refused(ERROR_PK_REFUSED, "no PK left today");
        pk.startedToday++;
        pk.type = PK;
        pk.one = 0;
        pk.two = 0;
        pk.delaysLeft = DELAYS;
        pk.endMillis = System.currentTimeMillis() + pkTime * 1000;
        schedule(channelId, pk);
        send(channelId, CHANNEL_PK_START, pk);
        return channelPk(pk);
    }

    private synchronized Object delay(StandInServer.Call call) {
        LoginRoutes.of(server).signedIn(call);
        String channelId = channelId(call);
        Pk pk = pk(channelId);
        if (pk.type != PK) throw new StandInServer.Refused(ERROR_NO_PK, "no PK running");
        Integer minutes = DELAY_MINUTES.get(call.json().has("delayTimeType") ? call.json().get("delayTimeType").getAsString() : "");
        if (minutes == null) throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "no such delay");
        if (pk.delaysLeft <= 0) throw new StandInServer.Refused(ERROR_PK_REFUSED, "no extension left");
        pk.delaysLeft--;
        pk.endMillis += minutes * 60_000L;
        schedule(channelId, pk);
        send(channelId, CHANNEL_PK_DELAY, pk);
        return channelPk(pk);
    }

    private void schedule(String channelId, Pk pk) {
        if (pk.end != null) pk.end.cancel(false);
        pk.end = clock.schedule(() -> finish(channelId, pk), pk.endMillis - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    /** The PK's time is up: the punishment of the group with less, or the tie. */
    private synchronized void finish(String channelId, Pk pk) {
        if (pk.type != PK) return;
        pk.type = pk.one == pk.two ? TIE : PUNISH;
        pk.endMillis = System.currentTimeMillis() + (pk.type == TIE ? TIE_SECONDS : PUNISH_SECONDS) * 1000;
        send(channelId, CHANNEL_PK_END, pk);
    }

    /** A gift the user received in the room (GiftRoutes): during a PK, its value counts for the user's seat group. */
    synchronized void received(String channelId, String userId, long value) {
        Pk pk = pks.get(channelId);
        if (pk == null || pk.type != PK) return;
        ChannelRoutes.State s = ChannelRoutes.get().state(channelId);
        for (int i = 0; i < ChannelRoutes.SEATS; i++) {
            if (userId.equals(s.seat(i))) {
                if (i % 4 < 2) pk.one += value;
                else pk.two += value;
                send(channelId, CHANNEL_PK, pk);
                return;
            }
        }
    }
}
