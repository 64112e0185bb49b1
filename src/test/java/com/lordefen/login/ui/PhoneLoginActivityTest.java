/*
 * Tests phone login across three screens: LoginActivity's phone icon opens PhoneLoginActivity,
 * whose continue button asks the server for an SMS code and opens VerificationCodeActivity, where
 * the code is entered. Each hop goes through follow, which waits for the intent the app started,
 * checks its class and builds that activity with Robolectric, since started intents are only
 * recorded. The code is read back from LoginRoutes by country code and national number, and the
 * outcome is checked in PreferenceDef and in the account the server holds under MOBILE_PHONE.
 */
package com.lordefen.login.ui;

import static com.lordefen.start.Ui.toastText;
import static com.lordefen.start.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import app.rennevia.PreferenceDef;
import com.lordefen.login.databinding.ActivityLoginBinding;
import com.lordefen.login.databinding.ActivityPhoneLoginBinding;
import com.lordefen.login.databinding.ActivityVerificationCodeBinding;
import com.lordefen.server.LoginRoutes;
import com.lordefen.server.StandInServer;
import com.lordefen.start.Server;
import com.lordefen.start.Start;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Log in with a phone number and the SMS code: from the login screen's phone button, through the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActivityTest {
    /**
     * Typed as shown; the tests look the number up on the server as country code "81" and national
     * part "9012345678", without the spaces.
     */
    private static final String NUMBER = "+81 90 1234 5678";

    @Test public void theCodeTheServerSentLogsThePhoneIn() throws Exception {
        StandInServer server = Server.get();
        Activity verify = sendCodeTo(NUMBER);
        // smsCode answers the code the server made for this number; non-null shows the send step
        // reached the server.
        String code = LoginRoutes.of(server).smsCode("81", "9012345678");
        assertNotNull(code);

        ActivityVerificationCodeBinding screen = ActivityVerificationCodeBinding.bind(root(verify));
        screen.etCode.setText(code);
        tap(screen.tvContinue);
        Intent[] next = new Intent[1];
        // The token comes first in the condition so getNextStartedActivity, which removes the
        // intent it returns, is only called once the login has stored a token.
        waitFor(() -> !PreferenceDef.INSTANCE.getLoginToken().isEmpty() && (next[0] = nextStarted()) != null);

        // The account key joins country code and national part with one space.
        LoginRoutes.Account account = LoginRoutes.of(server).account("MOBILE_PHONE", "81 9012345678");
        assertNotNull(account);
        assertEquals(account.token, PreferenceDef.INSTANCE.getLoginToken());
        assertEquals(account.userId, PreferenceDef.INSTANCE.getLoginUserId());
        // Only the national part, without the country code, is saved as the user's phone.
        assertEquals("9012345678", PreferenceDef.INSTANCE.getUserPhone());
        assertNotNull(next[0]);
        assertEquals(SetUserInfoActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test public void aWrongCodeStaysOnTheCodeScreenWithTheServersError() throws Exception {
        StandInServer server = Server.get();
        Activity verify = sendCodeTo(NUMBER);
        String code = LoginRoutes.of(server).smsCode("81", "9012345678");
        // Picks a code sure to differ from the real one: "000000", or "111111" when the real code
        // happens to be "000000".
        String wrong = code.equals("000000") ? "111111" : "000000";

        ActivityVerificationCodeBinding screen = ActivityVerificationCodeBinding.bind(root(verify));
        screen.etCode.setText(wrong);
        tap(screen.tvContinue);
        waitFor(() -> toastText() != null);

        assertTrue(toastText(), toastText().contains("The verification code is wrong"));
        assertEquals("", PreferenceDef.INSTANCE.getLoginToken());
        // No MOBILE_PHONE account shows the wrong code created none on the server.
        assertNull(LoginRoutes.of(server).account("MOBILE_PHONE", "81 9012345678"));
        assertNull(nextStarted());
        // The code screen is not finishing, so the user can enter another code.
        assertEquals(false, verify.isFinishing());
    }

    /** From the login screen's phone button to the phone screen. */
    private static Activity openPhoneScreen() throws Exception {
        Activity login = Start.fromLauncher();
        assertEquals(LoginActivity.class, login.getClass());
        tap(ActivityLoginBinding.bind(login.findViewById(android.R.id.content)).includeOtherLogin.phoneLoginIcon);
        // The tap only records the started intent; follow builds the phone screen from it.
        return follow(PhoneLoginActivity.class);
    }

    /** Types the number on the phone screen and sends the code; answers the code screen it opens. */
    private static Activity sendCodeTo(String number) throws Exception {
        Activity phone = openPhoneScreen();
        ActivityPhoneLoginBinding screen = ActivityPhoneLoginBinding.bind(root(phone));
        screen.edPhone.setText(number);
        tap(screen.tvContinue);
        return follow(VerificationCodeActivity.class);
    }

    /** Starts the activity the app asked for, which must be of this class. */
    private static Activity follow(Class<? extends Activity> expected) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        // The message names the expected screen when no intent turned up.
        assertNotNull("nothing started, expected " + expected.getSimpleName(), next[0]);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        // setup takes the activity through create, start and resume, so its views exist before a
        // binding is made.
        return Robolectric.buildActivity(expected, next[0]).setup().get();
    }

    /** The screen's own layout, which the base activity puts in its content frame. */
    private static View root(Activity activity) {
        // getIdentifier finds the frame id by name in the app's package and answers 0 if there is
        // none.
        int frame = activity.getResources().getIdentifier("baseContentView", "id", activity.getPackageName());
        // Child 0 of that frame is the screen's own layout, the root the binding classes expect.
        return ((android.view.ViewGroup) activity.findViewById(frame)).getChildAt(0);
    }

    private static Intent nextStarted() {
        // Each call removes the intent it returns, so callers keep the result rather than calling
        // again.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void tap(View button) {
        assertTrue(button.performClick());
    }
}
