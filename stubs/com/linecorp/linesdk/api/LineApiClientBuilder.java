// Stand-in for the LINE SDK's com.linecorp.linesdk.api.LineApiClientBuilder (LINE Login, an outside service,
// not served; its client asks LINE's servers): the built client keeps no session, so verifyToken finds no
// stored token and every sign-in goes through LineLoginApi's login intent; logout succeeds.
package com.linecorp.linesdk.api;

import android.content.Context;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponse;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LineProfile;

public final class LineApiClientBuilder {

    public LineApiClientBuilder(Context context, String channelId) {
    }

    public LineApiClient build() {
        return new LineApiClient() {
            private <R> LineApiResponse<R> notLoggedIn() {
                return LineApiResponse.createAsError(LineApiResponseCode.INTERNAL_ERROR, new LineApiError("access token is null"));
            }

            @Override
            public LineApiResponse<LineCredential> verifyToken() {
                return notLoggedIn();
            }

            @Override
            public LineApiResponse<LineAccessToken> getCurrentAccessToken() {
                return notLoggedIn();
            }

            @Override
            public LineApiResponse<LineProfile> getProfile() {
                return notLoggedIn();
            }

            @Override
            public LineApiResponse<?> logout() {
                return LineApiResponse.createAsSuccess(null);
            }
        };
    }
}
