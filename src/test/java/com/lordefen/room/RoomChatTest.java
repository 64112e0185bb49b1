/*
 * Robolectric tests of the room screen's public chat, its online-user list and its private-chat
 * sheet, driven through the views as a user would. Its static helpers are shared with the other
 * room test classes. openRoom goes from the main screen to a shown room, member adds a second RTM
 * client as another user, and shown/find locate fragments through nested fragment managers. Before
 * each test the shared server is fetched. After each test the room is exited, every release in
 * releases runs so the extra RTM members leave, and the opened controllers are destroyed newest
 * first.
 */
package com.lordefen.room;

import static com.lordefen.start.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.music.vm.RoomViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordefen.common.bean.RoomBean;
import com.lordefen.common.bean.SeatUser;
import com.lordefen.main.ui.MainActivity;
import com.lordefen.main.ui.MainActivityTest;
import com.lordefen.room.bean.NormalTextMessage;
import com.lordefen.room.manager.RoomManager;
import com.lordefen.room.ui.OnlineUserListFragment;
import com.lordefen.room.ui.RoomActivity;
import com.lordefen.room.ui.dialog.ChatDialogFragment;
import com.lordefen.room.ui.dialog.RoomChatFragment;
import com.lordefen.room.ui.dialog.RoomInputDialog;
import com.lordefen.server.ChannelRoutes;
import com.lordefen.server.HomeRoutes;
import com.lordefen.server.LoginRoutes;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The room screen's public chat, its online users and its private chat, as a user in the room uses them. */
@RunWith(RobolectricTestRunner.class)
public class RoomChatTest {
    /**
     * Controllers of every screen a test opens, torn down in reverse in closeScreens.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Cleanup actions registered by member, one per extra RTM client; they run after the room is
     * exited and before the screens close.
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

    /**
     * As the user: the main screen, then the room's card, then the room screen once it shows the room; both screens
     * go to [opened], closed after the test. The other room tests open their rooms through it.
     */
    static RoomActivity openRoom(List<ActivityController<?>> opened, LoginRoutes.Account account, HomeRoutes.Room room)
        throws Exception {
        // The account's login count is taken before the main screen opens; waiting for it to rise
        // shows the main screen has finished signing in before the room is joined.
        int logins = account.logins;
        opened.add(Robolectric.buildActivity(MainActivity.class).setup().visible());
        waitFor(() -> account.logins > logins);
        // Posts the Join_Room bus event that starts entering the room, carrying the room's channel
        // and instance ids.
        LiveEventBus.get("Join_Room", RoomBean.class).post(new RoomBean(room.channelId, room.instanceId, 0, 0));
        Intent[] next = new Intent[1];
        // Captures the room activity's start intent the same way DressUpTest.nextStarted does, so
        // the test can build that activity itself.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        ActivityController<RoomActivity> controller = Robolectric.buildActivity(RoomActivity.class, next[0]).setup().visible();
        opened.add(controller);
        // The room counts as shown only when the manager has channel info for this channel and the
        // server lists the account as a member.
        waitFor(() -> RoomManager.instance.getChannelInfo() != null
            && room.channelId.equals(RoomManager.instance.getChannelInfo().getChannelId())
            && ChannelRoutes.get().state(room.channelId).members().contains(account.userId));
        assertTrue(ChannelRoutes.get().state(room.channelId).members().contains(account.userId));
        return controller.get();
    }

    /**
     * Another user on the RTM channel (a room's, or the global one): the messages the channel brings it; it leaves
     * when [releases] run after the test. The room tests hear the other members through it.
     */
    static List<String> member(List<Runnable> releases, String channelId, String userId) {
        // A copy-on-write list, so the test can iterate it while the channel callback appends to
        // it without a ConcurrentModificationException.
        List<String> received = new CopyOnWriteArrayList<>();
        // A separate RTM client logged in as userId, so messages arrive from and to a member other
        // than the app's own client.
        RtmClient other = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "", null);
        other.login("", userId, null);
        RtmChannel channel = other.createChannel(channelId, new RtmChannelListener() {
            // Only the text of each channel message is kept; member, count and attribute events
            // are ignored.
            @Override public void onMessageReceived(RtmMessage message, RtmChannelMember from) {
                received.add(message.getText());
            }

            @Override public void onMemberCountUpdated(int memberCount) {
            }

            @Override public void onAttributesUpdated(List<RtmChannelAttribute> attributes) {
            }

            @Override public void onMemberJoined(RtmChannelMember member) {
            }

            @Override public void onMemberLeft(RtmChannelMember member) {
            }
        });
        channel.join(null);
        // Releases the channel before the client that created it.
        releases.add(() -> {
            channel.release();
            other.release();
        });
        return received;
    }

    /** The shown fragment of the type in the manager or below it. */
    static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) throws InterruptedException {
        // A one-element array, so the polling lambda can hand out what it found.
        Object[] found = new Object[1];
        waitFor(() -> (found[0] = find(manager, type)) != null);
        // The fragment's type name is the failure message if nothing was found.
        assertNotNull(type.getSimpleName(), found[0]);
        return type.cast(found[0]);
    }

    /**
     * Depth-first search in fragment order. A fragment matches only if it is of the type and
     * already has a view, which skips fragments that are added but not yet inflated. Otherwise its
     * child fragment manager is searched before the next sibling, and the first match wins.
     * Returns null when no fragment in the tree matches.
     */
    static Object find(FragmentManager manager, Class<?> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f;
            Object inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    @Test public void aTextSentFromTheChatInputShowsOnThePublicScreenAndReachesTheOtherMembers() throws Exception {
        HomeRoutes.Room room = HomeRoutes.get().addRoom("Chat Hall", 10, false, false, false);
        LoginRoutes.Account me = MainActivityTest.signedIn("room-chat-a");
        RoomActivity screen = openRoom(opened, me, room);

        // Another member of the room over RTM.
        List<String> received = member(releases, room.channelId, "room-chat-other");

        // Tapping the bar's input opens RoomInputDialog as a fragment of the room activity.
        screen.findViewById(R.id.tv_room_chat_input).performClick();
        RoomInputDialog input = shown(screen.getSupportFragmentManager(), RoomInputDialog.class);
        ((EditText) input.requireView().findViewById(R.id.room_input)).setText("hello room");
        input.requireView().findViewById(R.id.room_sendMessage).performClick();

        RecyclerView list = screen.findViewById(R.id.rv_message_list);
        // The message list's adapter data; each check below scans it again for the sent text.
        List<?> shownMessages = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        waitFor(() -> shownMessages.stream().anyMatch(m -> m instanceof NormalTextMessage
            && "hello room".equals(((NormalTextMessage) m).getMessage())));
        assertTrue(shownMessages.stream().anyMatch(m -> m instanceof NormalTextMessage
            && "hello room".equals(((NormalTextMessage) m).getMessage())));
        // Exactly one message reached the other member. The check only requires that its text
        // contains the typed words, not that it equals them.
        assertEquals(1, received.size());
        assertTrue(received.get(0).contains("hello room"));
    }

    @Test public void theOnlineCountListsTheRoomsUsersAndTheChatSheetShowsAPrivateMessage() throws Exception {
        HomeRoutes.Room room = HomeRoutes.get().addRoom("Online Hall", 10, false, false, false);
        // A second user already in the room.
        LoginRoutes.Account other = MainActivityTest.signedIn("room-online-b");
        // The second user joins through a RoomViewModel directly, with no screen, while that
        // account is the signed-in one; then the first user signs in and opens the room.
        RoomViewModel model = new RoomViewModel();
        model.joinRoom(room.channelId, room.instanceId, "");
        waitFor(() -> ChannelRoutes.get().state(room.channelId).members().contains(other.userId));
        LoginRoutes.Account me = MainActivityTest.signedIn("room-online-a");
        RoomActivity screen = openRoom(opened, me, room);

        // The title bar's online count: the dialog's online tab lists the server's users of the room.
        screen.findViewById(R.id.tv_room_member).performClick();
        OnlineUserListFragment online = shown(screen.getSupportFragmentManager(), OnlineUserListFragment.class);
        RecyclerView users = online.requireView().findViewById(R.id.room_online_recyclerView);
        List<String> ids = new ArrayList<>();
        waitFor(() -> {
            ids.clear();
            // Rebuilt on every poll, and only accepted once exactly two users are listed.
            for (Object user : ((BaseQuickAdapter<?, ?>) users.getAdapter()).getData()) ids.add(((SeatUser) user).getUserId());
            return ids.size() == 2;
        });
        // The order matters: the user who joined first is listed first.
        assertEquals(List.of(other.userId, me.userId), ids);
        // The online list is a tab of ChatDialogFragment; dismissing it synchronously keeps it
        // from being found when the chat sheet is opened next.
        shown(screen.getSupportFragmentManager(), ChatDialogFragment.class).dismissNow();

        // A private message from the other user, then the bottom bar's chat sheet: its chat tab shows it.
        assertEquals(0, V2TIMManager.sendFromAccount(other.userId, me.userId,
            V2TIMManager.getMessageManager().createTextMessage("hi from b")));
        screen.findViewById(R.id.iv_room_chatting).performClick();
        RoomChatFragment chat = shown(screen.getSupportFragmentManager(), RoomChatFragment.class);
        RecyclerView messages = chat.requireView().findViewById(R.id.chat_message_layout);
        waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() > 0);
        com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter adapter =
            (com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter) messages.getAdapter();
        List<String> texts = new ArrayList<>();
        // The message adapter is read by position; null items are skipped, and each item's extra
        // holds the text shown for it.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            TUIMessageBean item = adapter.getItem(i);
            if (item != null) texts.add(item.getExtra());
        }
        // On failure the message lists every text that was shown.
        assertTrue(texts.toString(), texts.contains("hi from b"));
    }
}
