package app.sdk.common.constant

/**
 * Server codes after which the user must sign in again (the account is gone or signed in elsewhere).
 */
object LoginErrorChecker {
    private val LOGIN_REQUIRED = setOf(1000001, 1000003)

    fun isLoginRequired(code: Int) = code in LOGIN_REQUIRED
}
