// Stand-in for the Facebook SDK's com.facebook.login.LoginResult (Facebook login, an outside service): the
// token a sign-in handed back.
package com.facebook.login;

import com.facebook.AccessToken;

public final class LoginResult {

    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
