package com.lordefen.login.ui;

import static com.lordefen.login.ui.IdLoginActivityTest.openIdLogin;
import static com.lordefen.login.ui.IdLoginActivityTest.userWithPassword;
import static com.lordefen.start.Ui.toastText;
import static com.lordefen.start.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.rennevia.PreferenceDef;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lordefen.common.provider.IUserProvider;
import com.lordefen.login.databinding.LoginActivityIdLoginBinding;
import com.lordefen.server.LoginRoutes;
import com.lordefen.start.Server;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Log out through the user provider (IUserProvider, found as the app finds it, which hands on to
 * UserManager.logout), and a token the server has expired meanwhile: TokenInterceptor renews it with an auto login
 * and the call goes through.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test public void logoutEndsTheServerSessionForgetsTheTokenAndOpensTheLoginScreen() throws Exception {
        LoginRoutes.Account account = loggedIn("logout-user");

        AtomicBoolean completed = logout();

        assertEquals(1, account.logouts);
        assertEquals("", account.token);
        assertEquals("", PreferenceDef.INSTANCE.getLoginToken());
        assertTrue(completed.get());
        assertLoginScreenOpened();
    }

    @Test public void anExpiredTokenIsRenewedByAnAutoLoginAndTheCallGoesThrough() throws Exception {
        LoginRoutes.Account account = loggedIn("expired-token-user");
        String expired = account.token;
        LoginRoutes.of(Server.get()).expireToken(account);

        logout();

        // ID login, then the interceptor's auto login with the expired token; the retried logout ends that session.
        assertEquals(2, account.logins);
        assertTrue(!expired.isEmpty() && !account.tokenExpired);
        assertEquals(1, account.logouts);
        assertEquals("", account.token);
        assertEquals("", PreferenceDef.INSTANCE.getLoginToken());
        assertLoginScreenOpened();
    }

    @Test public void aTokenTheServerNoLongerKnowsSendsTheUserToTheLoginScreen() throws Exception {
        LoginRoutes.Account account = loggedIn("signed-in-elsewhere-user");
        // Signed in on another device: the server has given the account a new token.
        account.token = "token-of-another-device";

        logout();
        waitFor(() -> toastText() != null);

        assertEquals("please sign in again", toastText());
        assertEquals(0, account.logouts);
        assertEquals("token-of-another-device", account.token);
        assertEquals("", PreferenceDef.INSTANCE.getLoginToken());
        assertLoginScreenOpened();
    }

    /** Logged in with the ID login screen. */
    private static LoginRoutes.Account loggedIn(String identifier) throws Exception {
        LoginRoutes.Account account = userWithPassword(identifier, "pw-" + identifier);
        LoginActivityIdLoginBinding screen = openIdLogin();
        screen.accountInput.setText(account.userId);
        screen.pwdInput.setText("pw-" + identifier);
        assertTrue(screen.continueText.performClick());
        waitFor(() -> !PreferenceDef.INSTANCE.getLoginToken().isEmpty());
        assertEquals(account.token, PreferenceDef.INSTANCE.getLoginToken());
        // What the start of the login opened (or tried to) is not this test's subject.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return account;
    }

    private static AtomicBoolean logout() throws InterruptedException {
        AtomicBoolean completed = new AtomicBoolean();
        ARouter.getInstance().navigation(IUserProvider.class).logout(() -> {
            completed.set(true);
            return kotlin.Unit.INSTANCE;
        });
        waitFor(completed::get);
        return completed;
    }

    private static void assertLoginScreenOpened() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
