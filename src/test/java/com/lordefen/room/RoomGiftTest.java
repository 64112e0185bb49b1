/*
 * Drives the room screen under Robolectric against an in-process server to check gift sending, the
 * gift ranking and PK rounds as a user performs them. Each test creates a room, signs in accounts,
 * funds wallets through the wallet routes, opens the room and waits on polled conditions before
 * asserting both the screen and the server's state. Login preferences are shared: helpers that act
 * as another account switch them and then restore the test's user, so each helper must finish
 * before the next step. Opened screens and the member listener collected in the two lists are
 * released after every test.
 */
package com.lordefen.room;

import static com.lordefen.start.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.music.vm.GiftViewModel;
import app.music.vm.RoomViewModel;
import app.rennevia.PreferenceDef;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordefen.common.base.old.ContainerActivity;
import com.lordefen.common.bean.CheckGiftBean;
import com.lordefen.common.bean.RankingUser;
import com.lordefen.main.ui.MainActivityTest;
import com.lordefen.room.bean.GiftMessage;
import com.lordefen.room.manager.RoomManager;
import com.lordefen.room.ui.CreatePKFragment;
import com.lordefen.room.ui.RoomActivity;
import com.lordefen.room.ui.RoomGiftFragment;
import com.lordefen.room.ui.dialog.DelayPkTimeDlFm;
import com.lordefen.room.ui.dialog.DiamondsRechargeDialog;
import com.lordefen.room.ui.dialog.RankingListDialog;
import com.lordefen.server.ChannelRoutes;
import com.lordefen.server.HomeRoutes;
import com.lordefen.server.LoginRoutes;
import com.lordefen.server.PkRoutes;
import com.lordefen.server.WalletRoutes;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Gifts, the gift ranking and the PK of a room, as its users do them on the room screen. */
@RunWith(RobolectricTestRunner.class)
public class RoomGiftTest {
    /**
     * Every activity controller opened during a test, in opening order, so teardown can destroy
     * them newest first.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Cleanups registered for the extra channel member, run in teardown after the room is exited.
     */
    private final List<Runnable> releases = new ArrayList<>();
    /** What another member of the room hears on its RTM channel. */
    private List<String> otherHeard;

    /**
     * Touches the server singleton before each test so the routes used below are available.
     */
    @Before public void serverStarted() {
        com.lordefen.start.Server.get();
    }

    /**
     * Exits the room first, then stops the listening member, then destroys screens in reverse
     * order, so a container opened over the room goes before the room itself.
     */
    @After public void closeScreens() {
        RoomManager.instance.exitRoom();
        releases.forEach(Runnable::run);
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
    }

    /** As the user: the main screen, the room's card, the room screen once it shows the room; another member listens. */
    private RoomActivity openRoom(LoginRoutes.Account account, HomeRoutes.Room room) throws Exception {
        // Reuses the chat test's route from the main screen into the room, registering the
        // controllers in this test's list.
        RoomActivity screen = RoomChatTest.openRoom(opened, account, room);
        // Subscribes a second member to the room's channel; each message it receives is appended
        // to the list that the assertions later search.
        otherHeard = RoomChatTest.member(releases, room.channelId, "gift-other-member");
        return screen;
    }

    /** Another user joins the room the test's user is in and sits on the seat; the room screen shows them there. */
    private static LoginRoutes.Account seated(HomeRoutes.Room room, String name, int seat, LoginRoutes.Account me) throws Exception {
        // Signing in as the new account is what makes the view model below join and take the seat
        // as that user.
        LoginRoutes.Account account = MainActivityTest.signedIn(name);
        account.nickname = name;
        RoomViewModel model = new RoomViewModel();
        model.joinRoom(room.channelId, room.instanceId, "");
        // Each step waits for the server to record it before the next, because taking a seat
        // requires membership first.
        waitFor(() -> ChannelRoutes.get().state(room.channelId).members().contains(account.userId));
        model.upSeat(seat);
        waitFor(() -> account.userId.equals(ChannelRoutes.get().state(room.channelId).seat(seat)));
        // The server holding the seat is not enough: the test user's room manager must also have
        // received the seat change before a gift can target it.
        waitFor(() -> RoomManager.instance.getSeatByUserId(account.userId) != null);
        assertEquals(account.userId, ChannelRoutes.get().state(room.channelId).seat(seat));
        // Restores the test's own login so later calls from the screen act as that user and not as
        // the seated account.
        PreferenceDef.INSTANCE.setLoginUserId(me.userId);
        PreferenceDef.INSTANCE.setLoginToken(me.token);
        return account;
    }

    /** The sender sends the gift of the panel's first tab through the gift model, as the panel does. */
    private static void send(LoginRoutes.Account sender, LoginRoutes.Account me, long giftId, int price, String to, int count)
        throws Exception {
        // Acts as the sender only for this call; the balance read before sending is what the wait
        // compares against.
        PreferenceDef.INSTANCE.setLoginUserId(sender.userId);
        PreferenceDef.INSTANCE.setLoginToken(sender.token);
        long before = WalletRoutes.of(com.lordefen.start.Server.get()).diamonds(sender.userId);
        // Only the gift id and the price are filled in; the one receiver and the count are passed
        // separately, so the charge is the price times the count.
        new GiftViewModel().sendGift(new CheckGiftBean(0, giftId, null, null, price, null, null, 0, 0, null, null, false), List.of(to), count);
        // Waits until the server has charged the sender, so gifts sent one after another reach the
        // server in order. The sender must hold enough diamonds for a charge to show.
        waitFor(() -> WalletRoutes.of(com.lordefen.start.Server.get()).diamonds(sender.userId) < before);
        // Switches back to the test's user even when the sender is that same user.
        PreferenceDef.INSTANCE.setLoginUserId(me.userId);
        PreferenceDef.INSTANCE.setLoginToken(me.token);
    }

    private static void diamonds(LoginRoutes.Account account, long amount) {
        // Sets the balance on the server directly, before the room is opened, so the panel reads
        // it when it loads.
        WalletRoutes.of(com.lordefen.start.Server.get()).setDiamonds(account.userId, amount);
    }

    /** Taps the list's row at the position once the panel shows it. */
    private static void tapRow(RecyclerView list, int position) throws InterruptedException {
        // Rows are bound only after layout, so the holder can be missing until the list has
        // settled.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The gift panel: the wallet's diamonds shown, once they are. */
    private static String wallet(View panel) {
        // Strips grouping commas, so a shown "1,200" compares equal to "1200".
        return ((TextView) panel.findViewById(R.id.gift_recharge_price)).getText().toString().replace(",", "");
    }

    /** Opens the bottom bar's gift panel, chooses the first tab's gift and the count, and sends it to the seat chosen. */
    private static RoomGiftFragment sendFromPanel(RoomActivity screen, int gift, int countRow, String walletBefore)
        throws Exception {
        // The bottom bar's gift icon opens the panel; waiting for the expected balance ensures the
        // wallet has loaded before a gift is chosen.
        screen.findViewById(R.id.iv_room_gift).performClick();
        RoomGiftFragment panel = RoomChatTest.shown(screen.getSupportFragmentManager(), RoomGiftFragment.class);
        View view = panel.requireView();
        waitFor(() -> walletBefore.equals(wallet(view)));
        assertEquals(walletBefore, wallet(view));
        // ViewPager2's fragment adapter tags its pages "f" plus the item id, so "f0" is the first
        // tab's page.
        RecyclerView gifts = panel.getChildFragmentManager().findFragmentByTag("f0").requireView()
            .findViewById(R.id.rv_room_gift_item);
        // The gift and the count; the panel's lists load again (cache, then server) and its first page puts the count
        // back to one as it settles, so choose until both hold.
        RecyclerView counts = view.findViewById(R.id.gift_num_list);
        TextView count = view.findViewById(R.id.gift_num_tv);
        // The expected count text is read from the count list's own adapter, so the check does not
        // depend on which values the list holds.
        String wanted = String.valueOf(((BaseQuickAdapter<?, ?>) counts.getAdapter()).getItem(countRow));
        BaseQuickAdapter<?, ?> giftRows = (BaseQuickAdapter<?, ?>) gifts.getAdapter();
        // The loop makes at most three passes: it ends once the count shows the chosen value and
        // the gift's bean is checked, or when the third pass is done.
        int tries = 0;
        do {
            tapRow(gifts, gift);
            view.findViewById(R.id.gift_num_ll).performClick();
            tapRow(counts, countRow);
            // Gives the background reloads real time and then runs the main looper's pending work,
            // so a reset of the count is visible before the condition is checked.
            Thread.sleep(300);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        } while (!(wanted.contentEquals(count.getText()) && ((CheckGiftBean) giftRows.getItem(gift)).isCheck()) && ++tries < 3);
        assertEquals(wanted, count.getText().toString());
        // The send is tapped only after the loop, so a reload that had reset the count is not what
        // gets sent.
        view.findViewById(R.id.gift_send).performClick();
        return panel;
    }

    /**
     * The wallet starts at 1200 and the gift costs 1000 once, so both the panel and the server
     * must show 200 afterwards.
     */
    @Test public void aCastleFromTheGiftPanelCostsItsPriceAndShowsOnTheSeatAndTheScreensOfTheRoom() throws Exception {
        HomeRoutes.Room room = HomeRoutes.get().addRoom("Gift Hall", 10, false, false, false);
        LoginRoutes.Account me = MainActivityTest.signedIn("gift-sender");
        diamonds(me, 1200);
        RoomActivity screen = openRoom(me, room);
        // The receiver takes seat 0, which the panel offers as the target.
        LoginRoutes.Account receiver = seated(room, "Gina", 0, me);

        // The castle (the fourth gift, 1000), once (the count list's last row), to the first seated user.
        RoomGiftFragment panel = sendFromPanel(screen, 3, 6, "1200");
        // The panel's balance updates asynchronously from the send's result, so it is polled
        // before the assertion.
        waitFor(() -> "200".equals(wallet(panel.requireView())));
        assertEquals("200", wallet(panel.requireView()));
        assertEquals(200, WalletRoutes.of(com.lordefen.start.Server.get()).diamonds(me.userId));

        // The public screen shows it, the seat's effect is queued, the floating notice tells of the big gift.
        List<?> messages = ((BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.rv_message_list)).getAdapter()).getData();
        waitFor(() -> messages.stream().anyMatch(m -> m instanceof GiftMessage));
        GiftMessage shownGift = (GiftMessage) messages.stream().filter(m -> m instanceof GiftMessage).findFirst().get();
        assertEquals("Gina", shownGift.getGiftUserName2());
        assertEquals("1", shownGift.getGiftNum());
        View effects = screen.findViewById(R.id.fl_effect);
        // The gift effect is attached as a child of the effect layer; any child counts as queued.
        waitFor(() -> ((android.view.ViewGroup) effects).getChildCount() > 0);
        assertTrue(((android.view.ViewGroup) effects).getChildCount() > 0);
        // The floating notice is a shared layout from the common module, so its giver field uses
        // that module's id.
        TextView giver = screen.findViewById(R.id.present_notify_view).findViewById(com.lordefen.common.R.id.tv_giver_nikename);
        waitFor(() -> "Ann".contentEquals(giver.getText()));
        assertEquals("Ann", giver.getText().toString());
        // The other member's screen hears the gift.
        assertTrue(otherHeard.toString(), otherHeard.stream().anyMatch(t -> t.contains("\"10006\"") && t.contains(receiver.userId)));
    }

    /**
     * Ten times sixty-six is 660 against 500 held, so the send must be refused and the balance
     * must stay 500.
     */
    @Test public void aGiftCostingMoreThanTheWalletIsRefusedAndTheRechargeOpens() throws Exception {
        HomeRoutes.Room room = HomeRoutes.get().addRoom("Poor Hall", 10, false, false, false);
        LoginRoutes.Account me = MainActivityTest.signedIn("gift-poor");
        diamonds(me, 500);
        RoomActivity screen = openRoom(me, room);
        seated(room, "Pia", 0, me);

        // Hearts (10) times 66 (the count list's fourth row): 660 is more than the 500 held.
        sendFromPanel(screen, 1, 3, "500");
        // A one-slot array lets the polling lambda keep the dialog it found for the later click.
        Dialog[] tips = new Dialog[1];
        waitFor(() -> (tips[0] = ShadowDialog.getLatestDialog()) != null && tips[0].isShowing());
        assertEquals(500, WalletRoutes.of(com.lordefen.start.Server.get()).diamonds(me.userId));
        // The tip's cancel button is the one that leads to recharging; the recharge dialog must
        // then show on the room's fragment manager.
        tips[0].findViewById(com.lordefen.lib_base.R.id.button_cancel).performClick();
        RoomChatTest.shown(screen.getSupportFragmentManager(), DiamondsRechargeDialog.class);
    }

    @Test public void theTitleBarsRankingListsTheRoomsSendersByTheDiamondsTheySpent() throws Exception {
        HomeRoutes.Room room = HomeRoutes.get().addRoom("Rank Hall", 10, false, false, false);
        LoginRoutes.Account rival = MainActivityTest.signedIn("rank-rival");
        LoginRoutes.Account me = MainActivityTest.signedIn("rank-me");
        diamonds(me, 100);
        diamonds(rival, 100);
        RoomActivity screen = openRoom(me, room);
        LoginRoutes.Account receiver = seated(room, "Rex", 0, me);
        // Sends go through the view model and the server, not the panel, so only the ranking
        // screen is exercised here.
        send(rival, me, 2, 10, receiver.userId, 1);
        send(me, me, 2, 10, receiver.userId, 2);
        send(rival, me, 1, 1, receiver.userId, 5);

        // The title bar's ranking area opens the ranking dialog.
        screen.findViewById(R.id.ll_rank).performClick();
        RankingListDialog ranking = RoomChatTest.shown(screen.getSupportFragmentManager(), RankingListDialog.class);
        // ViewPager2's only child is its internal RecyclerView; each page's item view is itself a
        // list, and page 0 is read as today's list.
        RecyclerView pages = (RecyclerView) ((ViewPager2) ranking.requireView().findViewById(R.id.vp2_ranking)).getChildAt(0);
        waitFor(() -> pages.findViewHolderForAdapterPosition(0) != null);
        RecyclerView today = (RecyclerView) pages.findViewHolderForAdapterPosition(0).itemView;
        List<String> order = new ArrayList<>();
        waitFor(() -> {
            // The list is rebuilt on each poll, so a partly loaded list from an earlier poll
            // leaves nothing behind.
            order.clear();
            for (Object u : ((BaseQuickAdapter<?, ?>) today.getAdapter()).getData()) order.add(((RankingUser) u).getUserId());
            return order.size() == 2;
        });
        assertEquals(List.of(me.userId, rival.userId), order);
        // The dialog's own rank field must show 1, matching my top place in the order above.
        assertEquals("1", ((TextView) ranking.requireView().findViewById(R.id.tv_user_ranking)).getText().toString());
    }

    /** The room's PK page (the settings' PK entry): starts a PK. */
    private void startPk(RoomActivity screen) throws Exception {
        // The PK page is a fragment hosted by the container activity, named by its canonical class
        // name in the intent.
        Intent page = new Intent(screen, ContainerActivity.class).putExtra(ContainerActivity.FRAGMENT, CreatePKFragment.class.getCanonicalName());
        ActivityController<ContainerActivity> controller = Robolectric.buildActivity(ContainerActivity.class, page).setup().visible();
        // Registered so teardown destroys it if creation does not finish the activity.
        opened.add(controller);
        View create = controller.get().findViewById(R.id.pkCreate);
        assertEquals(View.VISIBLE, create.getVisibility());
        create.performClick();
        // A successful creation finishes the page; that is the signal that the PK request
        // completed.
        waitFor(() -> controller.get().isFinishing());
        assertTrue(controller.get().isFinishing());
    }

    @Test public void aPkStartedFromItsPageShowsOnTheSeatsAndIsExtendedForBothMembers() throws Exception {
        HomeRoutes.Room room = HomeRoutes.get().addRoom("Pk Hall", 10, false, false, false);
        LoginRoutes.Account me = MainActivityTest.signedIn("pk-owner");
        RoomActivity screen = openRoom(me, room);

        // The PK bar on the room screen and the code heard by the other member both confirm the
        // start.
        startPk(screen);
        View pkBar = screen.findViewById(R.id.fl_pk_bg);
        waitFor(() -> pkBar.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, pkBar.getVisibility());
        assertTrue(otherHeard.toString(), otherHeard.stream().anyMatch(t -> t.contains("\"20027\"")));

        // The seats' extension button: five more minutes.
        long before = RoomManager.instance.getPkManager().getCurrentPk().getTime();
        screen.findViewById(R.id.iv_pk_subtract).performClick();
        DelayPkTimeDlFm delay = RoomChatTest.shown(screen.getSupportFragmentManager(), DelayPkTimeDlFm.class);
        delay.requireView().findViewById(R.id.tv_continue).performClick();
        // The other member must receive the extension's code before the local time is checked.
        waitFor(() -> otherHeard.stream().anyMatch(t -> t.contains("\"20029\"")));
        assertTrue(otherHeard.toString(), otherHeard.stream().anyMatch(t -> t.contains("\"20029\"")));
        // Requires the PK time to grow by more than 200 over the value read before.
        waitFor(() -> RoomManager.instance.getPkManager().getCurrentPk().getTime() > before + 200);
        assertTrue(RoomManager.instance.getPkManager().getCurrentPk().getTime() > before + 200);
    }

    /**
     * Seat 0 receives 1 × 5 = 5 and seat 2 receives 10 × 1 = 10; the test expects the result -100
     * and the second group's value of 10 in the message the other member receives.
     */
    @Test public void thePkIsWonByTheSeatGroupThatReceivedMoreDiamondsAndBothMembersHearTheResult() throws Exception {
        HomeRoutes.Room room = HomeRoutes.get().addRoom("Pk Duel", 10, false, false, false);
        LoginRoutes.Account me = MainActivityTest.signedIn("pk-fan");
        diamonds(me, 100);
        // A three-unit PK ends within the test; the finally block restores 300 so later tests get
        // the longer PK even if this one fails.
        PkRoutes.get().setPkTime(3);
        try {
            RoomActivity screen = openRoom(me, room);
            LoginRoutes.Account left = seated(room, "Lia", 0, me);
            LoginRoutes.Account right = seated(room, "Ria", 2, me);
            startPk(screen);
            send(me, me, 1, 1, left.userId, 5);
            send(me, me, 2, 10, right.userId, 1);
            // Status 2 is the value the test waits for as the finished PK.
            waitFor(() -> RoomManager.instance.getPkManager().getPkStatus() == 2);
        } finally {
            PkRoutes.get().setPkTime(300);
        }
        assertEquals(2, RoomManager.instance.getPkManager().getPkStatus());
        assertEquals(-100, RoomManager.instance.getPkManager().getMPkResult());
        assertTrue(otherHeard.toString(), otherHeard.stream().anyMatch(t -> t.contains("\"20028\"") && t.contains("\"twoGroupValue\":10")));
    }
}
