// Stand-in for the LINE SDK's com.linecorp.linesdk.LineApiError (LINE Login, an outside service, not served):
// why a call or a sign-in failed; the member LineLogin reads.
package com.linecorp.linesdk;

public final class LineApiError {

    private final String message;

    public LineApiError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
