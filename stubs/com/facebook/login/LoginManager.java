// Stand-in for the Facebook SDK's com.facebook.login.LoginManager (Facebook login, an outside service, which
// can't sign in here): logInWithReadPermissions signs in one fixed stand-in account at once, without a login
// screen or network, and hands its token to the callback registered for that CallbackManager on the main
// thread, as the SDK does when its login screen returns.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Map;

public final class LoginManager {

    /** The stand-in account every sign-in hands back. */
    public static final String STAND_IN_USER_ID = "1000000000000001";
    public static final String STAND_IN_NAME = "Stand-in Facebook User";
    public static final String STAND_IN_TOKEN = "stand-in-facebook-token-" + STAND_IN_USER_ID;

    private static final LoginManager INSTANCE = new LoginManager();

    private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new IdentityHashMap<>();

    private LoginBehavior loginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbacks.put(callbackManager, callback);
    }

    public LoginManager setLoginBehavior(LoginBehavior behavior) {
        loginBehavior = behavior;
        return this;
    }

    public void logInWithReadPermissions(Activity activity, CallbackManager callbackManager, Collection<String> permissions) {
        AccessToken token = new AccessToken(STAND_IN_TOKEN, STAND_IN_USER_ID, false);
        AccessToken.setCurrentAccessToken(token);
        Profile.setCurrentProfile(new Profile(STAND_IN_USER_ID, STAND_IN_NAME));
        FacebookCallback<LoginResult> callback = callbacks.get(callbackManager);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(new LoginResult(token)));
        }
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }
}
