/*
 * Drives the messages tab and the one-to-one chat under Robolectric while other users send through
 * V2TIMManager.sendFromAccount. main starts the app from SplashActivity and waits for the IM
 * login. conversations switches to the messages tab, and row, openFirstChat, chatList and
 * openSheet reach rows, the chat screen and its action menu. The other side is checked by reading
 * the peer's history with history(), or by calling server routes with call() as another signed-in
 * account. Every activity opened goes into OPENED and is destroyed after each test.
 */
package com.lordefen.msg.ui;

import static com.lordefen.main.ui.MainActivityTest.signedIn;
import static com.lordefen.start.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.lordefen.main.databinding.ActivityMainBinding;
import com.lordefen.main.ui.MainActivity;
import com.lordefen.main.ui.SplashActivity;
import com.lordefen.server.LoginRoutes;
import com.lordefen.server.ModerationRoutes;
import com.lordefen.server.SearchRoutes;
import com.lordefen.start.Server;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.FollowMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TipsMessageBean;
import com.tencent.qcloud.tuikit.tuichat.model.MsgManager;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The messages tab and the one-to-one chat as a signed-in user uses them, with a second user of the same
 * process talking to it through the IM stand-in's server API (V2TIMManager.sendFromAccount).
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class MessagesTest {
    /**
     * Static, so it is shared by every test instance; closeScreens empties it after each test so
     * no controller is destroyed twice.
     */
    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    @After public void closeScreens() {
        // Destroys in reverse order of opening, so a chat opened over the main screen goes before
        // it.
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            OPENED.get(i).pause().stop().destroy();
        }
        OPENED.clear();
    }

    /**
     * Builds the screen from the given intent, so extras such as "chatId" reach it, and registers
     * it for teardown.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup().visible();
        OPENED.add(controller);
        return controller.get();
    }

    /**
     * Sends a text as `from` to `to` without signing in as `from`. A result of 0 is what the tests
     * take as delivered; a blocked sender gets 20007 instead.
     */
    private static String say(String from, String to, String text) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        assertEquals(0, V2TIMManager.sendFromAccount(from, to, message));
        return text;
    }

    /** The main screen from the start, signed in to IM as me, on its messages tab. */
    private static MainActivity main(LoginRoutes.Account me) throws Exception {
        // Starts from the launcher intent of the package, as a user's tap would, and lets the
        // splash screen decide what opens next.
        android.app.Application app = RuntimeEnvironment.getApplication();
        Activity splash = open(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // A one-element array holds the intent because the lambda passed to waitFor can only
        // assign into effectively final state.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        MainActivity main = open(MainActivity.class, next[0]);
        // The test continues only once the IM SDK reports the signed-in user as me.
        waitFor(() -> me.userId.equals(V2TIMManager.getInstance().getLoginUser()));
        assertEquals(me.userId, V2TIMManager.getInstance().getLoginUser());
        // Consumes every remaining queued start, so later getNextStartedActivity calls only see
        // starts caused by the test's own taps.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start opened on its own
        }
        return main;
    }

    /**
     * Clicks the fourth navigation item and waits for the fragment tagged "f3" to exist and have a
     * view. It is expected to be the ConversationFragment, and its list is returned.
     */
    private static RecyclerView conversations(MainActivity main) throws Exception {
        ActivityMainBinding screen = ActivityMainBinding.bind(main.findViewById(android.R.id.content));
        assertTrue(screen.navigationMain.getChildAt(3).performClick());
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("f3") != null
            && main.getSupportFragmentManager().findFragmentByTag("f3").getView() != null);
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("f3");
        assertTrue(tab instanceof ConversationFragment);
        return tab.requireView().findViewById(com.lordefen.msg.R.id.recyclerView);
    }

    private static TextView text(View row, int id) {
        return row.findViewById(id);
    }

    /** The row at position, scrolled into view (the header may fill the screen). */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        // A holder only exists once the row is laid out, so the code waits for the item count,
        // scrolls, then waits for the holder.
        waitFor(() -> list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The chat screen opened from the list's first conversation (the header is row 0). */
    private static FragmentActivity openFirstChat(RecyclerView list) throws Exception {
        // The start intent is read right after the click without waiting, so the click must start
        // the chat synchronously.
        assertTrue(row(list, 1).performClick());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(DinoC2CChatActivity.class.getName(), started.getComponent().getClassName());
        return open(DinoC2CChatActivity.class, started);
    }

    private static RecyclerView chatList(FragmentActivity chat) {
        return chat.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.chat_message_layout);
    }

    /** The one-to-one history the owner's IM keeps with the peer, as the chat shows it; the room tests read it too. */
    public static List<TUIMessageBean> history(String owner, String peer) {
        List<TUIMessageBean> out = new ArrayList<>();
        String was = V2TIMManager.getInstance().getLoginUser();
        V2TIMManager.getInstance().login(owner, "", null);
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(peer, 100, null,
            new com.tencent.imsdk.v2.V2TIMValueCallback<List<V2TIMMessage>>() {
                @Override public void onSuccess(List<V2TIMMessage> messages) {
                    out.addAll(ChatMessageParser.parseMessageList(messages));
                }

                @Override public void onError(int code, String desc) {
                }
            });
        // Restoring the earlier login keeps the app under test working as its own user after the
        // lookup.
        V2TIMManager.getInstance().login(was, "", null);
        return out;
    }

    @Test public void aNewMessageTopsTheListWithItsUnreadCountOnTheTab() throws Exception {
        LoginRoutes.Account me = signedIn("msg-list");
        MainActivity main = main(me);
        RecyclerView list = conversations(main);
        say("msg-list-peer-1", me.userId, "first");
        say("msg-list-peer-2", me.userId, "hello there");

        // Three items: the header row plus one conversation for each peer.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The latest sender, peer-2, is at row 1, the first position after the header.
        View top = row(list, 1);
        assertEquals("msg-list-peer-2", text(top, com.lordefen.msg.R.id.conversation_title).getText().toString());
        assertEquals("hello there", text(top, com.lordefen.msg.R.id.conversation_last_msg).getText().toString());
        assertEquals("1", text(top, com.lordefen.msg.R.id.conversation_unread).getText().toString());
        ActivityMainBinding screen = ActivityMainBinding.bind(main.findViewById(android.R.id.content));
        TextView badge = screen.navigationMain.getChildAt(3).findViewById(com.lordefen.common.R.id.iv_nav_messages);
        // The tab badge shows the sum of unread messages across conversations: 1 + 1 = 2.
        waitFor(() -> "2".contentEquals(badge.getText()));
        assertEquals("2", badge.getText().toString());

        // the older conversation, written to again, moves to the top
        say("msg-list-peer-1", me.userId, "again");
        // A rebinding can leave position 1 briefly without a holder, so the wait checks for one
        // before reading its text.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null && "again".contentEquals(
            text(list.findViewHolderForAdapterPosition(1).itemView, com.lordefen.msg.R.id.conversation_last_msg).getText()));
        View first = row(list, 1);
        assertEquals("msg-list-peer-1", text(first, com.lordefen.msg.R.id.conversation_title).getText().toString());
        // peer-1 now has two unread messages ("first" and "again"), and the badge total becomes 2
        // + 1 = 3.
        assertEquals("2", text(first, com.lordefen.msg.R.id.conversation_unread).getText().toString());
        assertEquals("3", badge.getText().toString());
    }

    @Test public void theChatShowsTheHistorySendsAndReceivesAndMarksItRead() throws Exception {
        LoginRoutes.Account me = signedIn("msg-chat");
        String peer = "msg-chat-peer";
        MainActivity main = main(me);
        RecyclerView list = conversations(main);
        say(peer, me.userId, "hi, how are you?");
        FragmentActivity chat = openFirstChat(list);
        RecyclerView messages = chatList(chat);
        waitFor(() -> messages.getAdapter().getItemCount() == 1);
        assertEquals(1, messages.getAdapter().getItemCount());

        // opening the chat read it: the tab's count goes to zero
        ActivityMainBinding screen = ActivityMainBinding.bind(main.findViewById(android.R.id.content));
        View badge = screen.navigationMain.getChildAt(3).findViewById(com.lordefen.common.R.id.iv_nav_messages);
        // The badge is hidden rather than showing 0 once nothing is unread.
        waitFor(() -> badge.getVisibility() == View.GONE);
        assertEquals(View.GONE, badge.getVisibility());

        TextView input = chat.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.chat_message_input);
        input.setText("fine, thanks");
        assertTrue(chat.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.send_btn).performClick());
        waitFor(() -> messages.getAdapter().getItemCount() == 2);
        // Reading the peer's own history proves the sent text reached the other side, not just the
        // local list.
        List<TUIMessageBean> theirs = history(peer, me.userId);
        assertEquals("fine, thanks", theirs.get(theirs.size() - 1).onGetDisplayString());

        // the peer's reply arrives while the chat is open, and is read at once
        say(peer, me.userId, "great");
        waitFor(() -> messages.getAdapter().getItemCount() == 3);
        MessageAdapter adapter = (MessageAdapter) messages.getAdapter();
        assertEquals("great", adapter.getItem(2).onGetDisplayString());
        // Starts at -1, so a callback that never ran fails the assertion instead of passing as 0.
        long[] unread = {-1};
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(
            new com.tencent.imsdk.v2.V2TIMValueCallback<Long>() {
                @Override public void onSuccess(Long total) {
                    unread[0] = total;
                }

                @Override public void onError(int code, String desc) {
                }
            });
        // Zero unread shows the reply that came in while the chat was open was marked read right
        // away.
        assertEquals(0, unread[0]);
    }

    @Test public void theActionSheetFollowsWithANoticeAndBlocksThePeersMessages() throws Exception {
        LoginRoutes.Account me = signedIn("msg-sheet");
        LoginRoutes.Account peer = LoginRoutes.of(Server.get()).newAccount("GOOGLE", "msg-sheet-peer");
        MainActivity main = main(me);
        RecyclerView list = conversations(main);
        say(peer.userId, me.userId, "hello");
        FragmentActivity chat = openFirstChat(list);

        ChatOperateDialog sheet = openSheet(chat);
        TextView follow = sheet.requireView().findViewById(com.lordefen.msg.R.id.menu_follow);
        waitFor(() -> follow.getVisibility() == View.VISIBLE);
        assertTrue(follow.performClick());
        // Following is recorded on the server under the signed-in user's token.
        waitFor(() -> SearchRoutes.get().followed(me.token).contains(peer.userId));
        assertTrue(SearchRoutes.get().followed(me.token).contains(peer.userId));
        // The follow also sends the peer a notice, which appears in the peer's history as a
        // FollowMessageBean.
        waitFor(() -> history(peer.userId, me.userId).stream().anyMatch(m -> m instanceof FollowMessageBean));
        assertTrue(history(peer.userId, me.userId).stream().anyMatch(m -> m instanceof FollowMessageBean));

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        ChatOperateDialog again = openSheet(chat);
        TextView block = again.requireView().findViewById(com.lordefen.msg.R.id.menu_block);
        waitFor(() -> block.getVisibility() == View.VISIBLE);
        assertTrue(block.performClick());
        waitFor(() -> ModerationRoutes.of(Server.get()).blocks(me.userId, peer.userId));
        assertTrue(ModerationRoutes.of(Server.get()).blocks(me.userId, peer.userId));
        // a blocked user's message is refused and does not arrive
        RecyclerView messages = chatList(chat);
        int shown = messages.getAdapter().getItemCount();
        // After blocking, the peer's send is refused with 20007 instead of 0.
        assertEquals(20007, V2TIMManager.sendFromAccount(peer.userId, me.userId,
            V2TIMManager.getMessageManager().createTextMessage("still there?")));
        shadowOf(Looper.getMainLooper()).idle();
        // No row is added once the main looper has run, so the refused message never reaches the
        // chat.
        assertEquals(shown, messages.getAdapter().getItemCount());
    }

    /**
     * The menu opens as a child fragment of the chat screen's first fragment, under the tag
     * "ChatOperateDialog"; the helper waits for it and returns it.
     */
    private static ChatOperateDialog openSheet(FragmentActivity chat) throws Exception {
        assertTrue(chat.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.chat_more).performClick());
        Fragment chatPage = chat.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> chatPage.getChildFragmentManager().findFragmentByTag("ChatOperateDialog") != null);
        ChatOperateDialog sheet = (ChatOperateDialog) chatPage.getChildFragmentManager().findFragmentByTag("ChatOperateDialog");
        assertNotNull(sheet);
        return sheet;
    }

    @Test public void theEighthCustomMessageToOneUserIsHeldBackWithTheLimitTip() throws Exception {
        LoginRoutes.Account me = signedIn("msg-limit");
        String peer = "msg-limit-peer";
        main(me);
        // Each round sends one follow message and waits for the stored limit rows for the peer.
        // stored = min(i + 1, 7) gives 1 through 7 for i = 0 to 6, then stays 7 for i = 7, so the
        // eighth send adds no row.
        for (int i = 0; i < 8; i++) {
            int stored = Math.min(i + 1, 7);
            MsgManager.Companion.getInstance().sendFollowMsg(1, peer);
            waitFor(() -> app.database.proxy.DatabaseProxy.INSTANCE.getLimitDao().getLimitList(peer).size() == stored);
        }
        // Eight entries on the sender's side: seven follow messages and one tip.
        waitFor(() -> history(me.userId, peer).size() == 8);
        long sent = history(peer, me.userId).stream().filter(m -> m instanceof FollowMessageBean).count();
        // Only seven follow messages reach the peer; the eighth is held back.
        assertEquals(7, sent);
        List<TUIMessageBean> mine = history(me.userId, peer);
        TUIMessageBean last = mine.get(mine.size() - 1);
        assertTrue(last instanceof TipsMessageBean);
        // The tip that ends the sender's history names the limit of 7.
        assertTrue(last.onGetDisplayString().contains("7"));
    }

    @Test public void aRoomInviteCardJoinsItsRoom() throws Exception {
        LoginRoutes.Account me = signedIn("msg-invite");
        String peer = "msg-invite-peer";
        MainActivity main = main(me);
        RecyclerView list = conversations(main);
        // A custom message whose businessID is "type_invite" carries the room's name, channel id
        // and instance id.
        String json = "{\"businessID\":\"type_invite\",\"type\":0,\"targetUserId\":\"" + peer + "\",\"targetUserName\":\"Bo\","
            + "\"roomname\":\"Bo's room\",\"channelId\":\"ch-inv\",\"instanceId\":\"in-inv\",\"lockedStatus\":0}";
        assertEquals(0, V2TIMManager.sendFromAccount(peer, me.userId,
            V2TIMManager.getMessageManager().createCustomMessage(json.getBytes(StandardCharsets.UTF_8))));
        FragmentActivity chat = openFirstChat(list);
        RecyclerView messages = chatList(chat);
        waitFor(() -> messages.findViewHolderForAdapterPosition(0) != null);
        View card = messages.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(text(card, com.tencent.qcloud.tuikit.tuichat.R.id.tv_invite_name).getText().toString().contains("Bo's room"));

        com.lordefen.common.bean.RoomBean[] joined = new com.lordefen.common.bean.RoomBean[1];
        // observeForever needs no lifecycle owner. The observer is removed after the join, so it
        // does not outlive this test.
        androidx.lifecycle.Observer<com.lordefen.common.bean.RoomBean> observer = room -> joined[0] = room;
        com.jeremyliao.liveeventbus.LiveEventBus.get("Join_Room", com.lordefen.common.bean.RoomBean.class).observeForever(observer);
        assertTrue(card.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.tv_invite_join).performClick());
        waitFor(() -> joined[0] != null);
        com.jeremyliao.liveeventbus.LiveEventBus.get("Join_Room", com.lordefen.common.bean.RoomBean.class).removeObserver(observer);
        // Join posts a RoomBean on the "Join_Room" bus whose ids come from the card's payload.
        assertEquals("ch-inv", joined[0].getChannelId());
        assertEquals("in-inv", joined[0].getInstanceId());
    }

    @Test public void aUserCardFromTheServerShowsTheUsersNameTagsAndPhotoWall() throws Exception {
        LoginRoutes.Account me = signedIn("msg-card");
        String peer = "msg-card-peer";
        MainActivity main = main(me);
        RecyclerView list = conversations(main);
        // tagInfos and newsList are JSON arrays sent as strings inside the outer JSON. Their
        // quotes are escaped twice: once for Java and once for the outer JSON string.
        String news = "[{\\\"blogId\\\":7,\\\"url\\\":\\\"http://127.0.0.1/a.png\\\"},"
            + "{\\\"blogId\\\":8,\\\"url\\\":\\\"http://127.0.0.1/b.png\\\"}]";
        String json = "{\"userId\":\"" + peer + "\",\"accountId\":1024,\"nickname\":\"Ann\",\"avatarUrl\":\"\","
            + "\"birthday\":\"\",\"gender\":2,\"area\":\"Lyon\",\"signature\":\"\",\"content\":\"\",\"nobleIconUrl\":\"\","
            + "\"suitability\":\"87.5\",\"tagInfos\":\"[{\\\"tagId\\\":3,\\\"tagName\\\":\\\"Music\\\"}]\","
            + "\"newsType\":3,\"newsList\":\"" + news + "\"}";
        assertEquals(0, V2TIMManager.sendFromAccount(peer, me.userId,
            V2TIMManager.getMessageManager().createCustomMessage(json.getBytes(StandardCharsets.UTF_8))));
        FragmentActivity chat = openFirstChat(list);
        RecyclerView messages = chatList(chat);
        waitFor(() -> messages.findViewHolderForAdapterPosition(0) != null);
        assertTrue(messages.findViewHolderForAdapterPosition(0)
            instanceof com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.UserInfoMessageHolder);
        View card = messages.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Ann", text(card, com.tencent.qcloud.tuikit.tuichat.R.id.tv_user_name).getText().toString());
        // The card shows the accountId after "ID ", not the userId.
        assertEquals("ID 1024", text(card, com.tencent.qcloud.tuikit.tuichat.R.id.dialog_user_id).getText().toString());

        RecyclerView tags = card.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.tagRecycleView);
        waitFor(() -> tags.findViewHolderForAdapterPosition(1) != null);
        // Position 0 of the tag list is the suitability score view; the first tag, Music, follows
        // at position 1.
        View score = tags.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, score.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.suit_view).getVisibility());
        assertEquals("Music", text(tags.findViewHolderForAdapterPosition(1).itemView,
            com.tencent.qcloud.tuikit.tuichat.R.id.tv_tag).getText().toString());

        RecyclerView posts = card.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.mNewsRy);
        waitFor(() -> posts.findViewHolderForAdapterPosition(0) != null);
        View wall = posts.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, wall.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.iv_popular_photo_wall_1).getVisibility());
        assertEquals(View.GONE, wall.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.iv_popular_photo_wall_2).getVisibility());
    }

    @Test public void aPicturePickedInTheChatReachesThePeerAsAnImage() throws Exception {
        LoginRoutes.Account me = signedIn("msg-pic");
        String peer = "msg-pic-peer";
        MainActivity main = main(me);
        RecyclerView list = conversations(main);
        say(peer, me.userId, "send me a photo");
        FragmentActivity chat = openFirstChat(list);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the picker drops a tap in its first 600 ms
        assertTrue(chat.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.chat_image_btn).performClick());

        // the picker hands back one picture
        java.io.File picture = java.io.File.createTempFile("photo", ".png");
        // Builds the result the picker would hand back: one LocalMedia pointing at a real
        // temporary file.
        com.luck.picture.lib.entity.LocalMedia picked = new com.luck.picture.lib.entity.LocalMedia();
        picked.setPath(picture.getAbsolutePath());
        // Calling the selector config's result listener directly delivers that result as if the
        // user had picked it.
        com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig()
            .onResultCallListener.onResult(new ArrayList<>(List.of(picked)));
        RecyclerView messages = chatList(chat);
        // Two items: the peer's request and the image just sent.
        waitFor(() -> messages.getAdapter().getItemCount() == 2);
        List<TUIMessageBean> theirs = history(peer, me.userId);
        TUIMessageBean last = theirs.get(theirs.size() - 1);
        assertTrue(last instanceof com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean);
        // The peer's history ends with an ImageMessageBean whose path is the picked file's path.
        assertEquals(picture.getAbsolutePath(), ((com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean) last).getPath());
    }

    @Test public void thePraiseNoticesOpenFromTheHeaderAndClearTheirUnreadCount() throws Exception {
        LoginRoutes.Account me = signedIn("msg-praise");
        MainActivity main = main(me);
        RecyclerView list = conversations(main);
        // The praise notice is written straight into the local database; the header count picks it
        // up from there.
        app.database.proxy.DatabaseProxy.INSTANCE.insertPraiseData("liker-1", "1001", 0);
        View header = row(list, 0);
        TextView count = header.findViewById(com.lordefen.msg.R.id.tv_praise_num);
        waitFor(() -> "1".contentEquals(count.getText()) && count.getVisibility() == View.VISIBLE);
        assertEquals("1", count.getText().toString());

        assertTrue(header.findViewById(com.lordefen.msg.R.id.rl_msg_praise).performClick());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MsgPraiseActivity.class.getName(), started.getComponent().getClassName());
        open(MsgPraiseActivity.class, started);
        // Opening the praise page marks the notices read in the database, and the header count
        // then hides.
        waitFor(() -> app.database.proxy.DatabaseProxy.INSTANCE.getPraiseDao().getUnreadNumCount() == 0
            && count.getVisibility() == View.GONE);
        assertEquals(0, app.database.proxy.DatabaseProxy.INSTANCE.getPraiseDao().getUnreadNumCount());
        assertEquals(View.GONE, count.getVisibility());
    }

    @Test public void aPushClickOpensTheChatItNames() throws Exception {
        LoginRoutes.Account me = signedIn("msg-push");
        main(me);
        // main() opens the splash screen first and MainActivity last, so the last controller is
        // the main screen.
        ActivityController<? extends Activity> main = OPENED.get(OPENED.size() - 1);
        // The push payload is read from the "customContent" extra: its sender becomes the chat's
        // "chatId" and its nickname the chat title.
        Intent push = new Intent().putExtra("customContent",
            "{\"entity\":{\"version\":1,\"action\":1,\"sender\":\"u-push\",\"nickname\":\"Pam\"}}");
        ((ActivityController<MainActivity>) main).newIntent(push);
        // newIntent handles the push synchronously, so the chat start is already queued here.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(DinoC2CChatActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("u-push", started.getStringExtra("chatId"));
        FragmentActivity chat = open(DinoC2CChatActivity.class, started);
        TextView title = chat.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.chat_title);
        assertEquals("Pam", title.getText().toString());
    }

    /** An official message as the server sends it: a custom IM message from the official account. */
    private static void official(String to, String json) {
        assertEquals(0, V2TIMManager.sendFromAccount(com.tencent.qcloud.tuikit.tuichat.app.IMManager.OFFICIAL_ACCOUNT, to,
            V2TIMManager.getMessageManager().createCustomMessage(json.getBytes(StandardCharsets.UTF_8))));
    }

    /** The official messages page opened from the messages tab's header, its list shown. */
    private static RecyclerView officialPage(RecyclerView list, int rows) throws Exception {
        assertTrue(row(list, 0).findViewById(com.lordefen.msg.R.id.rl_msg_official).performClick());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MsgOfficialActivity.class.getName(), started.getComponent().getClassName());
        RecyclerView page = open(MsgOfficialActivity.class, started).findViewById(com.lordefen.msg.R.id.mRecycler);
        waitFor(() -> page.getAdapter().getItemCount() == rows && page.findViewHolderForAdapterPosition(0) != null);
        assertEquals(rows, page.getAdapter().getItemCount());
        return page;
    }

    @Test public void theOfficialMessagesAreKeptAndShownNewestFirstFromTheHeader() throws Exception {
        LoginRoutes.Account me = signedIn("msg-official");
        MainActivity main = main(me);
        RecyclerView list = conversations(main);
        // Two official messages with ascending sendTime values; the second one is newer.
        official(me.userId, "{\"title\":\"Maintenance\",\"content\":\"Tonight at ten\",\"sendTime\":\"1700000000000\",\"linkType\":0}");
        official(me.userId, "{\"title\":\"New season\",\"content\":\"Gifts are back\",\"sendTime\":\"1700000100000\",\"linkType\":-1}");
        waitFor(() -> app.database.proxy.DatabaseProxy.INSTANCE.getOfficialDao().getAll().size() == 2);

        RecyclerView page = officialPage(list, 2);
        String newest = text(page.findViewHolderForAdapterPosition(0).itemView, com.lordefen.msg.R.id.tv_plain_content).getText().toString();
        // The newest message comes first, shown as its title and content joined by a newline.
        assertEquals("New season\nGifts are back", newest);
        // opening the page read them
        assertTrue(app.database.proxy.DatabaseProxy.INSTANCE.getOfficialDao().getAll().stream().allMatch(m -> m.getUnReadNum() == 0));
    }

    @Test public void theOfficialPageKeepsTheNewest150Messages() throws Exception {
        LoginRoutes.Account me = signedIn("msg-official-many");
        MainActivity main = main(me);
        RecyclerView list = conversations(main);
        // Inserts 151 messages whose sendTime rises with i, so n151 is the newest and n1 the
        // oldest.
        for (int i = 1; i <= 151; i++) {
            app.database.proxy.DatabaseProxy.INSTANCE.insertOfficial("n" + i, "c", "", String.valueOf(1700000000000L + i), -1, "", "");
        }
        waitFor(() -> app.database.proxy.DatabaseProxy.INSTANCE.getOfficialDao().getAll().size() == 151);

        // Only 150 are shown, and the oldest, n1, is the one left out.
        RecyclerView page = officialPage(list, 150);
        List<String> titles = new ArrayList<>();
        for (Object m : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) page.getAdapter()).getData()) {
            titles.add(((app.database.official.OfficialMessage) m).getTitle());
        }
        assertTrue(titles.contains("n151"));
        assertFalse(titles.contains("n1"));
        // The store itself keeps 150 rows, so the oldest is removed from the database, not only
        // from the page.
        assertEquals(150, app.database.proxy.DatabaseProxy.INSTANCE.getOfficialDao().getAll().size());
    }

    @Test public void aWebPageOfficialMessageOpensItsPage() throws Exception {
        LoginRoutes.Account me = signedIn("msg-official-link");
        MainActivity main = main(me);
        RecyclerView list = conversations(main);
        // linkType 6 marks a web link, and linkParam holds the address to open.
        official(me.userId, "{\"title\":\"Event\",\"content\":\"Read the rules\",\"linkType\":6,\"linkParam\":\"https://example.org/rules\"}");
        waitFor(() -> app.database.proxy.DatabaseProxy.INSTANCE.getOfficialDao().getAll().size() == 1);

        RecyclerView page = officialPage(list, 1);
        assertTrue(page.findViewHolderForAdapterPosition(0).itemView.performClick());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(com.lordefen.common.web.BrowserActivity.class.getName(), started.getComponent().getClassName());
        // Tapping the row opens BrowserActivity with the link passed in the "url" extra.
        assertEquals("https://example.org/rules", started.getStringExtra("url"));
    }

    @Test public void unblockingLetsThePeersMessagesArriveAgain() throws Exception {
        LoginRoutes.Account me = signedIn("msg-unblock");
        LoginRoutes.Account peer = LoginRoutes.of(Server.get()).newAccount("GOOGLE", "msg-unblock-peer");
        MainActivity main = main(me);
        RecyclerView list = conversations(main);
        say(peer.userId, me.userId, "hello");
        // blocked earlier, as the profile's menu does it: on the server and in IM
        ModerationRoutes.of(Server.get()).block(me.userId, peer.userId, true);
        com.tencent.qcloud.tuikit.tuichat.app.IMManager.Companion.getInstance().add2Black(peer.userId);
        assertEquals(20007, V2TIMManager.sendFromAccount(peer.userId, me.userId,
            V2TIMManager.getMessageManager().createTextMessage("blocked")));
        FragmentActivity chat = openFirstChat(list);

        ChatOperateDialog sheet = openSheet(chat);
        TextView unblock = sheet.requireView().findViewById(com.lordefen.msg.R.id.menu_block);
        // When the peer is blocked, the block entry carries the tag 0, and the test waits for that
        // before tapping.
        waitFor(() -> unblock.getVisibility() == View.VISIBLE && Integer.valueOf(0).equals(unblock.getTag()));
        assertEquals(0, unblock.getTag());
        assertTrue(unblock.performClick());
        waitFor(() -> !ModerationRoutes.of(Server.get()).blocks(me.userId, peer.userId));
        assertTrue(!ModerationRoutes.of(Server.get()).blocks(me.userId, peer.userId));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView messages = chatList(chat);
        // The reply must be added right after the rows already shown, at index `shown`.
        int shown = messages.getAdapter().getItemCount();
        say(peer.userId, me.userId, "back again");
        waitFor(() -> messages.getAdapter().getItemCount() == shown + 1);
        assertEquals("back again", ((MessageAdapter) messages.getAdapter()).getItem(shown).onGetDisplayString());
    }

    /** A call to the stand-in server as another phone makes it: the answer's data; the square tests make theirs too. */
    public static com.google.gson.JsonObject call(LoginRoutes.Account who, String path, String json) throws Exception {
        // POSTs the JSON body to the server's base URL plus path, with the caller's token in the
        // "token" header. It returns the "data" object of the answer. An HTTP error status makes
        // getInputStream throw IOException, so a refused call fails the test.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(Server.get().baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", who.token);
        c.setRequestProperty("Content-Type", "application/json");
        try (java.io.OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return com.google.gson.JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data");
    }

    @Test public void aLikeOfTheUsersPostShowsInTheHeadersPraiseCount() throws Exception {
        LoginRoutes.Account me = signedIn("msg-liked");
        LoginRoutes.Account other = LoginRoutes.of(Server.get()).newAccount("GOOGLE", "msg-liked-peer");
        // The token is set to the "token-of-<name>" form, the value call() then sends for this
        // account.
        other.token = "token-of-msg-liked-peer";
        // The post is published through the server, as another phone would do it, and its id is
        // used for the like.
        int blog = call(me, "rest/blog/publish", "{\"type\":0,\"content\":\"like it\"}").get("id").getAsInt();
        MainActivity main = main(me);
        RecyclerView list = conversations(main);
        TextView count = row(list, 0).findViewById(com.lordefen.msg.R.id.tv_praise_num);
        // No praise yet, so the header count is hidden before the like.
        waitFor(() -> count.getVisibility() == View.GONE);

        call(other, "rest/blog/like", "{\"sourceId\":\"" + blog + "\",\"type\":\"0\"}");
        // The like made on the server reaches the header's praise count without any local insert.
        waitFor(() -> "1".contentEquals(count.getText()) && count.getVisibility() == View.VISIBLE);
        assertEquals("1", count.getText().toString());
    }

    @Test public void theCommentNoticesOpenFromTheHeaderAndClearTheirUnreadCount() throws Exception {
        LoginRoutes.Account me = signedIn("msg-comment");
        LoginRoutes.Account other = LoginRoutes.of(Server.get()).newAccount("GOOGLE", "msg-comment-peer");
        other.nickname = "Cora";
        // The nickname set here is the name the comment notice is expected to show.
        other.token = "token-of-msg-comment-peer";
        int blog = call(me, "rest/blog/publish", "{\"type\":0,\"content\":\"my day\"}").get("id").getAsInt();
        call(other, "rest/blog/reply/add", "{\"blogId\":" + blog + ",\"replyType\":0,\"content\":\"nice\"}");
        MainActivity main = main(me);
        RecyclerView list = conversations(main);
        // The comment notice row for the reply is written straight into the local database for the
        // header to count.
        app.database.proxy.DatabaseProxy.INSTANCE.insertCommentData(other.userId, "1", 0);
        View header = row(list, 0);
        TextView count = header.findViewById(com.lordefen.msg.R.id.tv_comment_num);
        waitFor(() -> "1".contentEquals(count.getText()) && count.getVisibility() == View.VISIBLE);
        assertEquals("1", count.getText().toString());

        assertTrue(header.findViewById(com.lordefen.msg.R.id.rl_msg_comment).performClick());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MsgCommentActivity.class.getName(), started.getComponent().getClassName());
        RecyclerView notices = open(MsgCommentActivity.class, started).findViewById(com.lordefen.msg.R.id.rv_msg_notice);
        // The notice list must use MsgCommentAdapter with exactly one entry laid out before its
        // name is read.
        waitFor(() -> notices.getAdapter() instanceof app.message.adapter.MsgCommentAdapter
            && ((app.message.adapter.MsgCommentAdapter) notices.getAdapter()).getData().size() == 1
            && notices.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Cora", text(notices.findViewHolderForAdapterPosition(0).itemView, com.lordefen.msg.R.id.tv_msg_name).getText().toString());
        // Opening the comment page marks the notices read, and the header count then hides.
        waitFor(() -> app.database.proxy.DatabaseProxy.INSTANCE.getCommentDao().getUnreadNumCount() == 0
            && count.getVisibility() == View.GONE);
        assertEquals(0, app.database.proxy.DatabaseProxy.INSTANCE.getCommentDao().getUnreadNumCount());
        assertEquals(View.GONE, count.getVisibility());
    }
}
