package app.push.link

/**
 * How the user signs in; the name is sent to the server as identityType.
 */
enum class LoginMethod {
    MOBILE_PHONE, AUTO_LOGIN, LINE, FACEBOOK, GOOGLE, ID_LOGIN, Guest
}
