package com.lordefen.main.ui;

import static com.lordefen.start.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import app.rennevia.ConfigManager;
import app.rennevia.PreferenceDef;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.jeremyliao.liveeventbus.LiveEventBus;
import androidx.fragment.app.Fragment;
import com.lordefen.common.bean.BannerBean;
import com.lordefen.common.bean.RoomBean;
import com.lordefen.common.bean.UrlResBean;
import com.lordefen.common.web.BrowserActivity;
import com.lordefen.lorsafen.ui.LorsaFenConverseActivity;
import com.lordefen.lorsafen.ui.VoiceMatchTest;
import app.main.vm.MainViewModel;
import com.lordefen.main.databinding.ActivityMainBinding;
import com.lordefen.server.HomeRoutes;
import com.lordefen.server.LoginRoutes;
import com.lordefen.server.MainRoutes;
import com.lordefen.server.RoomRoutes;
import com.lordefen.server.StandInServer;
import com.lordefen.server.VoiceRoutes;
import com.lordefen.start.Server;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The main screen of a signed-in user: its bottom tabs over the pages, its start (auto login, update check,
 * sign-in popup), and the deep links and events that lead into a room.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** The screens a test opened; closed after it, so that no later test's events reach them. */
    private static final java.util.List<ActivityController<MainActivity>> OPENED = new java.util.ArrayList<>();

    @org.junit.Before public void locationGranted() {
        // A user who let the app know where they are: the main screen's start asks nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After public void closeScreens() {
        for (ActivityController<MainActivity> main : OPENED) {
            main.pause().stop().destroy();
        }
        OPENED.clear();
    }

    @Test public void opensOnTheDefaultTabAndATabTapSwitchesThePage() throws Exception {
        LoginRoutes.Account account = signedIn("main-tabs");
        // Without a home config naming the first tab (as another test's fetched one does), the party page is the
        // default tab.
        UrlResBean fetched = ConfigManager.getInstance().getGlobalConfig();
        ConfigManager.getInstance().setGlobalConfig(null);
        ActivityController<MainActivity> main = open(account);
        ActivityMainBinding screen = ActivityMainBinding.bind(main.get().findViewById(android.R.id.content));

        // The start signed in again with the server.
        assertEquals(1, account.logins);
        assertEquals(5, screen.navigationMain.getChildCount());
        assertEquals(2, screen.vp2Main.getCurrentItem());
        assertTrue(checked(screen, 2));
        Fragment party = main.get().getSupportFragmentManager().findFragmentByTag("f2");
        assertTrue(party instanceof PartyRootFragment && party.isResumed());

        assertTrue(screen.navigationMain.getChildAt(4).performClick());
        assertEquals(4, screen.vp2Main.getCurrentItem());
        assertTrue(checked(screen, 4));
        assertTrue(!checked(screen, 2));
        ConfigManager.getInstance().setGlobalConfig(fetched);
    }

    @Test public void theUpdateDialogShowsOnlyForAVersionNewerThanTheApp() throws Exception {
        MainRoutes routes = MainRoutes.of(Server.get());
        LoginRoutes.Account account = signedIn("main-update");
        int appVersion = com.blankj.utilcode.util.AppUtils.getAppVersionCode();

        routes.publishVersion(appVersion + 1, "9.9.9", "Faster rooms", 0);
        assertNotNull(open(account).get().getSupportFragmentManager().findFragmentByTag("AppUpdateDialog"));

        routes.publishVersion(appVersion, "3.4.1", "", 0);
        assertNull(open(account).get().getSupportFragmentManager().findFragmentByTag("AppUpdateDialog"));
    }

    @Test public void theSignInPopupShowsInArea9UntilTodaysGiftIsTaken() throws Exception {
        MainRoutes routes = MainRoutes.of(Server.get());
        LoginRoutes.Account account = signedIn("main-sign-in");

        routes.setSignIn(account.userId, 2, false);
        PreferenceDef.INSTANCE.setAreaId(9);
        assertNotNull(open(account).get().getSupportFragmentManager().findFragmentByTag("SignInDialogFragment"));

        routes.setSignIn(account.userId, 3, true);
        assertNull(open(account).get().getSupportFragmentManager().findFragmentByTag("SignInDialogFragment"));

        routes.setSignIn(account.userId, 3, false);
        PreferenceDef.INSTANCE.setAreaId(1);
        assertNull(open(account).get().getSupportFragmentManager().findFragmentByTag("SignInDialogFragment"));
    }

    @Test public void roomLinksTheJoinRoomEventAndGameBannersOpenTheRoomWithItsIds() throws Exception {
        HomeRoutes.Room open = HomeRoutes.get().addRoom("Main Link Hall", 90_000, false, false, false);
        LoginRoutes.Account account = signedIn("main-links");
        ActivityController<MainActivity> main = open(account);
        Map<String, RouteMeta> routes = roomRouteTables();
        // The room screen is a later issue: here its route leads to a plain activity.
        routes.put("/Room/home", RouteMeta.build(RouteType.ACTIVITY, Activity.class, "/Room/home", "Room", null, -1,
            Integer.MIN_VALUE));
        try {
            main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("dino://main?channelId=ch-a&instanceId=in-a")));
            assertRoom(nextStarted(), "ch-a", "in-a");

            // A random room: the server picks the hottest open one.
            main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("dino://main?randomChannelId=1")));
            assertRoom(nextStarted(), open.channelId, open.instanceId);

            LiveEventBus.get("Join_Room", RoomBean.class).post(new RoomBean("ch-b", "in-b", 0, 0));
            assertRoom(nextStarted(), "ch-b", "in-b");

            // A game banner: the server matches its game room.
            HomeRoutes.Room game = MainRoutes.of(Server.get()).addGameBanner(7, "Main Game Hall");
            LiveEventBus.get("banner_Jump", BannerBean.class).post(new BannerBean(7, null, null, null, 5, null, null));
            assertRoom(nextStarted(), game.channelId, game.instanceId);

            // A game without a room yet: the server names its template and the screen creates the room from it.
            MainRoutes.of(Server.get()).addGameBanner(8, 31);
            LiveEventBus.get("banner_Jump", BannerBean.class).post(new BannerBean(8, null, null, null, 5, null, null));
            Intent created = nextStarted();
            HomeRoutes.Room made = RoomRoutes.get().createdFrom(31);
            assertRoom(created, made.channelId, made.instanceId);
        } finally {
            routes.remove("/Room/home");
        }
    }

    @Test public void theOtherLinksOpenTheirScreensWithTheirExtras() throws Exception {
        ActivityController<MainActivity> main = open(signedIn("main-other-links"));
        ActivityMainBinding screen = ActivityMainBinding.bind(main.get().findViewById(android.R.id.content));
        Map<String, RouteMeta> routes = roomRouteTables();
        // link, the route it opens (null: the web page), the extras it gives, the tab the main screen then shows
        String[][] links = {
            {"comment=1", "/Msg/Comment", "", "3"},
            {"praise=1", "/Msg/Praise", "", "3"},
            {"oid=u-9&name=Bo", "/Msg/C2CChat", "chatType=1 chatId=u-9 chatName=Bo chatGreet=", "0"},
            {"blogId=42", "/Dynamic/Detail", "blog_id=42 open_comment=false topic_id=0", "0"},
            {"pageUrl=https%3A%2F%2Fexample.org%2Frank", null, "url=https://example.org/rank", "0"},
            {"vip=1", "/Me/Vip", "", "0"},
        };
        for (String[] link : links) {
            screen.vp2Main.setCurrentItem(0, false);
            // Those screens are later issues: only the route of this link leads anywhere, to a plain activity.
            if (link[1] != null) {
                routes.put(link[1], RouteMeta.build(RouteType.ACTIVITY, Activity.class, link[1], link[1].split("/")[1],
                    null, -1, Integer.MIN_VALUE));
            }
            try {
                main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("dino://main?" + link[0])));
                Intent started = nextStarted();
                assertEquals(link[1] == null ? BrowserActivity.class.getName() : Activity.class.getName(),
                    started.getComponent().getClassName());
                for (String extra : link[2].split(" ", -1)) {
                    if (!extra.isEmpty()) {
                        String[] keyValue = extra.split("=", 2);
                        assertEquals(link[0], keyValue[1], String.valueOf(started.getExtras().get(keyValue[0])));
                    }
                }
                assertEquals(link[0], Integer.parseInt(link[3]), screen.vp2Main.getCurrentItem());
            } finally {
                if (link[1] != null) {
                    routes.remove(link[1]);
                }
            }
        }
    }

    @Test public void aLoneSearchInvitesAUserWhoTakesCallsAnytimeAndHerAnswerOpensTheCallForBoth() throws Exception {
        StandInServer server = Server.get();
        LoginRoutes.Account account = signedIn("main-invite");
        LoginRoutes.Account caller = LoginRoutes.of(server).newAccount("GOOGLE", "main-invite-caller");
        caller.gender = 1;
        caller.token = "token-of-main-invite-caller";
        VoiceMatchTest.OtherClient callersPhone = new VoiceMatchTest.OtherClient(caller);
        ActivityController<MainActivity> main = open(account);
        ActivityMainBinding screen = ActivityMainBinding.bind(main.get().findViewById(android.R.id.content));
        VoiceMatchTest.post(account, "rest/voice/recommend/1", "{}");
        // her app is online in RTM once a notice of the server reaches it
        waitFor(() -> io.agora.rtm.RtmClient.sendFromServer(account.userId, "{\"messageId\":0}"));

        // The caller searches and finds no one waiting: the server invites her, who takes calls anytime.
        VoiceMatchTest.post(caller, "rest/voice/match/start", "{}");
        waitFor(() -> screen.rlInviteVoice.getVisibility() == View.VISIBLE);
        assertEquals(main.get().getString(com.lordefen.common.R.string.call_from_secret_boy), screen.ivInviteVoiceTip.getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(screen.tvInviteVoiceNext.performClick());

        // Her answer pairs them: both are told of the call, which opens on her screen.
        assertEquals(LorsaFenConverseActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNotNull(VoiceRoutes.of(server).callOf(account.userId));
        assertEquals(VoiceRoutes.of(server).callOf(caller.userId), VoiceRoutes.of(server).callOf(account.userId));
        assertEquals(1, callersPhone.count(callersPhone.peer, VoiceRoutes.VOICE_MATCH_RESULT));
    }

    @Test public void anUnansweredInviteCountsDownAndLeavesWhenTheCallerCancels() throws Exception {
        LoginRoutes.Account account = signedIn("main-invite-left");
        LoginRoutes.Account caller = LoginRoutes.of(Server.get()).newAccount("GOOGLE", "main-invite-left-caller");
        caller.token = "token-of-main-invite-left-caller";
        MainActivity main = open(account).get();
        ActivityMainBinding screen = ActivityMainBinding.bind(main.findViewById(android.R.id.content));
        VoiceMatchTest.post(account, "rest/voice/recommend/1", "{}");
        waitFor(() -> io.agora.rtm.RtmClient.sendFromServer(account.userId, "{\"messageId\":0}"));

        // The bar tells the seconds left to answer as they pass, and leaves once the caller stops searching.
        VoiceMatchTest.post(caller, "rest/voice/match/start", "{}");
        String counted = main.getString(com.lordefen.common.R.string.answer, 29);
        waitFor(() -> counted.equals(screen.tvInviteVoiceNext.getText().toString()));
        assertEquals(View.VISIBLE, screen.rlInviteVoice.getVisibility());
        VoiceMatchTest.post(caller, "rest/voice/match/cancel", "{}");
        waitFor(() -> screen.rlInviteVoice.getVisibility() == View.GONE);
        assertEquals(View.GONE, screen.rlInviteVoice.getVisibility());
    }

    private static void assertRoom(Intent room, String channelId, String instanceId) {
        assertEquals(Activity.class.getName(), room.getComponent().getClassName());
        assertEquals(channelId, room.getStringExtra("roomId"));
        assertEquals(instanceId, room.getStringExtra("instanceId"));
        assertEquals("", room.getStringExtra("roomPwd"));
        assertEquals("join_room", room.getStringExtra("roomMethod"));
    }

    /** ARouter's table of the routes it has loaded. */
    @SuppressWarnings("unchecked")
    public static Map<String, RouteMeta> roomRouteTables() throws Exception {
        java.lang.reflect.Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        routes.setAccessible(true);
        return (Map<String, RouteMeta>) routes.get(null);
    }

    private static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        return next[0];
    }

    /** The item view shows its animation, not its icon, while checked. */
    private static boolean checked(ActivityMainBinding screen, int tab) {
        View item = screen.navigationMain.getChildAt(tab);
        return item.findViewById(com.lordefen.common.R.id.iv_nav_icon).getVisibility() == View.GONE;
    }

    /** A known user whose id and token the app holds, as after a login. */
    public static LoginRoutes.Account signedIn(String identifier) {
        StandInServer server = Server.get();
        LoginRoutes.Account account = LoginRoutes.of(server).newAccount("GOOGLE", identifier);
        account.nickname = "Ann";
        account.gender = 2;
        account.token = "token-of-" + identifier;
        PreferenceDef.INSTANCE.setLoginUserId(account.userId);
        PreferenceDef.INSTANCE.setLoginToken(account.token);
        return account;
    }

    /** Opens the main screen and waits until its start has signed in again and asked the server its questions. */
    private static ActivityController<MainActivity> open(LoginRoutes.Account account) throws InterruptedException {
        int logins = account.logins;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().visible();
        OPENED.add(main);
        MainViewModel model = main.get().getMViewModel();
        // In area 9 the start also asks for the week's sign-in.
        boolean signInAsked = PreferenceDef.INSTANCE.getAreaId() == 9;
        waitFor(() -> account.logins > logins && model.getAppUpdateBean().getValue() != null
            && (!signInAsked || model.isSingIn().getValue() != null));
        return main;
    }
}
