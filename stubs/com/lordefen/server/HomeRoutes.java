// Stand-in for the app's server, home part (app/api/HomeService): the party tab's rooms, radio rooms, top
// banners and room tags with each tag's rooms and banner rows, and online friends, kept
// in memory. Rooms are answered in the fields of com.lordefen.common.bean.HomeChannelBean.
package com.lordefen.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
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
        /** The party tag whose page lists the room (0: none). */
        public volatile int tagId;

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
            this.tagId = radio || privateRoom ? 0 : 1;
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

    /** A banner: bannerIndex places a top banner (1 left, 2 right) or a banner row among a tag's rooms. */
    public static final class Banner {
        public final int bannerIndex;
        public final String bannerImg;
        public final String bannerTitle;
        public final int linkType;
        public final String linkParam;

        public Banner(int bannerIndex, String bannerImg, String bannerTitle, int linkType, String linkParam) {
            this.bannerIndex = bannerIndex;
            this.bannerImg = bannerImg;
            this.bannerTitle = bannerTitle;
            this.linkType = linkType;
            this.linkParam = linkParam;
        }

        Map<String, Object> json(int id) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("bannerIndex", bannerIndex);
            m.put("bannerImg", bannerImg);
            m.put("bannerTitle", bannerTitle);
            m.put("linkType", linkType);
            m.put("linkParam", linkParam);
            return m;
        }
    }

    /** A party tag: one page of the party tab; tagType 1 is the personal page. */
    public static final class Tag {
        public final int id;
        public final String tagName;
        public final int tagType;
        public final List<Banner> banners = new CopyOnWriteArrayList<>();

        Tag(int id, String tagName, int tagType) {
            this.id = id;
            this.tagName = tagName;
            this.tagType = tagType;
        }
    }

    /** An online friend, in a room or not. */
    public static final class Friend {
        public final String userId;
        public final String nickname;
        public final int gender;
        public final Room room;

        Friend(String userId, String nickname, int gender, Room room) {
            this.userId = userId;
            this.nickname = nickname;
            this.gender = gender;
            this.room = room;
        }
    }

    private final List<Room> rooms = new CopyOnWriteArrayList<>();
    private final List<Banner> topBanners = new CopyOnWriteArrayList<>();
    private final List<Tag> tags = new CopyOnWriteArrayList<>();
    private final List<Friend> friends = new CopyOnWriteArrayList<>();
    private StandInServer server;
    private int nextId = 1001;
    private int nextTagId = 1;
    private int nextUserId = 3001;

    private HomeRoutes() {
        addRoom("Good Morning FM", 320, true, false, false);
        addRoom("Night Talk Radio", 180, true, false, false);
        addRoom("Music Corner", 95, true, true, false);
        addRoom("Chat and Chill", 60, false, false, false);
        addRoom("Friends Only", 12, false, false, true);
    }

    /** Adds a party tag, its page served at rest/home/yule/channelList/{id}, and returns it. */
    public synchronized Tag addTag(String tagName, int tagType) {
        Tag tag = new Tag(nextTagId++, tagName, tagType);
        tags.add(tag);
        server.route("GET", "rest/home/yule/channelList/" + tag.id, call -> partyList(tag));
        return tag;
    }

    public void addTopBanner(Banner banner) {
        topBanners.add(banner);
    }

    /** A friend now online, in the given room or in none (null). */
    public synchronized Friend addOnlineFriend(String nickname, int gender, Room room) {
        Friend friend = new Friend("u" + nextUserId++, nickname, gender, room);
        friends.add(friend);
        return friend;
    }

    /** The friend is no longer online. */
    public void removeOnlineFriend(Friend friend) {
        friends.remove(friend);
    }

    private static HomeRoutes instance;

    /** The home state of the server this installed into (the one server per JVM). */
    public static HomeRoutes get() {
        return instance;
    }

    static void install(StandInServer server) {
        HomeRoutes home = new HomeRoutes();
        home.server = server;
        home.addTag("Hot", 0);
        instance = home;
        server.route("GET", "rest/home/radio/channelList", call -> home.radioList());
        server.route("GET", "rest/home/topBanner", call -> home.topBanners());
        server.route("GET", "rest/home/yule/tagList", call -> home.tags());
        server.route("GET", "rest/home/private/channel/pageList", home::privateRooms);
        server.route("GET", "rest/home/onlineFriendList", home::onlineFriends);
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
        data.put("bannerList", banners(topBanners));
        return data;
    }

    /** Banners as the app reads them; a room banner (linkType 1, linkParam its channel id) carries the room's instance id. */
    private List<Object> banners(List<Banner> banners) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < banners.size(); i++) {
            Banner banner = banners.get(i);
            Map<String, Object> m = banner.json(i + 1);
            for (Room r : rooms) {
                if (banner.linkType == 1 && r.channelId.equals(banner.linkParam)) {
                    m.put("channelInstanceId", r.instanceId);
                }
            }
            list.add(m);
        }
        return list;
    }

    /** The party tags in the order they were added. */
    private Object tags() {
        List<Object> list = new ArrayList<>();
        for (Tag t : tags) {
            Map<String, Object> tag = new LinkedHashMap<>();
            tag.put("id", t.id);
            tag.put("tagName", t.tagName);
            tag.put("tagType", t.tagType);
            list.add(tag);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("tagList", list);
        return data;
    }

    /** A tag's page: its rooms, hottest first, and its banner rows. */
    private Object partyList(Tag tag) {
        List<Room> mine = new ArrayList<>();
        for (Room r : rooms) {
            if (r.tagId == tag.id) {
                mine.add(r);
            }
        }
        mine.sort((a, b) -> Integer.compare(b.hotNum, a.hotNum));
        List<Object> list = new ArrayList<>();
        for (Room r : mine) {
            list.add(r.json());
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("channelList", list);
        data.put("bannerList", banners(tag.banners));
        return data;
    }

    /** Online friends, one page of them (current from 1, size), and how many are online in all. */
    private Object onlineFriends(StandInServer.Call call) {
        List<Object> all = new ArrayList<>();
        for (Friend f : friends) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", f.userId);
            m.put("nickname", f.nickname);
            m.put("avatarUrl", "");
            m.put("gender", f.gender);
            if (f.room != null) {
                Map<String, Object> in = new LinkedHashMap<>();
                in.put("channelId", f.room.channelId);
                in.put("instanceId", f.room.instanceId);
                in.put("channelName", f.room.channelName);
                in.put("lockedStatus", f.room.locked ? 1 : 0);
                m.put("userInChannel", in);
            }
            all.add(m);
        }
        Map<String, Object> page = page(all, intParam(call, "current", 1), intParam(call, "size", 10));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userOnlineFriendBos", page.get("records"));
        data.put("userOnlineFriendNum", all.size());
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
