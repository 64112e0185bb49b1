/*
 * Drives the ID login with accounts the server has put under a pending cancellation or a ban, and
 * checks the TipsDialog the refusal brings up. Both tests share logIn, which uses
 * IdLoginActivityTest's helpers and returns once a showing TipsDialog is the latest dialog, with
 * the saved login token still empty. The cancellation test then follows the dialog's button into
 * CancellationDialogFragment, withdraws the cancellation and logs in again on the same screen.
 * That order matters: the second continue tap is made only after the server's account has lost its
 * cancelTime.
 */
package com.lordefen.login.ui;

import static com.lordefen.login.ui.IdLoginActivityTest.openIdLogin;
import static com.lordefen.login.ui.IdLoginActivityTest.userWithPassword;
import static com.lordefen.start.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.rennevia.PreferenceDef;
import app.ui.tipdialog.TipsDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.lordefen.lib_base.R;
import com.lordefen.login.databinding.LoginActivityIdLoginBinding;
import com.lordefen.login.databinding.LoginCancellationDialogFragmentBinding;
import com.lordefen.server.LoginRoutes;
import com.lordefen.start.Server;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The login of an account that applied for its cancellation, and of a banned one: what the login screen shows. */
@RunWith(RobolectricTestRunner.class)
public class ClosedAccountLoginTest {

    @Test public void aPendingCancellationIsShownAndWithdrawnThenTheLoginGoesThrough() throws Exception {
        LoginRoutes.Account account = userWithPassword("cancel-applied", "pw-cancel-1");
        // The cancellation is applied before the login, so the server refuses it and fills
        // account.cancelTime, which the notice text must end with.
        LoginRoutes.of(Server.get()).applyCancellation(account);
        LoginActivityIdLoginBinding screen = logIn(account, "pw-cancel-1");

        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertTrue(text(notice, R.id.textview).endsWith(account.cancelTime));
        // An empty string, not null, is the signed-out token; a refused login must not store one.
        assertEquals("", PreferenceDef.INSTANCE.getLoginToken());
        // "Cancel progress" opens the cancellation dialog of that account.
        assertTrue(notice.findViewById(R.id.button_cancel).performClick());
        // The fragment lives in the activity on top, the IdLoginActivity that openIdLogin built.
        FragmentActivity idLogin = (FragmentActivity) ActivityUtils.getTopActivity();
        // The fragment is added after the click returns, so it is looked up by tag only once
        // waitFor sees it.
        waitFor(() -> idLogin.getSupportFragmentManager().findFragmentByTag("CancellationDialogFragment") != null);
        CancellationDialogFragment dialog =
                (CancellationDialogFragment) idLogin.getSupportFragmentManager().findFragmentByTag("CancellationDialogFragment");
        assertNotNull(dialog);
        LoginCancellationDialogFragmentBinding views = LoginCancellationDialogFragmentBinding.bind(dialog.requireView());
        assertEquals(account.userId, views.tvUserIdText.getText().toString());
        // "Ann" is the nickname userWithPassword gives every account, so the dialog shows this
        // account's profile from the server.
        assertEquals("Ann", views.tvUserNicknameText.getText().toString());

        assertTrue(views.tvCancellation.performClick());
        // Both conditions are needed: an empty cancelTime shows the withdrawal reached the server,
        // and the missing tag shows the dialog dismissed itself.
        waitFor(() -> account.cancelTime.isEmpty()
                && idLogin.getSupportFragmentManager().findFragmentByTag("CancellationDialogFragment") == null);
        assertNull(idLogin.getSupportFragmentManager().findFragmentByTag("CancellationDialogFragment"));

        // The account is back: the same login now goes through.
        assertTrue(screen.continueText.performClick());
        waitFor(() -> !PreferenceDef.INSTANCE.getLoginToken().isEmpty());
        assertEquals(account.token, PreferenceDef.INSTANCE.getLoginToken());
        // One, not two: the refused first attempt is not counted, as the banned test's zero also
        // shows.
        assertEquals(1, account.logins);
    }

    @Test public void aBannedAccountIsToldWhyAndUntilWhen() throws Exception {
        LoginRoutes.Account account = userWithPassword("banned", "pw-banned-1");
        // The ban reason and end time are what the dialog text must contain and end with.
        LoginRoutes.of(Server.get()).ban(account, "Harassment", "2027-01-31 12:00");
        logIn(account, "pw-banned-1");

        Dialog banned = ShadowDialog.getLatestDialog();
        assertTrue(banned.isShowing());
        String content = text(banned, R.id.textview);
        assertTrue(content, content.contains("Harassment") && content.endsWith("2027-01-31 12:00"));
        assertEquals("", PreferenceDef.INSTANCE.getLoginToken());
        // Zero logins: the banned account's attempt gave no session.
        assertEquals(0, account.logins);
        // Here the cancel button is only checked to close the notice.
        assertTrue(banned.findViewById(R.id.button_cancel).performClick());
        assertFalse(banned.isShowing());
    }

    /** The ID login with this password; answers the screen once the server's refusal is shown. */
    private static LoginActivityIdLoginBinding logIn(LoginRoutes.Account account, String password) throws Exception {
        LoginActivityIdLoginBinding screen = openIdLogin();
        screen.accountInput.setText(account.userId);
        screen.pwdInput.setText(password);
        assertTrue(screen.continueText.performClick());
        // Both checks are needed, since a TipsDialog alone could be an earlier one that is no
        // longer showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TipsDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue("no tips dialog shown", ShadowDialog.getLatestDialog() instanceof TipsDialog);
        return screen;
    }

    private static String text(Dialog dialog, int id) {
        // Throws ClassCastException if the id holds a view that is not a TextView, and
        // NullPointerException if the dialog has no such view.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
