/*
 * Tests the voice-match flow end to end, with the app's screens on one side and a second user in
 * this process on the other: that user sends HTTP requests through post and receives RTM messages
 * through OtherClient. search builds the main screen, waits for its sign-in to reach the server,
 * and fires the Voice_Match event to open the search screen. start then builds the queued activity
 * of the requested class. Every controller built is kept in opened, so that close can pause, stop
 * and destroy it after each test.
 */
package com.lordefen.lorsafen.ui;

import static com.lordefen.start.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.rennevia.PreferenceDef;
import app.ui.tipdialog.TipsDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordefen.lorsafen.R;
import com.lordefen.lorsafen.ui.dialog.LorsaFenRechargeDialog;
import com.lordefen.main.ui.MainActivity;
import com.lordefen.server.LoginRoutes;
import com.lordefen.server.SearchRoutes;
import com.lordefen.server.StandInServer;
import com.lordefen.server.VoiceRoutes;
import com.lordefen.server.WalletRoutes;
import com.lordefen.start.Server;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Voice match from the main screen: the search, two searchers paired by the server into one call (the other user
 * is a second client in this process: its own RTM client and its own requests), the call with its identity reveal,
 * extension and end, the end screen, and a lone search that times out to the failure screen.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceMatchTest {
    /**
     * Every controller built by start or search is kept here and torn down in close, so no
     * activity from one test keeps running into the next.
     */
    private final List<ActivityController<?>> opened = new CopyOnWriteArrayList<>();

    @Before public void grant() {
        // Microphone and location are granted before each test, so the match screens find them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After public void close() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    private static LoginRoutes.Account account(String name, int gender) {
        LoginRoutes.Account a = LoginRoutes.of(Server.get()).newAccount("GOOGLE", name);
        a.nickname = name;
        a.gender = gender;
        // The token is set here so that post can send it in the token header as this user.
        a.token = "token-of-" + name;
        return a;
    }

    /** The app's user, signed in on this device. */
    private static LoginRoutes.Account signedIn(String name, int gender) {
        LoginRoutes.Account a = account(name, gender);
        // Storing the id and token in preferences makes the app start as this user without going
        // through any login screen.
        PreferenceDef.INSTANCE.setLoginUserId(a.userId);
        PreferenceDef.INSTANCE.setLoginToken(a.token);
        return a;
    }

    /** A request of the other user's app. */
    public static JsonObject post(LoginRoutes.Account as, String path, String body) throws Exception {
        // The other user's requests bypass the app's network stack: they go straight to the
        // server's base URL with only the token header.
        HttpURLConnection c = (HttpURLConnection) new URL(Server.get().baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("token", as.token);
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // An error status makes getInputStream throw and fails the test. A reply that is not a
        // JSON object fails in getAsJsonObject.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The other user's RTM client: what the server and the call's channel send it. */
    public static final class OtherClient implements RtmClientListener, RtmChannelListener {
        /**
         * Holds messages sent to this user directly, such as the server's match result.
         */
        public final List<JsonObject> peer = new CopyOnWriteArrayList<>();
        /**
         * Holds messages posted on the call's channel by the app's user.
         */
        final List<JsonObject> channel = new CopyOnWriteArrayList<>();
        /**
         * A separate RTM client instance in the same process, so the app's client and this one
         * each receive their own messages.
         */
        final RtmClient client = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "app", this);
        RtmChannel call;

        public OtherClient(LoginRoutes.Account as) {
            // Logs in under the account's user id, so peer messages addressed to that id arrive
            // here.
            client.login("", as.userId, null);
        }

        void join(String channelId) {
            call = client.createChannel(channelId, this);
            // join must run before send, which uses the channel stored here.
            call.join(null);
        }

        void send(String text) {
            call.sendMessage(client.createMessage(text), null);
        }

        @Override public void onMessageReceived(RtmMessage message, String peerId) {
            // Every message in this flow is expected to be a JSON object. It is parsed and kept in
            // the list for its source.
            peer.add(JsonParser.parseString(message.getText()).getAsJsonObject());
        }

        @Override public void onMessageReceived(RtmMessage message, RtmChannelMember member) {
            channel.add(JsonParser.parseString(message.getText()).getAsJsonObject());
        }

        /**
         * The remaining listener callbacks are not needed by these tests and do nothing.
         */
        @Override public void onConnectionStateChanged(int state, int reason) {
        }

        @Override public void onTokenExpired() {
        }

        @Override public void onPeersOnlineStatusChanged(Map<String, Integer> status) {
        }

        @Override public void onAttributesUpdated(List<RtmChannelAttribute> list) {
        }

        @Override public void onMemberCountUpdated(int count) {
        }

        @Override public void onMemberJoined(RtmChannelMember member) {
        }

        @Override public void onMemberLeft(RtmChannelMember member) {
        }

        public int count(List<JsonObject> messages, int messageId) {
            // Every kept message must carry a messageId. Otherwise get returns null and getAsInt
            // throws.
            return (int) messages.stream().filter(m -> m.get("messageId").getAsInt() == messageId).count();
        }
    }

    private <T extends Activity> T start(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Application-level started intents are drained in order until one of the requested class
        // turns up. Skipped intents are lost, and the assertion fails if none matches.
        while (next != null && !type.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(type.getSimpleName() + " started", next);
        ActivityController<T> c = Robolectric.buildActivity(type, next).setup().visible();
        opened.add(c);
        return c.get();
    }

    /** The main screen, signed in again with the server, its match entry tapped: the search screen. */
    private LorsaFenActivity search(LoginRoutes.Account me) throws Exception {
        // The login count is read before MainActivity starts, so the wait can see the main
        // screen's fresh sign-in reach the server.
        int logins = me.logins;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().visible();
        opened.add(main);
        waitFor(() -> me.logins > logins);
        // Intents queued while the main screen started are cleared, so start sees only what the
        // match event causes.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Posting true on the Voice_Match bus opens the search just as the main screen's match
        // entry does.
        LiveEventBus.get("Voice_Match", Boolean.class).post(true);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return start(LorsaFenActivity.class);
    }

    private static void tapConfirm() {
        // reduce keeps the last matching dialog, the one shown most recently. get fails if no
        // TipsDialog is showing.
        Dialog ask = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof TipsDialog).reduce((a, b) -> b).get();
        ask.findViewById(com.lordefen.lib_base.R.id.button_cancel).performClick();
        // Idling runs the click's posted work before the caller waits on the server.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test public void twoSearchersArePairedIntoOneCallThatRevealsExtendsAndEndsForBoth() throws Exception {
        StandInServer server = Server.get();
        LoginRoutes.Account me = signedIn("vm-ann", 2);
        // He exists only on the server, with gender 1 and his own RTM client. She is the user
        // signed in on the device.
        LoginRoutes.Account other = account("vm-bob", 1);
        OtherClient bob = new OtherClient(other);

        LorsaFenActivity searching = search(me);
        // The search screen has already asked the server to search for her.
        assertTrue(VoiceRoutes.of(server).isSearching(me.userId));
        // The countdown shows a number from 0 to 39 followed by S.
        assertTrue(((TextView) searching.findViewById(R.id.tv_match_count)).getText().toString().matches("[1-3]?[0-9]S"));

        // The other user searches too: the server pairs them and both are told the call's channel.
        post(other, "rest/voice/match/start", "{}");
        // His start request pairs them. By the time post returns, the call exists and the match
        // result has been sent to him, since the assertions below do not wait.
        VoiceRoutes.Call call = VoiceRoutes.of(server).callOf(me.userId);
        assertNotNull(call);
        assertEquals(1, bob.count(bob.peer, VoiceRoutes.VOICE_MATCH_RESULT));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Her app then starts the converse screen.
        LorsaFenConverseActivity talking = start(LorsaFenConverseActivity.class);
        // He joins the call's channel so he receives what her app posts there.
        bob.join(call.channelId);
        TextView targetName = talking.findViewById(R.id.tv_target_name);
        View openly = talking.findViewById(R.id.tv_openly);
        // Her audio engine sits in the channel id the server gave the call.
        assertEquals(call.channelId, agora.manager.AgoraManager.Companion.getInstance().getRtcEngine().getChannelId());
        // Before any reveal, the target's name shows the secret_boy label.
        assertEquals(talking.getString(com.lordefen.common.R.string.secret_boy), targetName.getText().toString());

        // He reveals himself (his app tells the call's channel): she sees his name; she reveals too, and he is told.
        bob.send("{\"messageId\":10000,\"messageData\":{\"userId\":\"" + other.userId + "\",\"nickname\":\"vm-bob\",\"gender\":1}}");
        waitFor(() -> "vm-bob".contentEquals(targetName.getText()));
        assertEquals("vm-bob", targetName.getText().toString());
        // Her reveal posts the same message id 10000, records her in the server's call, and hides
        // her reveal button, so exactly one such message reaches him.
        openly.performClick();
        waitFor(() -> bob.count(bob.channel, 10000) == 1);
        assertTrue(call.revealed.contains(me.userId));
        assertEquals(1, bob.count(bob.channel, 10000));
        assertEquals(View.GONE, openly.getVisibility());

        // A big face: she picks one of the app's own game faces (the dice); it plays on her side and reaches him.
        talking.findViewById(R.id.iv_face).performClick();
        // Idling lets the face picker's fragment transaction commit before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        // The second tab: the game faces.
        androidx.fragment.app.DialogFragment picker =
            (androidx.fragment.app.DialogFragment) talking.getSupportFragmentManager().findFragmentByTag("RenneViaDialogFragment");
        ((com.google.android.material.tabs.TabLayout) picker.requireView().findViewById(com.lordefen.common.R.id.tl_face)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView faces = localFaces(talking);
        // Seven game faces are expected in the local page.
        waitFor(() -> faces.getAdapter().getItemCount() == 7);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // layout runs as the clock moves
        // The third item, at position 2, sends renneViaId 3 in the channel message with id 10001.
        faces.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> bob.count(bob.channel, 10001) == 1);
        assertEquals(3, bob.channel.stream().filter(m -> m.get("messageId").getAsInt() == 10001).findFirst().get()
            .getAsJsonObject("messageData").getAsJsonObject("renneVia").get("renneViaId").getAsInt());
        android.widget.FrameLayout mine = talking.findViewById(R.id.fv_me_frame);
        // The face also plays on her own side, adding one view to her frame.
        waitFor(() -> mine.getChildCount() == 1);
        assertEquals(1, mine.getChildCount());
        picker.dismiss();

        // An extension costs diamonds: refused while she has none, bought once she has enough.
        talking.findViewById(R.id.iv_overtime).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The recharge dialog loads its two goods asynchronously. Confirming with no diamonds
        // closes it.
        waitFor(() -> goods(talking) != null && goods(talking).getAdapter().getItemCount() == 2);
        View confirm = goodsDialog(talking).requireView().findViewById(R.id.ll_overtime);
        long before = call.endsAt;
        confirm.performClick();
        waitFor(() -> goodsDialog(talking) == null);
        assertNull(goodsDialog(talking));
        // A real second passes, so any late server reply has arrived before the end time and his
        // channel are checked.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, call.endsAt);
        assertEquals(0, bob.count(bob.channel, VoiceRoutes.VOICE_MATCH_DELAY));

        WalletRoutes.of(server).setDiamonds(me.userId, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // a second tap within 1 s is taken for the same one
        talking.findViewById(R.id.iv_overtime).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> goods(talking) != null && goods(talking).getAdapter().getItemCount() == 2);
        goodsDialog(talking).requireView().findViewById(R.id.ll_overtime).performClick();
        waitFor(() -> bob.count(bob.channel, VoiceRoutes.VOICE_MATCH_DELAY) == 1);
        // 100 minus the 10 charged leaves 90, and the server moves the call's end by 60 000 ms,
        // one minute.
        assertEquals(90, WalletRoutes.of(server).diamonds(me.userId));
        assertEquals(before + 60_000, call.endsAt);

        // She ends the call: both are told, and her end screen shows.
        talking.findViewById(R.id.iv_right).performClick();
        // The end icon asks for confirmation, and the tap on the dialog sends the finish message.
        tapConfirm();
        waitFor(() -> bob.count(bob.channel, VoiceRoutes.VOICE_MATCH_FINISH) == 1);
        // The server drops the call once it has ended.
        assertNull(VoiceRoutes.of(server).callOf(me.userId));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        LorsaFenEndActivity end = start(LorsaFenEndActivity.class);
        // Her converse screen finishes as the end screen starts.
        assertTrue(talking.isFinishing());

        // From the end screen she follows him.
        end.findViewById(R.id.tv_to_follow).performClick();
        // The follow is recorded by the server's search routes under her token.
        waitFor(() -> SearchRoutes.get().followed(me.token).contains(other.userId));
        assertTrue(SearchRoutes.get().followed(me.token).contains(other.userId));

        // And reports him.
        end.findViewById(R.id.iv_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.lordefen.lorsafen.ui.dialog.VoiceOperateDialog more = (com.lordefen.lorsafen.ui.dialog.VoiceOperateDialog)
            end.getSupportFragmentManager().findFragmentByTag("VoiceOperateDialog");
        more.requireView().findViewById(R.id.menu_report).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.Fragment report = end.getSupportFragmentManager().findFragmentByTag("ReportDialogFragment");
        // The report dialog is opened from the more menu. The sexual-content reason sends the
        // report right away.
        report.requireView().findViewById(com.lordefen.room.R.id.tv_report_sexual).performClick();
        waitFor(() -> !com.lordefen.server.RoomRoutes.get().reports().isEmpty());
        // The report line starts with her id, VOICE and his id. The text after the next space is
        // not checked.
        assertTrue(com.lordefen.server.RoomRoutes.get().reports().get(0).startsWith(me.userId + " VOICE " + other.userId + " "));
        // Logging out ends his RTM session.
        bob.client.logout(null);
    }

    private static RecyclerView localFaces(androidx.fragment.app.FragmentActivity activity) {
        androidx.fragment.app.Fragment picker = activity.getSupportFragmentManager().findFragmentByTag("RenneViaDialogFragment");
        for (androidx.fragment.app.Fragment page : picker.getChildFragmentManager().getFragments()) {
            // The picker's child fragments are its tabs, and the page whose Menu_Type argument is
            // localFace holds the game faces. requireArguments throws for a page without
            // arguments.
            if ("localFace".equals(page.requireArguments().getString("Menu_Type"))) {
                return page.requireView().findViewById(com.lordefen.common.R.id.rv_face);
            }
        }
        throw new AssertionError("no local faces page");
    }

    private static RecyclerView goods(Activity activity) {
        LorsaFenRechargeDialog dialog = goodsDialog(activity);
        // Returns null until the dialog exists and its view is created, so callers can poll before
        // it shows.
        return dialog == null || dialog.getView() == null ? null : dialog.getView().findViewById(R.id.mRecycler);
    }

    private static LorsaFenRechargeDialog goodsDialog(Activity activity) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Returns the first fragment of this type in the activity's manager. After dismissal
            // it returns null, which the refused purchase waits for.
            if (f instanceof LorsaFenRechargeDialog) return (LorsaFenRechargeDialog) f;
        }
        return null;
    }

    @Test public void aLoneSearchTimesOutToTheFailureScreenThatSuggestsUsers() throws Exception {
        LoginRoutes.Account me = signedIn("vm-solo", 1);
        // A second account on the server for the failure screen to suggest.
        account("vm-suggested", 2);
        LorsaFenActivity searching = search(me);

        // 31 seconds of the looper's clock is enough for the search screen's timeout, which
        // finishes it and opens the failure screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(searching.isFinishing());
        LorsaFenFailureActivity failed = start(LorsaFenFailureActivity.class);
        RecyclerView suggested = failed.findViewById(R.id.mRecycler);
        waitFor(() -> suggested.getAdapter().getItemCount() > 0);
        // At most three users are suggested.
        assertTrue(suggested.getAdapter().getItemCount() <= 3);

        // "Call anytime" switched on with the server.
        failed.findViewById(R.id.iv_call_anytime).performClick();
        // The call-anytime icon turns the flag on for her on the server.
        waitFor(() -> VoiceRoutes.of(Server.get()).isCallAnytime(me.userId));
        assertTrue(VoiceRoutes.of(Server.get()).isCallAnytime(me.userId));
        // An id that never signed up is not in the search queue.
        assertFalse(VoiceRoutes.of(Server.get()).isSearching("vm-nobody"));
        // The server's queue times out on the wall clock, not on the test's: the search leaves it now.
        post(me, "rest/voice/match/cancel", "{}");
    }
}
