// Part of the stand-in for the app's server: the star anchor (UserService.getStarTaskInfo, rest/anchor/infoAndTask).
// Each user has a star level (0 to 5) and experience toward the next level, 1000 a level, and today's tasks: two
// base tasks, then one extra (hidden) task once the base ones are done; each done set counts its experience today.
// The level rewards come with them. What an anchor did today (minutes on the mic, gifts, new fans) comes
// from the room, so a test sets it with setProgress, and the level with setAnchor.
package com.lordefen.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AnchorRoutes {
    public static final String MIC_MINUTES = "micMinutes";
    public static final String GIFTS = "gifts";
    public static final String NEW_FANS = "newFans";
    private static final Map<StandInServer, AnchorRoutes> INSTALLED = new ConcurrentHashMap<>();
    private static final String[][] BASE_TASKS = {{MIC_MINUTES, "Stay on the mic for 60 minutes", "60"},
            {GIFTS, "Receive 3 gifts", "3"}};
    private static final String[][] HIDDEN_TASKS = {{NEW_FANS, "Get 10 new fans", "10"}};

    /** One anchor: star level, experience toward the next one, today's progress per task. */
    private static final class Anchor {
        volatile int starLevel;
        volatile int exp;
        final Map<String, Integer> progress = new ConcurrentHashMap<>();
    }

    private StandInServer server;
    private final Map<String, Anchor> anchors = new ConcurrentHashMap<>();

    static void install(StandInServer server) {
        AnchorRoutes routes = new AnchorRoutes();
        routes.server = server;
        INSTALLED.put(server, routes);
        server.route("GET", "rest/anchor/infoAndTask", routes::infoAndTask);
    }

    public static AnchorRoutes of(StandInServer server) {
        return INSTALLED.get(server);
    }

    public void setAnchor(String userId, int starLevel, int exp) {
        Anchor anchor = anchors.computeIfAbsent(userId, id -> new Anchor());
        anchor.starLevel = starLevel;
        anchor.exp = exp;
    }

    public void setProgress(String userId, String task, int value) {
        anchors.computeIfAbsent(userId, id -> new Anchor()).progress.put(task, value);
    }

    private static List<Object> tasks(Anchor anchor, String[][] tasks) {
        List<Object> list = new ArrayList<>();
        for (String[] task : tasks) {
            int now = anchor.progress.getOrDefault(task[0], 0);
            int target = Integer.parseInt(task[2]);
            list.add(Map.of("desc", task[1], "icon", "", "nowValue", Math.min(now, target), "targetValue", target,
                    "hasFinish", now >= target));
        }
        return list;
    }

    private static boolean done(Anchor anchor, String[][] tasks) {
        for (String[] task : tasks) {
            if (anchor.progress.getOrDefault(task[0], 0) < Integer.parseInt(task[2])) {
                return false;
            }
        }
        return true;
    }

    private Object infoAndTask(StandInServer.Call call) {
        LoginRoutes.Account me = LoginRoutes.of(server).signedIn(call);
        Anchor anchor = anchors.computeIfAbsent(me.userId, id -> new Anchor());
        boolean baseDone = done(anchor, BASE_TASKS);
        boolean hiddenDone = done(anchor, HIDDEN_TASKS);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("anchorVo", Map.of("userId", me.userId, "starLevel", anchor.starLevel, "nowExp", anchor.exp,
                "upLevelExp", (anchor.starLevel + 1) * 1000));
        info.put("hasSettlement", false);
        info.put("hasShowTask", true);
        info.put("baseTaskFlag", baseDone);
        info.put("hideTaskFlag", hiddenDone);
        info.put("baseTaskExp", 100);
        info.put("hideTaskExp", 200);
        info.put("todayObtainExp", (baseDone ? 100 : 0) + (hiddenDone ? 200 : 0));
        info.put("baseAnchorTaskBoList", tasks(anchor, BASE_TASKS));
        info.put("hideAnchorTaskBoList", tasks(anchor, HIDDEN_TASKS));
        info.put("levelElementConfList", List.of(Map.of("name", "Star frame", "url", ""),
                Map.of("name", "Star entrance", "url", "")));
        return info;
    }
}
