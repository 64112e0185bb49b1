// Part of the stand-in for the app's server: the square (DynamicService's rest/blog/*): posts of the signed-up
// accounts, their comments and the replies under a comment, likes, shares, global pins and pins within a topic,
// reports, a few seeded topics that users follow and tag posts with (at most 3 a post), and the mutes of
// UserService (rest/blog/checkMute, mute for seconds or the profile menu's day option, delMute): a muted user
// neither posts nor comments. A comment or a like
// on someone else's post or comment leaves that user a notice (UserService.getComments, getPraises), which the
// server also sends it as an RTM peer message (20034 a comment or reply, 20033 a like). Likes and
// topic follows are kept per user (the account of the caller's token); isFollow of an author is SearchRoutes'
// follow of the caller's token. Everything stays in memory; "no data" successes answer an empty object.
package com.lordefen.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import io.agora.rtm.RtmClient;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DynamicRoutes {
    /** The caller is muted; msg is the seconds left, "-1" when for ever (ErrorCode.ERROR_MUTE_TIME). */
    public static final int MUTED = 1000013;
    public static final int FORBIDDEN = 403;
    /** The RTM peer messages that tell a user of a like and of a comment or reply (the app's MessageType). */
    static final int BLOG_LIKE = 20033, BLOG_REPLY = 20034;
    static final int PAGE = 10;
    static final int MAX_TOPICS = 3;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** What a user writes and others like: a post, a comment or a reply. */
    abstract static class Item {
        int id, likeNum;
        String userId, content, createTime;
        final Set<String> likers = new HashSet<>();
    }

    static final class Post extends Item {
        int type, shareNum, isTop;
        String statics, address;
        Double latitude, longitude;
        /** sequence number of its last comment or reply; 0: none */
        long lastReply;
        final List<Integer> topics = new ArrayList<>();
        final List<Reply> comments = new ArrayList<>();
    }

    /** A comment (replyId 0) or a reply under comment replyId. */
    static final class Reply extends Item {
        int blogId, replyId;
        String nickname, parentUserId, parentNickname;
        final List<Reply> children = new ArrayList<>();
    }

    static final class Topic {
        final int id;
        final String title;
        final Set<String> followers = new HashSet<>();
        /** ids of the posts pinned within this topic */
        final Set<Integer> pinned = new HashSet<>();

        Topic(int id, String title) {
            this.id = id;
            this.title = title;
        }
    }

    private static DynamicRoutes instance;

    private final StandInServer server;
    private final Map<Integer, Post> posts = new LinkedHashMap<>();
    private final Map<Integer, Reply> comments = new LinkedHashMap<>();
    private final Map<Integer, Reply> replies = new LinkedHashMap<>();
    private final Map<Integer, Topic> topics = new LinkedHashMap<>();
    /** userId -> when the mute ends (epoch ms; Long.MAX_VALUE: for ever) */
    private final Map<String, Long> mutes = new LinkedHashMap<>();
    /** userId -> its comment notices, its like notices (oldest first) */
    private final Map<String, List<Map<String, Object>>> notices = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> praises = new LinkedHashMap<>();
    private final List<Map<String, Object>> reports = new ArrayList<>();
    private int nextPost = 1, nextReply = 1;
    private long seq;

    private DynamicRoutes(StandInServer server) {
        this.server = server;
        String[] titles = {"Daily life", "Music", "Games", "Food", "Travel", "Pets"};
        for (int i = 0; i < titles.length; i++) topics.put(i + 1, new Topic(i + 1, titles[i]));
    }

    /** The square of the server this installed into (the one server per JVM). */
    public static DynamicRoutes get() {
        return instance;
    }

    static void install(StandInServer server) {
        DynamicRoutes d = new DynamicRoutes(server);
        instance = d;
        d.on("GET", "rest/blog/page", d::page);
        d.on("GET", "rest/blog/detail", c -> d.postJson(d.post(intQ(c, "blogId")), c, null));
        d.on("POST", "rest/blog/publish", d::publish);
        d.on("POST", "rest/blog/delete", d::delete);
        d.on("POST", "rest/blog/top", c -> d.pin(c, 1));
        d.on("POST", "rest/blog/unTop", c -> d.pin(c, 0));
        d.on("POST", "rest/blog/share", c -> { d.me(c); d.post(num(c.json(), "id", 0)).shareNum++; return ok(); });
        d.on("POST", "rest/blog/report", d::report);
        d.on("GET", "rest/blog/reply/page", d::commentPage);
        d.on("GET", "rest/blog/reply/child/page", d::childPage);
        d.on("POST", "rest/blog/reply/add", d::addReply);
        d.on("POST", "rest/blog/reply/delete", d::deleteReply);
        d.on("POST", "rest/blog/like", d::like);
        d.on("POST", "rest/blog/like/cancel", d::unlike);
        d.on("GET", "rest/blog/topic/hot", c -> d.topicPage(c, true));
        d.on("GET", "rest/blog/topic/page", c -> d.topicPage(c, false));
        d.on("GET", "rest/blog/topic/detail", c -> d.topicJson(d.topic(intQ(c, "topicId")), d.me(c).userId));
        d.on("POST", "rest/blog/topic/operate", d::topicOperate);
        d.on("POST", "rest/blog/topic/blog", d::topicBlog);
        d.on("GET", "rest/blog/checkMute", c -> { d.refuseMuted(d.me(c).userId); return ok(); });
        d.on("POST", "rest/blog/mute", d::muteRoute);
        d.on("POST", "rest/blog/delMute", c -> { d.me(c); d.mutes.remove(target(c.json())); return ok(); });
        d.on("GET", "rest/blog/notice/reply/page", c -> d.noticePage(c, d.notices));
        d.on("GET", "rest/blog/notice/like/page", c -> d.noticePage(c, d.praises));
    }

    /** Routes a handler that runs alone: the square's state is changed by one request at a time. */
    private void on(String method, String path, StandInServer.Handler h) {
        server.route(method, path, call -> {
            synchronized (this) {
                return h.handle(call);
            }
        });
    }

    /** How many replies the comment commentId has. */
    public synchronized int replyCount(int commentId) {
        return comments.get(commentId).children.size();
    }

    /** How many posts there are (not deleted). */
    public synchronized int postCount() {
        return posts.size();
    }

    /** The comment notices of a user, newest first: {blogId, createTime, userRole, userInfoVo}. */
    public synchronized List<Map<String, Object>> notices(String userId) {
        return newestFirst(notices, userId);
    }

    /** The like notices of a user, newest first: {blogId, createTime, type, blogType, blogStatics, blogContent, userInfoVo}. */
    public synchronized List<Map<String, Object>> praises(String userId) {
        return newestFirst(praises, userId);
    }

    /** The reports made, in order: {reportType, reportUserId, reportedId, type, reporterId, createTime}. */
    public synchronized List<Map<String, Object>> reports() {
        return new ArrayList<>(reports);
    }

    /** Mutes a user for this many seconds; 0 or less: for ever. */
    /** Whether this user's mute has not ended. */
    public synchronized boolean isMuted(String userId) {
        Long until = mutes.get(userId);
        return until != null && until > System.currentTimeMillis();
    }

    public synchronized void mute(String userId, long seconds) {
        mutes.put(userId, seconds > 0 ? System.currentTimeMillis() + seconds * 1000 : Long.MAX_VALUE);
    }

    // ---- posts

    private Object page(StandInServer.Call call) {
        me(call);
        int type = intQ(call, "type", 0), orderBy = intQ(call, "orderBy", 0);
        String author = call.query.getOrDefault("blogUserId", "");
        Integer topicId = call.query.containsKey("topicId") ? intQ(call, "topicId") : null;
        Topic topic = topicId == null ? null : topics.get(topicId);
        Set<String> followed = SearchRoutes.get().followed(call.header("token"));
        List<Post> found = new ArrayList<>();
        for (Post p : posts.values()) {
            if (type == 1 && !followed.contains(p.userId)) continue;
            if (!author.isEmpty() && !author.equals(p.userId)) continue;
            if (topicId != null && !p.topics.contains(topicId)) continue;
            found.add(p);
        }
        Comparator<Post> order = orderBy == 1
                ? Comparator.comparingLong((Post p) -> -p.lastReply).thenComparingInt(p -> -p.id)
                : Comparator.comparingInt((Post p) -> -p.id);
        found.sort(Comparator.comparingInt((Post p) -> -pinOf(p, topic)).thenComparing(order));
        List<Object> records = new ArrayList<>();
        for (Post p : found) records.add(postJson(p, call, topic));
        return HomeRoutes.page(records, intQ(call, "current", 1), PAGE);
    }

    /** The pin a list shows: within the topic when listing a topic, else the global one. */
    private static int pinOf(Post p, Topic topic) {
        return topic == null ? p.isTop : topic.pinned.contains(p.id) ? 1 : 0;
    }

    private Object publish(StandInServer.Call call) {
        LoginRoutes.Account me = me(call);
        refuseMuted(me.userId);
        JsonObject body = call.json();
        Post p = new Post();
        p.type = num(body, "type", 0);
        if (p.type != 0 && p.type != 1 && p.type != 2 && p.type != 4) throw bad("no such type: " + p.type);
        p.content = str(body, "content");
        p.statics = str(body, "statics");
        if (blank(p.content) && blank(p.statics)) throw bad("a post needs content or statics");
        Set<Integer> ids = new java.util.LinkedHashSet<>(ints(body.get("topicIds")));
        if (ids.size() > MAX_TOPICS) throw bad("at most " + MAX_TOPICS + " topics");
        for (int id : ids) p.topics.add(topic(id).id);
        p.address = str(body, "address");
        p.latitude = dbl(body, "latitude");
        p.longitude = dbl(body, "longitude");
        p.userId = me.userId;
        p.id = nextPost++;
        p.createTime = now();
        posts.put(p.id, p);
        return postJson(p, call, null);
    }

    private Object delete(StandInServer.Call call) {
        LoginRoutes.Account me = me(call);
        Post p = post(num(call.json(), "id", 0));
        if (!p.userId.equals(me.userId) && !me.blogAdmin) throw new StandInServer.Refused(FORBIDDEN, "only the author or a square admin deletes a post");
        posts.remove(p.id);
        for (Reply c : p.comments) {
            comments.remove(c.id);
            for (Reply r : c.children) replies.remove(r.id);
        }
        for (Topic t : topics.values()) t.pinned.remove(p.id);
        return ok();
    }

    private Object pin(StandInServer.Call call, int isTop) {
        me(call);
        post(num(call.json(), "id", 0)).isTop = isTop;
        return ok();
    }

    private Object report(StandInServer.Call call) {
        LoginRoutes.Account me = me(call);
        JsonObject body = call.json();
        if (blank(str(body, "reportedId")) || blank(str(body, "reportType"))) throw bad("reportType and reportedId are required");
        reports.add(obj("reportType", str(body, "reportType"), "reportUserId", str(body, "reportUserId"),
                "reportedId", str(body, "reportedId"), "type", str(body, "type"), "reporterId", me.userId, "createTime", now()));
        return ok();
    }

    // ---- comments and replies

    private Object commentPage(StandInServer.Call call) {
        String me = me(call).userId;
        Post p = post(intQ(call, "blogId"));
        List<Object> records = new ArrayList<>();
        for (int i = p.comments.size() - 1; i >= 0; i--) records.add(commentJson(p.comments.get(i), me));
        return HomeRoutes.page(records, intQ(call, "current", 1), PAGE);
    }

    private Object childPage(StandInServer.Call call) {
        me(call);
        Reply c = comments.get(intQ(call, "replyId"));
        if (c == null) throw notFound("no such comment");
        List<Object> records = new ArrayList<>();
        for (Reply r : c.children) records.add(replyJson(r));
        return HomeRoutes.page(records, intQ(call, "current", 1), PAGE);
    }

    private Object addReply(StandInServer.Call call) {
        LoginRoutes.Account me = me(call);
        refuseMuted(me.userId);
        JsonObject body = call.json();
        Post p = post(num(body, "blogId", 0));
        int replyType = num(body, "replyType", 0);
        String content = str(body, "content");
        if (blank(content)) throw bad("content is required");
        if (replyType < 0 || replyType > 2) throw bad("no such replyType: " + replyType);
        Reply c = replyType == 0 ? null : comments.get(num(body, "replyId", 0));
        if (replyType != 0 && (c == null || c.blogId != p.id)) throw notFound("no such comment");
        Reply r = new Reply();
        r.id = nextReply++;
        r.blogId = p.id;
        r.userId = me.userId;
        r.nickname = blank(me.nickname) ? str(body, "nickname") : me.nickname;
        r.content = content;
        r.createTime = now();
        p.lastReply = ++seq;
        Map<String, Object> data = new LinkedHashMap<>();
        Set<String> told = new java.util.LinkedHashSet<>();
        told.add(p.userId);
        if (replyType == 0) {
            p.comments.add(r);
            comments.put(r.id, r);
            data.put("userBlogReply", commentJson(r, me.userId));
        } else {
            r.replyId = c.id;
            if (replyType == 2) {
                Reply answered = replies.get(num(body, "parentId", 0));
                r.parentUserId = answered != null ? answered.userId : str(body, "parentUserId");
                r.parentNickname = answered != null ? answered.nickname : str(body, "parentNickname");
                if (!blank(r.parentUserId)) told.add(r.parentUserId);
            } else {
                told.add(c.userId);
            }
            c.children.add(r);
            replies.put(r.id, r);
            data.put("userBlogReplyChild", replyJson(r));
        }
        data.put("userInfoVo", userJson(me.userId));
        for (String to : told) {
            if (to.equals(me.userId)) continue;
            Map<String, Object> notice = obj("blogId", p.id, "createTime", r.createTime,
                    "userRole", replyType == 0 ? 0 : 1, "userInfoVo", userJson(me.userId));
            notices.computeIfAbsent(to, k -> new ArrayList<>()).add(notice);
            tell(to, BLOG_REPLY, notice);
        }
        return data;
    }

    private Object deleteReply(StandInServer.Call call) {
        String me = me(call).userId;
        JsonObject body = call.json();
        int id = num(body, "id", 0), type = num(body, "type", 0);
        if (type != 1 && type != 2) throw bad("type: 1 a comment, 2 a reply");
        Reply r = (type == 1 ? comments : replies).get(id);
        if (r == null) throw notFound(type == 1 ? "no such comment" : "no such reply");
        Post p = posts.get(r.blogId);
        if (p == null) throw notFound("no such post");
        if (!me.equals(r.userId) && !me.equals(p.userId)) throw new StandInServer.Refused(FORBIDDEN, "not yours to delete");
        if (type == 1) {
            p.comments.remove(r);
            comments.remove(r.id);
            for (Reply child : r.children) replies.remove(child.id);
        } else {
            comments.get(r.replyId).children.remove(r);
            replies.remove(r.id);
        }
        return ok();
    }

    // ---- likes

    private Object like(StandInServer.Call call) {
        LoginRoutes.Account me = me(call);
        JsonObject body = call.json();
        Item target = likeTarget(body);
        if (!target.likers.add(me.userId)) throw bad("already liked");
        target.likeNum++;
        Post p = target instanceof Post ? (Post) target : posts.get(((Reply) target).blogId);
        if (!target.userId.equals(me.userId)) {
            Map<String, Object> praise = obj(
                    "blogId", p.id, "createTime", now(), "type", target == p ? 0 : 1, "blogType", p.type,
                    "blogStatics", p.statics, "blogContent", p.content, "userInfoVo", userJson(me.userId));
            praises.computeIfAbsent(target.userId, k -> new ArrayList<>()).add(praise);
            tell(target.userId, BLOG_LIKE, praise);
        }
        return ok();
    }

    private Object unlike(StandInServer.Call call) {
        String me = me(call).userId;
        Item target = likeTarget(call.json());
        if (!target.likers.remove(me)) throw bad("not liked");
        target.likeNum--;
        return ok();
    }

    /** The post (type "0") or the comment (type "1") sourceId names. */
    private Item likeTarget(JsonObject body) {
        int id = num(body, "sourceId", 0);
        String type = str(body, "type");
        if ("0".equals(type)) return post(id);
        if (!"1".equals(type)) throw bad("type: \"0\" a post, \"1\" a comment");
        Reply c = comments.get(id);
        if (c == null) throw notFound("no such comment");
        return c;
    }

    // ---- topics

    private Object topicPage(StandInServer.Call call, boolean hot) {
        String me = me(call).userId;
        List<Topic> list = new ArrayList<>(topics.values());
        if (hot) list.sort(Comparator.comparingInt((Topic t) -> -hotNum(t)).thenComparingInt(t -> t.id));
        List<Object> records = new ArrayList<>();
        for (Topic t : list) records.add(topicJson(t, me));
        return HomeRoutes.page(records, intQ(call, "current", 1), PAGE);
    }

    private Object topicOperate(StandInServer.Call call) {
        String me = me(call).userId;
        JsonObject body = call.json();
        int op = num(body, "operateType", 0);
        List<Topic> chosen = new ArrayList<>();
        for (int id : ints(body.get("topicIds"))) chosen.add(topic(id));
        if (chosen.isEmpty()) throw bad("topicIds is required");
        switch (op) {
            case 200:
                for (Topic t : chosen) t.followers.add(me);
                break;
            case 201:
                for (Topic t : chosen) t.followers.remove(me);
                break;
            case 202:
            case 203: {
                Post p = post(num(body, "blogId", 0));
                Topic t = chosen.get(0);
                if (!p.topics.contains(t.id)) throw bad("the post is not in topic " + t.id);
                if (op == 202) t.pinned.add(p.id); else t.pinned.remove(p.id);
                break;
            }
            default:
                throw bad("no such operateType: " + op);
        }
        return ok();
    }

    private Object topicBlog(StandInServer.Call call) {
        LoginRoutes.Account account = me(call);
        String me = account.userId;
        JsonObject body = call.json();
        int op = num(body, "operateType", 0);
        Post p = post(num(body, "blogId", 0));
        if (!p.userId.equals(me) && !account.blogAdmin) throw new StandInServer.Refused(FORBIDDEN, "only the author or a square admin changes a post's topics");
        List<Integer> ids = ints(body.get("topicIds"));
        for (int id : ids) topic(id);
        if (op == 200) {
            Set<Integer> after = new java.util.LinkedHashSet<>(p.topics);
            after.addAll(ids);
            if (after.size() > MAX_TOPICS) throw bad("at most " + MAX_TOPICS + " topics");
            p.topics.clear();
            p.topics.addAll(after);
        } else if (op == 201) {
            p.topics.removeAll(ids);
            for (int id : ids) topics.get(id).pinned.remove(p.id);
        } else {
            throw bad("no such operateType: " + op);
        }
        return topicsJson(p, me);
    }

    private int hotNum(Topic t) {
        int n = 0;
        for (Post p : posts.values()) if (p.topics.contains(t.id)) n++;
        return n;
    }

    // ---- mutes and notices

    private Object muteRoute(StandInServer.Call call) {
        me(call);
        JsonObject body = call.json();
        String target = target(body);
        if (LoginRoutes.of(server).user(target) == null) throw notFound("no such user: " + target);
        if (body.has("day")) {
            // the profile menu's options: 1 one day, 2 seven days, 3 for ever
            int day = body.get("day").getAsInt();
            if (day < 1 || day > 3) throw bad("no such day option: " + day);
            mute(target, day == 1 ? 86_400L : day == 2 ? 7 * 86_400L : 0);
            return ok();
        }
        mute(target, body.has("time") && !body.get("time").isJsonNull() ? body.get("time").getAsLong() : 0);
        return ok();
    }

    /** Refuses a muted user with MUTED and the seconds left ("-1": for ever); an ended mute is dropped. */
    private void refuseMuted(String userId) {
        Long until = mutes.get(userId);
        if (until == null) return;
        long left = until - System.currentTimeMillis();
        if (left <= 0) {
            mutes.remove(userId);
            return;
        }
        throw new StandInServer.Refused(MUTED, until == Long.MAX_VALUE ? "-1" : String.valueOf((left + 999) / 1000));
    }

    /** Sends a notice to the user's clients as an RTM peer message from the server (the app's BaseNotice). */
    private static void tell(String userId, int messageId, Map<String, Object> data) {
        RtmClient.sendFromServer(userId, new Gson().toJson(obj("messageId", messageId, "messageData", data)));
    }

    private Object noticePage(StandInServer.Call call, Map<String, List<Map<String, Object>>> kind) {
        List<Object> records = new ArrayList<>(newestFirst(kind, me(call).userId));
        return HomeRoutes.page(records, intQ(call, "current", 1), HomeRoutes.intParam(call, "size", PAGE));
    }

    private static List<Map<String, Object>> newestFirst(Map<String, List<Map<String, Object>>> kind, String userId) {
        List<Map<String, Object>> list = new ArrayList<>(kind.getOrDefault(userId, List.of()));
        java.util.Collections.reverse(list);
        return list;
    }

    // ---- JSON

    private Map<String, Object> postJson(Post p, StandInServer.Call call, Topic topic) {
        String me = me(call).userId;
        return obj(
                "id", p.id, "userId", p.userId, "content", p.content, "statics", p.statics, "type", p.type,
                "address", p.address, "latitude", p.latitude, "longitude", p.longitude, "createTime", p.createTime,
                "likeNum", p.likeNum, "replyNum", replyNum(p), "shareNum", p.shareNum,
                "isLike", p.likers.contains(me) ? 1 : 0, "isTop", pinOf(p, topic),
                "isFollow", SearchRoutes.get().followed(call.header("token")).contains(p.userId) ? 1 : 0,
                "topicInfo", topicsJson(p, me), "userInfoVo", userJson(p.userId));
    }

    /** Its comments and their replies. */
    private static int replyNum(Post p) {
        int n = p.comments.size();
        for (Reply c : p.comments) n += c.children.size();
        return n;
    }

    private List<Object> topicsJson(Post p, String me) {
        List<Object> list = new ArrayList<>();
        for (int id : p.topics) list.add(topicJson(topics.get(id), me));
        return list;
    }

    private Map<String, Object> topicJson(Topic t, String me) {
        return obj(
                "id", t.id, "title", t.title, "icon", null, "hotNum", hotNum(t),
                "isFollow", t.followers.contains(me) ? 1 : 0);
    }

    private Map<String, Object> commentJson(Reply c, String me) {
        Map<String, Object> m = obj(
                "id", c.id, "blogId", c.blogId, "blogUserId", posts.get(c.blogId).userId, "userId", c.userId,
                "content", c.content, "createTime", c.createTime, "likeNum", c.likeNum,
                "isLike", c.likers.contains(me) ? 1 : 0, "replyNum", c.children.size(),
                "userInfoVo", userJson(c.userId));
        List<Object> first = new ArrayList<>();
        for (Reply r : c.children.subList(0, Math.min(2, c.children.size()))) first.add(replyJson(r));
        m.put("simpleReplyChild", first);
        return m;
    }

    private Map<String, Object> replyJson(Reply r) {
        return obj(
                "id", r.id, "blogId", r.blogId, "blogUserId", posts.get(r.blogId).userId, "replyId", r.replyId,
                "userId", r.userId, "nickname", r.nickname, "parentUserId", r.parentUserId,
                "parentNickname", r.parentNickname, "content", r.content, "createTime", r.createTime);
    }

    /** A user as the square shows it (UserInfoVo); the accounts have no level, so 0. */
    private Map<String, Object> userJson(String userId) {
        LoginRoutes.Account a = LoginRoutes.of(server).user(userId);
        return obj(
                "userId", userId, "accountId", a == null ? 0 : a.accountId, "nickname", a == null ? "" : a.nickname,
                "avatarUrl", a == null ? "" : a.avatarUrl, "gender", a == null ? 0 : a.gender,
                "birthday", a == null ? "" : a.birthday, "level", 0);
    }

    // ---- helpers

    private LoginRoutes.Account me(StandInServer.Call call) {
        return LoginRoutes.of(server).signedIn(call);
    }

    private Post post(int id) {
        Post p = posts.get(id);
        if (p == null) throw notFound("no such post");
        return p;
    }

    private Topic topic(int id) {
        Topic t = topics.get(id);
        if (t == null) throw notFound("no such topic: " + id);
        return t;
    }

    /** A JSON object of these keys and values, in order. */
    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> ok() {
        return new LinkedHashMap<>();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static StandInServer.Refused bad(String msg) {
        return new StandInServer.Refused(StandInServer.BAD_REQUEST, msg);
    }

    private static StandInServer.Refused notFound(String msg) {
        return new StandInServer.Refused(StandInServer.NOT_FOUND, msg);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String target(JsonObject body) {
        String t = str(body, "targetUserId");
        if (blank(t)) throw bad("targetUserId is required");
        return t;
    }

    private static int intQ(StandInServer.Call call, String name) {
        if (!call.query.containsKey(name)) throw bad(name + " is required");
        return HomeRoutes.intParam(call, name, 0);
    }

    private static int intQ(StandInServer.Call call, String name, int fallback) {
        return HomeRoutes.intParam(call, name, fallback);
    }

    private static String str(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A number, sent as a number or a string of digits. */
    private static int num(JsonObject body, String name, int fallback) {
        String s = str(body, name);
        if (blank(s)) return fallback;
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            throw bad(name + " is not a number");
        }
    }

    private static Double dbl(JsonObject body, String name) {
        String s = str(body, name);
        try {
            return blank(s) ? null : Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            throw bad(name + " is not a number");
        }
    }

    /** Ids sent as a JSON array, one number, or a comma-separated string. */
    private static List<Integer> ints(JsonElement e) {
        List<Integer> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        List<String> parts = new ArrayList<>();
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) parts.add(x.getAsString());
        } else {
            parts.addAll(List.of(e.getAsString().split(",")));
        }
        for (String s : parts) {
            if (blank(s)) continue;
            try {
                out.add((int) Double.parseDouble(s.trim()));
            } catch (NumberFormatException ex) {
                throw bad("not an id: " + s);
            }
        }
        return out;
    }
}
