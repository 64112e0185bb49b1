package com.lordefen.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;
import com.alibaba.android.arouter.launcher.ARouter;
import app.login.LoginCallback;
import app.login.LoginData;
import app.login.LoginManager2;
import app.login.LoginType;
import com.almefen.login.view.SquareLoginButton;
import com.lordefen.lib_base.net.ApiException;
import com.lordefen.login.R;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The login screen builds, inflates and shows (screenshot target/login.png); a click on a sign-in button goes
 * through SmileLoginProxy to the callback LoginManager2 holds, which is told the sign-in is not available while
 * the provider SDKs are not built.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginActivityTest {
    @Test public void showsTheLoginScreen() throws Exception {
        ARouter.init((Application) RuntimeEnvironment.getApplication());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        SquareLoginButton google = root.findViewById(R.id.ll_google_login);
        TextView googleText = google.findViewById(com.almefen.login.R.id.tv_login);
        assertEquals("Continue with Google", googleText.getText().toString());
        // The binding of the button's content is bound on the button itself, so the button carries the bar.
        assertTrue(google.getBackground() instanceof GradientDrawable);
        assertEquals(0xFFFFFFFF, ((GradientDrawable) google.getBackground()).getColor().getDefaultColor());
        assertEquals("Dino", ((TextView) root.findViewById(R.id.tv_app)).getText().toString());
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream("target/login.png")) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A click starts the sign-in; its SDK classes are not built, so it ends in the callback's failure.
        final String[] failure = {null};
        LoginManager2.getInstance().setCallback(new LoginCallback() {
            @Override public void onSuccess(LoginType loginType, LoginData loginData) {
            }

            @Override public void onFailure(ApiException e) {
                failure[0] = e.getMsg();
            }
        });
        google.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(google.isEnabled());
        assertEquals("GOOGLE login is not available", failure[0]);
    }
}
