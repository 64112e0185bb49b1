/*
 * Tests joining and being in a room under Robolectric. A signed-in user's main screen logs in to
 * RTM, a RoomViewModel join yields a RoomUIState, and a successful answer is handed to
 * RoomManager.instance. The tests then check the room screen, the channel provider, seats,
 * favourites, the online list and kicks against ChannelRoutes and RoomRoutes. RoomManager.instance
 * is shared by every test, so teardown exits the room before it destroys the main screen. The join
 * helper keeps the room screen's order of calls: clear the model's state, ask the model, wait for
 * an answer, then start the session with it.
 */
package com.lordefen.room;

import static com.lordefen.start.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import app.music.vm.RoomViewModel;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordefen.common.bean.JoinRoomBean;
import com.lordefen.common.bean.RoomBean;
import com.lordefen.common.provider.IChannelProvider;
import com.lordefen.main.ui.MainActivity;
import com.lordefen.main.ui.MainActivityTest;
import com.lordefen.room.manager.RoomManager;
import com.lordefen.room.vm.RoomUIState;
import com.lordefen.server.ChannelRoutes;
import com.lordefen.server.HomeRoutes;
import com.lordefen.server.LoginRoutes;
import com.lordefen.server.RoomRoutes;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.lordefen.common.floatball.FloatRoomView;
import com.lordefen.room.ui.RoomActivity;
import com.lordefen.room.ui.dialog.MoreRoomDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import app.music.vm.RoomUiEvent;
import app.rennevia.PreferenceDef;
import com.lordefen.common.bean.SeatUser;
import com.lordefen.start.Ui;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Being in a room: the join through the room's model (RoomViewModel, RoomService, the server's room state), the
 * room session (RoomManager: RTC and RTM) and the room provider the rest of the app asks; the room screen
 * (RoomActivity) from a room card. The other tests do what that screen does with the model's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomTest {
    /**
     * The main screen that openMain builds; it stays null until a test calls openMain, so teardown
     * destroys it only when it is set.
     */
    private ActivityController<MainActivity> main;

    @org.junit.Before public void serverStarted() {
        com.lordefen.start.Server.get();
    }

    @After public void closeScreens() {
        // Runs even when the test already left the room, so that no session carries over into the
        // next test.
        RoomManager.instance.exitRoom();
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    /** Opens the main screen of the user (its start logs in to RTM) and waits until it did. */
    private LoginRoutes.Account openMain(String identifier) throws InterruptedException {
        LoginRoutes.Account account = MainActivityTest.signedIn(identifier);
        // The login count is read before the screen is built, and the wait needs both a higher
        // count and RTM online status, so a login counted before this screen does not end it.
        int logins = account.logins;
        main = Robolectric.buildActivity(MainActivity.class).setup().visible();
        waitFor(() -> account.logins > logins && rtmOnline(account.userId));
        assertTrue(rtmOnline(account.userId));
        return account;
    }

    /** Whether the user's RTM client is logged in, as another client of RTM sees it. */
    private static boolean rtmOnline(String userId) {
        // A separate RTM client under the id room-probe asks for the user's status and is released
        // before the method returns.
        RtmClient probe = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "", null);
        probe.login("", "room-probe", null);
        // It stays false when onFailure runs or when onSuccess has not run before the return;
        // openMain polls it through waitFor.
        boolean[] online = {false};
        probe.queryPeersOnlineStatus(java.util.Set.of(userId), new ResultCallback<Map<String, Boolean>>() {
            @Override public void onSuccess(Map<String, Boolean> status) {
                // Boolean.TRUE.equals treats a missing or null entry as offline.
                online[0] = Boolean.TRUE.equals(status.get(userId));
            }

            @Override public void onFailure(ErrorInfo error) {
            }
        });
        probe.release();
        return online[0];
    }

    /** Joins the room as the room screen does: the model's join, then the room session with its answer. */
    private static RoomUIState join(RoomViewModel model, HomeRoutes.Room room, String password) throws Exception {
        // Clearing the state first makes the wait below end on this call's answer, not on a value
        // left from an earlier join.
        model.getRsUiState().setValue(null);
        model.joinRoom(room.channelId, room.instanceId, password);
        waitFor(() -> model.getRsUiState().getValue() != null);
        RoomUIState state = model.getRsUiState().getValue();
        // Only a JoinResult with data starts the session. A NeedPassword state, or a JoinResult
        // with null data as after a kick, is returned without touching RoomManager.
        if (state instanceof RoomUIState.JoinResult && ((RoomUIState.JoinResult) state).getData() != null) {
            RoomManager.instance.joinRoom(((RoomUIState.JoinResult) state).getData());
        }
        return state;
    }

    /** The dialog fragment of the class shown on the screen, once it is there. */
    private static <T extends androidx.fragment.app.Fragment> T shown(RoomActivity screen, Class<T> type) throws InterruptedException {
        Object[] found = new Object[1];
        waitFor(() -> {
            for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // Fragments that have no view yet are skipped so the caller can use requireView();
                // if several match, the last one listed wins.
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    @Test public void aRoomCardOpensTheRoomWhichMinimizesToTheFloatingBallAndComesBackWithoutJoiningAgain() throws Exception {
        HomeRoutes.Room room = HomeRoutes.get().addRoom("Screen Hall", 10, false, false, false);
        openMain("room-screen");
        String me = PreferenceDef.INSTANCE.getLoginUserId();

        // The party grid's room card posts its room; the main screen opens the room screen, which joins it.
        LiveEventBus.get("Join_Room", RoomBean.class).post(new RoomBean(room.channelId, room.instanceId, 0, 0));
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the intent that ended the poll, because
        // getNextStartedActivity removes it from the queue and a second call would not return it
        // again.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The room screen is built from the very intent the main screen started, so that intent's
        // extras decide how the screen joins.
        ActivityController<RoomActivity> controller = Robolectric.buildActivity(RoomActivity.class, next[0]).setup().visible();
        RoomActivity screen = controller.get();
        TextView name = screen.findViewById(com.lordefen.room.R.id.tv_room_name);
        waitFor(() -> "Screen Hall".contentEquals(name.getText()));
        assertEquals("Screen Hall", name.getText().toString());
        // Checks on the server that the screen's join reached the channel's member list.
        assertTrue(ChannelRoutes.get().state(room.channelId).members().contains(me));

        // Minimize from the room's menu, the overlay permission granted: the screen closes, the floating ball shows.
        ShadowSettings.setCanDrawOverlays(true);
        screen.findViewById(com.lordefen.room.R.id.iv_room_menu).performClick();
        shown(screen, MoreRoomDialog.class).requireView().findViewById(com.lordefen.room.R.id.tv_keep).performClick();
        // Advances the main looper by one second so that delayed work posted by the minimize step
        // runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(screen.isFinishing());
        android.view.WindowManager windows = (android.view.WindowManager) RuntimeEnvironment.getApplication()
            .getSystemService(android.content.Context.WINDOW_SERVICE);
        View ball = null;
        // The shadow window manager lists the views added to windows; the visible FloatRoomView
        // among them is the ball, and if several are visible the last one wins.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
            if (view instanceof FloatRoomView && view.getVisibility() == View.VISIBLE) ball = view;
        }
        assertNotNull(ball);
        // The minimized screen is destroyed while the session stays up, and RoomManager must still
        // hold the room's channel afterwards.
        controller.pause().stop().destroy();
        assertEquals(room.channelId, RoomManager.instance.getChannelInfo().getChannelId());

        // A tap on the ball opens the same room again, which is shown without a second join.
        ball.performClick();
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("back_room", next[0].getStringExtra("roomMethod"));
        ActivityController<RoomActivity> back = Robolectric.buildActivity(RoomActivity.class, next[0]).setup().visible();
        TextView againName = back.get().findViewById(com.lordefen.room.R.id.tv_room_name);
        waitFor(() -> "Screen Hall".contentEquals(againName.getText()));
        assertEquals("Screen Hall", againName.getText().toString());
        // The new screen's model has no join answer, which shows the return to the room did not
        // join again.
        assertNull(back.get().getMViewModel().getRsUiState().getValue());
        assertEquals(View.GONE, ball.getVisibility());

        // Exit from the menu: the room is left, on the server too.
        back.get().findViewById(com.lordefen.room.R.id.iv_room_menu).performClick();
        shown(back.get(), MoreRoomDialog.class).requireView().findViewById(com.lordefen.room.R.id.tv_exit).performClick();
        waitFor(() -> !ChannelRoutes.get().state(room.channelId).members().contains(me));
        assertNull(RoomManager.instance.getChannelInfo());
        assertFalse(ChannelRoutes.get().state(room.channelId).members().contains(me));
        back.pause().stop().destroy();
    }

    @Test public void aLockedRoomTakesItsPasswordThenTheProviderAnswersItAndTheMainScreenGoesBackToIt() throws Exception {
        HomeRoutes.Room room = HomeRoutes.get().addRoom("Locked Lounge", 10, false, true, false);
        // The server now needs this password; the joins below try a wrong one and then this one.
        ChannelRoutes.get().setPassword(room.channelId, "2468");
        openMain("room-enter");
        String me = app.rennevia.PreferenceDef.INSTANCE.getLoginUserId();
        // A model built directly, without a screen, so the test drives the join itself through the
        // join helper.
        RoomViewModel model = new RoomViewModel();
        // The channel provider that other modules reach through ARouter; its current channel is
        // checked before and after the join.
        IChannelProvider provider = ARouter.getInstance().navigation(IChannelProvider.class);

        // A wrong password: the server refuses it and the screen is asked for the password.
        assertTrue(join(model, room, "1111") instanceof RoomUIState.NeedPassword);
        assertNull(provider.getCurrentChannel());
        assertFalse(ChannelRoutes.get().state(room.channelId).members().contains(me));

        RoomUIState joined = join(model, room, "2468");
        JoinRoomBean answer = ((RoomUIState.JoinResult) joined).getData();
        assertEquals("Locked Lounge", answer.getChannelJoinDto().getChannelName());
        // An online count of 1 means this user is alone in the room; the 8 seats and the RTC
        // engine's channel id show the session was set up from the answer.
        assertEquals(1, (int) answer.getChannelJoinDto().getOnlineNum());
        assertEquals(8, RoomManager.instance.getSeatList().size());
        assertEquals(room.channelId, provider.getCurrentChannel().getChannelId());
        assertEquals(room.channelId, agora.manager.AgoraManager.Companion.getInstance().getRtcEngine().getChannelId());
        assertTrue(ChannelRoutes.get().state(room.channelId).members().contains(me));

        // The room's card again on the main screen: back to the room, not joined again.
        Map<String, RouteMeta> routes = MainActivityTest.roomRouteTables();
        // Gives the main screen's navigation a /Room/home route to a plain Activity so it can
        // start an intent; the finally block removes the route again so it does not outlive this
        // check.
        routes.put("/Room/home", RouteMeta.build(RouteType.ACTIVITY, Activity.class, "/Room/home", "Room", null, -1,
            Integer.MIN_VALUE));
        try {
            LiveEventBus.get("Join_Room", RoomBean.class).post(new RoomBean(room.channelId, room.instanceId, 1, 0));
            Intent[] next = new Intent[1];
            waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
            assertEquals("back_room", next[0].getStringExtra("roomMethod"));
            assertEquals(room.channelId, next[0].getStringExtra("roomId"));
        } finally {
            routes.remove("/Room/home");
        }

        // The floating room's close quits the room, on the server too.
        provider.clearRoom();
        assertNull(provider.getCurrentChannel());
        // Leaving reaches the server after clearRoom returns, so the member list is polled.
        waitFor(() -> !ChannelRoutes.get().state(room.channelId).members().contains(me));
        assertFalse(ChannelRoutes.get().state(room.channelId).members().contains(me));
    }

    @Test public void seatsFollowTheServerOverRtmAndItsRulesRefuseTakenSeatsAndAPlainMembersLock() throws Exception {
        HomeRoutes.Room room = HomeRoutes.get().addRoom("Seat Hall", 10, false, false, false);
        openMain("room-seat-a");
        String first = app.rennevia.PreferenceDef.INSTANCE.getLoginUserId();
        RoomViewModel model = new RoomViewModel();
        // An unlocked room joined with an empty password must give a JoinResult with data.
        assertNotNull(((RoomUIState.JoinResult) join(model, room, "")).getData());

        model.upSeat(2);
        // upSeat(2) asks for seat index 2, and the server state is polled until it records this
        // user there.
        waitFor(() -> first.equals(ChannelRoutes.get().state(room.channelId).seat(2)));
        assertEquals(first, ChannelRoutes.get().state(room.channelId).seat(2));
        // The server's seat change reaches the room over RTM.
        waitFor(() -> RoomManager.instance.getSeatByUserId(first) != null);
        assertNotNull(RoomManager.instance.getSeatByUserId(first));
        assertEquals(2, RoomManager.instance.getSeatByUserId(first).getSeatIndex());
        assertEquals(first, ChannelRoutes.get().state(room.channelId).seat(2));

        // A second user in the room: the taken seat and locking are refused.
        String second = MainActivityTest.signedIn("room-seat-b").userId;
        // From here the model's requests act as the second account, as the asserts on seat 3 show.
        join(model, room, "");
        // Three requests in order: seat 2, which the first user holds; a lock on seat 5, which a
        // plain member may not set; and the free seat 3. Only seat 3 is waited for, and the two
        // refusals are then checked against the server.
        model.upSeat(2);
        model.sendCommand("SEAT_LOCK", Map.of("seatIndex", 5), "");
        model.upSeat(3);
        waitFor(() -> second.equals(ChannelRoutes.get().state(room.channelId).seat(3)));
        assertEquals(first, ChannelRoutes.get().state(room.channelId).seat(2));
        assertFalse(ChannelRoutes.get().state(room.channelId).isLocked(5));
        assertEquals(second, ChannelRoutes.get().state(room.channelId).seat(3));
        assertEquals(3, RoomManager.instance.getSeatByUserId(second).getSeatIndex());
    }

    @Test public void favouritingTheRoomPutsItInTheFollowedRooms() throws Exception {
        HomeRoutes.Room room = HomeRoutes.get().addRoom("Fav Hall", 10, false, false, false);
        openMain("room-fav");
        String me = app.rennevia.PreferenceDef.INSTANCE.getLoginUserId();
        RoomViewModel model = new RoomViewModel();
        join(model, room, "");

        // collectRoom(true) follows the room: both the server's followed list and the session's
        // userFollowChannel value of 1 show it, and collectRoom(false) then undoes it.
        model.collectRoom(true);
        waitFor(() -> RoomRoutes.get().followed(me).contains(room.channelId));
        assertTrue(RoomRoutes.get().followed(me).contains(room.channelId));
        assertEquals(1, (int) RoomManager.instance.getChannelInfo().getUserFollowChannel());
        model.collectRoom(false);
        waitFor(() -> !RoomRoutes.get().followed(me).contains(room.channelId));
        assertFalse(RoomRoutes.get().followed(me).contains(room.channelId));
    }

    @Test public void theOnlineListHoldsWhoJoinedAndAnAdminsKickClosesTheMembersRoomForGood() throws Exception {
        HomeRoutes.Room room = HomeRoutes.get().addRoom("Kick Hall", 10, false, false, false);
        LoginRoutes.Account admin = openMain("room-kick-admin");
        RoomViewModel model = new RoomViewModel();
        join(model, room, "");
        // The first user is made admin on the server only after joining; the second account then
        // signs in, and the same model joins as the member.
        ChannelRoutes.get().setAdmin(room.channelId, admin.userId);
        LoginRoutes.Account member = MainActivityTest.signedIn("room-kick-member");
        join(model, room, "");

        // The online users (the chat dialog's online tab asks them).
        List<RoomUiEvent> events = new ArrayList<>();
        // Turns the model's flow of events into LiveData with a 5000 ms timeout and records every
        // event; the looper is idled so the observer is active before getRoomOnline asks.
        LiveData<RoomUiEvent> answers = FlowLiveDataConversions.asLiveData(model.mutableRoomUIStateOf(),
            EmptyCoroutineContext.INSTANCE, 5_000L);
        Observer<RoomUiEvent> observer = events::add;
        answers.observeForever(observer);
        shadowOf(Looper.getMainLooper()).idle();
        model.getRoomOnline();
        waitFor(() -> !events.isEmpty());
        List<String> online = new ArrayList<>();
        // The first event must be the online-users answer, and the asserted order is the admin
        // first, then the member.
        for (SeatUser user : ((RoomUiEvent.RoomOnlineUsers) events.get(0)).getUsers()) {
            online.add(user.getUserId());
        }
        assertEquals(List.of(admin.userId, member.userId), online);
        answers.removeObserver(observer);

        // A plain member may not kick the admin.
        model.sendCommand("KICK_OUT", null, admin.userId);
        waitFor(() -> "not allowed".equals(Ui.toastText()));
        assertEquals("not allowed", Ui.toastText());
        assertTrue(ChannelRoutes.get().state(room.channelId).members().contains(admin.userId));

        // The admin kicks the member: the member's room closes, and joining again is refused.
        PreferenceDef.INSTANCE.setLoginToken(admin.token);
        model.sendCommand("KICK_OUT", null, member.userId);
        waitFor(() -> RoomManager.instance.getChannelInfo() == null);
        assertNull(RoomManager.instance.getChannelInfo());
        assertFalse(ChannelRoutes.get().state(room.channelId).members().contains(member.userId));
        PreferenceDef.INSTANCE.setLoginToken(member.token);
        // Back on the member's token, the rejoin must answer a JoinResult with null data, so the
        // join helper starts no session.
        RoomUIState again = join(model, room, "");
        assertNull(((RoomUIState.JoinResult) again).getData());
    }
}
