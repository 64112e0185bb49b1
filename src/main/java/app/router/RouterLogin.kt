/*
 * Lists the login feature's route paths. Each one is built on the private /Login group prefix, so
 * the group segment changes in one place.
 */
package app.router

object RouterLogin {
    private const val LOGIN = "/Login"
    const val LOGIN_LOGIN = "$LOGIN/Login"
    const val LOGIN_PHONE = "$LOGIN/Phone"
    const val LOGIN_BY_ID = "$LOGIN/ID"
    const val LOGIN_ACCOUNT_SECURITY = "$LOGIN/AccountSecurity"
    const val LOGIN_VERIFY = "$LOGIN/VerifyCode"

    const val LOGIN_SET_USERINFO = "$LOGIN/SetUserInfo"

    const val LOGIN_LOAD_FRIEND = "$LOGIN/LoadingFriend"
    const val USER_PROVIDER = "$LOGIN/UserProvider"
}
