/*
 * Starts the app from the launcher with no token. It checks that the start ends on LoginActivity
 * with the Google login option visible, and that the server has activated this device's unique id.
 */
package com.lordefen.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.blankj.utilcode.util.DeviceUtils;
import com.lordefen.login.ui.LoginActivity;
import com.lordefen.login.databinding.ActivityLoginBinding;
import com.lordefen.server.StandInServer;
import com.lordefen.start.Server;
import com.lordefen.start.Start;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The app's start: from the launcher, through SplashActivity's calls to the server, to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test public void withoutATokenTheStartReachesTheLoginScreen() throws Exception {
        // Sends Robolectric's log output to standard output, so the app's logs appear in the test
        // run.
        ShadowLog.stream = System.out;
        StandInServer server = Server.get();
        Activity reached = Start.fromLauncher();
        assertEquals(LoginActivity.class, reached.getClass());
        // The binding is made from the window's content view. That view is reached through the
        // root of a view that exists on the login screen.
        ActivityLoginBinding login = ActivityLoginBinding.bind(reached.findViewById(com.lordefen.login.R.id.gradient).getRootView().findViewById(android.R.id.content));
        assertEquals(View.VISIBLE, login.llGoogleLogin.getVisibility());
        assertTrue(server.isActivated(DeviceUtils.getUniqueDeviceId()));
    }
}
