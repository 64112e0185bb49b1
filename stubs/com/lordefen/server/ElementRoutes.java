// Part of the stand-in for the app's server: dress-up elements (UserService.userLevelElement, updateFrame, delFrame on
// rest/element/*). The elements by type as the dress-up tabs ask for them (type1): 1 avatar frames, 2 chat bubbles,
// 3 rides, 5 mini cards, 6 voice ripples. Nothing in the app buys one, so a test adds elements (add) and gives them
// to users (give); a user's list holds every element of the type, status 1 for those it holds (0 otherwise, which
// the app greys and does not let it wear), hasWear for the one it wears. Wearing (updateUserElement with the
// element's id) takes the user's other element of that type off and is refused for one it does not hold; cancelling
// (cancelUserElement) takes it off. What a user wears is part of it as a room shows it (ChannelRoutes' seat users:
// frameUrl, dynamicFrameUrl, chatUrl, specialUrl the ride's entrance, voiceUrl the ripple, miniCardUrl).
package com.lordefen.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ElementRoutes {
    public static final int FRAME = 1;
    public static final int BUBBLE = 2;
    public static final int RIDE = 3;
    public static final int CARD = 5;
    public static final int RIPPLE = 6;

    private static ElementRoutes instance;

    /** One dress-up element: its picture (url) and animation (dynamicUrl, SVGA). */
    public static final class Element {
        public final int id;
        public final int type;
        public final String name;
        public final String url;
        public final String dynamicUrl;

        Element(int id, int type, String name, String url, String dynamicUrl) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.url = url;
            this.dynamicUrl = dynamicUrl;
        }
    }

    private final StandInServer server;
    private final AtomicInteger ids = new AtomicInteger();
    private final List<Element> elements = new CopyOnWriteArrayList<>();
    /** userId -> the ids of the elements it holds */
    private final Map<String, Set<Integer>> held = new ConcurrentHashMap<>();
    /** userId -> type -> the element it wears */
    private final Map<String, Map<Integer, Element>> worn = new ConcurrentHashMap<>();

    private ElementRoutes(StandInServer server) {
        this.server = server;
    }

    public static ElementRoutes get() {
        return instance;
    }

    static void install(StandInServer server) {
        ElementRoutes routes = new ElementRoutes(server);
        instance = routes;
        server.route("GET", "rest/element/findLevelElementList", routes::list);
        server.route("POST", "rest/element/updateUserElement", routes::wear);
        server.route("POST", "rest/element/cancelUserElement", routes::cancel);
    }

    /** A new element of the type. */
    public Element add(int type, String name, String url, String dynamicUrl) {
        Element e = new Element(ids.incrementAndGet(), type, name, url, dynamicUrl);
        elements.add(e);
        return e;
    }

    /** The user holds the element. */
    public void give(String userId, Element element) {
        held.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet()).add(element.id);
    }

    /** The user wears the element (and no other of its type). */
    public void wear(String userId, Element element) {
        worn.computeIfAbsent(userId, k -> new ConcurrentHashMap<>()).put(element.type, element);
    }

    /** The element of the type the user wears, or null. */
    public Element worn(String userId, int type) {
        return worn.getOrDefault(userId, Map.of()).get(type);
    }

    /** What the user wears, as a room shows its users. */
    Map<String, Object> looks(String userId) {
        Map<String, Object> m = new LinkedHashMap<>();
        Element frame = worn(userId, FRAME);
        Element bubble = worn(userId, BUBBLE);
        Element ride = worn(userId, RIDE);
        Element card = worn(userId, CARD);
        Element ripple = worn(userId, RIPPLE);
        m.put("frameUrl", frame == null ? "" : frame.url);
        m.put("dynamicFrameUrl", frame == null || frame.dynamicUrl == null ? "" : frame.dynamicUrl);
        m.put("chatUrl", bubble == null ? "" : bubble.url);
        m.put("specialUrl", ride == null || ride.dynamicUrl == null ? "" : ride.dynamicUrl);
        m.put("miniCardUrl", card == null ? "" : card.url);
        m.put("voiceUrl", ripple == null || ripple.dynamicUrl == null ? "" : ripple.dynamicUrl);
        return m;
    }

    private String me(StandInServer.Call call) {
        return LoginRoutes.of(server).signedIn(call).userId;
    }

    private Object list(StandInServer.Call call) {
        String me = me(call);
        int type;
        try {
            type = Integer.parseInt(call.query.getOrDefault("type1", ""));
        } catch (NumberFormatException e) {
            throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "type1 is not a number");
        }
        Set<Integer> mine = held.getOrDefault(me, Set.of());
        Element wearing = worn(me, type);
        List<Object> list = new ArrayList<>();
        for (Element e : elements) {
            if (e.type == type) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", e.id);
                m.put("name", e.name);
                m.put("url", e.url);
                m.put("dynamicUrl", e.dynamicUrl);
                m.put("status", mine.contains(e.id) ? 1 : 0);
                m.put("expiration", 0);
                m.put("hasWear", wearing == e);
                list.add(m);
            }
        }
        return list;
    }

    private Element element(StandInServer.Call call) {
        String id = call.json().has("id") ? call.json().get("id").getAsString() : "";
        for (Element e : elements) {
            if (String.valueOf(e.id).equals(id)) {
                return e;
            }
        }
        throw new StandInServer.Refused(StandInServer.NOT_FOUND, "no such element: " + id);
    }

    private Object wear(StandInServer.Call call) {
        String me = me(call);
        Element e = element(call);
        if (!held.getOrDefault(me, Set.of()).contains(e.id)) {
            throw new StandInServer.Refused(StandInServer.BAD_REQUEST, "not your element");
        }
        wear(me, e);
        return looks(me);
    }

    private Object cancel(StandInServer.Call call) {
        String me = me(call);
        Element e = element(call);
        worn.getOrDefault(me, new ConcurrentHashMap<>()).remove(e.type, e);
        return looks(me);
    }
}
