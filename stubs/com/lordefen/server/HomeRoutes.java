// Stand-in for the app's server, home part (app/api/HomeService): the party tab's rooms, radio rooms, top
// banners and room tags, kept in memory. Rooms are answered in the fields of com.lordefen.common.bean.HomeChannelBean.
package com.lordefen.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HomeRoutes {
    /** One room as the home lists show it. */
    public static final class Room {
        public final String channelId;
        public final String instanceId;
        public final String channelAccountId;
        public final String channelName;
        public final int hotNum;
        public final boolean radio;
        public final boolean locked;
        public final boolean privateRoom;

        public Room(String channelId, String channelName, int hotNum, boolean radio, boolean locked,
                boolean privateRoom) {
            this.channelId = channelId;
            this.instanceId = "inst-" + channelId;
            this.channelAccountId = channelId.replaceAll("\\D", "");
            this.channelName = channelName;
            this.hotNum = hotNum;
            this.radio = radio;
            this.locked = locked;
            this.privateRoom = privateRoom;
        }

        Map<String, Object> json() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("channelId", channelId);
            m.put("instanceId", instanceId);
            m.put("channelAccountId", channelAccountId);
            m.put("channelName", channelName);
            m.put("hotNum", hotNum);
            m.put("onlineNum", 0);
            m.put("lockedStatus", locked ? 1 : 0);
            m.put("channelType", radio ? 1 : 0);
            m.put("showMarkType", 0);
            m.put("isPkIng", 0);
            return m;
        }
    }

    private final List<Room> rooms = new CopyOnWriteArrayList<>();
    private int nextId = 1001;

    private HomeRoutes() {
        addRoom("Good Morning FM", 320, true, false, false);
        addRoom("Night Talk Radio", 180, true, false, false);
        addRoom("Music Corner", 95, true, true, false);
        addRoom("Chat and Chill", 60, false, false, false);
        addRoom("Friends Only", 12, false, false, true);
    }

    private static HomeRoutes instance;

    /** The home state of the server this installed into (the one server per JVM). */
    public static HomeRoutes get() {
        return instance;
    }

    static void install(StandInServer server) {
        HomeRoutes home = new HomeRoutes();
        instance = home;
        server.route("GET", "rest/home/radio/channelList", call -> home.radioList());
        server.route("GET", "rest/home/topBanner", call -> home.topBanners());
        server.route("GET", "rest/home/yule/tagList", call -> home.tags());
        server.route("GET", "rest/home/private/channel/pageList", home::privateRooms);
    }

    /** Adds a room and returns it; radio rooms show in the quality radio list, private ones in the private list. */
    public synchronized Room addRoom(String name, int hotNum, boolean radio, boolean locked, boolean privateRoom) {
        Room room = new Room("ch" + nextId++, name, hotNum, radio, locked, privateRoom);
        rooms.add(room);
        return room;
    }

    /** Every room, in the order they were added. */
    public List<Room> rooms() {
        return new ArrayList<>(rooms);
    }

    public List<Room> radioRooms() {
        List<Room> out = new ArrayList<>();
        for (Room r : rooms) {
            if (r.radio) {
                out.add(r);
            }
        }
        out.sort((a, b) -> Integer.compare(b.hotNum, a.hotNum));
        return out;
    }

    /** Radio rooms, hottest first. */
    private Object radioList() {
        List<Object> list = new ArrayList<>();
        for (Room r : radioRooms()) {
            list.add(r.json());
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("radioChannelList", list);
        return data;
    }

    private Object topBanners() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("bannerList", new ArrayList<>());
        return data;
    }

    /** One tag holding every room that is neither radio nor private. */
    private Object tags() {
        Map<String, Object> tag = new LinkedHashMap<>();
        tag.put("id", 1);
        tag.put("tagName", "Hot");
        tag.put("tagType", 0);
        List<Object> tags = new ArrayList<>();
        tags.add(tag);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("tagList", tags);
        return data;
    }

    /** Private rooms, one page of them: current (from 1) and size from the query. */
    private Object privateRooms(StandInServer.Call call) {
        List<Object> all = new ArrayList<>();
        for (Room r : rooms) {
            if (r.privateRoom) {
                all.add(r.json());
            }
        }
        return page(all, intParam(call, "current", 1), intParam(call, "size", 10));
    }

    static Map<String, Object> page(List<Object> all, int current, int size) {
        if (current < 1 || size < 1) {
            throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "current and size must be positive");
        }
        int from = Math.min((current - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("records", new ArrayList<>(all.subList(from, to)));
        page.put("total", all.size());
        page.put("current", current);
        page.put("pages", (all.size() + size - 1) / size);
        page.put("size", size);
        return page;
    }

    static int intParam(StandInServer.Call call, String name, int fallback) {
        String v = call.query.get(name);
        if (v == null || v.isEmpty()) {
            return fallback;
        }
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new StandInServer.Refused(StandInServer.BAD_REQUEST, name + " is not a number");
        }
    }
}
