/*
 * Robolectric tests drive the account-security screens end to end against the routes `LoginRoutes`
 * exposes on `Server.get()`. They check server-side effects directly on `LoginRoutes.Account`
 * fields (token, passwordMd5, logins, verified). The private helpers build each scenario in order:
 * `signedInPhoneUser` signs a new phone user in, `openAccountSecurity` navigates through the
 * router and waits for the account id to show, `sendSmsCode` clicks through the verification
 * notice to the SMS dialog, and `sentCode` reads the code the server holds. The tests share state
 * through the `PreferenceDef` login token and the application's queue of started activities.
 */
package com.lordefen.login.ui;

import static com.lordefen.login.ui.IdLoginActivityTest.openIdLogin;
import static com.lordefen.login.ui.IdLoginActivityTest.userWithPassword;
import static com.lordefen.login.ui.SetUserInfoActivityTest.follow;
import static com.lordefen.login.ui.SetUserInfoActivityTest.root;
import static com.lordefen.login.ui.SetUserInfoActivityTest.signInAsNewUser;
import static com.lordefen.start.Ui.toastText;
import static com.lordefen.start.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import app.rennevia.PreferenceDef;
import app.router.RouterCenter;
import app.router.RouterLogin;
import com.lordefen.common.bean.AccountLoginInfo;
import com.lordefen.login.databinding.LoginActivityAccountSecurityBinding;
import com.lordefen.login.databinding.LoginActivityIdLoginBinding;
import com.lordefen.login.databinding.LoginActivitySetPwdBinding;
import com.lordefen.login.databinding.LoginDlFmSmsInputBinding;
import com.lordefen.server.LoginRoutes;
import com.lordefen.start.Server;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Account security: a phone user sets an ID-login password with the SMS code, then logs in with ID and password. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityActivityTest {

    /**
     * `logins` must end at 2: one from the phone sign-in in `signedInPhoneUser` and one from the
     * ID-and-password login at the end.
     */
    @Test public void aPhoneUserSetsAPasswordWithTheSmsCodeAndLogsInWithIdAndPassword() throws Exception {
        LoginRoutes.Account account = signedInPhoneUser("9077770001");
        AccountSecurityActivity security = openAccountSecurity(account);
        LoginDlFmSmsInputBinding dialog = sendSmsCode(security);

        // No confirm click follows, so entering the code alone is what submits it and opens
        // `SetPwdActivity`.
        dialog.edCode.setText(sentCode("9077770001"));
        Activity setPwd = follow(security, SetPwdActivity.class);
        LoginActivitySetPwdBinding pwd = LoginActivitySetPwdBinding.bind(root(setPwd));
        // The password page must show the same account id that the server holds for this user.
        assertEquals(String.valueOf(account.accountId), pwd.accountIdText.getText().toString());
        pwd.firstPwdInput.setText("abc123");
        pwd.lastPwdInput.setText("abc123");
        assertTrue(pwd.confirmButton.isEnabled());
        assertTrue(pwd.confirmButton.performClick());
        // Set: the page goes back to account security.
        follow(setPwd, AccountSecurityActivity.class);
        // The server's stored password field is no longer empty once the new password is
        // confirmed.
        assertFalse(account.passwordMd5.isEmpty());

        // The router start is picked up by `follow`, which is given `setPwd` as the activity it
        // starts from.
        RouterCenter.navigate(RouterLogin.LOGIN_BY_ID, null);
        Activity idLogin = follow(setPwd, IdLoginActivity.class);
        LoginActivityIdLoginBinding login = LoginActivityIdLoginBinding.bind(root(idLogin));
        // Keeps the phone-login token so the wait below can tell a fresh token from the old one.
        String phoneToken = account.token;
        login.accountInput.setText(account.userId);
        login.pwdInput.setText("abc123");
        assertTrue(login.continueText.performClick());
        // Both conditions are needed because the preference already equals the phone token.
        // Checking only that `account.token` matches the preference would pass at once, before the
        // ID login finishes.
        waitFor(() -> !account.token.equals(phoneToken) && account.token.equals(PreferenceDef.INSTANCE.getLoginToken()));
        assertEquals(account.token, PreferenceDef.INSTANCE.getLoginToken());
        assertEquals(2, account.logins);
    }

    @Test public void aFacebookAccountSignsInAgainToChangeItsPasswordAndCanGoOnToCancellation() throws Exception {
        LoginRoutes.Account account = userWithPassword("security-facebook", "pw-fb-1");
        LoginActivityIdLoginBinding login = openIdLogin();
        login.accountInput.setText(account.userId);
        login.pwdInput.setText("pw-fb-1");
        assertTrue(login.continueText.performClick());
        waitFor(() -> account.token.equals(PreferenceDef.INSTANCE.getLoginToken()));
        // A known account's login opens the main screen.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
        // This account was created with a password, so the password row must read "Set" rather
        // than "Not set".
        AccountSecurityActivity security = openAccountSecurity(account, "Set");
        LoginActivityAccountSecurityBinding views = LoginActivityAccountSecurityBinding.bind(root(security));

        assertTrue(views.setPwdLayout.performClick());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof app.ui.tipdialog.TipsDialog && notice.isShowing());
        // Confirmed: the Facebook sign-in again proves the account, and the password page opens.
        assertTrue(notice.findViewById(com.lordefen.lib_base.R.id.button_cancel).performClick());
        follow(security, SetPwdActivity.class);
        // Confirming the notice marks the account verified on the server before the password page
        // is followed.
        assertTrue(account.verified);

        // The cancel-account row opens the cancellation page (/Me/Cancellation).
        assertTrue(views.cancellationLayout.performClick());
        // `peek` only waits without consuming; the `get` on the next line takes the start it
        // found.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(com.lordefen.me.ui.CancellationActivity.class.getName(),
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test public void aWrongSmsCodeIsRefusedAndClearedForAnotherTry() throws Exception {
        LoginRoutes.Account account = signedInPhoneUser("9077770002");
        AccountSecurityActivity security = openAccountSecurity(account);
        LoginDlFmSmsInputBinding dialog = sendSmsCode(security);
        // Picks a code that cannot match. If the sent code is "0000" it uses "1111"; any other
        // sent code gets "0000".
        String wrong = sentCode("9077770002").equals("0000") ? "1111" : "0000";

        dialog.edCode.setText(wrong);
        waitFor(() -> String.valueOf(toastText()).contains("The verification code is wrong"));

        assertTrue(toastText(), toastText().contains("The verification code is wrong"));
        // After the refusal the field is emptied, the account stays unverified, no page starts,
        // and the SMS dialog stays open for another try.
        assertEquals("", dialog.edCode.getText().toString());
        assertFalse(account.verified);
        assertNull(shadowOf(security).getNextStartedActivity());
        assertNotNull(security.getSupportFragmentManager().findFragmentByTag("SmsInputDialog"));
    }

    /**
     * Builds `SetPwdActivity` directly from an `AccountLoginInfo` extra, so the rule checks run
     * without the SMS flow.
     */
    @Test public void aPasswordBreakingTheRulesIsNotSent() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetPwdActivity.class)
                .putExtra(SetPwdActivity.ACC_INFO, new AccountLoginInfo("MOBILE_PHONE", "9077770003", "81", 10L, 0, 0));
        Activity setPwd = Robolectric.buildActivity(SetPwdActivity.class, intent).setup().get();
        LoginActivitySetPwdBinding pwd = LoginActivitySetPwdBinding.bind(root(setPwd));

        // Both entries alike, then letters and digits only, then 6 to 12 of them with a letter and a digit.
        Object[][] cases = {
            {"abc123", "abc124", com.lordefen.common.R.string.passwords_entered_don_t_match},
            {"abc-123", "abc-123", com.lordefen.common.R.string.special_characters_can_t_be_used},
            {"abcdefg", "abcdefg", com.lordefen.common.R.string.password_rule},
        };
        // One activity serves every case; both fields are overwritten each round and each round
        // waits for its own toast. For example, "abcdefg" passes the match and character checks
        // but has no digit, so it gets `password_rule`.
        for (Object[] c : cases) {
            String expected = setPwd.getString((Integer) c[2]);
            pwd.firstPwdInput.setText((String) c[0]);
            pwd.lastPwdInput.setText((String) c[1]);
            assertTrue(pwd.confirmButton.performClick());
            // `expected` is declared inside the loop so the lambda captures the current case's
            // text.
            waitFor(() -> expected.equals(toastText()));
            assertEquals(expected, toastText());
        }
        // Neither the activity nor the application may have started anything, which shows no case
        // got past the checks.
        assertNull(shadowOf(setPwd).getNextStartedActivity());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A new phone user, signed in through the phone login (with the profile setup it opens left as is). */
    private static LoginRoutes.Account signedInPhoneUser(String number) throws Exception {
        LoginRoutes routes = LoginRoutes.of(Server.get());
        signInAsNewUser(number);
        // The server keys phone accounts by type and "81 " plus the number, the same code that
        // `sentCode` uses.
        LoginRoutes.Account account = routes.account("MOBILE_PHONE", "81 " + number);
        // The saved login token must be this account's, which proves the sign-in completed.
        assertEquals(account.token, PreferenceDef.INSTANCE.getLoginToken());
        return account;
    }

    /** /Login/AccountSecurity, once it shows the account: no password set yet. */
    private static AccountSecurityActivity openAccountSecurity(LoginRoutes.Account account) throws Exception {
        return openAccountSecurity(account, "Not set");
    }

    /** /Login/AccountSecurity, once it shows the account, with its password row showing this. */
    private static AccountSecurityActivity openAccountSecurity(LoginRoutes.Account account, String password) throws Exception {
        RouterCenter.navigate(RouterLogin.LOGIN_ACCOUNT_SECURITY, null);
        // A plain, unstarted `Activity` serves as the starting point that `follow` needs.
        Activity from = Robolectric.buildActivity(Activity.class).get();
        AccountSecurityActivity security = (AccountSecurityActivity) follow(from, AccountSecurityActivity.class);
        LoginActivityAccountSecurityBinding views = LoginActivityAccountSecurityBinding.bind(root(security));
        // Waits because the account id may not be on screen when the activity is first created.
        // The password row is checked only after this wait.
        waitFor(() -> views.accountIdText.getText().toString().equals(String.valueOf(account.accountId)));
        assertEquals(String.valueOf(account.accountId), views.accountIdText.getText().toString());
        assertEquals(password, views.accountPwdText.getText().toString());
        return security;
    }

    /** Set password: the phone verification notice, its confirm, the captcha; the code goes out and its dialog opens. */
    private static LoginDlFmSmsInputBinding sendSmsCode(AccountSecurityActivity security) throws Exception {
        LoginActivityAccountSecurityBinding views = LoginActivityAccountSecurityBinding.bind(root(security));
        assertTrue(views.setPwdLayout.performClick());
        // The row click is expected to show a `TipsDialog`, taken as the most recent dialog.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof app.ui.tipdialog.TipsDialog && notice.isShowing());
        // The notice's confirm label is on its cancel button.
        assertTrue(notice.findViewById(com.lordefen.lib_base.R.id.button_cancel).performClick());
        // The SMS dialog is a fragment found by the tag "SmsInputDialog", and it appears only
        // after the confirm. That is why the lookup waits.
        waitFor(() -> security.getSupportFragmentManager().findFragmentByTag("SmsInputDialog") != null);
        SmsInputDialog dialog = (SmsInputDialog) security.getSupportFragmentManager().findFragmentByTag("SmsInputDialog");
        assertNotNull("the SMS code dialog did not open", dialog);
        // Binds to the dialog's own view so the caller can type the code into its field.
        return LoginDlFmSmsInputBinding.bind(dialog.requireView());
    }

    /** The code the server sent to this number, in place of the SMS. */
    private static String sentCode(String number) {
        // Reads from the server the code for country code "81" and this number. `assertNotNull`
        // fails straight away if no code was sent.
        String code = LoginRoutes.of(Server.get()).smsCode("81", number);
        assertNotNull(code);
        return code;
    }
}
