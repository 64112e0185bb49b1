/*
 * Drives the voice room screen the way a user does, under Robolectric, against the test server.
 * Each test adds a room card, signs in accounts, opens the room through RoomChatTest.openRoom and
 * clicks views. It then checks both the screen and the server state held by ChannelRoutes or
 * RoomRoutes. Other members act through their own RoomViewModel, and the messages one of them
 * receives are collected as JSON strings and read back with heardSeats. Server replies and screen
 * updates arrive asynchronously, so the checks that depend on them follow a waitFor on the same
 * condition; the @After step leaves the room and destroys every opened activity.
 */
package com.lordefen.room;

import static com.lordefen.start.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import app.music.vm.RoomViewModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.lordefen.main.ui.MainActivityTest;
import com.lordefen.room.manager.RoomManager;
import com.lordefen.room.ui.RoomActivity;
import com.lordefen.room.ui.dialog.SwitchSeatNotifyDlFm;
import com.lordefen.room.ui.dialog.UserInfoDialogFragment;
import com.lordefen.room.ui.dialog.UserSetRoleDlFm;
import com.lordefen.room.widget.seat.BaseSeatingChart;
import com.lordefen.room.widget.seat.SeatControllerView;
import com.lordefen.server.ChannelRoutes;
import com.lordefen.server.HomeRoutes;
import com.lordefen.server.LoginRoutes;
import com.lordefen.server.RoomRoutes;
import app.rennevia.PreferenceDef;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The voice room's jobs as a user does them on the room screen, opened from a room card. */
@RunWith(RobolectricTestRunner.class)
public class RoomScreenTest {
    /**
     * Controllers of the activities the tests open, in opening order; the list is handed to
     * RoomChatTest.openRoom, and closeScreens destroys its entries newest first.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Clean-up actions gathered through the RoomChatTest.member calls that are given this list;
     * closeScreens runs each of them after leaving the room.
     */
    private final List<Runnable> releases = new ArrayList<>();

    /**
     * Touches the test server before each test so that it exists before any route object or screen
     * is used.
     */
    @Before public void serverStarted() {
        com.lordefen.start.Server.get();
    }

    /**
     * Leaves the room first, then runs the member clean-ups, then pauses, stops and destroys the
     * activities from last opened to first, so a screen opened on top of another goes before it.
     */
    @After public void closeScreens() {
        RoomManager.instance.exitRoom();
        releases.forEach(Runnable::run);
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    /**
     * Returns seat number index, counted from zero so that 2 is the third seat; the first child of
     * fl_seat_chart must be a BaseSeatingChart, or the cast fails.
     */
    private static SeatControllerView seat(RoomActivity screen, int index) {
        View chart = ((android.view.ViewGroup) screen.findViewById(com.lordefen.room.R.id.fl_seat_chart)).getChildAt(0);
        return ((BaseSeatingChart) chart).getSeatView(index);
    }

    /**
     * Text of the seat's announcer name label, which the tests compare with an account's nickname.
     */
    private static String seatName(SeatControllerView seat) {
        return ((TextView) seat.findViewById(com.lordefen.room.R.id.tv_announcer_name)).getText().toString();
    }

    @Test public void tappingAFreeSeatSeatsTheUserOnTheServerAndTheSeatShowsThemWhoThenSpeaks() throws Exception {
        HomeRoutes.Room card = HomeRoutes.get().addRoom("Seat Screen", 10, false, false, false);
        LoginRoutes.Account me = MainActivityTest.signedIn("screen-seat");
        RoomActivity screen = RoomChatTest.openRoom(opened, me, card);
        // Seat index 2 reports state 0 before the tap; after the tap the test expects state 2 once
        // the server has seated the user.
        SeatControllerView third = seat(screen, 2);
        assertEquals(0, third.getState());

        third.performClick();
        // The click's effect arrives asynchronously, so the seat state is polled before the server
        // record and the label are checked.
        waitFor(() -> third.getState() == 2);
        assertEquals(me.userId, ChannelRoutes.get().state(card.channelId).seat(2));
        assertEquals(2, third.getState());
        assertEquals("Ann", seatName(third));
        // Taking the seat is expected to switch the user's audio to broadcasting, the "then
        // speaks" part of the test.
        assertTrue(RoomManager.instance.getAudioControl().isBroadcaster());
    }

    @Test public void anAdminOpensASeatedMembersCardAndKicksThemOut() throws Exception {
        HomeRoutes.Room card = HomeRoutes.get().addRoom("Card Screen", 10, false, false, false);
        LoginRoutes.Account admin = MainActivityTest.signedIn("screen-card-admin");
        // The admin role is set on the server before the room opens, so it is in place when the
        // admin's screen joins.
        ChannelRoutes.get().setAdmin(card.channelId, admin.userId);
        RoomActivity screen = RoomChatTest.openRoom(opened, admin, card);

        // A member comes in and sits on the fourth seat; the admin's screen shows them there.
        LoginRoutes.Account member = MainActivityTest.signedIn("screen-card-member");
        member.nickname = "Mira";
        RoomViewModel theirs = new RoomViewModel();
        theirs.joinRoom(card.channelId, card.instanceId, "");
        // The member only asks for a seat after the server lists them among the room's members.
        waitFor(() -> ChannelRoutes.get().state(card.channelId).members().contains(member.userId));
        theirs.upSeat(3);
        SeatControllerView fourth = seat(screen, 3);
        waitFor(() -> fourth.getState() == 2);
        // Puts the admin's id and token back into PreferenceDef before the admin's taps, so those
        // taps go out under the admin's login rather than under whichever account was stored last.
        PreferenceDef.INSTANCE.setLoginUserId(admin.userId);
        PreferenceDef.INSTANCE.setLoginToken(admin.token);

        // The admin taps the member's seat: the card shows the member's name; its menu kicks them out.
        fourth.performClick();
        UserInfoDialogFragment userCard = RoomChatTest.shown(screen.getSupportFragmentManager(), UserInfoDialogFragment.class);
        TextView name = userCard.requireView().findViewById(com.lordefen.room.R.id.dialog_user_info_name);
        // The name is filled in after the card appears, so it is polled before being asserted.
        waitFor(() -> "Mira".contentEquals(name.getText()));
        assertEquals("Mira", name.getText().toString());
        userCard.requireView().findViewById(com.lordefen.room.R.id.dialog_menu).performClick();
        // The role menu opens inside the user card, so it is looked up through the card's child
        // fragment manager.
        UserSetRoleDlFm roles = RoomChatTest.shown(userCard.getChildFragmentManager(), UserSetRoleDlFm.class);
        View kick = roles.requireView().findViewById(com.lordefen.room.R.id.menu_kick);
        waitFor(() -> kick.getVisibility() == View.VISIBLE);
        kick.performClick();
        waitFor(() -> !ChannelRoutes.get().state(card.channelId).members().contains(member.userId));
        assertFalse(ChannelRoutes.get().state(card.channelId).members().contains(member.userId));
        // Only the kicked member leaves the server's member list; the admin stays in the room.
        assertTrue(ChannelRoutes.get().state(card.channelId).members().contains(admin.userId));
    }

    /** The seats of the last room message of the type that another member heard. */
    private static JsonArray heardSeats(List<String> heard, String type) {
        // Scans from the newest message back, so the latest match wins. For heard = [KICK_OUT with
        // an array, KICK_OUT with an object], the first is returned, because the second's data is
        // not an array.
        for (int i = heard.size() - 1; i >= 0; i--) {
            com.google.gson.JsonObject message = JsonParser.parseString(heard.get(i)).getAsJsonObject();
            if (type.equals(message.get("type").getAsString()) && message.get("data").isJsonArray()) return message.getAsJsonArray("data");
        }
        // Null when nothing matches, which keeps the waitFor conditions polling.
        return null;
    }

    @Test public void aSwitchRequestReachesTheSeatedMemberWhoseYesExchangesTheSeatsOnTheServerAndBothScreens() throws Exception {
        HomeRoutes.Room card = HomeRoutes.get().addRoom("Switch Screen", 10, false, false, false);
        LoginRoutes.Account me = MainActivityTest.signedIn("screen-switch-seated");
        RoomActivity screen = RoomChatTest.openRoom(opened, me, card);
        SeatControllerView third = seat(screen, 2);
        third.performClick();
        waitFor(() -> third.getState() == 2);

        // Another member sits on the sixth seat and asks the user to switch seats.
        LoginRoutes.Account asker = MainActivityTest.signedIn("screen-switch-asker");
        asker.nickname = "Sol";
        // The asker's received messages are collected before their view model joins, so the later
        // MICRO_EXCHANGE_CONFIRM message is not missed.
        List<String> heard = RoomChatTest.member(releases, card.channelId, asker.userId);
        RoomViewModel theirs = new RoomViewModel();
        theirs.joinRoom(card.channelId, card.instanceId, "");
        waitFor(() -> ChannelRoutes.get().state(card.channelId).members().contains(asker.userId));
        theirs.upSeat(5);
        SeatControllerView sixth = seat(screen, 5);
        waitFor(() -> sixth.getState() == 2);
        // The asker, seated on index 5, asks the user on index 2 to switch; me.userId is the
        // target of the request.
        theirs.operateUser("MICRO_EXCHANGE_APPLY", null, me.userId, true);

        // The user is asked who wants to switch, and agrees.
        SwitchSeatNotifyDlFm asked = RoomChatTest.shown(screen.getSupportFragmentManager(), SwitchSeatNotifyDlFm.class);
        // The prompt's title names the asker by the nickname set above.
        assertTrue(((TextView) asked.requireView().findViewById(com.lordefen.room.R.id.tv_title_tips)).getText().toString().contains("Sol"));
        // The confirm tap must go out under the user's login, so their id and token are stored
        // again.
        PreferenceDef.INSTANCE.setLoginUserId(me.userId);
        PreferenceDef.INSTANCE.setLoginToken(me.token);
        asked.requireView().findViewById(com.lordefen.room.R.id.button_confirm).performClick();

        // The seats are exchanged on the server, on the user's screen and in what the asker is told.
        waitFor(() -> "Sol".equals(seatName(third)) && "Ann".equals(seatName(sixth)) && heardSeats(heard, "MICRO_EXCHANGE_CONFIRM") != null);
        assertEquals(asker.userId, ChannelRoutes.get().state(card.channelId).seat(2));
        assertEquals(me.userId, ChannelRoutes.get().state(card.channelId).seat(5));
        assertEquals("Sol", seatName(third));
        assertEquals("Ann", seatName(sixth));
        JsonArray told = heardSeats(heard, "MICRO_EXCHANGE_CONFIRM");
        // In the seats told to the asker, index 2 now holds the asker and index 5 the user, the
        // reverse of before the switch.
        assertEquals(asker.userId, told.get(2).getAsJsonObject().getAsJsonObject("seatInfo").get("userId").getAsString());
        assertEquals(me.userId, told.get(5).getAsJsonObject().getAsJsonObject("seatInfo").get("userId").getAsString());
    }

    @Test public void aKickedMembersScreenClosesAndTheirSeatEmptiesForTheRoomsManager() throws Exception {
        HomeRoutes.Room card = HomeRoutes.get().addRoom("Kicked Screen", 10, false, false, false);
        LoginRoutes.Account admin = MainActivityTest.signedIn("screen-kick-admin");
        ChannelRoutes.get().setAdmin(card.channelId, admin.userId);
        LoginRoutes.Account me = MainActivityTest.signedIn("screen-kick-member");
        // The member, not the admin, opens the screen here; this screen is expected to close when
        // they are kicked.
        RoomActivity screen = RoomChatTest.openRoom(opened, me, card);
        SeatControllerView fifth = seat(screen, 4);
        fifth.performClick();
        waitFor(() -> fifth.getState() == 2);

        // The admin comes in and kicks the seated member out.
        List<String> heard = RoomChatTest.member(releases, card.channelId, admin.userId);
        // From here on, requests go out under the admin's login, so the view model that joins next
        // acts as the admin.
        PreferenceDef.INSTANCE.setLoginUserId(admin.userId);
        PreferenceDef.INSTANCE.setLoginToken(admin.token);
        RoomViewModel theirs = new RoomViewModel();
        theirs.joinRoom(card.channelId, card.instanceId, "");
        waitFor(() -> ChannelRoutes.get().state(card.channelId).members().contains(admin.userId));
        theirs.sendCommand("KICK_OUT", null, me.userId);

        // The member's room screen closes; the admin is told the seats, the fifth one empty.
        waitFor(() -> screen.isFinishing() && heardSeats(heard, "KICK_OUT") != null);
        assertTrue(screen.isFinishing());
        // On the kicked side the room manager no longer holds channel info, and the server's fifth
        // seat (index 4) is empty.
        assertNull(RoomManager.instance.getChannelInfo());
        assertNull(ChannelRoutes.get().state(card.channelId).seat(4));
        JsonArray told = heardSeats(heard, "KICK_OUT");
        // In the seats told to the admin, index 4 comes back with seatState 0 and no seatInfo
        // object.
        assertEquals(0, told.get(4).getAsJsonObject().get("seatState").getAsInt());
        assertFalse(told.get(4).getAsJsonObject().has("seatInfo"));
    }

    @Test public void theTitleBarsFavouriteButtonPutsTheRoomInTheFollowedRooms() throws Exception {
        HomeRoutes.Room card = HomeRoutes.get().addRoom("Fav Screen", 10, false, false, false);
        LoginRoutes.Account me = MainActivityTest.signedIn("screen-fav");
        RoomActivity screen = RoomChatTest.openRoom(opened, me, card);
        View collect = screen.findViewById(com.lordefen.room.R.id.iv_collect_room);

        collect.performClick();
        // Followed rooms are kept on the server per user, so the check reads this user's followed
        // channels from RoomRoutes.
        waitFor(() -> RoomRoutes.get().followed(me.userId).contains(card.channelId));
        assertTrue(RoomRoutes.get().followed(me.userId).contains(card.channelId));
    }
}
