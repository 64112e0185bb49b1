// Part of the stand-in for the app's server: being in a room (RoomService.joinRoom, operateRoom, operateRoomObject
// on channel/channel/operate; exitRoom; getOnlineUsers; getRoomUserStates), over the rooms HomeRoutes keeps. Each
// room keeps its members, its eight seats (locked, muted, who sits), roles (its owner from RoomRoutes, admins,
// honored guests), kicked and muted users and its password (a locked room's, set by a test with setPassword).
// CHANNEL_JOIN checks the password (a wrong one is answered ERROR_ROOM_PASSWORD), refuses a kicked user, records
// the visit and answers the room with its seats, online count and the caller's role (and its PK settings, PkRoutes); the seat and user operations
// are refused where the caller's role does not allow them. A user's role and states in the room (roleStatus), the
// admins or honored guests (role/user/page) and the log of the moderators' operations on users, by day
// (operateLog), are answered from the same state. CHANNEL_INFO (name, cover, notice, password), opening or closing the
// public screen, clearing the seats' love values and switching the room's template (CHANNEL_TEMPLATE_CHANGE, to one of
// TemplateRoutes', which the room then joins as) are the owner's or an admin's. Each change is sent to the room's RTM channel, as the
// product's server does through RTM's server API, as {"type": the operation, "data": the room's seats or the user}; a kick
// or an exit also sends the seats, and each join, exit or kick the room's online count (CHANNEL_INFO with onlineNum). A request to
// switch seats (MICRO_EXCHANGE_APPLY) and an invitation to a seat (MAKE_MICRO_UP) go to the room as {"sourceUserId",
// "sourceNickname", "targetUserId", "seatIndex"} for the user asked; the answer (MICRO_EXCHANGE_CONFIRM) sends the seats.
package com.lordefen.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import io.agora.rtm.RtmChannel;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ChannelRoutes {
    /** A wrong or missing password for a locked room (the product's number is not in the tree; it follows the others). */
    public static final int ERROR_ROOM_PASSWORD = 1000010;
    /** The caller may not do this in the room: its role does not allow it, or it was kicked out. */
    public static final int ERROR_NO_PERMISSION = 1000011;
    /** The seat is locked or taken. */
    public static final int ERROR_SEAT = 1000012;
    static final int SEATS = 8;

    private static ChannelRoutes instance;

    private final StandInServer server;
    private final Map<String, State> states = new ConcurrentHashMap<>();

    /** One room's state. */
    public static final class State {
        final String channelId;
        volatile String password = "";
        final Set<String> members = new LinkedHashSet<>();
        final Set<String> admins = new LinkedHashSet<>();
        final Set<String> honors = new LinkedHashSet<>();
        final Set<String> kicked = new LinkedHashSet<>();
        final Set<String> muted = new LinkedHashSet<>();
        /** users whose mic a moderator closed (CLOSE_PHONIC on the user) */
        final Set<String> phonicClosed = new LinkedHashSet<>();
        /** users a moderator blocked from the room (SET_BLACK): out, and kept out */
        final Set<String> blacked = new LinkedHashSet<>();
        /** what the owner or an admin changed of the room (CHANNEL_INFO: name, cover, welcome) */
        final Map<String, Object> info = new LinkedHashMap<>();
        /** the moderators' operations on users, oldest first */
        final List<Map<String, Object>> log = new ArrayList<>();
        /** seat index -> user id sitting there, null when free */
        final String[] seats = new String[SEATS];
        final boolean[] locked = new boolean[SEATS];
        final boolean[] micClosed = new boolean[SEATS];
        /** the requests to switch seats still waiting for their answer: the asker -> the user asked */
        final Map<String, String> exchanges = new LinkedHashMap<>();

        State(String channelId) {
            this.channelId = channelId;
        }

        public synchronized List<String> members() {
            return new ArrayList<>(members);
        }

        public synchronized String seat(int index) {
            return seats[index];
        }

        public synchronized boolean isLocked(int index) {
            return locked[index];
        }
    }

    private ChannelRoutes(StandInServer server) {
        this.server = server;
    }

    public static ChannelRoutes get() {
        return instance;
    }

    static void install(StandInServer server) {
        ChannelRoutes routes = new ChannelRoutes(server);
        instance = routes;
        // An operation done answers true (a join, the room).
        server.route("POST", "channel/channel/operate", call -> java.util.Objects.requireNonNullElse(routes.operate(call), true));
        server.route("POST", "channel/channel/exit", routes::exit);
        server.route("GET", "channel/channel/onlineUsers", routes::onlineUsers);
        server.route("GET", "channel/channel/status/user/page", routes::userStates);
        server.route("GET", "channel/channel/role/user/page", routes::roleUsers);
        server.route("GET", "channel/channel/operateLog", routes::operateLog);
        server.route("POST", "channel/channel/user/report", call -> null);
    }

    /** The state of the room (made on first use). */
    public State state(String channelId) {
        return states.computeIfAbsent(channelId, State::new);
    }

    /** The user is the room's admin, as its owner makes one. */
    public void setAdmin(String channelId, String userId) {
        State s = state(channelId);
        synchronized (s) {
            s.admins.add(userId);
        }
    }

    /** A locked room's password, as its owner sets it. */
    public void setPassword(String channelId, String password) {
        state(channelId).password = password;
    }

    private HomeRoutes.Room room(StandInServer.Call call) {
        String id = call.header("channelId");
        for (HomeRoutes.Room r : HomeRoutes.get().rooms()) {
            if (r.channelId.equals(id)) {
                return r;
            }
        }
        throw new StandInServer.Refused(StandInServer.NOT_FOUND, "no such room: " + id);
    }

    private String role(HomeRoutes.Room room, State s, String userId) {
        if (userId.equals(RoomRoutes.get().ownerOf(room.channelId))) {
            return "OWNER";
        }
        return s.admins.contains(userId) ? "ADMIN" : s.honors.contains(userId) ? "HONOR" : "COMMON";
    }

    private Map<String, Object> user(State s, String userId, String role) {
        LoginRoutes.Account a = LoginRoutes.of(server).user(userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", userId);
        m.put("nickname", a == null ? userId : a.nickname);
        m.put("avatarUrl", a == null ? "" : a.avatarUrl);
        m.putAll(ElementRoutes.get().looks(userId));
        for (int i = 0; i < SEATS; i++) {
            if (userId.equals(s.seats[i])) {
                m.put("seat", i);
            }
        }
        m.put("role", role);
        m.put("isAdminPermission", role.equals("OWNER") || role.equals("ADMIN"));
        List<String> states = new ArrayList<>();
        if (s.muted.contains(userId)) {
            states.add("CLOSE_WORD");
        }
        if (s.phonicClosed.contains(userId)) {
            states.add("CLOSE_PHONIC");
        }
        if (s.kicked.contains(userId)) {
            states.add("KICK_OUT");
        }
        if (s.blacked.contains(userId)) {
            states.add("BLACK");
        }
        m.put("states", states);
        return m;
    }

    private List<Object> seats(HomeRoutes.Room room, State s) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < SEATS; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("seatIndex", i);
            m.put("seatState", s.seats[i] != null ? 2 : s.locked[i] ? 1 : 0);
            m.put("micState", s.micClosed[i] ? 1 : 0);
            if (s.seats[i] != null) {
                m.put("seatInfo", user(s, s.seats[i], role(room, s, s.seats[i])));
            }
            list.add(m);
        }
        return list;
    }

    private void send(State s, String type, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("data", data);
        RtmChannel.sendFromServer(s.channelId, new Gson().toJson(m));
    }

    private Object operate(StandInServer.Call call) {
        LoginRoutes.Account account = LoginRoutes.of(server).signedIn(call);
        HomeRoutes.Room room = room(call);
        State s = state(room.channelId);
        JsonObject body = call.json();
        String type = body.has("operateType") ? body.get("operateType").getAsString() : "";
        JsonObject param = body.has("param") && body.get("param").isJsonObject()
                ? body.getAsJsonObject("param") : new JsonObject();
        String target = body.has("targetUserId") ? body.get("targetUserId").getAsString() : "";
        synchronized (s) {
            if (type.equals("CHANNEL_JOIN")) {
                return join(account, room, s, param);
            }
            if (!s.members.contains(account.userId)) {
                throw new StandInServer.Refused(ERROR_NO_PERMISSION, "not in the room");
            }
            String role = role(room, s, account.userId);
            boolean manager = role.equals("OWNER") || role.equals("ADMIN");
            int index = param.has("seatIndex") ? param.get("seatIndex").getAsInt() : -1;
            switch (type) {
                case "MICRO_UP":
                    takeSeat(s, account.userId, index, manager);
                    break;
                case "MICRO_DOWN":
                    leaveSeat(s, account.userId);
                    break;
                case "SEAT_LOCK":
                case "SEAT_UNLOCK":
                    need(manager);
                    checkIndex(index);
                    s.locked[index] = type.equals("SEAT_LOCK");
                    break;
                case "SEAT_LOCK_ALL":
                case "SEAT_UNLOCK_ALL":
                    need(manager);
                    java.util.Arrays.fill(s.locked, type.equals("SEAT_LOCK_ALL"));
                    break;
                case "MICRO_EXCHANGE_APPLY":
                    // Both sit; the user asked is told, and answers with MICRO_EXCHANGE_CONFIRM.
                    if (seatOf(s, account.userId) < 0 || seatOf(s, target) < 0 || target.equals(account.userId)) {
                        throw new StandInServer.Refused(ERROR_SEAT, "not both on seats");
                    }
                    s.exchanges.put(account.userId, target);
                    send(s, type, request(account, target, -1));
                    return null;
                case "MICRO_EXCHANGE_CONFIRM":
                    // The answer to the asker (target); a yes exchanges their seats. The seats are told either way.
                    need(account.userId.equals(s.exchanges.remove(target)));
                    if (param.has("isAgree") && param.get("isAgree").getAsString().equals("1")) {
                        int asker = seatOf(s, target);
                        int mine = seatOf(s, account.userId);
                        if (asker < 0 || mine < 0) {
                            throw new StandInServer.Refused(ERROR_SEAT, "not both on seats");
                        }
                        s.seats[asker] = account.userId;
                        s.seats[mine] = target;
                    }
                    break;
                case "CLOSE_PHONIC":
                case "OPEN_PHONIC":
                    need(manager);
                    if (index < 0 && !target.isEmpty()) {
                        need(!role(room, s, target).equals("OWNER"));
                        if (type.equals("CLOSE_PHONIC")) {
                            s.phonicClosed.add(target);
                        } else {
                            s.phonicClosed.remove(target);
                        }
                        for (int i = 0; i < SEATS; i++) {
                            if (target.equals(s.seats[i])) {
                                s.micClosed[i] = type.equals("CLOSE_PHONIC");
                            }
                        }
                        log(s, account.userId, type, target);
                        break;
                    }
                    checkIndex(index);
                    s.micClosed[index] = type.equals("CLOSE_PHONIC");
                    break;
                case "MAKE_MICRO_UP":
                    // An invitation to the seat: the user invited is asked, and takes a seat if it agrees.
                    need(manager);
                    need(s.members.contains(target));
                    int invited = index >= 0 ? index : firstFree(s);
                    checkIndex(invited);
                    send(s, type, request(account, target, invited));
                    return null;
                case "MAKE_MICRO_DOWN":
                    need(manager && !role(room, s, target).equals("OWNER"));
                    leaveSeat(s, target);
                    break;
                case "KICK_OUT":
                    need(manager && !role(room, s, target).equals("OWNER") && !target.equals(account.userId));
                    leaveSeat(s, target);
                    s.members.remove(target);
                    s.kicked.add(target);
                    log(s, account.userId, type, target);
                    send(s, type, user(s, target, "COMMON"));
                    send(s, type, seats(room, s));
                    tellCount(s);
                    return null;
                case "CHANNEL_INFO":
                    need(manager);
                    for (String key : param.keySet()) {
                        if (key.equals("channelPwd")) {
                            s.password = param.get(key).getAsString();
                        } else {
                            s.info.put(key, param.get(key).getAsString());
                        }
                    }
                    send(s, type, s.info);
                    return null;
                case "OPEN_PUBLIC_SCREEN":
                case "CLOSE_PUBLIC_SCREEN":
                    need(manager);
                    s.info.put("publicScreenStatus", type.equals("OPEN_PUBLIC_SCREEN") ? 1 : 0);
                    log(s, account.userId, type, null);
                    send(s, type, Map.of("publicScreenStatus", s.info.get("publicScreenStatus")));
                    return null;
                case "LOVE_NUM_CLEAR":
                    need(manager);
                    log(s, account.userId, type, null);
                    break;
                case "CHANNEL_TEMPLATE_CHANGE":
                    need(manager);
                    TemplateRoutes.Template t = TemplateRoutes.template(param.has("channelTemplateId") ? param.get("channelTemplateId").getAsInt() : -1);
                    if (t == null) {
                        throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "no such template");
                    }
                    s.info.put("channelTemplate", t.roomType);
                    s.info.put("gameUrl", TemplateRoutes.gameUrl(server, t));
                    log(s, account.userId, type, null);
                    Map<String, Object> template = new LinkedHashMap<>();
                    template.put("channelTemplate", t.roomType);
                    template.put("gameUrl", s.info.get("gameUrl"));
                    send(s, type, template);
                    return null;
                case "KICK_OUT_UNCHAIN":
                    need(manager);
                    s.kicked.remove(target);
                    log(s, account.userId, type, target);
                    return null;
                case "SET_BLACK":
                case "CANCEL_BLACK":
                    need(manager && !role(room, s, target).equals("OWNER") && !target.equals(account.userId));
                    if (type.equals("SET_BLACK")) {
                        leaveSeat(s, target);
                        s.members.remove(target);
                        s.blacked.add(target);
                        send(s, "KICK_OUT", user(s, target, "COMMON"));
                        send(s, "KICK_OUT", seats(room, s));
                        tellCount(s);
                    } else {
                        s.blacked.remove(target);
                    }
                    log(s, account.userId, type, target);
                    return null;
                case "SET_ADMIN":
                case "CANCEL_ADMIN":
                    need(role.equals("OWNER"));
                    if (type.equals("SET_ADMIN")) {
                        s.admins.add(target);
                    } else {
                        s.admins.remove(target);
                    }
                    send(s, type, user(s, target, role(room, s, target)));
                    return null;
                case "SET_HONOR":
                case "CANCEL_HONOR":
                    need(manager);
                    if (type.equals("SET_HONOR")) {
                        s.honors.add(target);
                    } else {
                        s.honors.remove(target);
                    }
                    send(s, type, user(s, target, role(room, s, target)));
                    return null;
                case "CLOSE_WORD":
                case "OPEN_WORD":
                    need(manager && !role(room, s, target).equals("OWNER"));
                    if (type.equals("CLOSE_WORD")) {
                        s.muted.add(target);
                    } else {
                        s.muted.remove(target);
                    }
                    log(s, account.userId, type, target);
                    send(s, type, user(s, target, role(room, s, target)));
                    return null;
                default:
                    throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "unknown operation: " + type);
            }
            send(s, type, seats(room, s));
            return null;
        }
    }

    /** The room's online count changed: told as the room's info (its onlineNum), which the members' titles show. */
    private void tellCount(State s) {
        send(s, "CHANNEL_INFO", Map.of("onlineNum", s.members.size()));
    }

    /** A request of the caller to the target user, to switch seats with it or (seatIndex) to take that seat. */
    private static Map<String, Object> request(LoginRoutes.Account from, String target, int seatIndex) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("sourceUserId", from.userId);
        m.put("sourceNickname", from.nickname);
        m.put("targetUserId", target);
        m.put("seatIndex", seatIndex);
        return m;
    }

    private Object join(LoginRoutes.Account account, HomeRoutes.Room room, State s, JsonObject param) {
        if (s.kicked.contains(account.userId) || s.blacked.contains(account.userId)) {
            throw new StandInServer.Refused(ERROR_NO_PERMISSION, "kicked out of the room");
        }
        String role = role(room, s, account.userId);
        String password = param.has("password") ? param.get("password").getAsString() : "";
        if (room.locked && role.equals("COMMON") && !s.password.equals(password)) {
            throw new StandInServer.Refused(ERROR_ROOM_PASSWORD, "wrong password");
        }
        s.members.add(account.userId);
        server.route("GET", "channel/channel/user/roleStatus/" + account.userId, call -> roleStatus(call, account.userId));
        RoomRoutes.get().visit(account.userId, room);
        Map<String, Object> info = RoomRoutes.get().channelInfo(room, account.userId);
        info.put("channelTemplate", RoomRoutes.get().isGame(room) ? "GAME_PAINTING" : room.radio ? "RADIO" : room.privateRoom ? "PRIVATE" : "NORMAL");
        if (RoomRoutes.get().isGame(room)) {
            info.put("gameUrl", TemplateRoutes.gameUrl(server, TemplateRoutes.PAINTING));
        }
        info.putAll(s.info);
        info.put("onlineNum", s.members.size());
        info.put("seatList", seats(room, s));
        info.put("currentUser", user(s, account.userId, role));
        String owner = RoomRoutes.get().ownerOf(room.channelId);
        if (owner != null) {
            info.put("ownerUserId", owner);
            info.put("ownerNickname", LoginRoutes.of(server).user(owner).nickname);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("channelJoinDto", info);
        m.put("channelPKInfo", PkRoutes.get().info(room.channelId));
        send(s, "CHANNEL_JOIN", user(s, account.userId, role));
        tellCount(s);
        return m;
    }

    /** A moderator's operation on a user, for the room's log. */
    private void log(State s, String operator, String type, String target) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("operateType", type);
        m.put("operateNickname", nickname(operator));
        m.put("targetNickname", target == null ? "" : nickname(target));
        m.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date()));
        s.log.add(m);
    }

    private String nickname(String userId) {
        LoginRoutes.Account a = LoginRoutes.of(server).user(userId);
        return a == null ? userId : a.nickname;
    }

    private static void need(boolean allowed) {
        if (!allowed) {
            throw new StandInServer.Refused(ERROR_NO_PERMISSION, "not allowed");
        }
    }

    private static void checkIndex(int index) {
        if (index < 0 || index >= SEATS) {
            throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "no such seat: " + index);
        }
    }

    private static int firstFree(State s) {
        for (int i = 0; i < SEATS; i++) {
            if (s.seats[i] == null && !s.locked[i]) {
                return i;
            }
        }
        throw new StandInServer.Refused(ERROR_SEAT, "no free seat");
    }

    /** The index of the seat the user sits on, or -1. */
    private static int seatOf(State s, String userId) {
        for (int i = 0; i < SEATS; i++) {
            if (userId.equals(s.seats[i])) {
                return i;
            }
        }
        return -1;
    }

    private static void takeSeat(State s, String userId, int index, boolean manager) {
        checkIndex(index);
        if (s.seats[index] != null || (s.locked[index] && !manager)) {
            throw new StandInServer.Refused(ERROR_SEAT, "the seat is taken or locked");
        }
        leaveSeat(s, userId);
        s.seats[index] = userId;
    }

    private static void leaveSeat(State s, String userId) {
        for (int i = 0; i < SEATS; i++) {
            if (userId.equals(s.seats[i])) {
                s.seats[i] = null;
            }
        }
    }

    private Object exit(StandInServer.Call call) {
        LoginRoutes.Account account = LoginRoutes.of(server).signedIn(call);
        HomeRoutes.Room room = room(call);
        State s = state(room.channelId);
        synchronized (s) {
            leaveSeat(s, account.userId);
            if (s.members.remove(account.userId)) {
                send(s, "CHANNEL_EXIT", user(s, account.userId, "COMMON"));
                send(s, "CHANNEL_EXIT", seats(room, s));
                tellCount(s);
            }
        }
        return null;
    }

    private Object onlineUsers(StandInServer.Call call) {
        HomeRoutes.Room room = room(call);
        State s = state(room.channelId);
        synchronized (s) {
            List<Object> users = new ArrayList<>();
            for (String id : s.members) {
                users.add(user(s, id, role(room, s, id)));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("channelUserBos", users);
            return m;
        }
    }

    /** A user's role and states in the room, as a moderator's menu shows them. */
    private Object roleStatus(StandInServer.Call call, String userId) {
        HomeRoutes.Room room = room(call);
        State s = state(room.channelId);
        synchronized (s) {
            return user(s, userId, role(room, s, userId));
        }
    }

    /** The room's admins or honored guests (roleCode ADMIN, HONOR), one page. */
    private Object roleUsers(StandInServer.Call call) {
        HomeRoutes.Room room = room(call);
        State s = state(room.channelId);
        String code = call.query.getOrDefault("roleCode", "");
        synchronized (s) {
            Set<String> ids = code.equals("ADMIN") ? s.admins : code.equals("HONOR") ? s.honors : Set.of();
            List<Object> all = new ArrayList<>();
            for (String id : ids) {
                all.add(user(s, id, role(room, s, id)));
            }
            return HomeRoutes.page(all, HomeRoutes.intParam(call, "current", 1), HomeRoutes.intParam(call, "size", 10));
        }
    }

    /** The moderators' operations of a day (createDate yyyy-MM-dd), newest first, one page of ten; managers only. */
    private Object operateLog(StandInServer.Call call) {
        LoginRoutes.Account account = LoginRoutes.of(server).signedIn(call);
        HomeRoutes.Room room = room(call);
        State s = state(room.channelId);
        String date = call.query.getOrDefault("createDate", "");
        synchronized (s) {
            String role = role(room, s, account.userId);
            need(role.equals("OWNER") || role.equals("ADMIN"));
            List<Object> day = new ArrayList<>();
            for (int i = s.log.size() - 1; i >= 0; i--) {
                if (((String) s.log.get(i).get("createTime")).startsWith(date)) {
                    day.add(s.log.get(i));
                }
            }
            return HomeRoutes.page(day, HomeRoutes.intParam(call, "current", 1), 10);
        }
    }

    /** The users of the room in a state (statusCode: KICK_OUT, CLOSE_WORD, ADMIN, HONOR), one page. */
    private Object userStates(StandInServer.Call call) {
        HomeRoutes.Room room = room(call);
        State s = state(room.channelId);
        String code = call.query.getOrDefault("statusCode", "");
        synchronized (s) {
            Set<String> ids = code.equals("KICK_OUT") ? s.kicked : code.equals("CLOSE_WORD") ? s.muted
                    : code.equals("CLOSE_PHONIC") ? s.phonicClosed : code.equals("BLACK") ? s.blacked
                    : code.equals("ADMIN") ? s.admins : code.equals("HONOR") ? s.honors : Set.of();
            List<Object> all = new ArrayList<>();
            for (String id : ids) {
                all.add(user(s, id, role(room, s, id)));
            }
            return HomeRoutes.page(all, HomeRoutes.intParam(call, "current", 1), HomeRoutes.intParam(call, "size", 10));
        }
    }
}
