// Stand-in for the LINE SDK's com.linecorp.linesdk.LineAccessToken (LINE Login, an outside service, not
// served): a signed-in account's access token.
package com.linecorp.linesdk;

public final class LineAccessToken {

    private final String tokenString;

    public LineAccessToken(String tokenString) {
        this.tokenString = tokenString;
    }

    public String getTokenString() {
        return tokenString;
    }
}
