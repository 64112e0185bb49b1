// Stand-in for the LINE SDK's com.linecorp.linesdk.LineApiResponseCode (LINE Login, an outside service, not
// served): how a call or a sign-in ended.
package com.linecorp.linesdk;

public enum LineApiResponseCode {
    SUCCESS,
    CANCEL,
    AUTHENTICATION_AGENT_ERROR,
    SERVER_ERROR,
    NETWORK_ERROR,
    INTERNAL_ERROR
}
