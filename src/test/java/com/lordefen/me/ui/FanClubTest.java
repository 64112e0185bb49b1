/*
 * Walks the me page's fan club and badge screens against the server, which holds fan seals,
 * members and diamond balances. Each flow taps a me-page row, takes the started intent with next,
 * and opens that activity through MeTabTest.open. submit and editForm drive the badge-name form
 * and its confirm dialog, moving the main looper's clock past the screen's time limits. The
 * server's records are then checked directly, and the wear test opens the user's profile to see
 * the badge. Teardown reuses MeTabTest's closeScreens.
 */
package com.lordefen.me.ui;

import static com.lordefen.main.ui.MainActivityTest.signedIn;
import static com.lordefen.start.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.router.RouterCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordefen.common.base.old.ContainerActivity;
import com.lordefen.server.FansRoutes;
import com.lordefen.server.LoginRoutes;
import com.lordefen.server.StandInServer;
import com.lordefen.server.WalletRoutes;
import com.lordefen.start.Server;
import com.lordefen.start.Ui;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The fan club (the user's own badge and its members) and the badges the user holds, from the me page. */
@RunWith(RobolectricTestRunner.class)
public class FanClubTest {
    /**
     * Each test instance takes the server from Server.get(). The tests seed accounts, seals and
     * wallets on it before opening screens.
     */
    private final StandInServer server = Server.get();

    @After public void closeScreens() {
        new MeTabTest().closeScreens();
    }

    @Test public void theFanClubMakesItsBadgeAndListsItsMembers() throws Exception {
        LoginRoutes.Account me = signedIn("fans-owner");
        LoginRoutes.Account fan = LoginRoutes.of(server).newAccount("GOOGLE", "fans-member");
        fan.nickname = "Fan Lu";
        assertTrue(MeTabTest.mePage().llFanBadge.performClick());
        FragmentActivity club = MeTabTest.open(MyFansListActivity.class, next(MyFansListActivity.class));
        View create = club.findViewById(com.lordefen.me.R.id.tx_fans_create);
        waitFor(create::isShown);
        assertTrue(create.isShown());

        assertTrue(create.performClick());
        FragmentActivity form = MeTabTest.open(MyFansCreateActivity.class, next(MyFansCreateActivity.class));
        submit(form, "Stars");
        waitFor(form::isFinishing);
        // The form's submit reached the server, which now holds a seal named Stars for the owner.
        assertEquals("Stars", FansRoutes.of(server).seal(me.userId).name);

        // the club again, once a fan has joined: the badge and the member
        FansRoutes.of(server).addMember(me.userId, fan.userId);
        club = MeTabTest.open(MyFansListActivity.class, next(MyFansListActivity.class));
        RecyclerView members = club.findViewById(com.lordefen.me.R.id.mRecycler);
        waitFor(() -> rows(members) == 1 && members.findViewHolderForAdapterPosition(0) != null);
        assertTrue(club.findViewById(com.lordefen.me.R.id.cl_edit).isShown());
        assertEquals("Stars", ((TextView) club.findViewById(com.lordefen.me.R.id.preview_badge_level)
            .findViewById(com.lordefen.common.R.id.tv_label_name)).getText().toString());
        String row = ((TextView) members.findViewHolderForAdapterPosition(0).itemView
            .findViewById(com.lordefen.me.R.id.user_rank_name)).getText().toString();
        // The member row's text starts with the fan's nickname; the row's full text is used as the
        // assertion message.
        assertTrue(row, row.startsWith("Fan Lu"));
    }

    @Test public void theFirstRenameIsFreeAndEachLaterOneCostsDiamonds() throws Exception {
        LoginRoutes.Account me = signedIn("fans-rename");
        FansRoutes.of(server).newSeal(me.userId, "Stars");
        // Worked example: the wallet starts at RENAME_PRICE - 1. The first rename is free, so the
        // balance stays at RENAME_PRICE - 1. The second needs RENAME_PRICE, one more than the
        // wallet holds, and is refused. After a top-up to RENAME_PRICE + 5, the third rename is
        // paid and leaves 5.
        WalletRoutes.of(server).setDiamonds(me.userId, FansRoutes.RENAME_PRICE - 1);
        assertTrue(MeTabTest.mePage().llFanBadge.performClick());

        FragmentActivity form = editForm(next(MyFansListActivity.class));
        submit(form, "Moon");
        waitFor(() -> form.isFinishing());
        assertEquals("Moon", FansRoutes.of(server).seal(me.userId).name);
        assertEquals(FansRoutes.RENAME_PRICE - 1, WalletRoutes.of(server).diamonds(me.userId));

        // a second rename costs more than the wallet holds: refused, the form stays
        FragmentActivity again = editForm(next(MyFansListActivity.class));
        submit(again, "Sun");
        waitFor(() -> "Sun".equals(FansRoutes.of(server).seal(me.userId).name));
        assertEquals("Moon", FansRoutes.of(server).seal(me.userId).name);
        assertFalse(again.isFinishing());

        WalletRoutes.of(server).setDiamonds(me.userId, FansRoutes.RENAME_PRICE + 5);
        submit(again, "Sun");
        waitFor(() -> "Sun".equals(FansRoutes.of(server).seal(me.userId).name));
        assertEquals("Sun", FansRoutes.of(server).seal(me.userId).name);
        assertEquals(5, WalletRoutes.of(server).diamonds(me.userId));
    }

    @Test public void aWornBadgeShowsOnTheProfileUntilTakenOff() throws Exception {
        LoginRoutes.Account me = signedIn("badge-holder");
        LoginRoutes.Account anchor = LoginRoutes.of(server).newAccount("GOOGLE", "badge-anchor");
        anchor.nickname = "Star Mia";
        FansRoutes.of(server).newSeal(anchor.userId, "Mia");
        FansRoutes.of(server).addMember(anchor.userId, me.userId);
        assertTrue(MeTabTest.mePage().llMyBadge.performClick());
        FragmentActivity screen = MeTabTest.open(ContainerActivity.class, next(ContainerActivity.class));
        assertTrue(screen.getSupportFragmentManager().getFragments().get(0) instanceof MyBadgeFragment);
        RecyclerView badges = screen.findViewById(com.lordefen.me.R.id.rv_badge_list);
        TextView wear = screen.findViewById(com.lordefen.me.R.id.tv_wear);
        // rows returns -1 until the adapter is set, so the wait needs both one badge in the data
        // and a bound first row.
        waitFor(() -> rows(badges) == 1 && badges.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Star Mia", ((TextView) badges.findViewHolderForAdapterPosition(0).itemView
            .findViewById(com.lordefen.me.R.id.iv_badge_name)).getText().toString());
        // Both the list row and the current-badge label show the badge owner's nickname, Star Mia,
        // not the seal's name, Mia.
        assertEquals("Star Mia", ((TextView) screen.findViewById(com.lordefen.me.R.id.tv_current_name)).getText().toString());

        String worn = screen.getString(com.lordefen.common.R.string.my_badge_wear_success);
        assertTrue(wear.performClick());
        // The toast with the wear-success string marks the server's reply; after it, the button
        // reads the worn label.
        waitFor(() -> worn.equals(Ui.toastText()));
        assertEquals(screen.getString(com.lordefen.common.R.string.my_badge_weared), wear.getText().toString());
        // Opens the user's own profile through the router. While the badge is worn, the badge view
        // there shows the seal's name, Mia.
        View badge = profileBadge(me);
        waitFor(badge::isShown);
        assertTrue(badge.isShown());
        assertEquals("Mia", ((TextView) badge.findViewById(com.lordefen.common.R.id.tv_label_name)).getText().toString());

        String off = screen.getString(com.lordefen.common.R.string.my_badge_unwear_success);
        assertTrue(wear.performClick());
        waitFor(() -> off.equals(Ui.toastText()));
        assertEquals(screen.getString(com.lordefen.common.R.string.my_badge_wear), wear.getText().toString());
        View none = profileBadge(me);
        TextView nickname = ((Activity) none.getContext()).findViewById(com.lordefen.me.R.id.tv_me_title_nick);
        // Waits until the profile has filled in the nickname. Only then does a GONE badge mean the
        // profile loaded with no badge worn, rather than that it had not loaded yet.
        waitFor(() -> "Ann".contentEquals(nickname.getText()));
        assertEquals(View.GONE, none.getVisibility());
    }

    /** The club's rename button, and the form it opens. */
    private static FragmentActivity editForm(Intent intent) throws Exception {
        FragmentActivity club = MeTabTest.open(MyFansListActivity.class, intent);
        View edit = club.findViewById(com.lordefen.me.R.id.edit_fans);
        waitFor(edit::isShown);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // a tap within 1 s of the last is ignored
        assertTrue(edit.performClick());
        return MeTabTest.open(MyFansCreateActivity.class, next(MyFansCreateActivity.class));
    }

    /** Types the badge's name and confirms it (a first rename's confirm waits 5 s). */
    private static void submit(FragmentActivity form, String name) {
        ((EditText) form.findViewById(com.lordefen.me.R.id.et_create_name)).setText(name);
        // Moves the clock 2 s so the commit tap is not dropped as too close to the previous tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(form.findViewById(com.lordefen.me.R.id.tx_commit).performClick());
        // The commit opens a confirm dialog. The clock is moved 6 s, past the 5 s wait, before the
        // dialog's button_cancel view is tapped.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(confirm.findViewById(com.lordefen.lib_base.R.id.button_cancel).performClick());
    }

    private static View profileBadge(LoginRoutes.Account me) {
        // navigateUserDetail starts UserInfoActivity. The started intent is taken and the activity
        // is opened so its badge_level view can be read.
        RouterCenter.INSTANCE.navigateUserDetail(me.userId);
        return MeTabTest.open(UserInfoActivity.class, next(UserInfoActivity.class)).findViewById(com.lordefen.me.R.id.badge_level);
    }

    /**
     * Pops the next activity start Robolectric recorded and fails unless it targets the given
     * class, so each step checks where the tap led.
     */
    private static Intent next(Class<? extends Activity> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static int rows(RecyclerView list) {
        // Returns -1 when no adapter is set yet, so a wait on a count of 0 or more cannot pass
        // early. The cast assumes a BaseQuickAdapter.
        return list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }
}
