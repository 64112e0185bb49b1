package com.lordefen.room;

import static com.lordefen.start.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.music.vm.RoomViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordefen.common.bean.RoomBean;
import com.lordefen.main.ui.MainActivity;
import com.lordefen.main.ui.MainActivityTest;
import com.lordefen.room.manager.RoomManager;
import com.lordefen.room.ui.RoomActivity;
import com.lordefen.room.ui.dialog.UserInfoDialogFragment;
import com.lordefen.room.ui.dialog.UserSetRoleDlFm;
import com.lordefen.room.widget.seat.BaseSeatingChart;
import com.lordefen.room.widget.seat.SeatControllerView;
import com.lordefen.server.ChannelRoutes;
import com.lordefen.server.HomeRoutes;
import com.lordefen.server.LoginRoutes;
import com.lordefen.server.RoomRoutes;
import app.rennevia.PreferenceDef;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The voice room's jobs as a user does them on the room screen, opened from a room card. */
@RunWith(RobolectricTestRunner.class)
public class RoomScreenTest {
    private ActivityController<MainActivity> main;
    private ActivityController<RoomActivity> room;

    @Before public void serverStarted() {
        com.lordefen.start.Server.get();
    }

    @After public void closeScreens() {
        RoomManager.instance.exitRoom();
        if (room != null) room.pause().stop().destroy();
        if (main != null) main.pause().stop().destroy();
    }

    /** Signs the user in, opens the main screen, and opens the room's card: the room screen, joined. */
    private RoomActivity openRoom(LoginRoutes.Account account, HomeRoutes.Room card) throws InterruptedException {
        int logins = account.logins;
        main = Robolectric.buildActivity(MainActivity.class).setup().visible();
        waitFor(() -> account.logins > logins);
        LiveEventBus.get("Join_Room", RoomBean.class).post(new RoomBean(card.channelId, card.instanceId, 0, 0));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        room = Robolectric.buildActivity(RoomActivity.class, next[0]).setup().visible();
        // Joined on the server and on the screen (the join's answer reached the room session).
        waitFor(() -> ChannelRoutes.get().state(card.channelId).members().contains(account.userId)
            && RoomManager.instance.getChannelInfo() != null
            && card.channelId.equals(RoomManager.instance.getChannelInfo().getChannelId()));
        assertTrue(ChannelRoutes.get().state(card.channelId).members().contains(account.userId));
        assertEquals(card.channelId, RoomManager.instance.getChannelInfo().getChannelId());
        return room.get();
    }

    private static SeatControllerView seat(RoomActivity screen, int index) {
        View chart = ((android.view.ViewGroup) screen.findViewById(com.lordefen.room.R.id.fl_seat_chart)).getChildAt(0);
        return ((BaseSeatingChart) chart).getSeatView(index);
    }

    private static String seatName(SeatControllerView seat) {
        return ((TextView) seat.findViewById(com.lordefen.room.R.id.tv_announcer_name)).getText().toString();
    }

    /** The dialog fragment of the class shown in the fragment manager, once it is there. */
    private static <T extends androidx.fragment.app.Fragment> T shown(androidx.fragment.app.FragmentManager fm, Class<T> type)
        throws InterruptedException {
        Object[] found = new Object[1];
        waitFor(() -> {
            for (androidx.fragment.app.Fragment f : fm.getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    @Test public void tappingAFreeSeatSeatsTheUserOnTheServerAndTheSeatShowsThemWhoThenSpeaks() throws Exception {
        HomeRoutes.Room card = HomeRoutes.get().addRoom("Seat Screen", 10, false, false, false);
        LoginRoutes.Account me = MainActivityTest.signedIn("screen-seat");
        RoomActivity screen = openRoom(me, card);
        SeatControllerView third = seat(screen, 2);
        assertEquals(0, third.getState());

        third.performClick();
        waitFor(() -> third.getState() == 2);
        assertEquals(me.userId, ChannelRoutes.get().state(card.channelId).seat(2));
        assertEquals(2, third.getState());
        assertEquals("Ann", seatName(third));
        assertTrue(RoomManager.instance.getAudioControl().isBroadcaster());
    }

    @Test public void anAdminOpensASeatedMembersCardAndKicksThemOut() throws Exception {
        HomeRoutes.Room card = HomeRoutes.get().addRoom("Card Screen", 10, false, false, false);
        LoginRoutes.Account admin = MainActivityTest.signedIn("screen-card-admin");
        ChannelRoutes.get().setAdmin(card.channelId, admin.userId);
        RoomActivity screen = openRoom(admin, card);

        // A member comes in and sits on the fourth seat; the admin's screen shows them there.
        LoginRoutes.Account member = MainActivityTest.signedIn("screen-card-member");
        member.nickname = "Mira";
        RoomViewModel theirs = new RoomViewModel();
        theirs.joinRoom(card.channelId, card.instanceId, "");
        waitFor(() -> ChannelRoutes.get().state(card.channelId).members().contains(member.userId));
        theirs.upSeat(3);
        SeatControllerView fourth = seat(screen, 3);
        waitFor(() -> fourth.getState() == 2);
        PreferenceDef.INSTANCE.setLoginUserId(admin.userId);
        PreferenceDef.INSTANCE.setLoginToken(admin.token);

        // The admin taps the member's seat: the card shows the member's name; its menu kicks them out.
        fourth.performClick();
        UserInfoDialogFragment userCard = shown(screen.getSupportFragmentManager(), UserInfoDialogFragment.class);
        TextView name = userCard.requireView().findViewById(com.lordefen.room.R.id.dialog_user_info_name);
        waitFor(() -> "Mira".contentEquals(name.getText()));
        assertEquals("Mira", name.getText().toString());
        userCard.requireView().findViewById(com.lordefen.room.R.id.dialog_menu).performClick();
        UserSetRoleDlFm roles = shown(userCard.getChildFragmentManager(), UserSetRoleDlFm.class);
        View kick = roles.requireView().findViewById(com.lordefen.room.R.id.menu_kick);
        waitFor(() -> kick.getVisibility() == View.VISIBLE);
        kick.performClick();
        waitFor(() -> !ChannelRoutes.get().state(card.channelId).members().contains(member.userId));
        assertFalse(ChannelRoutes.get().state(card.channelId).members().contains(member.userId));
        assertTrue(ChannelRoutes.get().state(card.channelId).members().contains(admin.userId));
    }

    @Test public void theTitleBarsFavouriteButtonPutsTheRoomInTheFollowedRooms() throws Exception {
        HomeRoutes.Room card = HomeRoutes.get().addRoom("Fav Screen", 10, false, false, false);
        LoginRoutes.Account me = MainActivityTest.signedIn("screen-fav");
        RoomActivity screen = openRoom(me, card);
        View collect = screen.findViewById(com.lordefen.room.R.id.iv_collect_room);

        collect.performClick();
        waitFor(() -> RoomRoutes.get().followed(me.userId).contains(card.channelId));
        assertTrue(RoomRoutes.get().followed(me.userId).contains(card.channelId));
    }
}
