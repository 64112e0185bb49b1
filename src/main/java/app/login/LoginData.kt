package app.login

/**
 * What a third-party sign-in hands back. googleToken carries the provider's token whatever the provider
 * (the Facebook sign-in puts its access token there too); tell them apart by LoginType.
 */
data class LoginData(
    val googleToken: String? = null,
    val userId: String? = null,
    val userName: String? = null,
    val userAvatar: String? = null
)
