package app.login

/**
 * Keys and sizes for the third-party sign-ins, set once through LoginManager2.setConfig; a null field makes
 * LoginManager2 fall back (profile sizes) or throw (client and channel ids).
 */
class LoginConfig2(
    val googleClientId: String? = null,
    val lineChannelId: String? = null,
    val profileWidth: Int? = null,
    val profileHeight: Int? = null
)
