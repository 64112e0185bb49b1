/*
 * Exercises, under Robolectric, what an admin or member does from a room's setup panel: muting,
 * effects, closing the public screen, the management pages, the ban and admin lists, and wearing a
 * fan badge. Tests open the room with RoomChatTest.openRoom, open the panel through openSetup and
 * tap its rows by their visible text with tapRow. Activities the app starts are picked up with
 * started, and fragments are found with shown. Because server replies and screen updates arrive
 * asynchronously, checks wait on their condition with waitFor, and other members' received
 * messages are collected as strings and searched for message names. The @After step leaves the
 * room and destroys every opened activity, newest first.
 */
package com.lordefen.room;

import static com.lordefen.start.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.music.vm.RoomViewModel;
import app.rennevia.PreferenceDef;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordefen.common.base.old.ContainerActivity;
import com.lordefen.common.bean.SeatUser;
import com.lordefen.main.ui.MainActivityTest;
import com.lordefen.room.manager.RoomManager;
import com.lordefen.room.ui.RoomActivity;
import com.lordefen.room.ui.dialog.MyBadgeDialog;
import com.lordefen.room.ui.dialog.RoomSetupDialog;
import com.lordefen.room.ui.manager.BanItemFragment;
import com.lordefen.room.ui.manager.RoomManageFragment;
import com.lordefen.room.ui.manager.RoomNoticeFragment;
import com.lordefen.room.ui.manager.RoomOperationRecordFragment;
import com.lordefen.room.ui.manager.SetManageOrHonorFragment;
import com.lordefen.server.ChannelRoutes;
import com.lordefen.server.FansRoutes;
import com.lordefen.server.HomeRoutes;
import com.lordefen.server.LoginRoutes;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The room's settings panel, its management pages and the user's badges, from inside a room. */
@RunWith(RobolectricTestRunner.class)
public class RoomSettingsTest {
    /**
     * Controllers of the room screen and of activities picked up by started, in opening order.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Clean-up actions gathered through the RoomChatTest.member calls that are given this list.
     */
    private final List<Runnable> releases = new ArrayList<>();

    @Before public void serverStarted() {
        com.lordefen.start.Server.get();
    }

    /**
     * Leaves the room, runs the member clean-ups, then destroys activities from last opened to
     * first, so the management pages go before the room screen beneath them.
     */
    @After public void closeScreens() {
        RoomManager.instance.exitRoom();
        releases.forEach(Runnable::run);
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    /**
     * Waits for the next activity the app asked to start, builds that activity from the recorded
     * intent and brings it to a resumed, visible state. It is then added to opened so that
     * closeScreens destroys it.
     */
    private <T extends android.app.Activity> T started(Class<T> type) throws InterruptedException {
        // A one-element array carries the intent out of the lambda, since locals captured by a
        // lambda must be effectively final.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        ActivityController<T> controller = Robolectric.buildActivity(type, next[0]).setup().visible();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Polls until a matching fragment exists anywhere under the manager, then fails with the
     * type's simple name if the wait ended without one.
     */
    private static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) throws InterruptedException {
        Object[] found = new Object[1];
        waitFor(() -> (found[0] = find(manager, type)) != null);
        assertNotNull(type.getSimpleName(), found[0]);
        return type.cast(found[0]);
    }

    /**
     * Depth-first: each fragment is checked before its own child fragments, and the first resumed
     * match that has a view wins. A fragment that is not resumed counts as absent, which openSetup
     * relies on.
     */
    private static Object find(FragmentManager manager, Class<?> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.isResumed() && f.getView() != null) return f;
            Object inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The view showing the text, or null. */
    private static View withText(View view, String text) {
        // The view itself is tested before its children, depth-first; contentEquals compares
        // characters, so styled text matches as well.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the list row that shows the text. */
    private static void tapRow(View root, String text) throws InterruptedException {
        View[] found = new View[1];
        waitFor(() -> (found[0] = withText(root, text)) != null);
        // Climbs from the text view to the direct child of the RecyclerView, the row's item view,
        // which receives the row click; the text must sit inside a RecyclerView.
        View row = found[0];
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
    }

    /**
     * Resolves a string resource through the application, so the labels searched for are the ones
     * the screen shows.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * First waits until no resumed setup dialog remains, so a call made right after a row tap does
     * not return the previous dialog while it closes. It then taps the operation button and waits
     * for the new dialog.
     */
    private static RoomSetupDialog openSetup(RoomActivity screen) throws InterruptedException {
        waitFor(() -> find(screen.getSupportFragmentManager(), RoomSetupDialog.class) == null);
        screen.findViewById(R.id.fl_room_operation).performClick();
        return shown(screen.getSupportFragmentManager(), RoomSetupDialog.class);
    }

    @Test public void theSetupPanelMutesTheRoomTurnsEffectsOffAndClosesThePublicScreenForTheMembers() throws Exception {
        HomeRoutes.Room card = HomeRoutes.get().addRoom("Setup Hall", 10, false, false, false);
        LoginRoutes.Account admin = MainActivityTest.signedIn("setup-admin");
        ChannelRoutes.get().setAdmin(card.channelId, admin.userId);
        RoomActivity screen = RoomChatTest.openRoom(opened, admin, card);
        List<String> member = RoomChatTest.member(releases, card.channelId, "setup-member");
        // The effects setting is read first because the row's label depends on it, and the value
        // is restored at the end.
        boolean effectsOff = PreferenceDef.INSTANCE.getDisableEffects();

        View panel = openSetup(screen).requireView();
        tapRow(panel, text(com.lordefen.common.R.string.room_mute));
        assertTrue(RoomManager.instance.getAudioControl().getMuteAllRemoteAudios());
        tapRow(panel, text(effectsOff ? com.lordefen.common.R.string.specialeffect_off : com.lordefen.common.R.string.specialeffect_on));
        assertEquals(!effectsOff, PreferenceDef.INSTANCE.getDisableEffects());
        tapRow(panel, text(com.lordefen.common.R.string.ban_roomchat));
        // Closing the public screen reaches the other member as a CLOSE_PUBLIC_SCREEN message.
        waitFor(() -> member.stream().anyMatch(m -> m.contains("CLOSE_PUBLIC_SCREEN")));
        assertTrue(member.stream().anyMatch(m -> m.contains("CLOSE_PUBLIC_SCREEN")));
        // The local channel info flips as well, and the same row now offers allow_roomchat.
        assertFalse(RoomManager.instance.getChannelInfo().getPublicScreenSwitch());
        assertNotNull(withText(panel, text(com.lordefen.common.R.string.allow_roomchat)));

        // With the public screen closed, the room's chat input is refused.
        screen.findViewById(R.id.tv_room_chat_input).performClick();
        // The refusal shows as a toast with the admin_close_screen text.
        assertEquals(text(com.lordefen.common.R.string.admin_close_screen), com.lordefen.start.Ui.toastText());
        // PreferenceDef.INSTANCE and RoomManager.instance are shared, so the effects setting and
        // the mute are put back for the tests that follow.
        PreferenceDef.INSTANCE.setDisableEffects(effectsOff);
        RoomManager.instance.getAudioControl().setMuteAllRemoteAudios(false);
    }

    @Test public void theManagementPagesRenameTheRoomSetItsNoticeForTheMembersAndListTheDaysOperations() throws Exception {
        HomeRoutes.Room card = HomeRoutes.get().addRoom("Manage Hall", 10, true, false, false);
        LoginRoutes.Account admin = MainActivityTest.signedIn("manage-admin");
        ChannelRoutes.get().setAdmin(card.channelId, admin.userId);
        RoomActivity screen = RoomChatTest.openRoom(opened, admin, card);
        List<String> member = RoomChatTest.member(releases, card.channelId, "manage-member");
        // Clearing first leaves an operation on record, the LOVE_NUM_CLEAR entry that the end of
        // the test expects as the only row.
        tapRow(openSetup(screen).requireView(), text(com.lordefen.common.R.string.clear));

        tapRow(openSetup(screen).requireView(), text(com.lordefen.common.R.string.management));
        // The management row starts a ContainerActivity that hosts the management pages.
        ContainerActivity pages = started(ContainerActivity.class);
        RoomManageFragment manage = shown(pages.getSupportFragmentManager(), RoomManageFragment.class);
        ((EditText) manage.requireView().findViewById(R.id.ed_room_manage_name)).setText("Renamed Hall");
        // A two-digit room code is refused, and the page stays with what was typed.
        ((EditText) manage.requireView().findViewById(R.id.ed_room_mamage_pwd)).setText("12");
        // Saving with a two-digit code must leave the page open.
        manage.requireView().findViewById(R.id.iv_title_right).performClick();
        assertFalse(pages.isFinishing());
        ((EditText) manage.requireView().findViewById(R.id.ed_room_mamage_pwd)).setText("");
        // The code field is emptied before moving on to the notice page.
        manage.requireView().findViewById(R.id.btn_room_manage_notice).performClick();
        RoomNoticeFragment notice = shown(pages.getSupportFragmentManager(), RoomNoticeFragment.class);
        ((EditText) notice.requireView().findViewById(R.id.ed_room_mamage_notice)).setText("Be kind");
        notice.requireView().findViewById(R.id.iv_title_right).performClick();

        // The members hear of the new name and notice; the room's title shows the name, its notice popup the notice.
        waitFor(() -> member.stream().anyMatch(m -> m.contains("Renamed Hall") && m.contains("Be kind")));
        assertTrue(member.stream().anyMatch(m -> m.contains("CHANNEL_INFO") && m.contains("Renamed Hall") && m.contains("Be kind")));
        TextView title = screen.findViewById(R.id.tv_room_name);
        waitFor(() -> "Renamed Hall".contentEquals(title.getText()));
        assertEquals("Renamed Hall", title.getText().toString());
        screen.findViewById(R.id.iv_channel_notice).performClick();
        // The notice popup is a dialog, read as the latest one Robolectric has shown.
        assertEquals("Be kind", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ed_notice_content)).getText().toString());

        // Today's operations: the love values cleared.
        manage = shown(pages.getSupportFragmentManager(), RoomManageFragment.class);
        // The manage page is looked up again before its operations button is tapped.
        manage.requireView().findViewById(R.id.btn_room_manage_operation).performClick();
        // The operations page is found by its tag; its view may not exist yet, hence the wait.
        Fragment days = pages.getSupportFragmentManager().findFragmentByTag("RoomOperationFragment");
        waitFor(() -> days.getView() != null);
        RecyclerView dayList = days.requireView().findViewById(R.id.rv_room_operation);
        // A RecyclerView creates row views only during layout, so the list is measured and laid
        // out at 1080 by 1920 by hand; without this, findViewHolderForAdapterPosition finds no
        // holder.
        dayList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        dayList.layout(0, 0, 1080, 1920);
        dayList.findViewHolderForAdapterPosition(0).itemView.performClick();
        RoomOperationRecordFragment records = shown(pages.getSupportFragmentManager(), RoomOperationRecordFragment.class);
        RecyclerView recordList = records.requireView().findViewById(R.id.rv_operation_record);
        BaseQuickAdapter<?, ?> shownRecords = (BaseQuickAdapter<?, ?>) recordList.getAdapter();
        waitFor(() -> !shownRecords.getData().isEmpty());
        assertEquals(1, shownRecords.getData().size());
        // The record is serialized with Gson and searched for the operation name, so the check
        // needs no knowledge of the record's class.
        assertTrue(new com.google.gson.Gson().toJson(shownRecords.getData().get(0)).contains("LOVE_NUM_CLEAR"));
    }

    @Test public void liftingAMuteFromTheBanListFreesTheMemberWhoHearsOfItAndTheAdminsPageListsTheAdmins() throws Exception {
        HomeRoutes.Room card = HomeRoutes.get().addRoom("Ban Hall", 10, false, false, false);
        LoginRoutes.Account muted = MainActivityTest.signedIn("ban-muted");
        LoginRoutes.Account admin = MainActivityTest.signedIn("ban-admin");
        ChannelRoutes.get().setAdmin(card.channelId, admin.userId);
        RoomActivity screen = RoomChatTest.openRoom(opened, admin, card);
        // The muted member's received messages are collected before the mute, so the CLOSE_WORD
        // message is heard.
        List<String> member = RoomChatTest.member(releases, card.channelId, muted.userId);
        // A fresh view model sends the mute under the login in place after the admin's room was
        // opened.
        new RoomViewModel().operateUser("CLOSE_WORD", null, muted.userId, false);
        waitFor(() -> member.stream().anyMatch(m -> m.contains("CLOSE_WORD")));

        tapRow(openSetup(screen).requireView(), text(com.lordefen.common.R.string.management));
        ContainerActivity pages = started(ContainerActivity.class);
        shown(pages.getSupportFragmentManager(), RoomManageFragment.class).requireView()
            .findViewById(R.id.btn_room_manage_set_black).performClick();
        BanItemFragment mutes = shown(pages.getSupportFragmentManager(), BanItemFragment.class);
        RecyclerView list = mutes.requireView().findViewById(com.lordefen.common.R.id.rv_base_list);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Exactly one muted member is expected in the list, the one just muted.
        waitFor(() -> rows.getData().size() == 1);
        assertEquals(1, rows.getData().size());
        // Laid out by hand, like the operations list, so that row 0 has a view holder whose un-ban
        // button can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_un_ban).performClick();

        // Lifting the mute must both reach the member as OPEN_WORD with their id and remove the
        // row from the list.
        waitFor(() -> member.stream().anyMatch(m -> m.contains("OPEN_WORD")));
        assertTrue(member.stream().anyMatch(m -> m.contains("OPEN_WORD") && m.contains(muted.userId)));
        waitFor(() -> rows.getData().isEmpty());
        assertTrue(rows.getData().isEmpty());

        // The admins' page lists the room's admins.
        pages.onBackPressed();
        shown(pages.getSupportFragmentManager(), RoomManageFragment.class).requireView()
            .findViewById(R.id.btn_room_manage_set).performClick();
        SetManageOrHonorFragment admins = shown(pages.getSupportFragmentManager(), SetManageOrHonorFragment.class);
        BaseQuickAdapter<?, ?> adminRows = (BaseQuickAdapter<?, ?>) ((RecyclerView) admins.requireView().findViewById(R.id.rv_room_black_or_manage)).getAdapter();
        waitFor(() -> !adminRows.getData().isEmpty());
        // The first row of the admins' page is the admin set on the server above.
        assertEquals(admin.userId, ((SeatUser) adminRows.getData().get(0)).getUserId());
    }

    @Test public void aBadgeIsWornAndTakenOffFromTheRoomsBadgePanel() throws Exception {
        HomeRoutes.Room card = HomeRoutes.get().addRoom("Badge Hall", 10, false, false, false);
        LoginRoutes.Account anchor = MainActivityTest.signedIn("room-badge-anchor");
        LoginRoutes.Account me = MainActivityTest.signedIn("room-badge-fan");
        FansRoutes fans = FansRoutes.of(com.lordefen.start.Server.get());
        // The anchor gets a fan seal named Stars and the user is added to it, which gives the user
        // a badge in the panel.
        fans.newSeal(anchor.userId, "Stars");
        fans.addMember(anchor.userId, me.userId);
        RoomActivity screen = RoomChatTest.openRoom(opened, me, card);

        tapRow(openSetup(screen).requireView(), text(com.lordefen.common.R.string.my_badge));
        MyBadgeDialog badges = shown(screen.getSupportFragmentManager(), MyBadgeDialog.class);
        TextView wear = badges.requireView().findViewById(R.id.tv_wear);
        // The wear button is tapped only once it shows the my_badge_wear label.
        waitFor(() -> text(com.lordefen.common.R.string.my_badge_wear).contentEquals(wear.getText()));
        wear.performClick();
        // Wearing is checked in three places: the self user's seal name, the server's worn badge
        // and the button's label.
        waitFor(() -> "Stars".equals(RoomManager.instance.getSelfUser().getFansSealName()));
        assertEquals("Stars", RoomManager.instance.getSelfUser().getFansSealName());
        assertNotNull(fans.wornBy(me.userId));
        assertEquals(text(com.lordefen.common.R.string.my_badge_weared), wear.getText().toString());

        // A second tap on the same button takes the badge off: the server then has no worn badge
        // and the self user's seal name is empty.
        wear.performClick();
        waitFor(() -> fans.wornBy(me.userId) == null);
        assertEquals(null, fans.wornBy(me.userId));
        assertEquals("", RoomManager.instance.getSelfUser().getFansSealName());
    }
}
