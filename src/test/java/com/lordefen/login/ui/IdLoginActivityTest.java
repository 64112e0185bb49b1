/*
 * Tests the ID-and-password login screen against the server from Server.get(), starting each time
 * from the launcher. userWithPassword registers an account through LoginRoutes and gives it a
 * nickname, gender and password; openIdLogin taps the login screen's ID icon and builds
 * IdLoginActivity from the intent the app started. Both are package-level statics that the other
 * login tests reuse. Results are read from PreferenceDef (token, user id, saved accounts) and from
 * the account's counters on the server, such as logins.
 */
package com.lordefen.login.ui;

import static com.lordefen.start.Ui.toastText;
import static com.lordefen.start.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import app.rennevia.PreferenceDef;
import com.lordefen.login.databinding.ActivityLoginBinding;
import com.lordefen.login.databinding.LoginActivityIdLoginBinding;
import com.lordefen.main.ui.MainActivity;
import com.lordefen.server.LoginRoutes;
import com.lordefen.server.StandInServer;
import com.lordefen.start.Server;
import com.lordefen.start.Start;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Log in with the account id and password: from the login screen's ID icon, through the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IdLoginActivityTest {

    @Test public void idAndPasswordLogAKnownUserInAndGoToTheMainScreen() throws Exception {
        LoginRoutes.Account account = userWithPassword("id-login-known", "secret-1");
        LoginActivityIdLoginBinding screen = openIdLogin();

        screen.accountInput.setText(account.userId);
        screen.pwdInput.setText("secret-1");
        assertTrue(screen.continueText.performClick());
        // A one-element array lets the lambda keep the intent it found, since a lambda may only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the value is kept from the same
        // call that is tested for null.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);

        assertEquals(1, account.logins);
        assertEquals(account.token, PreferenceDef.INSTANCE.getLoginToken());
        assertEquals(account.userId, PreferenceDef.INSTANCE.getLoginUserId());
        // The logged-in id goes to index 0 of the saved accounts, the entry the screen fills in
        // when it opens.
        assertEquals(account.userId, PreferenceDef.INSTANCE.getLocalAccounts().get(0));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test public void theSavedAccountsDropDownUnderTheIdFieldFillsItAndForgetsAnAccount() throws Exception {
        // Set before the screen opens, so the screen sees both saved ids; index 0 is the one it
        // fills in.
        PreferenceDef.INSTANCE.setLocalAccounts(java.util.Arrays.asList("10000101", "10000102"));
        LoginActivityIdLoginBinding screen = openIdLogin();
        // The account that logged in last is filled in.
        assertEquals("10000101", screen.accountInput.getText().toString());

        assertTrue(screen.accountMoreIcon.performClick());
        // Runs the main looper's pending work so the popup is shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog popup = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(popup != null && popup.isShowing());
        androidx.recyclerview.widget.RecyclerView list = popup.findViewById(com.lordefen.login.R.id.rv_account);
        // A manual measure and a 1000 by 1000 layout make the list create its row views, so
        // getChildCount can see both rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getChildCount());
        // Pick the second account, then delete the first one's row.
        assertTrue(list.getChildAt(1).performClick());
        assertEquals("10000102", screen.accountInput.getText().toString());
        // Row 0 still holds 10000101; its delete icon removes that id from the saved list.
        assertTrue(list.getChildAt(0).findViewById(com.lordefen.login.R.id.iv_login_account_del).performClick());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(java.util.Collections.singletonList("10000102"), PreferenceDef.INSTANCE.getLocalAccounts());
        // One account left: the drop-down closes.
        assertTrue(!popup.isShowing());
    }

    @Test public void aWrongPasswordShowsTheServersMessageAndStaysSignedOut() throws Exception {
        LoginRoutes.Account account = userWithPassword("id-login-wrong", "secret-2");
        LoginActivityIdLoginBinding screen = openIdLogin();

        screen.accountInput.setText(account.userId);
        // An empty password is not sent: the button stays off and nothing comes back.
        assertFalse(screen.continueText.isEnabled());
        screen.continueText.performClick();
        // A check that nothing happens cannot wait for a condition, so a fixed pause gives any
        // answer time to arrive before the looper is idled.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(toastText());

        screen.pwdInput.setText("not-the-password");
        assertTrue(screen.continueText.performClick());
        waitFor(() -> toastText() != null);

        // Passing toastText() as the message shows the real toast if the check fails.
        assertTrue(toastText(), toastText().contains("Wrong ID or password"));
        assertEquals(0, account.logins);
        assertEquals("", PreferenceDef.INSTANCE.getLoginToken());
        // allMatch is also true on an empty list, so this holds whether the failed login saved
        // nothing or only empty entries.
        assertTrue(PreferenceDef.INSTANCE.getLocalAccounts().stream().allMatch(String::isEmpty));
    }

    /** A user the server knows, with a profile set up and a password for the ID login. */
    static LoginRoutes.Account userWithPassword(String identifier, String password) {
        StandInServer server = Server.get();
        LoginRoutes routes = LoginRoutes.of(server);
        // The account is registered under the FACEBOOK type with the caller's identifier; its
        // userId is what the ID field takes.
        LoginRoutes.Account account = routes.newAccount("FACEBOOK", identifier);
        account.nickname = "Ann";
        account.gender = 2;
        // The password goes on the server's record, which the ID login checks against pwdInput.
        routes.setPassword(account, password);
        return account;
    }

    /** From the launcher to the login screen, then its ID icon. */
    static LoginActivityIdLoginBinding openIdLogin() throws Exception {
        Activity login = Start.fromLauncher();
        assertEquals(LoginActivity.class, login.getClass());
        ActivityLoginBinding loginScreen = ActivityLoginBinding.bind(login.findViewById(android.R.id.content));
        assertTrue(loginScreen.includeOtherLogin.idLoginIcon.performClick());
        // Idles the main looper so the click's activity start has run before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(IdLoginActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is only recorded, so IdLoginActivity is built from it and taken
        // through setup to the resumed state.
        Activity idLogin = Robolectric.buildActivity(IdLoginActivity.class, next).setup().get();
        // The binding on android.R.id.content gives callers the ID and password fields and
        // continueText.
        return LoginActivityIdLoginBinding.bind(idLogin.findViewById(android.R.id.content));
    }
}
