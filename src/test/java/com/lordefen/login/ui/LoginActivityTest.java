/*
 * Tests the third-party sign-in buttons of LoginActivity, reached from the launcher with
 * Start.fromLauncher. A Facebook or LINE sign-in reaches the server, which creates an account
 * under the provider's type and the user id taken from LoginManager or LineLoginApi; the test then
 * expects a saved token and SetUserInfoActivity as the next screen. Google sign-in is checked on
 * its failing path, where the app shows a toast, saves no token and starts nothing.
 */
package com.lordefen.login.ui;

import static com.lordefen.start.Ui.toastText;
import static com.lordefen.start.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import app.rennevia.PreferenceDef;
import com.facebook.login.LoginManager;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.lordefen.login.databinding.ActivityLoginBinding;
import com.lordefen.server.LoginRoutes;
import com.lordefen.server.StandInServer;
import com.lordefen.start.Server;
import com.lordefen.start.Start;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** Log in with a third-party account: from the login screen the start reaches, through the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test public void facebookSignInMakesANewUserAndAsksForTheProfileSetup() throws Exception {
        // Sends Robolectric's Android log to standard output, so the sign-in's log lines show with
        // the test output.
        ShadowLog.stream = System.out;
        StandInServer server = Server.get();
        Activity login = Start.fromLauncher();
        assertEquals(LoginActivity.class, login.getClass());

        tap(binding(login).llFacebookLogin);
        android.content.Intent[] next = new android.content.Intent[1];
        // The token check comes first: && skips getNextStartedActivity until a token is saved, so
        // a pending intent is not taken by a poll that then fails.
        waitFor(() -> !PreferenceDef.INSTANCE.getLoginToken().isEmpty()
                && (next[0] = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);

        // Looked up by provider type and LoginManager.STAND_IN_USER_ID; null here would mean the
        // sign-in created no account under that id.
        LoginRoutes.Account account = LoginRoutes.of(server).account("FACEBOOK", LoginManager.STAND_IN_USER_ID);
        assertNotNull(account);
        // One login for the new account: the same sign-in created it and logged it in.
        assertEquals(1, account.logins);
        assertEquals(account.token, PreferenceDef.INSTANCE.getLoginToken());
        assertEquals(account.userId, PreferenceDef.INSTANCE.getLoginUserId());
        assertNotNull(next[0]);
        assertEquals(SetUserInfoActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test public void lineSignInThroughItsLoginResultMakesANewUserAndAsksForTheProfileSetup() throws Exception {
        StandInServer server = Server.get();
        Activity login = Start.fromLauncher();

        tap(binding(login).includeOtherLogin.lineLoginButton);
        // The LINE login screen hands back the result its login intent carries.
        ShadowActivity.IntentForResult lineScreen = shadowOf(login).getNextStartedActivityForResult();
        assertNotNull(lineScreen);
        // receiveResult matches lineScreen.intent to its request code and calls the activity's
        // onActivityResult with RESULT_OK.
        shadowOf(login).receiveResult(lineScreen.intent, Activity.RESULT_OK, lineScreen.intent);
        android.content.Intent[] next = new android.content.Intent[1];
        waitFor(() -> !PreferenceDef.INSTANCE.getLoginToken().isEmpty()
                && (next[0] = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);

        LoginRoutes.Account account = LoginRoutes.of(server).account("LINE", LineLoginApi.STAND_IN_USER_ID);
        assertNotNull(account);
        assertEquals(account.token, PreferenceDef.INSTANCE.getLoginToken());
        assertNotNull(next[0]);
        assertEquals(SetUserInfoActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test public void withoutGooglePlayServicesGoogleSignInStaysOnTheLoginScreen() throws Exception {
        Activity login = Start.fromLauncher();

        tap(binding(login).llGoogleLogin);
        waitFor(() -> toastText() != null);

        // The toast text is compared exactly, so any change to the message fails this test.
        assertEquals("Please equip the Google Service.", toastText());
        assertEquals("", PreferenceDef.INSTANCE.getLoginToken());
        // Reads the activity's own started intents; null means the Google tap opened nothing.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        assertTrue(binding(login).llGoogleLogin.isEnabled()); // it may be tapped again
    }

    private static ActivityLoginBinding binding(Activity login) {
        // Binds the layout under android.R.id.content, from which the buttons and the included
        // other-login row are reached.
        return ActivityLoginBinding.bind(login.findViewById(android.R.id.content));
    }

    /** Taps a sign-in button (its binding's rlLogin is the button itself). */
    private static void tap(View button) {
        // performClick returns false when the view has no click listener, so the assert catches a
        // button that does nothing.
        assertTrue(button.performClick());
    }
}
