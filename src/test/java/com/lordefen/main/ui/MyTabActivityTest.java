/*
 * Robolectric tests of MyTabActivity against the JVM's one server. Each test first seeds the
 * server through LoginRoutes, HomeRoutes and RoomRoutes, opens the activity with open(), and then
 * polls with waitFor until the screen shows the server's answer. A room the user asks to join is
 * seen through a forever observer on the "Join_Room" event; the observer is registered before the
 * action and removed once the main looper has delivered the post. names() reads the rooms of a tab
 * straight from its VisitFragment's adapter.
 */
package com.lordefen.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import app.rennevia.PreferenceDef;
import app.ui.tipdialog.TipsDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordefen.common.bean.HomeChannelBean;
import com.lordefen.common.bean.RoomBean;
import com.lordefen.main.R;
import com.lordefen.server.HomeRoutes;
import com.lordefen.server.LoginRoutes;
import com.lordefen.server.RoomRoutes;
import com.lordefen.start.Server;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The party tab's my-room button opens my room: the user's own room card, or creating one when the user has none;
 * the Followed and Recently visited tabs, where a followed room can be unfollowed.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTabActivityTest {
    /**
     * Polls for at most ten seconds (10_000_000_000 ns). Each failed try first runs the tasks
     * queued on the main looper, where the activity's view updates wait, and then sleeps 50 ms so
     * background requests can finish.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The condition is checked once more after the loop, so a timeout fails here with an
        // assertion instead of letting the test continue on a screen that is not ready.
        assertTrue(done.getAsBoolean());
    }

    /** A signed-in user of the server. */
    private static LoginRoutes.Account signedIn(String name) {
        LoginRoutes.Account account = LoginRoutes.of(Server.get()).newAccount("GOOGLE", name);
        // The token comes from the name, so each test's account has its own token; it is saved as
        // the login token in PreferenceDef.
        account.token = name + "-token";
        PreferenceDef.INSTANCE.setLoginToken(account.token);
        return account;
    }

    private static MyTabActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyTabActivity.class);
        // setup() runs create, start and resume, and visible() attaches the window, so views lay
        // out and respond to performClick.
        return Robolectric.buildActivity(MyTabActivity.class, intent).setup().visible().get();
    }

    /** The names the list of the tab (0 followed, 1 visited) shows once its rooms have come. */
    private static List<String> names(MyTabActivity activity, int type) {
        // The fragment is matched by its "type" argument, and it must already have a view;
        // otherwise there is no list to read.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof VisitFragment && f.requireArguments().getInt("type") == type && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.mRecycler);
                if (list.getAdapter() instanceof VisitFragment.RoomAdapter) {
                    List<String> names = new ArrayList<>();
                    for (HomeChannelBean room : ((VisitFragment.RoomAdapter) list.getAdapter()).getData()) {
                        names.add(room.getChannelName());
                    }
                    return names;
                }
            }
        }
        // Null means the fragment, its view or its RoomAdapter is not there yet, so callers treat
        // null as "not loaded" and keep polling.
        return null;
    }

    @Test public void aUserWithoutARoomCreatesOneAndThenSeesItsCard() throws Exception {
        Server.get();
        LoginRoutes.Account account = signedIn("mytab-creator");
        List<RoomBean> joined = new ArrayList<>();
        Observer<RoomBean> joins = joined::add;
        // The observer is registered before the screen opens, so the join posted after the create
        // tap is always caught.
        LiveEventBus.get("Join_Room", RoomBean.class).observeForever(joins);

        MyTabActivity activity = open();
        View create = activity.findViewById(R.id.ll_tab_my_create_room);
        // The create button appears once the server has answered that this user owns no room; the
        // room card stays hidden meanwhile.
        waitFor(() -> create.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.cl_tab_my_room).getVisibility());
        create.performClick();

        waitFor(() -> !joined.isEmpty());
        HomeRoutes.Room room = RoomRoutes.get().ownedBy(account.userId);
        assertNotNull(room);
        assertEquals(room.channelId, joined.get(0).getChannelId());
        // After it asks to join the new room, the activity finishes itself.
        assertTrue(activity.isFinishing());

        // A second activity asks the server again, and this time it gets the room that was just
        // created, so the card shows in place of the create button.
        MyTabActivity again = open();
        View card = again.findViewById(R.id.cl_tab_my_room);
        waitFor(() -> card.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.ll_tab_my_create_room).getVisibility());
        assertEquals(account.userId + "'s room",
                ((TextView) card.findViewById(R.id.tv_tab_my_item_name)).getText().toString());
        card.performClick();
        // Idling delivers the card's join post before the observer is removed. The two joins are
        // the one from creating the room and the one from tapping its card.
        shadowOf(Looper.getMainLooper()).idle();
        LiveEventBus.get("Join_Room", RoomBean.class).removeObserver(joins);
        assertEquals(2, joined.size());
        assertEquals(room.channelId, joined.get(1).getChannelId());
        assertEquals(room.instanceId, joined.get(1).getInstanceId());
    }

    @Test public void showsTheFollowedAndVisitedRoomsAndUnfollowsOne() throws Exception {
        Server.get();
        LoginRoutes.Account account = signedIn("mytab-follower");
        // Entries 0 and 3 of the server's room list are followed, and only the second one is
        // visited. The followed tab is expected to list chat before radio.
        HomeRoutes.Room radio = HomeRoutes.get().rooms().get(0);
        HomeRoutes.Room chat = HomeRoutes.get().rooms().get(3);
        RoomRoutes.get().follow(account.userId, radio);
        RoomRoutes.get().follow(account.userId, chat);
        RoomRoutes.get().visit(account.userId, chat);

        MyTabActivity activity = open();
        waitFor(() -> names(activity, 0) != null && names(activity, 0).size() == 2);
        assertEquals(List.of(chat.channelName, radio.channelName), names(activity, 0));

        Fragment followed = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VisitFragment && f.requireArguments().getInt("type") == 0)
                .findFirst().get();
        RecyclerView list = followed.getView().findViewById(R.id.mRecycler);
        // The row must be bound before it can be clicked; a loaded adapter alone does not mean its
        // view holders exist yet.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        List<RoomBean> joined = new ArrayList<>();
        Observer<RoomBean> joins = joined::add;
        LiveEventBus.get("Join_Room", RoomBean.class).observeForever(joins);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LiveEventBus.get("Join_Room", RoomBean.class).removeObserver(joins);
        assertEquals(chat.channelId, joined.get(0).getChannelId());

        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.performLongClick());
        // ShadowDialog keeps every dialog shown in the JVM, so the last TipsDialog is taken as the
        // one this long press opened.
        Dialog ask = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof TipsDialog).reduce((a, b) -> b).get();
        // The test expects the button with id button_cancel to confirm the unfollow. The next
        // checks look for it both in the list and on the server.
        ask.findViewById(com.lordefen.lib_base.R.id.button_cancel).performClick();
        waitFor(() -> names(activity, 0).size() == 1);
        assertEquals(List.of(radio.channelName), names(activity, 0));
        assertEquals(List.of(radio.channelId), RoomRoutes.get().followed(account.userId));

        ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.tl_title)).getTabAt(1).select();
        // Selecting tab 1 loads the visited list, which holds only the one room that was visited.
        waitFor(() -> names(activity, 1) != null && names(activity, 1).size() == 1);
        assertEquals(List.of(chat.channelName), names(activity, 1));
    }
}
