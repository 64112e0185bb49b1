package app.login

/** What LoginViewModel.thirdLogin sends to the server: the provider's user id and its token. */
data class LoginResult(val openId: String?, val token: String?)
