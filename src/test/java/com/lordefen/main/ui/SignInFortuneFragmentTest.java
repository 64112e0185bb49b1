/*
 * Opens the daily sign-in screen the way the app's router does and checks it against the sign-in
 * records the server holds. The container activity hosts a SignInFortuneFragment, whose child
 * fragments are the week page and the fortune page; page and weekPage find these by type, and
 * popup and receiveDialog find dialogs by tag. Each test seeds a signed-in account and its count
 * of received days on the server, then waits for the week list to reach seven rows. It then taps
 * receive buttons and reads states, labels and toasts. The activity controller is kept in a field
 * so the @After method can tear it down.
 */
package com.lordefen.main.ui;

import static com.lordefen.start.Ui.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.home.party.SingInAdapter;
import app.rennevia.PreferenceDef;
import app.router.RouterCenter;
import com.lordefen.common.base.old.ContainerActivity;
import com.lordefen.common.bean.SignInBean;
import com.lordefen.common.bean.SignInItemBean;
import com.lordefen.main.databinding.MainFortuneFragmentBinding;
import com.lordefen.main.databinding.MainSevenSignInFragmentBinding;
import com.lordefen.main.databinding.MainSignInDialogFragmentBinding;
import com.lordefen.main.databinding.MainSignInFortuneFragmentBinding;
import com.lordefen.main.ui.dialog.SignInDialogFragment;
import com.lordefen.server.LoginRoutes;
import com.lordefen.server.MainRoutes;
import com.lordefen.start.Server;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The daily-sign screen (/Main/SevenSignIn in /Common/Container): the week's sign-in and today's fortune. */
@RunWith(RobolectricTestRunner.class)
public class SignInFortuneFragmentTest {
    /**
     * Set by open and read by closeScreen. It stays null if a test fails before opening, and then
     * teardown does nothing.
     */
    private ActivityController<ContainerActivity> opened;

    @After public void closeScreen() {
        if (opened != null) {
            // Runs the rest of the lifecycle so the activity one test opened is destroyed before
            // the next test starts.
            opened.pause().stop().destroy();
        }
    }

    @Test public void showsTheWeekReceivesTodaysGiftAndShowsTheFortuneOfTheUsersSign() throws Exception {
        LoginRoutes.Account account = signedIn("sign-in-page");
        account.birthday = "1995-08-01";
        // Seeds two received days for this user. The page then shows 2 in tvSignInDay, lists the
        // states as 1, 1 for the first two days, 0 for today and 2 for the rest, and offers the
        // receive button.
        MainRoutes.of(Server.get()).setSignIn(account.userId, 2, false);
        ContainerActivity screen = open();
        MainSevenSignInFragmentBinding week = weekPage(screen);
        waitFor(() -> week.rvSingIn.getAdapter().getItemCount() == 7);

        assertEquals(List.of(1, 1, 0, 2, 2, 2, 2), states(week));
        assertEquals("2", week.tvSignInDay.getText().toString());
        assertEquals(View.VISIBLE, week.tvReceive.getVisibility());

        assertTrue(week.tvReceive.performClick());
        // Two things must happen together: the receive dialog appears and the count moves from 2
        // to 3. Together they show that the tap reached the server and that the page reloaded.
        waitFor(() -> receiveDialog(screen) != null && "3".contentEquals(week.tvSignInDay.getText()));
        // The server marked the day: the page, asked again, shows it received.
        assertEquals(List.of(1, 1, 1, 2, 2, 2, 2), states(week));
        assertEquals(View.VISIBLE, week.tvUnReceive.getVisibility());
        assertEquals(View.GONE, week.tvReceive.getVisibility());

        // The tab bar belongs to the parent fragment, so its binding is made from that fragment's
        // view, which is found by its tag.
        MainSignInFortuneFragmentBinding tabs = MainSignInFortuneFragmentBinding.bind(
            screen.getSupportFragmentManager().findFragmentByTag("SignInFortuneFragment").requireView());
        assertTrue(tabs.todayText.performClick());
        waitFor(() -> fortuneShown(screen));
        MainFortuneFragmentBinding fortune = MainFortuneFragmentBinding.bind(page(screen, FortuneFragment.class));
        // Born on August 1st: Leo, from July 23rd to August 23rd; five kinds of luck.
        assertEquals(screen.getString(com.lordefen.common.R.string.leo), fortune.tvConstellationName.getText().toString());
        assertEquals("7.23~8.23", fortune.tvConstellationTime.getText().toString());
        assertEquals(5, fortune.rvFortune.getAdapter().getItemCount());
    }

    @Test public void todaysGiftIsReceivedOnceTheSecondTimeIsRefusedWithTheServersMessage() throws Exception {
        LoginRoutes.Account account = signedIn("sign-in-twice");
        // Seeds four received days. The popup below takes today's gift and makes the count five.
        // The page is not reloaded, so it still shows 4 and keeps its receive button.
        MainRoutes.of(Server.get()).setSignIn(account.userId, 4, false);
        ContainerActivity screen = open();
        MainSevenSignInFragmentBinding week = weekPage(screen);
        waitFor(() -> week.rvSingIn.getAdapter().getItemCount() == 7);

        // The main screen's popup receives today's gift first, with the week the page was given.
        List<SignInItemBean> items = ((SingInAdapter) week.rvSingIn.getAdapter()).getData();
        // Builds the popup from the same week items the page loaded. It is shown on the
        // container's fragment manager so that popup() can find it by tag.
        SignInDialogFragment.Companion.newInstance(new SignInBean(items, 0)).show(screen.getSupportFragmentManager());
        waitFor(() -> popup(screen) != null && popup(screen).getView() != null);
        MainSignInDialogFragmentBinding dialog = MainSignInDialogFragmentBinding.bind(popup(screen).requireView());
        assertTrue(dialog.singInReceiveText.performClick());
        waitFor(() -> receiveDialog(screen) != null && "5".contentEquals(dialog.singInDayText.getText()));
        assertEquals(View.VISIBLE, dialog.singInUnReceiveText.getVisibility());

        // The page still offers the gift; the server refuses it and the message is shown.
        assertTrue(week.tvReceive.performClick());
        // Waits for any toast, then checks that its text is the server's refusal. The page's count
        // stays at 4 because the refused request changes nothing.
        waitFor(() -> toastText() != null);
        assertEquals("Today's gift has already been received", toastText());
        assertEquals("4", week.tvSignInDay.getText().toString());
    }

    private static Fragment popup(ContainerActivity screen) {
        return screen.getSupportFragmentManager().findFragmentByTag("SignInDialogFragment");
    }

    private static Fragment receiveDialog(ContainerActivity screen) {
        return screen.getSupportFragmentManager().findFragmentByTag("SignInReceiveDlFm");
    }

    private static boolean fortuneShown(ContainerActivity screen) {
        View page = page(screen, FortuneFragment.class);
        return page != null && MainFortuneFragmentBinding.bind(page).rvFortune.getAdapter().getItemCount() > 0;
    }

    /**
     * Reads each day's receive state in list order, so the result compares directly with the
     * expected seven values.
     */
    private static List<Integer> states(MainSevenSignInFragmentBinding week) {
        List<Integer> states = new java.util.ArrayList<>();
        for (SignInItemBean item : ((SingInAdapter) week.rvSingIn.getAdapter()).getData()) {
            states.add(item.getReceiveState());
        }
        return states;
    }

    /** The view of a page of the screen's pager. */
    /**
     * The sign-in page's own binding: binding its view again could take a row's day label, which has the
     * same id as the page's count of days received, once the list has rows.
     */
    private static MainSevenSignInFragmentBinding weekPage(ContainerActivity screen) throws Exception {
        page(screen, SevenSignInFragment.class);
        // The binding is read from BaseVbFragment's private _binding field by reflection. The loop
        // returns it for the first SevenSignInFragment among the parent's child fragments, and
        // fails the test if there is none.
        java.lang.reflect.Field binding = com.lordefen.lib_base.base.BaseVbFragment.class.getDeclaredField("_binding");
        binding.setAccessible(true);
        for (Fragment fragment : screen.getSupportFragmentManager().findFragmentByTag("SignInFortuneFragment")
            .getChildFragmentManager().getFragments()) {
            if (fragment instanceof SevenSignInFragment) {
                return (MainSevenSignInFragmentBinding) binding.get(fragment);
            }
        }
        throw new AssertionError("no sign-in page");
    }

    /**
     * Searches the parent fragment's child fragment manager, where the pager's pages live. It
     * returns the view of the first fragment of the given type, or null while none is attached;
     * open and fortuneShown wait on that null.
     */
    private static View page(ContainerActivity screen, Class<? extends Fragment> type) {
        FragmentManager pages = screen.getSupportFragmentManager().findFragmentByTag("SignInFortuneFragment")
            .getChildFragmentManager();
        for (Fragment fragment : pages.getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** Opens the screen as the party page's sign-in button does: the container with the route of the page. */
    private ActivityController<ContainerActivity> openController() {
        RouterCenter.INSTANCE.getPostcard("/Common/Container")
            .withString("CONTAINER_PATH", "/Main/SevenSignIn")
            .navigation();
        // navigation only asks the app to start the activity, and Robolectric records that intent.
        // The test takes the intent from the shadow application, checks that it targets
        // ContainerActivity, and builds that activity from it.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ContainerActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(ContainerActivity.class, started).setup().visible();
    }

    private ContainerActivity open() throws InterruptedException {
        opened = openController();
        // Waits until the pager has attached the week page, so callers can look it up at once.
        waitFor(() -> page(opened.get(), SevenSignInFragment.class) != null);
        return opened.get();
    }

    /** A known user whose id and token the app holds, as after a login. */
    private static LoginRoutes.Account signedIn(String identifier) {
        // Creates the account on the server and stores its id and token in preferences, so the
        // screen's requests are made as this user.
        LoginRoutes.Account account = LoginRoutes.of(Server.get()).newAccount("GOOGLE", identifier);
        account.nickname = "Ann";
        account.token = "token-of-" + identifier;
        PreferenceDef.INSTANCE.setLoginUserId(account.userId);
        PreferenceDef.INSTANCE.setLoginToken(account.token);
        return account;
    }

    /**
     * Unlike the search test's helper, this one does not assert on timeout. A final idle flushes
     * remaining main-thread work, and the callers' own assertions decide the result.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < deadline) {
            // the clock moves on too, so that the pager's scroll to a page ends
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
