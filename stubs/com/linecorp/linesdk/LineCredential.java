// Stand-in for the LINE SDK's com.linecorp.linesdk.LineCredential (LINE Login, an outside service, not
// served): what a sign-in grants; the member LineLogin reads.
package com.linecorp.linesdk;

public final class LineCredential {

    private final LineAccessToken accessToken;

    public LineCredential(LineAccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public LineAccessToken getAccessToken() {
        return accessToken;
    }
}
