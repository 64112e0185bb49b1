/*
 * Drives the room screen's share dialog under Robolectric. A signed-in user opens a room and taps
 * an online friend's invite button, and the test reads the chat history between the two users for
 * an invite message that carries the room's channel id and name. Two rows of the same dialog's
 * share-way list are then checked: one puts the room's link on the clipboard, and another starts
 * an activity whose text carries that link. The screens a test opens are kept in one list, and
 * teardown leaves the room, removes the added friend and destroys those screens with the newest
 * first.
 */
package com.lordefen.room;

import static com.lordefen.start.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lordefen.main.ui.MainActivityTest;
import com.lordefen.msg.ui.MessagesTest;
import com.lordefen.room.manager.RoomManager;
import com.lordefen.room.ui.RoomActivity;
import com.lordefen.room.ui.dialog.MoreRoomDialog;
import com.lordefen.room.ui.dialog.ShareRoomDialog;
import com.lordefen.server.HomeRoutes;
import com.lordefen.server.LoginRoutes;
import com.tencent.qcloud.tuikit.tuichat.bean.message.InviteJoinMessageBean;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Sharing the room from its menu: an invite to an online friend, and the share ways. */
@RunWith(RobolectricTestRunner.class)
public class RoomShareTest {
    /**
     * Handed to RoomChatTest.openRoom; closeScreens destroys whatever controllers it holds,
     * starting from the last entry.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * The friend the test added, kept so teardown can remove it from HomeRoutes; it stays null if
     * a test fails before adding one, and removal is then skipped.
     */
    private HomeRoutes.Friend friend;

    @Before public void serverStarted() {
        com.lordefen.start.Server.get();
    }

    @After public void closeScreens() {
        // Leaves the room session first, then drops the friend, then destroys the screens in
        // reverse order of opening.
        RoomManager.instance.exitRoom();
        if (friend != null) HomeRoutes.get().removeOnlineFriend(friend);
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    /** The row of the list whose text view of the id shows the text, once it is there. */
    private static View row(RecyclerView list, int textId, String text) throws InterruptedException {
        // A one-element array, because a lambda cannot assign a local variable and so cannot hand
        // the matching row back through one.
        View[] found = new View[1];
        waitFor(() -> {
            // RecyclerView binds its child rows during layout, so measuring and laying out again
            // on every poll lets rows added after an adapter update appear; the size is fixed at
            // 1080 by 1920 pixels.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView label = list.getChildAt(i).findViewById(textId);
                // contentEquals compares the label's CharSequence by its characters; if several
                // rows match, the last one scanned wins.
                if (label != null && text.contentEquals(label.getText())) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        assertNotNull(found[0]);
        return found[0];
    }

    private static ShareRoomDialog openShare(RoomActivity screen) throws InterruptedException {
        // Opens the dialogs the way a user does: the menu icon shows MoreRoomDialog, and its
        // invite entry shows ShareRoomDialog, with each step waiting for that dialog's view.
        screen.findViewById(R.id.iv_room_menu).performClick();
        RoomChatTest.shown(screen.getSupportFragmentManager(), MoreRoomDialog.class).requireView().findViewById(R.id.tv_invite).performClick();
        return RoomChatTest.shown(screen.getSupportFragmentManager(), ShareRoomDialog.class);
    }

    @Test public void anOnlineFriendGetsTheRoomInviteAndTheShareWaysCarryTheRoomsLink() throws Exception {
        HomeRoutes.Room card = HomeRoutes.get().addRoom("Share Hall", 10, false, false, false);
        friend = HomeRoutes.get().addOnlineFriend("Share Pal", 1, null);
        LoginRoutes.Account me = MainActivityTest.signedIn("room-share");
        RoomActivity screen = RoomChatTest.openRoom(opened, me, card);

        // The friend's invite button sends the room's invite card to them as a chat message.
        ShareRoomDialog share = openShare(screen);
        // Finds the friend's row by its name label, then clicks the invite button inside that row
        // rather than the row itself.
        row(share.requireView().findViewById(R.id.mRecycler), R.id.share_item_name, "Share Pal")
            .findViewById(R.id.share_invite).performClick();
        // Polls the history because the send may finish after the click returns, so a single read
        // straight away could find no invite.
        waitFor(() -> MessagesTest.history(friend.userId, me.userId).stream().anyMatch(m -> m instanceof InviteJoinMessageBean));
        InviteJoinMessageBean invite = (InviteJoinMessageBean) MessagesTest.history(friend.userId, me.userId).stream()
            .filter(m -> m instanceof InviteJoinMessageBean).findFirst().get();
        assertEquals(card.channelId, invite.getChannelId());
        assertEquals("Share Hall", invite.getRoomname());

        // Copy Link puts the room's link on the clipboard; WhatsApp starts its share with the same link.
        RecyclerView ways = share.requireView().findViewById(R.id.shareWayRecycler);
        row(ways, R.id.share_way_name, "Copy Link").performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // Only the suffix is fixed; for example, a channelId of 42 needs a link ending in
        // share/channel?channelId=42, whatever host comes before it.
        assertTrue(link.endsWith("share/channel?channelId=" + card.channelId));
        row(ways, R.id.share_way_name, "WhatsApp").performClick();
        // Takes the next intent Robolectric recorded as started on the application, which is the
        // share way's launch.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        // The launched share must carry the very link that was copied to the clipboard above.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(link));
    }
}
