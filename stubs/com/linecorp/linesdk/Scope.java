// Stand-in for the LINE SDK's com.linecorp.linesdk.Scope (LINE Login, an outside service, not served): what a
// sign-in asks for; the scope LineLogin asks.
package com.linecorp.linesdk;

public final class Scope {

    public static final Scope PROFILE = new Scope();

    private Scope() {
    }
}
