/*
 * Robolectric tests of the party tab. The tab is built by ARouter from "/Main/PartyRoot" and
 * placed in a plain FragmentActivity, so no main screen is around it. Each test seeds the shared
 * server through HomeRoutes (top banners, tags with their rooms and banners, online friends)
 * before showPartyTab, then polls with waitFor until the banners, tabs and grids have loaded. Taps
 * are checked through the "Join_Room" and "banner_Jump" events gathered by observe(). The server
 * lives for the whole JVM and other tests add to it, so lookups here go by name or by the last tab
 * rather than by fixed positions.
 */
package com.lordefen.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.home.party.HomePartyAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.rennevia.PreferenceDef;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordefen.common.bean.BannerBean;
import com.lordefen.common.bean.RoomBean;
import com.lordefen.common.web.BrowserActivity;
import com.lordefen.main.R;
import com.lordefen.server.HomeRoutes;
import com.lordefen.start.Server;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The party tab (/Main/PartyRoot) hosted as the main screen hosts it: top banners, one page per party tag with
 * the tag's room grid, a tapped room asked to be joined ("Join_Room"); a tapped banner asks for its link
 * ("banner_Jump"), whose web page shows its address and title; a tag without rooms shows the empty page; the
 * online-friends strip opens the friends list, where a friend's room is joined; a tag's banner row shows only the
 * banners with a picture, and a tapped room banner asks for its room.
 */
@RunWith(RobolectricTestRunner.class)
public class PartyRootFragmentTest {
    /**
     * Runs queued main-looper tasks and sleeps 50 ms between tries, for at most twenty seconds
     * (20_000_000_000 ns). The last assertTrue fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.nanoTime() + 20_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The controller is kept so closeHost can end the activity that showPartyTab created.
     */
    private ActivityController<FragmentActivity> host;

    /** Ends the host, so the tab's 60 s refresh timer stops with its view. */
    @After public void closeHost() {
        // JUnit makes a new instance for each test, so host is null when the test failed before
        // showPartyTab ran.
        if (host != null) host.destroy();
    }

    private FragmentActivity showPartyTab() {
        Server.get();
        // The server and a login token are both ready before the fragment makes its first
        // requests.
        PreferenceDef.INSTANCE.setLoginToken("party-test-token");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().visible();
        FragmentActivity activity = host.get();
        // For a fragment route, ARouter's navigation() returns a new fragment instance and starts
        // nothing.
        Fragment party = (Fragment) ARouter.getInstance().build("/Main/PartyRoot").navigation();
        // commitNow adds the fragment at once, so its view exists when this method returns and
        // tests can look up its children straight away.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, party).commitNow();
        return activity;
    }

    private static <T> List<T> observe(String key) {
        List<T> seen = new ArrayList<>();
        // observeForever needs no lifecycle owner, so events reach the list no matter which
        // activity posts them.
        LiveEventBus.<T>get(key).observeForever(seen::add);
        return seen;
    }

    private static RecyclerView currentGrid(FragmentActivity activity) {
        ViewPager2 pager = activity.findViewById(R.id.vp2_party);
        // Fragment 0 is the party tab, the only fragment the host adds. ViewPager2's
        // FragmentStateAdapter tags each page "f" plus its item id, which is the position unless
        // the adapter overrides it.
        Fragment page = activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager()
                .findFragmentByTag("f" + pager.getCurrentItem());
        // Null while the current page or its view is not created yet, so callers can poll on it.
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.rv_home_party);
    }

    private static final String STARS_PAGE = "http://127.0.0.1:9/web/stars";
    /**
     * Static, so it lasts as long as the JVM's server and the banner is never added twice when
     * several tests run.
     */
    private static boolean bannerAdded;

    /** A left top banner linking to a web page, added once for the JVM's one server. */
    private static void addStarsBanner() {
        Server.get();
        if (!bannerAdded) {
            HomeRoutes.get().addTopBanner(new HomeRoutes.Banner(1, "http://127.0.0.1:9/stars.png", "Weekly stars", 2, STARS_PAGE));
            bannerAdded = true;
        }
    }

    @Test public void showsBannersTagsAndRoomsAndJoinsATappedRoom() throws Exception {
        addStarsBanner();
        HomeRoutes home = HomeRoutes.get();
        List<RoomBean> joins = observe("Join_Room");
        FragmentActivity activity = showPartyTab();

        TextView bannerTitle = activity.findViewById(R.id.tv_banner_left);
        // getText returns a CharSequence, so contentEquals compares its text without converting it
        // first.
        waitFor(() -> "Weekly stars".contentEquals(bannerTitle.getText()));
        TabLayout tabs = activity.findViewById(R.id.tl_party);
        waitFor(() -> tabs.getTabCount() > 0);
        assertEquals("Hot", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(com.lordefen.common.R.id.tv_home_tab_item)).getText().toString());

        // the room rows, not the skeleton's placeholder rows shown while they load
        waitFor(() -> currentGrid(activity) != null && currentGrid(activity).findViewHolderForAdapterPosition(0) != null
                && currentGrid(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_home_party_item_name) != null);
        RecyclerView grid = currentGrid(activity);
        TextView name = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_home_party_item_name);
        // the hottest room first; other tests may have added hotter ones to the JVM's one server
        String shown = name.getText().toString();
        // The row may show more than the channel name, so the server room is found by prefix.
        HomeRoutes.Room first = home.rooms().stream().filter(r -> shown.startsWith(r.channelName)).findFirst().get();

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> !joins.isEmpty());
        assertEquals(first.channelId, joins.get(0).getChannelId());
        assertEquals(first.instanceId, joins.get(0).getInstanceId());
    }

    @Test public void aBannerLinkOpensItsPageShowingAddressAndTitle() throws Exception {
        addStarsBanner();
        List<BannerBean> jumps = observe("banner_Jump");
        FragmentActivity activity = showPartyTab();
        View banner = activity.findViewById(R.id.rf_banner_left);
        waitFor(() -> banner.getVisibility() == View.VISIBLE
                && "Weekly stars".contentEquals(((TextView) activity.findViewById(R.id.tv_banner_left)).getText()));
        banner.performClick();
        waitFor(() -> !jumps.isEmpty());
        // The event carries the banner's web address as its link parameter.
        assertEquals(STARS_PAGE, jumps.get(0).getLinkParam());

        // The main screen opens a web banner's link as BrowserActivity.start(context, linkParam).
        BrowserActivity.start(activity, jumps.get(0).getLinkParam());
        // Robolectric only records a started activity; the browser is then built from that
        // recorded intent to check what it shows.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, opened).setup().visible().get();
        assertEquals(STARS_PAGE, shadowOf(browser.webView).getLastLoadedUrl());
        assertEquals(STARS_PAGE, browser.addressText.getText().toString());
        // Robolectric's WebView loads nothing, so the page title is handed to the registered
        // WebChromeClient by hand.
        shadowOf(browser.webView).getWebChromeClient().onReceivedTitle(browser.webView, "Weekly stars ranking");
        assertEquals("Weekly stars ranking", browser.titleText.getText().toString());
    }

    @Test public void aTagWithoutRoomsShowsTheEmptyPage() throws Exception {
        Server.get();
        // The new tag gets no rooms, so its page has nothing to list.
        HomeRoutes.Tag quiet = HomeRoutes.get().addTag("Quiet", 0);
        FragmentActivity activity = showPartyTab();
        TabLayout tabs = activity.findViewById(R.id.tl_party);
        waitFor(() -> tabs.getTabCount() >= 2);
        int index = -1;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView label = tabs.getTabAt(i).getCustomView().findViewById(com.lordefen.common.R.id.tv_home_tab_item);
            if (quiet.tagName.contentEquals(label.getText())) index = i;
        }
        tabs.getTabAt(index).select();
        // BaseQuickAdapter counts its empty view as one item, so a count of 1 with empty data
        // means the empty page is showing.
        waitFor(() -> currentGrid(activity) != null && currentGrid(activity).getAdapter() instanceof HomePartyAdapter
                && currentGrid(activity).getAdapter().getItemCount() == 1);
        HomePartyAdapter rooms = (HomePartyAdapter) currentGrid(activity).getAdapter();
        assertTrue(rooms.getData().isEmpty());
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, rooms.getItemViewType(0));
        assertTrue(rooms.hasEmptyView());
    }

    @Test public void aRoomBannerAfterABlankOneOpensItsRoom() throws Exception {
        Server.get();
        HomeRoutes home = HomeRoutes.get();
        HomeRoutes.Room room = home.rooms().get(3);
        HomeRoutes.Tag events = home.addTag("Events", 0);
        // The first banner has no picture and the second links to a room by its channel id; only
        // the second is expected in the banner row.
        events.banners.add(new HomeRoutes.Banner(1, "", "No picture", 2, "http://127.0.0.1:9/web/none"));
        events.banners.add(new HomeRoutes.Banner(1, "http://127.0.0.1:9/room.png", "Room night", 1, room.channelId));
        List<BannerBean> jumps = observe("banner_Jump");
        FragmentActivity activity = showPartyTab();
        TabLayout tabs = activity.findViewById(R.id.tl_party);
        // A tag added in this test is expected as the last tab, after those already on the server.
        waitFor(() -> tabs.getTabCount() > 0 && events.tagName.contentEquals(((TextView) tabs.getTabAt(tabs.getTabCount() - 1)
                .getCustomView().findViewById(com.lordefen.common.R.id.tv_home_tab_item)).getText()));
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        waitFor(() -> currentGrid(activity) != null && currentGrid(activity).findViewHolderForAdapterPosition(0) != null
                && currentGrid(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.banner_party) != null);
        com.youth.banner.Banner<?, ?> banner = currentGrid(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.banner_party);
        // The Banner wraps a ViewPager2, and that pager's first child is its inner RecyclerView,
        // which holds the banner pages.
        RecyclerView shown = (RecyclerView) banner.getViewPager2().getChildAt(0);
        waitFor(() -> shown.findViewHolderForAdapterPosition(0) != null);
        // One page: the banner without a picture has been left out.
        assertEquals(1, shown.getAdapter().getItemCount());
        shown.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> !jumps.isEmpty());
        assertEquals(room.channelId, jumps.get(0).getLinkParam());
        // The room banner's event also carries the room's instance id, taken from the server's
        // room.
        assertEquals(room.instanceId, jumps.get(0).getChannelInstanceId());
    }

    @Test public void aBannerRowWithoutAPlaceHeadsItsTagsRooms() throws Exception {
        Server.get();
        HomeRoutes home = HomeRoutes.get();
        HomeRoutes.Tag night = home.addTag("Night", 0);
        // The room is put under the new tag, so the tag's page has two rows: the banner row and
        // the room row.
        home.addRoom("Night Owls", 5, false, false, false).tagId = night.id;
        night.banners.add(new HomeRoutes.Banner(0, "http://127.0.0.1:9/night.png", "Night show", 2, "http://127.0.0.1:9/web/night"));
        FragmentActivity activity = showPartyTab();
        TabLayout tabs = activity.findViewById(R.id.tl_party);
        waitFor(() -> tabs.getTabCount() > 0 && night.tagName.contentEquals(((TextView) tabs.getTabAt(tabs.getTabCount() - 1)
                .getCustomView().findViewById(com.lordefen.common.R.id.tv_home_tab_item)).getText()));
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        waitFor(() -> currentGrid(activity) != null && currentGrid(activity).getAdapter() instanceof HomePartyAdapter
                && ((HomePartyAdapter) currentGrid(activity).getAdapter()).getData().size() == 2);
        HomePartyAdapter rows = (HomePartyAdapter) currentGrid(activity).getAdapter();
        // Row 0 has item type 0 and row 1 holds the tag's room, so the banner row comes before the
        // room.
        assertEquals(0, rows.getData().get(0).getItemType());
        assertEquals("Night Owls", rows.getData().get(1).getChannel().getChannelName());
    }

    @Test public void onlineFriendsListJoinsAFriendsRoom() throws Exception {
        Server.get();
        HomeRoutes home = HomeRoutes.get();
        HomeRoutes.Room radio = home.radioRooms().get(0);
        home.addOnlineFriend("Mia Star", 2, radio);
        // The second friend is in no room, so that friend's row is expected to hide its join
        // button.
        home.addOnlineFriend("Leo Calm", 1, null);
        List<RoomBean> joins = observe("Join_Room");
        FragmentActivity activity = showPartyTab();

        View strip = activity.findViewById(R.id.view_online);
        waitFor(() -> strip.getVisibility() == View.VISIBLE
                && ((TextView) strip.findViewById(R.id.tv_online_num)).getText().length() > 0);
        strip.performClick();
        // Idling commits the transaction that shows the friends dialog, so it is found among the
        // activity's fragments.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().orElse(null);
        assertNotNull(dialog);
        RecyclerView list = dialog.getDialog().findViewById(R.id.recycle_view);
        // Waiting for row 1 means both friends' rows are bound before they are checked.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Mia Star", ((TextView) first.findViewById(R.id.tv_online_user_name)).getText().toString());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_online_join).getVisibility());

        first.findViewById(R.id.btn_online_join).performClick();
        waitFor(() -> !joins.isEmpty());
        // The newest join event is taken, which is the one from this tap.
        assertEquals(radio.channelId, joins.get(joins.size() - 1).getChannelId());
        assertEquals(radio.instanceId, joins.get(joins.size() - 1).getInstanceId());
        // Once the join is asked for, the dialog is expected to close.
        waitFor(() -> !dialog.isAdded());
    }
}
