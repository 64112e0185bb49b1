package com.lordefen.main.ui;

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
import com.lordefen.common.bean.BannerBean;
import com.lordefen.common.bean.RoomBean;
import app.main.vm.MainViewModel;
import com.lordefen.main.databinding.ActivityMainBinding;
import com.lordefen.server.HomeRoutes;
import com.lordefen.server.LoginRoutes;
import com.lordefen.server.MainRoutes;
import com.lordefen.server.StandInServer;
import com.lordefen.start.Server;
import java.util.Map;
import java.util.function.BooleanSupplier;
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

    @After public void closeScreens() {
        for (ActivityController<MainActivity> main : OPENED) {
            main.pause().stop().destroy();
        }
        OPENED.clear();
    }

    @Test public void opensOnTheDefaultTabAndATabTapSwitchesThePage() throws Exception {
        LoginRoutes.Account account = signedIn("main-tabs");
        ActivityController<MainActivity> main = open(account);
        ActivityMainBinding screen = ActivityMainBinding.bind(main.get().findViewById(android.R.id.content));

        // The start signed in again with the server.
        assertEquals(1, account.logins);
        assertEquals(5, screen.navigationMain.getChildCount());
        // The default tab of the home config (the party page unless it names the first one).
        int defaultTab = ConfigManager.getInstance().getDefaultTab();
        assertEquals(defaultTab, screen.vp2Main.getCurrentItem());
        assertTrue(checked(screen, defaultTab));

        assertTrue(screen.navigationMain.getChildAt(4).performClick());
        assertEquals(4, screen.vp2Main.getCurrentItem());
        assertTrue(checked(screen, 4));
        assertTrue(!checked(screen, defaultTab));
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
        } finally {
            routes.remove("/Room/home");
        }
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
    private static Map<String, RouteMeta> roomRouteTables() throws Exception {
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
    private static LoginRoutes.Account signedIn(String identifier) {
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

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
