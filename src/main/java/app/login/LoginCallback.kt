package app.login

import com.lordefen.lib_base.net.ApiException

/**
 * The outcome of a third-party sign-in. The login screen attaches one through LoginManager2.setCallback; the
 * buttons hand it to the sign-in they start.
 */
interface LoginCallback {
    fun onSuccess(loginType: LoginType, loginData: LoginData)

    fun onFailure(e: ApiException)
}
