// Stand-in for the LINE SDK's com.linecorp.linesdk.LineIdToken (LINE Login, an outside service, not served):
// the OpenID token, given only when the sign-in asks for the openid scope, which LineLogin does not; the
// member it reads.
package com.linecorp.linesdk;

public final class LineIdToken {

    private final String picture;

    public LineIdToken(String picture) {
        this.picture = picture;
    }

    public String getPicture() {
        return picture;
    }
}
