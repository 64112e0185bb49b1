/*
 * Drives the diamond recharge flows from the me page's wallet and the VIP page's recharge dialog
 * through Robolectric against the in-process server, checking balances through WalletRoutes and
 * orders through PayRoutes. Web recharges are followed to the browser intent and paid on the
 * server by the test itself. Google purchases go through PlayStore, which replaces the billing
 * client inside GooglePayHelper for the span of a try-with-resources block and hands purchases to
 * the helper's own listener. The app's locally stored pay orders are counted through stored. Each
 * test signs in a fresh account, and MeTabTest's teardown closes the screens afterwards.
 */
package com.lordefen.me.ui;

import static com.lordefen.main.ui.MainActivityTest.signedIn;
import static com.lordefen.start.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.database.proxy.DatabaseProxy;
import app.pay.google.GooglePayHelper;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordefen.main.ui.MainActivityTest;
import com.lordefen.me.ui.dialog.OfficialAgencyDialog;
import com.lordefen.room.ui.dialog.DiamondsRechargeDialog;
import com.lordefen.server.LoginRoutes;
import com.lordefen.server.PayRoutes;
import com.lordefen.server.StandInServer;
import com.lordefen.server.WalletRoutes;
import com.lordefen.start.Server;
import com.lordefen.start.Ui;
import com.lordefen.common.web.BrowserActivity;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Recharging diamonds and the official agents, from the me page's wallet and the VIP page's recharge dialog, against
 * the stand-in server; Google Play purchases handed in as the store would hand them to the billing client.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {
    /**
     * One shared server; the route helpers over it seed accounts, agents and confirmed purchases
     * and read balances and orders.
     */
    private final StandInServer server = Server.get();

    @After public void closeScreens() {
        // Reuses MeTabTest's teardown, which also serves as the app's restart in the repair test.
        new MeTabTest().closeScreens();
    }

    /**
     * Paying the same order twice must credit its 100 diamonds only once, and the wallet screen
     * shows the new balance after a resume.
     */
    @Test public void aWebRechargeOpensItsCheckoutAndCreditsOnlyWhatIsPaidOnce() throws Exception {
        LoginRoutes.Account me = signedIn("pay-web");
        assertTrue(MeTabTest.mePage().tvDiamondValue.performClick());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyDiamondActivity.class.getName(), intent.getComponent().getClassName());
        FragmentActivity wallet = MeTabTest.open(MyDiamondActivity.class, intent);
        RecyclerView ways = wallet.findViewById(com.lordefen.me.R.id.mRecycler);
        TextView amount = wallet.findViewById(com.lordefen.me.R.id.tx_diamond_amount);
        // The wallet lists three recharge ways; row 1, the card way, must be bound before it is
        // tapped.
        waitFor(() -> rows(ways) == 3 && ways.findViewHolderForAdapterPosition(1) != null);

        // the card way unfolds its goods; the first, 100 diamonds, makes an order whose checkout page opens
        assertTrue(ways.findViewHolderForAdapterPosition(1).itemView.performClick());
        // The goods list is nested inside the tapped way's row and only appears once that row
        // unfolds.
        RecyclerView goods = ways.findViewHolderForAdapterPosition(1).itemView.findViewById(com.lordefen.common.R.id.mRecycler);
        waitFor(() -> goods.isShown() && goods.findViewHolderForAdapterPosition(0) != null);
        assertTrue(goods.findViewHolderForAdapterPosition(0).itemView.performClick());
        Intent[] page = new Intent[1];
        // The order is created asynchronously before the browser starts, so the test polls for the
        // started activity.
        waitFor(() -> (page[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(BrowserActivity.class.getName(), page[0].getComponent().getClassName());
        String url = page[0].getStringExtra("url");
        assertTrue(url, url.startsWith(server.baseUrl() + "checkout?orderNo="));
        // The order number is read as everything after the first '=' of the checkout URL.
        String orderNo = url.substring(url.indexOf('=') + 1);

        // the checkout takes no payment: the order stays unpaid and nothing is credited
        assertFalse(PayRoutes.of(server).order(orderNo).paid);
        // Opening the checkout alone leaves the order unpaid and the balance at zero.
        assertEquals(0, WalletRoutes.of(server).diamonds(me.userId));

        // paid (by the test), and paid again: credited once; the page shows it when the user comes back
        assertTrue(PayRoutes.of(server).pay(orderNo));
        assertFalse(PayRoutes.of(server).pay(orderNo));
        assertEquals(100, WalletRoutes.of(server).diamonds(me.userId));
        // Pausing and resuming the last opened screen makes the wallet reload its balance as it
        // would when the user comes back.
        MeTabTest.OPENED.get(MeTabTest.OPENED.size() - 1).pause().resume();
        waitFor(() -> "100".contentEquals(amount.getText()));
        assertEquals("100", amount.getText().toString());
    }

    /**
     * Only 20 diamonds are seeded, and the test expects them unchanged after a tap on a Google
     * product, because the billing service is unavailable here and the app shows its
     * google_service message instead.
     */
    @Test public void googlePlayIsUnavailableHereSoTheRechargeDialogCreditsNothing() throws Exception {
        LoginRoutes.Account me = signedIn("pay-google");
        WalletRoutes.of(server).setDiamonds(me.userId, 20);
        // The dialog's recharge ways list; row 0 is the Google way.
        RecyclerView ways = rechargeDialogFromTheVipPage().requireView().findViewById(com.lordefen.room.R.id.rv_diamonds_recharge);
        waitFor(() -> rows(ways) == 3 && ways.findViewHolderForAdapterPosition(0) != null);

        assertTrue(ways.findViewHolderForAdapterPosition(0).itemView.performClick());
        RecyclerView goods = ways.findViewHolderForAdapterPosition(0).itemView.findViewById(com.lordefen.common.R.id.mRecycler);
        waitFor(() -> goods.isShown() && goods.findViewHolderForAdapterPosition(0) != null);
        assertTrue(goods.findViewHolderForAdapterPosition(0).itemView.performClick());
        // The expected toast is the app's own string resource, so the test does not hard-code its
        // wording.
        String unavailable = RuntimeEnvironment.getApplication().getString(com.lordefen.common.R.string.google_service);
        waitFor(() -> unavailable.equals(Ui.toastText()));
        assertEquals(unavailable, Ui.toastText());
        assertEquals(20, WalletRoutes.of(server).diamonds(me.userId));
    }

    /**
     * A second account is registered as an official agent, so the agent way's list should hold
     * exactly that one agent.
     */
    @Test public void theAgentWayListsTheOfficialAgentsAndOpensAChatWithOne() throws Exception {
        signedIn("pay-agents");
        LoginRoutes.Account agent = LoginRoutes.of(server).newAccount("GOOGLE", "pay-agent");
        agent.nickname = "Agent Kim";
        PayRoutes.of(server).addAgent(agent.userId, "Kim's guild");
        DialogFragment recharge = rechargeDialogFromTheVipPage();
        RecyclerView ways = recharge.requireView().findViewById(com.lordefen.room.R.id.rv_diamonds_recharge);
        waitFor(() -> rows(ways) == 3 && ways.findViewHolderForAdapterPosition(2) != null);

        assertTrue(ways.findViewHolderForAdapterPosition(2).itemView.performClick());
        OfficialAgencyDialog[] dialog = new OfficialAgencyDialog[1];
        // The agency dialog is shown through the recharge dialog's parent manager, beside it
        // rather than inside it.
        waitFor(() -> (dialog[0] = (OfficialAgencyDialog) recharge.getParentFragmentManager()
            .findFragmentByTag("OfficialAgencyDialog")) != null && dialog[0].getView() != null);
        RecyclerView agents = dialog[0].requireView().findViewById(com.lordefen.me.R.id.mRecycler);
        // Waits for the agents adapter to be set, hold one row and bind it.
        waitFor(() -> agents.getAdapter() instanceof BaseQuickAdapter && rows(agents) == 1
            && agents.findViewHolderForAdapterPosition(0) != null);
        TextView name = agents.findViewHolderForAdapterPosition(0).itemView.findViewById(com.lordefen.me.R.id.tv_name);
        assertEquals("Agent Kim", name.getText().toString());

        // the chat screen is the messages issue's: here its route leads to a plain activity
        Map<String, RouteMeta> routes = MainActivityTest.roomRouteTables();
        routes.put("/Msg/C2CChat", RouteMeta.build(RouteType.ACTIVITY, Activity.class, "/Msg/C2CChat", "Msg", null, -1,
            Integer.MIN_VALUE));
        try {
            assertTrue(agents.findViewHolderForAdapterPosition(0).itemView.findViewById(com.lordefen.me.R.id.tv_flow).performClick());
            Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(chat);
            // The chat intent carries the agent's user id as the chat id.
            assertEquals(agent.userId, chat.getStringExtra("chatId"));
        } finally {
            routes.remove("/Msg/C2CChat");
        }
    }

    /**
     * The server is told first that the token is a valid purchase of diamonds_100, so handing it
     * in credits 100 and the store consumes it.
     */
    @Test public void aGooglePurchaseIsCreditedOnceThenConsumedAndItsStoredOrderDeleted() throws Exception {
        LoginRoutes.Account me = signedIn("pay-purchase");
        MeTabTest.mePage();
        PlayStore store = new PlayStore();
        PayRoutes.of(server).confirmGooglePurchase("token-p1", "diamonds_100");
        Purchase purchase = purchase("token-p1");
        // PlayStore is installed only inside the block; closing restores the helper's own client
        // even when an assertion fails.
        try (AutoCloseable ignored = store.install()) {
            store.listener().onPurchasesUpdated(PlayStore.OK, List.of(purchase));
            waitFor(() -> store.consumed.size() == 1);
            assertEquals(List.of("token-p1"), store.consumed);
            // One order was still stored when consume was called, so the order is saved before
            // consuming and deleted after.
            assertEquals(List.of(1), store.storedAtConsume);
            assertEquals(100, WalletRoutes.of(server).diamonds(me.userId));
            assertTrue(DatabaseProxy.INSTANCE.getPayOrderDao().queryAllPayOrders().isEmpty());

            // handed in again: the server has credited it already, which counts as done; no second credit
            store.listener().onPurchasesUpdated(PlayStore.OK, List.of(purchase));
            waitFor(() -> store.consumed.size() == 2);
            assertEquals(2, store.consumed.size());
            assertEquals(100, WalletRoutes.of(server).diamonds(me.userId));
            assertTrue(DatabaseProxy.INSTANCE.getPayOrderDao().queryAllPayOrders().isEmpty());
        }
    }

    /**
     * Without the server's confirmation, each hand-in is reported twice and then dropped, keeping
     * one stored order and consuming nothing; once confirmed, the next start credits it.
     */
    @Test public void anUnverifiedPurchaseIsKeptOnceAndRepairedAtTheNextStart() throws Exception {
        LoginRoutes.Account me = signedIn("pay-repair");
        MeTabTest.mePage();
        PlayStore store = new PlayStore();
        Purchase purchase = purchase("token-r1");
        try (AutoCloseable ignored = store.install()) {
            // the server cannot verify it: notified twice, then given up; kept for the repair, not consumed
            store.listener().onPurchasesUpdated(PlayStore.OK, List.of(purchase));
            // Each hand-in produces two notifies, so a second hand-in brings the count to 4 while
            // the stored order count stays at 1.
            waitFor(() -> PayRoutes.of(server).notifies("token-r1") == 2 && stored() == 1);
            store.listener().onPurchasesUpdated(PlayStore.OK, List.of(purchase));
            waitFor(() -> PayRoutes.of(server).notifies("token-r1") == 4);
            assertEquals(4, PayRoutes.of(server).notifies("token-r1"));
            assertEquals(1, stored());
            assertTrue(store.consumed.isEmpty());
            assertEquals(0, WalletRoutes.of(server).diamonds(me.userId));

            // verified now; the next start repairs what the store still holds
            PayRoutes.of(server).confirmGooglePurchase("token-r1", "diamonds_100");
            // Placing the purchase in owned makes queryPurchasesAsync return it on the next start,
            // as the store would for an unconsumed purchase.
            store.owned.add(purchase);
            // Closing all screens and opening the me page again stands for the next app start,
            // which queries the store and repairs the stored order.
            new MeTabTest().closeScreens();
            MeTabTest.mePage();
            // Repair consumes the token once and deletes the stored order, and the server credits
            // the confirmed 100 diamonds.
            waitFor(() -> store.consumed.size() == 1 && stored() == 0);
            assertEquals(List.of("token-r1"), store.consumed);
            assertEquals(0, stored());
            assertEquals(100, WalletRoutes.of(server).diamonds(me.userId));
        }
    }

    /** The VIP page's recharge button, and the dialog at /Room/rechargeDialog that it opens. */
    private static DialogFragment rechargeDialogFromTheVipPage() throws Exception {
        // The VIP row starts MyVipActivity, launched here from the recorded intent.
        assertTrue(MeTabTest.mePage().llMyVip.performClick());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FragmentActivity vip = MeTabTest.open(MyVipActivity.class, intent);
        assertTrue(vip.findViewById(com.lordefen.me.R.id.tv_recharge).performClick());
        DialogFragment[] dialog = new DialogFragment[1];
        // The dialog is found in the VIP activity's fragment manager by tag and returned only once
        // its view exists.
        waitFor(() -> (dialog[0] = (DialogFragment) vip.getSupportFragmentManager()
            .findFragmentByTag("DiamondsRechargeDialog")) != null && dialog[0].getView() != null);
        assertTrue(dialog[0] instanceof DiamondsRechargeDialog);
        return dialog[0];
    }

    /**
     * Counts every pay order the app keeps in its local database.
     */
    private static int stored() {
        return DatabaseProxy.INSTANCE.getPayOrderDao().queryAllPayOrders().size();
    }

    /**
     * Builds a Purchase from the JSON form the billing library parses, with the given token and
     * the diamonds_100 product that the server confirms.
     */
    private static Purchase purchase(String token) throws Exception {
        return new Purchase("{\"orderId\":\"GPA." + token + "\",\"packageName\":\"app\",\"productId\":\"diamonds_100\","
            + "\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"" + token + "\"}", "signature");
    }

    /**
     * Returns -1 until a BaseQuickAdapter is set, so size checks in waitFor keep waiting instead
     * of failing on a missing adapter.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() : -1;
    }

    /**
     * The Play Store as the billing client reaches it: connected, holding the purchases in owned, consuming each
     * purchase it is asked to (and noting how many orders the app had stored then). Put in the place of the
     * client that GooglePayHelper built; the app's own listener is what the store hands purchases to.
     */
    private static final class PlayStore extends BillingClient {
        /**
         * One OK result shared by every callback that reports success.
         */
        static final BillingResult OK = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();
        /**
         * Purchase tokens in the order consume was called.
         */
        final List<String> consumed = new ArrayList<>();
        /**
         * For each consume, how many orders the app had stored at that moment.
         */
        final List<Integer> storedAtConsume = new ArrayList<>();
        /**
         * Purchases returned by queryPurchasesAsync; consuming removes them.
         */
        final List<Purchase> owned = new ArrayList<>();

        /**
         * Swaps PlayStore into the helper singleton's billingClient field and returns a closer
         * that puts the previously built client back.
         */
        AutoCloseable install() throws Exception {
            Field client = GooglePayHelper.class.getDeclaredField("billingClient");
            client.setAccessible(true);
            Object built = client.get(GooglePayHelper.getInstance());
            client.set(GooglePayHelper.getInstance(), this);
            return () -> client.set(GooglePayHelper.getInstance(), built);
        }

        /**
         * Reads the helper's own purchases listener, so tests hand purchases to the same code the
         * real store would call.
         */
        PurchasesUpdatedListener listener() throws Exception {
            Field listener = GooglePayHelper.class.getDeclaredField("purchasesUpdatedListener");
            listener.setAccessible(true);
            return (PurchasesUpdatedListener) listener.get(GooglePayHelper.getInstance());
        }

        /**
         * Records the stored order count before anything else, drops the purchase from owned and
         * answers OK synchronously on the calling thread.
         */
        @Override public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
            storedAtConsume.add(stored());
            consumed.add(params.getPurchaseToken());
            owned.removeIf(p -> p.getPurchaseToken().equals(params.getPurchaseToken()));
            listener.onConsumeResponse(OK, params.getPurchaseToken());
        }

        /**
         * Hands back a copy, so a consume removing from owned during the callback does not change
         * the list being processed.
         */
        @Override public void queryPurchasesAsync(String type, PurchasesResponseListener listener) {
            listener.onQueryPurchasesResponse(OK, new ArrayList<>(owned));
        }

        /**
         * Always reports a ready, connected client, so the helper never waits on a connection.
         */
        @Override public boolean isReady() {
            return true;
        }

        @Override public int getConnectionState() {
            return ConnectionState.CONNECTED;
        }

        /**
         * Setup finishes at once with OK.
         */
        @Override public void startConnection(BillingClientStateListener listener) {
            listener.onBillingSetupFinished(OK);
        }

        /**
         * No connection exists, so there is nothing to end.
         */
        @Override public void endConnection() {
        }

        @Override public BillingResult isFeatureSupported(String feature) {
            return OK;
        }

        /**
         * Calls these flows do not expect fail the test with UnsupportedOperationException.
         */
        @Override public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            throw new UnsupportedOperationException();
        }

        @Override public Purchase.PurchasesResult queryPurchases(String type) {
            throw new UnsupportedOperationException();
        }

        @Override public void acknowledgePurchase(com.android.billingclient.api.AcknowledgePurchaseParams params,
                com.android.billingclient.api.AcknowledgePurchaseResponseListener listener) {
            throw new UnsupportedOperationException();
        }

        @Override public void launchPriceChangeConfirmationFlow(Activity activity,
                com.android.billingclient.api.PriceChangeFlowParams params,
                com.android.billingclient.api.PriceChangeConfirmationListener listener) {
            throw new UnsupportedOperationException();
        }

        @Override public void queryPurchaseHistoryAsync(String type,
                com.android.billingclient.api.PurchaseHistoryResponseListener listener) {
            throw new UnsupportedOperationException();
        }

        @Override public void querySkuDetailsAsync(com.android.billingclient.api.SkuDetailsParams params,
                com.android.billingclient.api.SkuDetailsResponseListener listener) {
            throw new UnsupportedOperationException();
        }
    }
}
