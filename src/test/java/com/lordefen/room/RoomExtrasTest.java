/*
 * Robolectric tests of the room screen's extras: the banner's free gift earned by time in the
 * room, the activity banner and anchor-task entry, the paid world broadcast sent from the gift
 * panel, and a game room's web page and bridge. Time is driven by moving the main looper's clock
 * on, either directly or through waitFrames. Banner taps go straight to the banner adapter's
 * listener, found through reflection. The before and after steps match RoomChatTest: fetch the
 * server first; afterwards exit the room, run the RTM releases and destroy the opened screens
 * newest first.
 */
package com.lordefen.room;

import static com.lordefen.start.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.ui.tipdialog.TipsDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.lordefen.common.bean.ActiveInfo;
import com.lordefen.common.bean.AnchorTask;
import com.lordefen.common.bean.FreeGiftBean;
import com.lordefen.common.bean.RoomType;
import com.lordefen.main.ui.MainActivityTest;
import com.lordefen.room.manager.RoomManager;
import com.lordefen.room.ui.RoomActivity;
import com.lordefen.room.ui.RoomGiftFragment;
import com.lordefen.room.ui.dialog.ActiveScreenDialog;
import com.lordefen.room.ui.dialog.FreeGiftDialog;
import com.lordefen.room.ui.dialog.FullBroadcastDialog;
import com.lordefen.room.ui.dialog.StarHostDialog;
import com.lordefen.room.ui.dialog.SwitchGameDlFm;
import com.lordefen.room.widget.ChannelBottomMessage;
import com.lordefen.room.widget.ChannelGameView;
import com.lordefen.room.widget.seat.SeatingChartGame;
import com.lordefen.server.AnchorRoutes;
import com.lordefen.server.BannerRoutes;
import com.lordefen.server.ChannelRoutes;
import com.lordefen.server.GiftRoutes;
import com.lordefen.server.HomeRoutes;
import com.lordefen.server.LoginRoutes;
import com.lordefen.server.MainRoutes;
import com.lordefen.server.WalletRoutes;
import com.youth.banner.Banner;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The room's banners (free gifts, activities, anchor tasks), the world broadcast and the game room, from inside a room. */
@RunWith(RobolectricTestRunner.class)
public class RoomExtrasTest {
    /**
     * Controllers opened during a test, destroyed in reverse afterwards.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * RTM cleanups registered through RoomChatTest.member.
     */
    private final List<Runnable> releases = new ArrayList<>();

    @Before public void serverStarted() {
        com.lordefen.start.Server.get();
    }

    @After public void closeScreens() {
        RoomManager.instance.exitRoom();
        releases.forEach(Runnable::run);
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    /** Waits as waitFor does, letting the screen's frames run (drawing and laying out take the clock on). */
    private static void waitFrames(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Each poll first idles the main looper for 20 ms of its clock, so posted and delayed work
        // such as frames and layout can run before the condition is checked again.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return done.getAsBoolean();
        });
    }

    /** What the banner shows, of the item type. */
    private static <T> T shown(RoomActivity screen, int bannerId, Class<T> type) {
        // Looks only at the adapter's real items, not the pages repeated for looping, and returns
        // the first item of the type, or null when there is none.
        Banner<?, ?> banner = screen.findViewById(bannerId);
        com.youth.banner.adapter.BannerAdapter<?, ?> adapter = (com.youth.banner.adapter.BannerAdapter<?, ?>) banner.getAdapter();
        for (int i = 0; i < adapter.getRealCount(); i++) {
            if (type.isInstance(adapter.getData(i))) return type.cast(adapter.getData(i));
        }
        return null;
    }

    /** A tap on the banner's item of the type: what the banner's page hands to the screen's banner listener. */
    @SuppressWarnings("unchecked")
    private static void tap(RoomActivity screen, int bannerId, Class<?> type) throws Exception {
        Banner<?, ?> banner = screen.findViewById(bannerId);
        com.youth.banner.adapter.BannerAdapter<Object, ?> adapter = (com.youth.banner.adapter.BannerAdapter<Object, ?>) banner.getAdapter();
        // The banner adapter keeps its click listener in a private field. Reading it through
        // reflection lets the test deliver a tap with the item and its real index, as the page
        // would. If no item has the type, nothing happens.
        java.lang.reflect.Field listener = com.youth.banner.adapter.BannerAdapter.class.getDeclaredField("mOnBannerListener");
        listener.setAccessible(true);
        for (int i = 0; i < adapter.getRealCount(); i++) {
            if (type.isInstance(adapter.getData(i))) {
                ((com.youth.banner.listener.OnBannerListener<Object>) listener.get(adapter)).OnBannerClick(adapter.getData(i), i);
                return;
            }
        }
    }

    /**
     * Depth-first search of the view tree; the first WebView found wins, or null if there is none.
     */
    private static WebView webIn(View view) {
        if (view instanceof WebView) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView web = webIn(((ViewGroup) view).getChildAt(i));
            if (web != null) return web;
        }
        return null;
    }

    private static List<?> rows(RecyclerView list) {
        // Assumes the list's adapter is a BaseQuickAdapter and returns its data list.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    @Test public void aMinuteInTheRoomEarnsTheBannersFreeGiftWhichItsDialogCollectsOnceIntoTheBackpack() throws Exception {
        HomeRoutes.Room card = HomeRoutes.get().addRoom("Free Gift Hall", 10, false, false, false);
        LoginRoutes.Account me = MainActivityTest.signedIn("extras-free-gift");
        RoomActivity screen = RoomChatTest.openRoom(opened, me, card);
        waitFrames(() -> shown(screen, R.id.banner_down_multiple, FreeGiftBean.class) != null);
        // At first the free gift is listed but not yet earned.
        assertTrue(!shown(screen, R.id.banner_down_multiple, FreeGiftBean.class).isReceive());

        // The minute the first free gift takes runs in the room; then the app tells the server and shows it earned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        waitFor(() -> BannerRoutes.of(com.lordefen.start.Server.get()).counted(me.userId) == 60);
        assertEquals(60, BannerRoutes.of(com.lordefen.start.Server.get()).counted(me.userId));
        waitFrames(() -> shown(screen, R.id.banner_down_multiple, FreeGiftBean.class).isReceive());
        assertTrue(shown(screen, R.id.banner_down_multiple, FreeGiftBean.class).isReceive());
        tap(screen, R.id.banner_down_multiple, FreeGiftBean.class);
        FreeGiftDialog dialog = RoomChatTest.shown(screen.getSupportFragmentManager(), FreeGiftDialog.class);
        RecyclerView list = dialog.requireView().findViewById(R.id.mRecycler);
        // Waits for three data rows and three laid-out row views, so getChildAt(0) below is the
        // first row.
        waitFrames(() -> rows(list).size() == 3 && list.getChildCount() == 3);
        list.getChildAt(0).findViewById(R.id.tv_free_receive).performClick();
        // Status 0 after collecting, and the server puts one gift of id 1 in the backpack.
        waitFor(() -> ((FreeGiftBean) rows(list).get(0)).getStatus() == 0);
        assertEquals(1, GiftRoutes.of(com.lordefen.start.Server.get()).backpackCount(me.userId, 1));
        // A second tap on the same row is allowed time to reach the server (a real sleep, then one
        // more wait). The backpack still holds one, so the gift is collected only once.
        list.getChildAt(0).findViewById(R.id.tv_free_receive).performClick();
        Thread.sleep(300);
        waitFor(() -> true);
        assertEquals(1, GiftRoutes.of(com.lordefen.start.Server.get()).backpackCount(me.userId, 1));
    }

    @Test public void timeInTheRoomCountsTowardTheFreeGiftWhenTheUserLeavesBeforeItIsEarned() throws Exception {
        HomeRoutes.Room card = HomeRoutes.get().addRoom("Short Stay", 10, false, false, false);
        LoginRoutes.Account me = MainActivityTest.signedIn("extras-short-stay");
        RoomActivity screen = RoomChatTest.openRoom(opened, me, card);
        waitFor(() -> shown(screen, R.id.banner_down_multiple, FreeGiftBean.class) != null);
        // Twenty seconds of looper time, which is short of the minute the gift takes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));

        // Leaving the room before the gift is earned still reports the time spent; the server
        // counts exactly the 20 seconds.
        RoomManager.instance.exitRoom();
        waitFor(() -> BannerRoutes.of(com.lordefen.start.Server.get()).counted(me.userId) > 0);
        assertEquals(20, BannerRoutes.of(com.lordefen.start.Server.get()).counted(me.userId));
    }

    @Test public void theActivityBannerOpensItsPageAndTheAnchorEntryListsTodaysTasks() throws Exception {
        HomeRoutes.Room card = HomeRoutes.get().addRoom("Banner Hall", 10, false, false, false);
        // An activity banner for this channel, with its picture and the page it opens.
        BannerRoutes.of(com.lordefen.start.Server.get()).addBanner(card.channelId, true, "https://res.example/a.png",
            "https://pages.example/lucky-week", 0.6);
        LoginRoutes.Account me = MainActivityTest.signedIn("extras-banner");
        // Progress 3 on the gifts task is set before the room opens, so the anchor entry reads it
        // on entry.
        AnchorRoutes.of(com.lordefen.start.Server.get()).setProgress(me.userId, AnchorRoutes.GIFTS, 3);
        RoomActivity screen = RoomChatTest.openRoom(opened, me, card);

        waitFrames(() -> shown(screen, R.id.re_banner_activity, ActiveInfo.class) != null);
        tap(screen, R.id.re_banner_activity, ActiveInfo.class);
        ActiveScreenDialog page = RoomChatTest.shown(screen.getSupportFragmentManager(), ActiveScreenDialog.class);
        WebView web = webIn(page.requireView());
        // The dialog's web view loaded the banner's target page.
        assertEquals("https://pages.example/lucky-week", shadowOf(web).getLastLoadedUrl());
        // Dismissed synchronously, so the next shown lookup does not find this dialog.
        page.dismissNow();

        // One of the two base tasks done: the entry shows 1/2, and its dialog lists both tasks.
        waitFrames(() -> shown(screen, R.id.banner_down_multiple, AnchorTask.class) != null);
        AnchorTask task = shown(screen, R.id.banner_down_multiple, AnchorTask.class);
        assertEquals(1, task.getProgress());
        assertEquals(Integer.valueOf(2), task.getTaskCount());
        tap(screen, R.id.banner_down_multiple, AnchorTask.class);
        StarHostDialog tasks = RoomChatTest.shown(screen.getSupportFragmentManager(), StarHostDialog.class);
        RecyclerView list = tasks.requireView().findViewById(R.id.mRecycler);
        waitFor(() -> rows(list).size() == 2);
        assertEquals(2, rows(list).size());
    }

    /** From the room's gift panel: the props tab's broadcast, its text, send and the queue's confirm. */
    private static void broadcast(RoomActivity screen, String text) throws Exception {
        // The gift panel opens only if it is not already present, so a second broadcast call
        // reuses the open panel.
        if (RoomChatTest.find(screen.getSupportFragmentManager(), RoomGiftFragment.class) == null) {
            screen.findViewById(R.id.iv_room_gift).performClick();
        }
        RoomGiftFragment panel = RoomChatTest.shown(screen.getSupportFragmentManager(), RoomGiftFragment.class);
        TabLayout tabs = panel.requireView().findViewById(R.id.tl_room_gift);
        // Tab index 3 is the props tab. One second of looper time lets the tab switch settle.
        tabs.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView[] props = new RecyclerView[1];
        // Among the panel's child fragments, takes a resumed one whose list has items. If several
        // match, the last one wins.
        waitFrames(() -> {
            for (Fragment f : panel.getChildFragmentManager().getFragments()) {
                RecyclerView list = f.getView() == null ? null : f.getView().findViewById(R.id.rv_room_gift_item);
                if (list != null && list.getAdapter().getItemCount() > 0 && f.isResumed()) props[0] = list;
            }
            return props[0] != null;
        });
        // The tap on the prop (the panel's pager is laid out without height here, so the list has no row views).
        BaseQuickAdapter<?, ?> items = (BaseQuickAdapter<?, ?>) props[0].getAdapter();
        // Item 0 of the props list is the broadcast prop; its click is called directly on the
        // adapter's listener.
        items.getOnItemClickListener().onItemClick(items, props[0], 0);
        panel.requireView().findViewById(R.id.gift_send).performClick();
        FullBroadcastDialog dialog = RoomChatTest.shown(panel.getChildFragmentManager(), FullBroadcastDialog.class);
        ((EditText) dialog.requireView().findViewById(R.id.ed_broadcast)).setText(text);
        dialog.requireView().findViewById(R.id.fl_push_broadcast).performClick();
        // Sending shows a TipsDialog; its button_cancel view is then pressed to go on.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TipsDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_cancel).performClick();
    }

    @Test public void aWorldBroadcastIsPaidAndReachesAnotherRoomsMemberButIsRefusedWithoutTheDiamonds() throws Exception {
        HomeRoutes.Room card = HomeRoutes.get().addRoom("Broadcast Hall", 10, false, false, false);
        LoginRoutes.Account me = MainActivityTest.signedIn("extras-broadcast");
        RoomActivity screen = RoomChatTest.openRoom(opened, me, card);
        // A user in another room, on the global channel.
        List<String> received = RoomChatTest.member(releases, "global", "extras-other-room");

        // Without the prop's 200 diamonds the server refuses it: nobody gets it.
        broadcast(screen, "free for all");
        waitFor(() -> "not enough diamonds".equals(com.lordefen.start.Ui.toastText()));
        assertEquals("not enough diamonds", com.lordefen.start.Ui.toastText());
        assertTrue(received.isEmpty());
        // Passes if the server has no broadcasts at all, or none whose first field is this user's
        // id.
        assertTrue(GiftRoutes.of(com.lordefen.start.Server.get()).broadcasts().isEmpty()
            || GiftRoutes.of(com.lordefen.start.Server.get()).broadcasts().stream().noneMatch(b -> b[0].equals(me.userId)));

        // With 250 diamonds the 200-diamond prop is paid, leaving 250 - 200 = 50, as checked
        // below.
        WalletRoutes.of(com.lordefen.start.Server.get()).setDiamonds(me.userId, 250);
        broadcast(screen, "hello world");
        waitFor(() -> received.size() == 1);
        assertEquals(1, received.size());
        assertTrue(received.get(0).contains("hello world"));
        assertEquals(50, WalletRoutes.of(com.lordefen.start.Server.get()).diamonds(me.userId));
        // The sender's own screen shows it too (global channel, ChatManager, the notice).
        waitFor(() -> "hello world".equals(com.lordefen.start.Ui.toastText()));
        assertEquals("hello world", com.lordefen.start.Ui.toastText());
    }

    @Test public void aGameRoomLoadsItsGamesPageWhoseBridgeSeatsThePlayerAndTheGameListSwitchesTheRoom() throws Exception {
        // A room created from the game banner, which makes the room a game room.
        HomeRoutes.Room card = MainRoutes.of(com.lordefen.start.Server.get()).addGameBanner(7101, "Painting Game");
        LoginRoutes.Account me = MainActivityTest.signedIn("extras-game");
        // The record-audio permission is granted before the room opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        RoomActivity screen = RoomChatTest.openRoom(opened, me, card);

        ViewGroup game = screen.findViewById(R.id.fl_game);
        waitFor(() -> game.getChildCount() > 0);
        ChannelGameView page = (ChannelGameView) game.getChildAt(0);
        // A game room uses the game seat chart and the bottom-message view.
        assertTrue(((ViewGroup) screen.findViewById(R.id.fl_seat_chart)).getChildAt(0) instanceof SeatingChartGame);
        assertTrue(((ViewGroup) screen.findViewById(R.id.fl_bottom_msg)).getChildAt(0) instanceof ChannelBottomMessage);

        // The game page joins the player through its "dino" bridge: a free seat on the server; the page reports its seats.
        ChannelGameView bridge = (ChannelGameView) shadowOf(RoomManager.instance.getWebView()).getJavascriptInterface("dino");
        assertEquals(page, bridge);
        // Joining through the bridge puts the player on seat 0 on the server.
        bridge.joinGame(me.userId);
        waitFor(() -> me.userId.equals(ChannelRoutes.get().state(card.channelId).seat(0)));
        assertEquals(me.userId, ChannelRoutes.get().state(card.channelId).seat(0));
        // The page's seat report is a JSON array of seat and userId pairs; the manager's game
        // seats then include the player.
        bridge.reportGameSeats("[{\"seat\":0,\"userId\":\"" + me.userId + "\"}]");
        assertTrue(RoomManager.instance.getGameSeats().contains(me.userId));

        // The game's page came with the room: its package fetched, unpacked and loaded in the web view.
        for (int i = 0; i < 500 && shadowOf(RoomManager.instance.getWebView()).getLastLoadedUrl() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        String url = shadowOf(RoomManager.instance.getWebView()).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/game/painting/index.html"));
        assertTrue(new java.io.File(url.substring("file://".length())).isFile());

        // An admin picks the voice party from the game list: the room is rebuilt as a voice room.
        ChannelRoutes.get().setAdmin(card.channelId, me.userId);
        screen.findViewById(R.id.ll_game_tag).performClick();
        SwitchGameDlFm games = RoomChatTest.shown(screen.getSupportFragmentManager(), SwitchGameDlFm.class);
        RecyclerView list = games.requireView().findViewById(R.id.rv_switch_game);
        // Waiting for position 1 to be bound means at least two games are listed and laid out;
        // position 0 is the voice party.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Voice party", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_template_name)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // After the switch the room type becomes NORMAL, the game view is removed from fl_game,
        // and the seat chart is no longer the game chart.
        waitFor(() -> RoomManager.instance.getRoomType() == RoomType.NORMAL && game.getChildCount() == 0);
        assertEquals(0, game.getChildCount());
        assertFalse(((ViewGroup) screen.findViewById(R.id.fl_seat_chart)).getChildAt(0) instanceof SeatingChartGame);
    }
}
