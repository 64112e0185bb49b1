// Stand-in for the LINE SDK's com.linecorp.linesdk.auth.LineLoginApi (LINE Login, an outside service, not
// served, which signs in through LINE's app or servers): the login intent opens no LINE screen; it carries one
// fixed stand-in account (user id, display name, picture, access token), which getLoginResultFromIntent reads
// back from the activity result, as the SDK reads the result its login screen returns.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LineProfile;

public final class LineLoginApi {

    static final String ACTION_LOGIN = "com.linecorp.linesdk.auth.LOGIN";
    static final String EXTRA_USER_ID = "lineProfile.userId";
    static final String EXTRA_DISPLAY_NAME = "lineProfile.displayName";
    static final String EXTRA_PICTURE_URL = "lineProfile.pictureUrl";
    static final String EXTRA_ACCESS_TOKEN = "lineAccessToken.tokenString";

    /** The stand-in account every sign-in hands back. */
    public static final String STAND_IN_USER_ID = "U00000000000000000000000000000001";
    public static final String STAND_IN_NAME = "Stand-in LINE User";
    public static final String STAND_IN_PICTURE_URL = "https://example.com/stand-in-line-user.png";

    private LineLoginApi() {
    }

    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        return new Intent(ACTION_LOGIN)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_USER_ID, STAND_IN_USER_ID)
                .putExtra(EXTRA_DISPLAY_NAME, STAND_IN_NAME)
                .putExtra(EXTRA_PICTURE_URL, STAND_IN_PICTURE_URL)
                .putExtra(EXTRA_ACCESS_TOKEN, "stand-in-line-token-" + channelId + "-" + STAND_IN_USER_ID);
    }

    /**
     * The account a login result carries; no result intent is an internal error (the SDK's message), a result
     * without the account is a cancelled sign-in. No id token: it is given only for the openid scope.
     */
    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        if (intent == null) {
            return new LineLoginResult(LineApiResponseCode.INTERNAL_ERROR, null, null, null,
                    new LineApiError("Callback intent is null"));
        }
        if (intent.getStringExtra(EXTRA_USER_ID) == null) {
            return new LineLoginResult(LineApiResponseCode.CANCEL, null, null, null, new LineApiError(null));
        }
        LineProfile profile = new LineProfile(intent.getStringExtra(EXTRA_USER_ID),
                intent.getStringExtra(EXTRA_DISPLAY_NAME), Uri.parse(intent.getStringExtra(EXTRA_PICTURE_URL)));
        LineCredential credential = new LineCredential(new LineAccessToken(intent.getStringExtra(EXTRA_ACCESS_TOKEN)));
        return new LineLoginResult(LineApiResponseCode.SUCCESS, profile, null, credential, null);
    }
}
