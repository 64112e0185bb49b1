/*
 * Drives the nobility screen through Robolectric against the in-process server from Server.get(),
 * checking both what the UI shows and what the server's wallet and noble records hold afterwards.
 * Each test signs in a fresh account, seeds diamonds or a noble grade on the server, then opens
 * the screen through nobilityPage, which taps the me page's row and waits for the tabs. Dialogs
 * are looked up by tag in a host fragment's child manager through dialog. idle must run before
 * each tap so the debounced click listener accepts it. After each test, MeTabTest's teardown
 * closes whatever was opened.
 */
package com.lordefen.me.ui;

import static com.lordefen.main.ui.MainActivityTest.signedIn;
import static com.lordefen.start.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.rennevia.PreferenceDef;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordefen.common.R;
import com.lordefen.common.bean.NobleUserBo;
import com.lordefen.server.LoginRoutes;
import com.lordefen.server.NobleRoutes;
import com.lordefen.server.StandInServer;
import com.lordefen.server.WalletRoutes;
import com.lordefen.start.Server;
import com.lordefen.start.Ui;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Nobility from the me page's nobility row (MyNobilityPrivilegeActivity), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NobilityTest {
    /**
     * One shared server; WalletRoutes and NobleRoutes views over it seed state before the screen
     * opens and read the outcome afterwards.
     */
    private final StandInServer server = Server.get();

    /**
     * Reuses MeTabTest's teardown so screens opened here are closed the same way as the me page
     * tests close theirs.
     */
    @After public void closeScreens() {
        new MeTabTest().closeScreens();
    }

    /**
     * 1500 diamonds are seeded and the Baron costs 1000, so the wallet should end at 500.
     */
    @Test public void openingAGradeChargesItsPriceAndMakesTheUserThatNoble() throws Exception {
        LoginRoutes.Account me = signedIn("noble-open");
        WalletRoutes.of(server).setDiamonds(me.userId, 1500);
        List<NobleUserBo> opened = new ArrayList<>();
        // Registered before the screen opens so the open-success event cannot be missed;
        // observeForever needs no lifecycle owner, and every payload lands in opened.
        LiveEventBus.get("event_noble_open_success", NobleUserBo.class).observeForever(opened::add);
        MyNobilityPrivilegeActivity screen = nobilityPage();

        // the Baron tab offers to open it for 1000 diamonds; confirming pays them
        Fragment baron = screen.getSupportFragmentManager().findFragmentByTag("f1");
        // The Baron grade's tab is the fragment tagged f1, so its subscribe button and price are
        // read from that fragment's view.
        TextView subscribe = baron.requireView().findViewById(R.id.tv_subscribe);
        assertEquals("1000", ((TextView) baron.requireView().findViewById(R.id.tv_open_diamonds)).getText().toString());
        // Lets the debounce lapse so the subscribe tap is not swallowed.
        idle();
        assertTrue(subscribe.performClick());
        // The confirm dialog is shown in the Baron fragment's child manager, so it is looked up
        // there by its tag.
        DialogFragment confirm = dialog(baron, "OpenNobilityConfirmDialog");
        idle();
        assertTrue(confirm.requireView().findViewById(R.id.btn_confirm).performClick());
        // The open completes asynchronously after the request, so the test waits for the bus event
        // instead of asserting straight after the click.
        waitFor(() -> !opened.isEmpty());

        assertEquals(1, opened.size());
        assertEquals("Baron", opened.get(0).getNobleName());
        // 1500 seeded minus the 1000 price leaves 500 on the server.
        assertEquals(500, WalletRoutes.of(server).diamonds(me.userId));
        assertEquals("Baron", NobleRoutes.of(server).noble(me.userId).grade.name());
        // The locally stored noble id becomes 1 once the Baron is opened.
        assertEquals(1, PreferenceDef.INSTANCE.getNobleId());
        // the Baron tab and the "mine" tab now show the noble
        waitFor(() -> "Baron".contentEquals(text(baron.requireView(), R.id.tv_title_name)));
        assertEquals("Baron", text(baron.requireView(), R.id.tv_title_name));
        // The "mine" tab is the fragment tagged f0 and should show the new noble's name too.
        Fragment mine = screen.getSupportFragmentManager().findFragmentByTag("f0");
        assertEquals("Baron", text(mine.requireView(), R.id.tv_nobility_name));
    }

    /**
     * Only 2999 diamonds are seeded; the grade on the f2 tab is expected to cost more, so the
     * server refuses and nothing changes.
     */
    @Test public void openingIsRefusedWithoutTheDiamonds() throws Exception {
        LoginRoutes.Account me = signedIn("noble-poor");
        WalletRoutes.of(server).setDiamonds(me.userId, 2999);
        MyNobilityPrivilegeActivity screen = nobilityPage();

        Fragment count = screen.getSupportFragmentManager().findFragmentByTag("f2");
        idle();
        assertTrue(count.requireView().findViewById(R.id.tv_subscribe).performClick());
        DialogFragment confirm = dialog(count, "OpenNobilityConfirmDialog");
        idle();
        assertTrue(confirm.requireView().findViewById(R.id.btn_confirm).performClick());
        // The refusal arrives only as a toast, so the test waits for its text.
        waitFor(() -> "not enough diamonds".equals(Ui.toastText()));

        assertEquals("not enough diamonds", Ui.toastText());
        // The balance is untouched and the grade stays null, so a refused open charges nothing and
        // grants nothing.
        assertEquals(2999, WalletRoutes.of(server).diamonds(me.userId));
        assertNull(NobleRoutes.of(server).noble(me.userId).grade);
    }

    /**
     * With 2600 diamonds seeded and renew prices of 800 per month and a 200 return, three months
     * cost 3 × 800 = 2400 and return 3 × 200 = 600, leaving 2600 − 2400 = 200 in the wallet.
     */
    @Test public void renewingShowsTheDiamondsReturnedAndRunsTheNobleOn() throws Exception {
        LoginRoutes.Account me = signedIn("noble-renew");
        WalletRoutes.of(server).setDiamonds(me.userId, 2600);
        // The Noble object is the server's own record, so fields set here are what the screen
        // loads and what the renew later changes.
        NobleRoutes.Noble noble = NobleRoutes.of(server).noble(me.userId);
        // The end date is kept so the expected new end can be computed as end plus three months.
        LocalDate end = LocalDate.now().plusDays(5);
        noble.grade = NobleRoutes.GRADES.get(0);
        noble.endDate = end;
        MyNobilityPrivilegeActivity screen = nobilityPage();

        // the "mine" tab renews the Baron: a month costs 800 and returns 200
        Fragment mine = screen.getSupportFragmentManager().findFragmentByTag("f0");
        // The mine tab loads the noble asynchronously; renew is only tapped once the Baron name is
        // shown.
        waitFor(() -> "Baron".contentEquals(text(mine.requireView(), R.id.tv_nobility_name)));
        idle();
        assertTrue(mine.requireView().findViewById(R.id.tv_renew).performClick());
        // The renew dialog opens in the mine fragment's child manager with one month selected,
        // giving 800 and 200.
        DialogFragment renew = dialog(mine, "NobilityRenewDialog");
        assertEquals("800", text(renew.requireView(), R.id.tv_consume_diamonds));
        assertEquals("200", text(renew.requireView(), R.id.tv_return_diamonds));

        // its question mark shows the renewal rules' page
        idle();
        // The rules dialog opens in the renew dialog's own child manager, so the renew dialog is
        // its host.
        assertTrue(renew.requireView().findViewById(R.id.iv_question).performClick());
        DialogFragment rules = dialog(renew, "NobilityRenewRuleDialog");
        // The rules page is a child fragment added once the dialog is up, and its view must sit
        // directly in the dialog's root view.
        waitFor(() -> !rules.getChildFragmentManager().getFragments().isEmpty());
        assertSame(rules.requireView(), rules.getChildFragmentManager().getFragments().get(0).requireView().getParent());
        // Dismissed so the duration drop-down and confirm button of the renew dialog can be tapped
        // next.
        rules.dismiss();

        // the duration drop-down lists 1, 3 and 6 months; choosing 3 costs 2400 and returns 600
        idle();
        // The duration choices appear in a popup window whose content view is a RecyclerView,
        // taken from the latest popup Robolectric recorded.
        assertTrue(renew.requireView().findViewById(R.id.fl_durantion_spinner).performClick());
        RecyclerView durations = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> durations.getChildCount() == 3);
        assertEquals(3, durations.getChildCount());
        // Child 1 of the 1, 3 and 6 month rows is the three-month entry, which triples both
        // figures to 2400 and 600.
        assertTrue(durations.getChildAt(1).performClick());
        assertEquals("2400", text(renew.requireView(), R.id.tv_consume_diamonds));
        assertEquals("600", text(renew.requireView(), R.id.tv_return_diamonds));
        idle();
        assertTrue(renew.requireView().findViewById(R.id.btn_confirm).performClick());
        // A successful renew shows the success dialog in the mine fragment's child manager; its
        // appearance marks the end of the request.
        waitFor(() -> mine.getChildFragmentManager().findFragmentByTag("NobilityRenewSuccessDialog") != null);

        assertNotNull(mine.getChildFragmentManager().findFragmentByTag("NobilityRenewSuccessDialog"));
        // 2600 seeded minus the 2400 charged for three months.
        assertEquals(200, WalletRoutes.of(server).diamonds(me.userId));
        // The server extends the existing end date by the chosen three months, rather than
        // counting from today.
        assertEquals(end.plusMonths(3), noble.endDate);
    }

    /**
     * Grade id 9 is absent from the server's grade list, so asking for its renewal figures fails;
     * the screen must toast the reason and open no dialog.
     */
    @Test public void aRenewWhoseReturnTheServerCannotWorkOutShowsWhyAndLeavesNothingWaiting() throws Exception {
        LoginRoutes.Account me = signedIn("noble-gone");
        NobleRoutes.Noble noble = NobleRoutes.of(server).noble(me.userId);
        noble.grade = new NobleRoutes.Grade(9, "Knight", 500, 400, 100); // a grade the server no longer lists
        noble.endDate = LocalDate.now().plusDays(5);
        MyNobilityPrivilegeActivity screen = nobilityPage();
        Fragment mine = screen.getSupportFragmentManager().findFragmentByTag("f0");
        waitFor(() -> "Knight".contentEquals(text(mine.requireView(), R.id.tv_nobility_name)));
        idle();

        assertTrue(mine.requireView().findViewById(R.id.tv_renew).performClick());
        waitFor(() -> "no such noble".equals(Ui.toastText()));
        // Drains the main looper so any coroutine resuming after the failed request finishes
        // before its job is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        // The root Job of the mine fragment's lifecycleScope; its children are the jobs launched
        // by taps such as renew.
        kotlinx.coroutines.Job taps = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(mine).getCoroutineContext()
            .get(kotlinx.coroutines.Job.Key);
        // No child job may still be active, so the failed renew left nothing suspended waiting on
        // a reply.
        assertEquals(0, kotlin.sequences.SequencesKt.count(taps.getChildren(), kotlinx.coroutines.Job::isActive));
        assertNull(mine.getChildFragmentManager().findFragmentByTag("NobilityRenewDialog"));
    }

    /**
     * A Baron ending in five days has three privilege switches; turning the one keyed 1018 on must
     * record 1 for that key on the server and leave 1015 unset.
     */
    @Test public void aNobleTurnsAPrivilegeOnFromItsSwitches() throws Exception {
        LoginRoutes.Account me = signedIn("noble-switch");
        NobleRoutes.Noble noble = NobleRoutes.of(server).noble(me.userId);
        noble.grade = NobleRoutes.GRADES.get(0);
        noble.endDate = LocalDate.now().plusDays(5);
        MyNobilityPrivilegeActivity screen = nobilityPage();

        // the "mine" tab's first page lists the three switches, the VIP one (1015) on a row of its own kind on top
        Fragment mine = screen.getSupportFragmentManager().findFragmentByTag("f0");
        // A one-element array lets the waitFor lambda hand the found fragment out to the rest of
        // the test.
        Fragment[] page = new Fragment[1];
        // Waits until the mine tab's first page, tagged f0 in its child manager, is a
        // NobilityOperateFragment whose adapter holds three switches.
        waitFor(() -> (page[0] = mine.getChildFragmentManager().findFragmentByTag("f0")) instanceof NobilityOperateFragment
                && ((RecyclerView) page[0].requireView().findViewById(R.id.rv_operate_list)).getAdapter().getItemCount() == 3);
        RecyclerView switches = page[0].requireView().findViewById(R.id.rv_operate_list);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) switches.getAdapter();
        // Row 0 is created and bound through the adapter by hand, without laying it out, so its
        // title can be read without drawing the VIP row.
        RecyclerView.ViewHolder vip = rows.createViewHolder(switches, rows.getItemViewType(0));
        rows.bindViewHolder(vip, 0);
        assertEquals("privilege 1015", text(vip.itemView, R.id.tv_operate_title).toString());
        // below it the list lays out the anonymous switch's row (from the second row, and only that high: the VIP
        // row's inner shadow draws a path that the host's legacy graphics cannot lay out)
        ((LinearLayoutManager) switches.getLayoutManager()).scrollToPositionWithOffset(1, 0);
        // With position 1 scrolled to the top and the list measured 1080 wide by 1 high, layout
        // attaches exactly one child, the row at position 1.
        switches.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
        switches.layout(0, 0, 1080, 1);
        assertEquals(1, switches.getChildCount());
        View anonymous = switches.getChildAt(0);
        assertEquals("privilege 1018", text(anonymous, R.id.tv_operate_title).toString());

        // its switch turns the anonymous privilege on
        idle();
        // Lets the debounce lapse, then taps the anonymous row's switch.
        assertTrue(anonymous.findViewById(R.id.iv_operate_switcher).performClick());
        // The switch sends its change asynchronously, so the test waits for the server's map to
        // hold 1 under key 1018.
        waitFor(() -> Integer.valueOf(1).equals(noble.switches.get(1018)));

        assertEquals(Integer.valueOf(1), noble.switches.get(1018));
        // Only the tapped privilege changes; the VIP key stays absent from the map.
        assertNull(noble.switches.get(1015));
    }

    /** The me page's nobility row opens the nobility page; it waits for the tabs of the three grades. */
    private static MyNobilityPrivilegeActivity nobilityPage() throws Exception {
        // Robolectric records the activity started by the tap instead of launching it, so the
        // intent is taken from the application shadow and launched through MeTabTest.open.
        assertTrue(MeTabTest.mePage().llNobilityRight.performClick());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyNobilityPrivilegeActivity.class.getName(), intent.getComponent().getClassName());
        MyNobilityPrivilegeActivity screen = MeTabTest.open(MyNobilityPrivilegeActivity.class, intent);
        TabLayout tabs = screen.findViewById(R.id.tl_nobility_title);
        // Four tabs are expected, the mine tab plus the three grades; waiting for the fragment
        // tagged f3 ensures the last tab's page exists before any test looks fragments up by tag.
        waitFor(() -> tabs.getTabCount() == 4 && screen.getSupportFragmentManager().findFragmentByTag("f3") != null);
        assertEquals(4, tabs.getTabCount());
        return screen;
    }

    /**
     * Waits until the tagged fragment exists in the host's child manager and has created its view,
     * since requireView on it would throw before then; the array carries the match out of the
     * lambda.
     */
    private static DialogFragment dialog(Fragment host, String tag) throws InterruptedException {
        DialogFragment[] shown = new DialogFragment[1];
        waitFor(() -> (shown[0] = (DialogFragment) host.getChildFragmentManager().findFragmentByTag(tag)) != null
                && shown[0].getView() != null);
        assertNotNull(shown[0]);
        return shown[0];
    }

    /**
     * Returns the raw CharSequence, so callers compare with contentEquals or call toString.
     */
    private static CharSequence text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText();
    }

    /**
     * Lets the global click debouncing pass before the next tap. utilcode re-enables it from a runnable posted on the
     * tapped view, which never runs when that view's dialog is dismissed at once (the confirm buttons), so it is
     * switched back on here as the lapse would.
     */
    private static void idle() throws Exception {
        // Advances the main looper's clock by two seconds, longer than the debounce window,
        // running any posted work on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The flag is a static field, so it is set through reflection with a null receiver.
        Field enabled = Class.forName("com.blankj.utilcode.util.ClickUtils$OnDebouncingClickListener").getDeclaredField("mEnabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
