/*
 * Drives a brand-new user's phone sign-in through the real login screens against the in-process
 * server, then fills the profile screen and checks both what the server stored and which activity
 * opens next. signInAsNewUser chains calls to follow, which waits for the next started intent and
 * only then builds that activity, so each screen opens in the order the app asked for them. root
 * reaches each screen's own layout inside the base content frame, so the generated view bindings
 * can attach to it. The waits run the main looper in a poll loop with real sleeps, because the
 * screens' requests come back on other threads.
 */
package com.lordefen.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import app.rennevia.SensitiveWordFilter;
import androidx.recyclerview.widget.RecyclerView;
import com.lordefen.common.databinding.ActivitySelectAreaBinding;
import com.lordefen.common.ui.SelectAreaActivity;
import com.lordefen.login.databinding.ActivityLoginBinding;
import com.lordefen.login.databinding.ActivityPhoneLoginBinding;
import com.lordefen.login.databinding.ActivityVerificationCodeBinding;
import com.lordefen.login.databinding.ActivitySetUserInfoBinding;
import com.lordefen.server.LoginRoutes;
import com.lordefen.server.ResourceRoutes;
import com.lordefen.server.StandInServer;
import com.lordefen.start.Server;
import com.lordefen.start.Start;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A new user's first sign-in opens the profile setup; the filled profile goes to the server, then on to the loader. */
@RunWith(RobolectricTestRunner.class)
public class SetUserInfoActivityTest {

    @Test public void aNewUserSetsUpTheProfileAndGoesOnToTheLoader() throws Exception {
        StandInServer server = Server.get();
        // Setting the shield list before sign-in lets the start's resource preload pass it on to
        // the sensitive-word filter. This test's nickname contains no word from the list.
        ResourceRoutes.of(server).shieldWords = List.of("scam");
        Activity setup = signInAsNewUser("9022223333");
        ActivitySetUserInfoBinding views = binding(setup);
        views.etNickName.setText("Lumi");
        assertTrue(views.llMale.performClick());
        // Nickname and gender alone still leave Continue disabled. It turns on only after an area
        // is chosen.
        assertFalse(views.tvContinue.isEnabled());
        pickArea(setup, views);
        assertTrue(views.tvContinue.isEnabled());
        assertTrue(views.tvContinue.performClick());
        // The profile is sent first, and the next screen starts only once the server answers, so
        // this wait covers that round trip.
        Intent next = waitForStarted(setup);

        // The account key is the country code and the number joined by a space: "+81 9022223333"
        // typed on the phone screen becomes "81 9022223333". Gender 1 is what a tap on the male
        // row stores.
        LoginRoutes.Account account = account("9022223333");
        assertEquals("Lumi", account.nickname);
        assertEquals(1, account.gender);
        assertEquals("JP", account.areaId);
        // The test never sets a birthday, so the date the screen shows by default is what must
        // reach the server.
        assertEquals(views.tvBirthday.getText().toString(), account.birthday);
        // No avatar was picked, yet the server must still hold a non-empty avatar URL.
        assertFalse(account.avatarUrl.isEmpty());
        assertNotNull(next);
        assertEquals(LoadingFriendActivity.class.getName(), next.getComponent().getClassName());
        // The default is true, so a missing extra fails this check and the setup path must pass
        // false explicitly.
        assertFalse(next.getBooleanExtra("key_random_join", true));
    }

    @Test public void aNicknameWithASensitiveWordIsNotSent() throws Exception {
        StandInServer server = Server.get();
        ResourceRoutes.of(server).shieldWords = List.of("scam");
        Activity setup = signInAsNewUser("9044445555");
        ActivitySetUserInfoBinding views = binding(setup);
        // The area is picked before the nickname is typed, so Continue is already enabled and a
        // refused send can only be due to the word.
        pickArea(setup, views);
        // The word list arrives through the start's background preload. Waiting until the filter
        // matches keeps the send below from racing it.
        waitFor(() -> SensitiveWordFilter.containsSensitive("a scam"));

        views.etNickName.setText("scam king");
        assertTrue(views.llMale.performClick());
        assertTrue(views.tvContinue.performClick());
        Intent next = waitForStarted(setup);

        // Nothing starts, the nickname on the server is still empty, and the screen stays open for
        // another try.
        assertNull(next);
        assertEquals("", account("9044445555").nickname);
        assertFalse(setup.isFinishing());
    }

    /**
     * A phone sign-in of a number the server has not seen (each test its own, since the server lives for the test
     * run): login screen, phone screen, the code the server sent; the router then opens /Login/SetUserInfo.
     */
    static Activity signInAsNewUser(String number) throws Exception {
        Activity login = Start.fromLauncher();
        assertEquals(LoginActivity.class, login.getClass());
        assertTrue(ActivityLoginBinding.bind(login.findViewById(android.R.id.content)).includeOtherLogin.phoneLoginIcon.performClick());
        Activity phone = follow(login, PhoneLoginActivity.class);
        ActivityPhoneLoginBinding phoneViews = ActivityPhoneLoginBinding.bind(root(phone));
        // The number is typed with the +81 prefix. The server later keys the account by "81 " plus
        // the number.
        phoneViews.edPhone.setText("+81 " + number);
        assertTrue(phoneViews.tvContinue.performClick());
        Activity verify = follow(phone, VerificationCodeActivity.class);
        ActivityVerificationCodeBinding codeViews = ActivityVerificationCodeBinding.bind(root(verify));
        // The code is read back from the server for country code 81 and this number, so no SMS is
        // involved.
        codeViews.etCode.setText(LoginRoutes.of(Server.get()).smsCode("81", number));
        assertTrue(codeViews.tvContinue.performClick());
        // Only a number without a profile is routed to setup, and follow asserts that class, so a
        // number already set up fails here.
        return follow(verify, SetUserInfoActivity.class);
    }

    private static LoginRoutes.Account account(String number) {
        return LoginRoutes.of(Server.get()).account("MOBILE_PHONE", "81 " + number);
    }

    /** Starts the activity the app asked for, which must be of this class. */
    static Activity follow(Activity from, Class<? extends Activity> expected) throws Exception {
        Intent next = waitForStarted(from);
        assertNotNull("nothing started, expected " + expected.getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The activity is built from the captured intent so it sees the extras the app put in.
        // setup brings it to the resumed state.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The area row opens SelectAreaActivity; a new account may choose its area there, and the first one is picked. */
    private static void pickArea(Activity setup, ActivitySetUserInfoBinding views) throws InterruptedException {
        assertTrue(views.llArea.performClick());
        // The picker is not run on its own: it is built from this intent, and its result is handed
        // back by hand below.
        Intent areaPicker = shadowOf(setup).getNextStartedActivity();
        assertEquals(SelectAreaActivity.class.getName(), areaPicker.getComponent().getClassName());
        // visible() attaches the window, so the RecyclerView lays out and creates its view
        // holders.
        SelectAreaActivity picker = Robolectric.buildActivity(SelectAreaActivity.class, areaPicker).setup().visible().get();
        RecyclerView areas = ActivitySelectAreaBinding.bind(root(picker)).areaList;
        // The area list fills asynchronously, so the first row's holder appears only after the
        // looper has run.
        waitFor(() -> areas.findViewHolderForAdapterPosition(0) != null);
        assertTrue(areas.findViewHolderForAdapterPosition(0).itemView.performClick());
        // Tapping a row sets the picker's result and finishes it.
        assertTrue(picker.isFinishing());
        // The picker's result code and data are delivered to the setup screen as onActivityResult
        // would receive them.
        shadowOf(setup).receiveResult(areaPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The first area listed is Japan, which matches the JP area id checked on the server.
        assertEquals("Japan", views.tvArea.getText().toString());
    }

    private static ActivitySetUserInfoBinding binding(Activity activity) {
        return ActivitySetUserInfoBinding.bind(root(activity));
    }

    /** The screen's own layout, which the base activity puts in its content frame. */
    static View root(Activity activity) {
        // The frame's id is looked up by name, so this test needs no import of the R class that
        // declares it.
        int frame = activity.getResources().getIdentifier("baseContentView", "id", activity.getPackageName());
        // The screen's layout is the frame's first child. A binding attached to any other view
        // would not find its views.
        return ((ViewGroup) activity.findViewById(frame)).getChildAt(0);
    }

    /** Runs the main looper while the screen's calls come back; the activity it (or the router) starts next, or null. */
    private static Intent waitForStarted(Activity from) throws InterruptedException {
        // A one-element array lets the lambda keep the intent it found, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        waitFor(() -> {
            // The screen's own starts are checked first. Starts made with the application context,
            // as the router's are, are recorded on the application instead.
            next[0] = shadowOf(from).getNextStartedActivity();
            if (next[0] == null) {
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return next[0] != null;
        }, 5_000_000_000L);
        return next[0];
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The default wait is ten seconds.
        waitFor(done, 10_000_000_000L);
    }

    private static void waitFor(BooleanSupplier done, long nanos) throws InterruptedException {
        long deadline = System.nanoTime() + nanos;
        // The condition is tested before each idle, so one that is already true returns at once. A
        // timeout does not fail here; the caller's assertions do.
        while (!done.getAsBoolean() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One more idle after success or timeout lets callbacks posted by the last step run before
        // the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
