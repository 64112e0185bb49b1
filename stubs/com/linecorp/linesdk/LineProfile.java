// Stand-in for the LINE SDK's com.linecorp.linesdk.LineProfile (LINE Login, an outside service, not served):
// a LINE account's profile; the members LineLogin reads.
package com.linecorp.linesdk;

import android.net.Uri;

public final class LineProfile {

    private final String userId;
    private final String displayName;
    private final Uri pictureUrl;

    public LineProfile(String userId, String displayName, Uri pictureUrl) {
        this.userId = userId;
        this.displayName = displayName;
        this.pictureUrl = pictureUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPictureUrl() {
        return pictureUrl;
    }
}
