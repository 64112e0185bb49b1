// Stand-in for the Facebook SDK's com.facebook.login.LoginBehavior (Facebook login, an outside service).
package com.facebook.login;

public enum LoginBehavior {
    NATIVE_WITH_FALLBACK
}
