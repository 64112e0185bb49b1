// Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignInOptions (play-services-auth,
// not served; Google sign-in is an outside service): what the sign-in asks for; the members GoogleLogin calls.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {

    /**
     * Keeps only a client id and an email flag; the library's default also asks for the account id
     * and basic profile, which this stub doesn't track.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false);

    private final String serverClientId;
    private final boolean email;

    private GoogleSignInOptions(String serverClientId, boolean email) {
        this.serverClientId = serverClientId;
        this.email = email;
    }

    public String getServerClientId() {
        return serverClientId;
    }

    public boolean isEmailRequested() {
        return email;
    }

    public static final class Builder {
        private String serverClientId;
        private boolean email;

        public Builder(GoogleSignInOptions options) {
            serverClientId = options.serverClientId;
            email = options.email;
        }

        public Builder requestIdToken(String clientId) {
            serverClientId = clientId;
            return this;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, email);
        }
    }
}
