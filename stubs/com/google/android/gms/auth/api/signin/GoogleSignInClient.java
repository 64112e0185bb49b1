// Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignInClient (play-services-auth,
// not served; Google sign-in is an outside service): the sign-in intent opens no Google screen; it carries one
// fixed stand-in account, which GoogleSignIn.getSignedInAccountFromIntent reads back from the result.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignInClient {

    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static final String EXTRA_ID = "googleSignInAccount.id";
    static final String EXTRA_ID_TOKEN = "googleSignInAccount.idToken";
    static final String EXTRA_EMAIL = "googleSignInAccount.email";
    static final String EXTRA_NAME = "googleSignInAccount.displayName";

    /** The stand-in account every sign-in hands back. */
    public static final String STAND_IN_ID = "100000000000000000001";
    public static final String STAND_IN_EMAIL = "stand-in.user@gmail.com";
    public static final String STAND_IN_NAME = "Stand-in Google User";

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_ID, STAND_IN_ID)
                .putExtra(EXTRA_ID_TOKEN, "stand-in-google-id-token-" + options.getServerClientId() + "-" + STAND_IN_ID)
                .putExtra(EXTRA_EMAIL, options.isEmailRequested() ? STAND_IN_EMAIL : null)
                .putExtra(EXTRA_NAME, STAND_IN_NAME);
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
