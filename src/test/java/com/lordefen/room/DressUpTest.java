/*
 * Robolectric tests of the room's dress-up page, run against the in-process test server. In each
 * test a signed-in user sits on a room's first seat and opens /Room/dressUp through the router.
 * The user then wears or takes off a frame, and the test checks both the server's worn frame and
 * the frame picture on that user's seat. Before each test the shared server is fetched. After each
 * test the room is exited and every controller in opened is destroyed, newest first. openDressUp
 * sets the dress controller that confirm reads, so confirm only works after openDressUp has run.
 */
package com.lordefen.room;

import static com.lordefen.start.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import app.router.RouterCenter;
import com.lordefen.common.bean.UserBorder;
import com.lordefen.common.base.old.ContainerActivity;
import com.lordefen.common.widget.BorderAvatarView;
import com.lordefen.main.ui.MainActivityTest;
import com.lordefen.room.manager.RoomManager;
import com.lordefen.room.ui.RoomActivity;
import com.lordefen.room.ui.dressup.AvatarFrameFragment;
import com.lordefen.room.ui.dressup.DressUpFragment;
import com.lordefen.room.widget.seat.BaseSeatingChart;
import com.lordefen.room.widget.seat.SeatControllerView;
import com.lordefen.server.ChannelRoutes;
import com.lordefen.server.ElementRoutes;
import com.lordefen.server.HomeRoutes;
import com.lordefen.server.LoginRoutes;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Dress up from inside a room: the frames tab of /Room/dressUp, and the frame on the user's seat. */
@RunWith(RobolectricTestRunner.class)
public class DressUpTest {
    /** A 1x1 PNG: the frame's picture, which Glide loads without the network. */
    private static final String PNG = "data:image/png;base64,"
        + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";

    /**
     * Every activity controller a test builds, in the order they were opened, so closeScreens can
     * tear them down in reverse.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * The container activity that holds the dress-up page. openDressUp sets it, recreate replaces
     * its activity in place, and confirm reads from it.
     */
    private ActivityController<ContainerActivity> dress;

    @Before public void serverStarted() {
        com.lordefen.start.Server.get();
    }

    @After public void closeScreens() {
        // RoomManager.instance is a static singleton, so the room is left here or its state would
        // carry into the next test.
        RoomManager.instance.exitRoom();
        // Goes newest first, so a screen opened over another is paused, stopped and destroyed
        // before the one beneath it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    /**
     * Polls until the app has asked to start an activity and returns that intent. Robolectric only
     * records the request, so the caller builds the activity from it; getNextStartedActivity also
     * takes the intent off the recorded list.
     */
    private static Intent nextStarted() throws InterruptedException {
        // A one-element array, because the lambda may only write through an effectively final
        // holder.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The user taps the first seat and sits on it; its frame picture. */
    private static ImageView sitDown(RoomActivity screen, LoginRoutes.Account me, String channelId) throws InterruptedException {
        // The seat chart container holds the chart view as its only child.
        View chart = ((ViewGroup) screen.findViewById(R.id.fl_seat_chart)).getChildAt(0);
        // Seat index 0 is the chart's first seat.
        SeatControllerView first = ((BaseSeatingChart) chart).getSeatView(0);
        first.performClick();
        // Waits for the seat view to report state 2 after the tap, then confirms on the server's
        // channel state that seat 0 belongs to this user.
        waitFor(() -> first.getState() == 2);
        assertEquals(me.userId, ChannelRoutes.get().state(channelId).seat(0));
        // BorderAvatarView: the avatar, then the frame over it.
        return (ImageView) ((BorderAvatarView) first.findViewById(R.id.avatar_border)).getChildAt(1);
    }

    /** The dress-up page as the room's settings open it (RoomSetupDialog's outfit entry), on its frames tab. */
    private AvatarFrameFragment openDressUp() throws InterruptedException {
        // Navigates the same way the room's settings do: the generic container activity, with
        // CONTAINER_PATH naming the page to host.
        RouterCenter.getPostcard("/Common/Container").withString("CONTAINER_PATH", "/Room/dressUp").navigation();
        // Built from the captured intent and taken through create, start and resume, then made
        // visible, so its fragments inflate and lay out.
        dress = Robolectric.buildActivity(ContainerActivity.class, nextStarted()).setup().visible();
        opened.add(dress);
        // The frames tab is a child fragment of the dress-up page, so the search goes one fragment
        // manager deeper.
        DressUpFragment page = RoomChatTest.shown(dress.get().getSupportFragmentManager(), DressUpFragment.class);
        return RoomChatTest.shown(page.getChildFragmentManager(), AvatarFrameFragment.class);
    }

    /** The frame's row on the frames tab, once listed. */
    public static View row(AvatarFrameFragment frames, ElementRoutes.Element frame) throws InterruptedException {
        // Finds the frame's position by matching ids in the adapter's data. With duplicate ids the
        // last one wins. It then waits until that position also has a bound view holder, because a
        // row can be listed before it is laid out.
        RecyclerView list = frames.requireView().findViewById(R.id.rv_dress_up);
        int[] at = {-1};
        waitFor(() -> {
            List<UserBorder> data = frames.getMAdapter().getData();
            for (int i = 0; i < data.size(); i++) {
                // Ids are compared with ==, so frame.id and getId() are compared as numbers here.
                if (data.get(i).getId() == frame.id) at[0] = i;
            }
            return at[0] >= 0 && list.findViewHolderForAdapterPosition(at[0]) != null;
        });
        // Safe to dereference only because the wait above returned after the holder existed at
        // this position.
        return list.findViewHolderForAdapterPosition(at[0]).itemView;
    }

    private View confirm() {
        // Looked up from the current activity on every call, so after dress.recreate() it finds
        // the new activity's button, not the destroyed one's.
        return dress.get().findViewById(R.id.btn_dress_up_confirm);
    }

    @Test public void aFramePickedOnTheFramesTabIsWornOnTheServerAndShowsOnTheUsersSeat() throws Exception {
        HomeRoutes.Room card = HomeRoutes.get().addRoom("Dress Up", 10, false, false, false);
        LoginRoutes.Account me = MainActivityTest.signedIn("dress-up-wear");
        // The frame's picture is the inline PNG data URL, so both the server's record and the
        // seat's image load need no network.
        ElementRoutes.Element frame = ElementRoutes.get().add(ElementRoutes.FRAME, "Golden", PNG, null);
        // Given but not worn, so the seat starts with no frame drawable, as the assert below
        // checks.
        ElementRoutes.get().give(me.userId, frame);
        ImageView seatFrame = sitDown(RoomChatTest.openRoom(opened, me, card), me, card.channelId);
        assertNull(seatFrame.getDrawable());

        AvatarFrameFragment frames = openDressUp();
        // The page is made again, as after a rotation: its restored tabs are the ones picked from.
        dress.recreate();
        // recreate destroyed the fragments found by openDressUp, so the page and its frames tab
        // are looked up again in the new activity.
        DressUpFragment page = RoomChatTest.shown(dress.get().getSupportFragmentManager(), DressUpFragment.class);
        frames = RoomChatTest.shown(page.getChildFragmentManager(), AvatarFrameFragment.class);
        row(frames, frame).performClick();
        // The confirm button only becomes visible once a row is selected; the selection is then
        // checked against the frame's id.
        waitFor(() -> confirm().getVisibility() == View.VISIBLE);
        assertEquals(frame.id, frames.getCheckItem().getId());
        confirm().performClick();

        // Waits for both effects together, the server's worn record and the seat's image, since
        // either can land first.
        waitFor(() -> ElementRoutes.get().worn(me.userId, ElementRoutes.FRAME) != null && seatFrame.getDrawable() != null);
        assertEquals(frame, ElementRoutes.get().worn(me.userId, ElementRoutes.FRAME));
        // The local seat model carries the frame as its URL, which here is the PNG data URL
        // itself.
        assertEquals(PNG, RoomManager.instance.getMySeatUser().getFrameUrl());
        assertNotNull(seatFrame.getDrawable());
    }

    @Test public void theWornFrameShowsOnTheSeatAndTakingItOffClearsItThere() throws Exception {
        HomeRoutes.Room card = HomeRoutes.get().addRoom("Dress Off", 10, false, false, false);
        LoginRoutes.Account me = MainActivityTest.signedIn("dress-up-off");
        ElementRoutes.Element frame = ElementRoutes.get().add(ElementRoutes.FRAME, "Silver", PNG, null);
        ElementRoutes.get().give(me.userId, frame);
        // Worn before the room is opened, so the seat should show the frame from the start,
        // without any dress-up step.
        ElementRoutes.get().wear(me.userId, frame);
        ImageView seatFrame = sitDown(RoomChatTest.openRoom(opened, me, card), me, card.channelId);
        waitFor(() -> seatFrame.getDrawable() != null);
        assertNotNull(seatFrame.getDrawable());

        // The worn frame comes selected; its button takes it off.
        AvatarFrameFragment frames = openDressUp();
        // The page preselects the worn frame; a selected item that is already worn makes confirm
        // the take-off action.
        waitFor(() -> frames.getCheckItem() != null && confirm().getVisibility() == View.VISIBLE);
        assertTrue(frames.getCheckItem().getHasWear());
        confirm().performClick();

        waitFor(() -> ElementRoutes.get().worn(me.userId, ElementRoutes.FRAME) == null && seatFrame.getDrawable() == null);
        assertNull(ElementRoutes.get().worn(me.userId, ElementRoutes.FRAME));
        // After take-off the seat model's frame URL becomes an empty string rather than null, and
        // the seat's image drawable is cleared.
        assertEquals("", RoomManager.instance.getMySeatUser().getFrameUrl());
        assertNull(seatFrame.getDrawable());
    }
}
