package com.almefen.login

import android.content.Intent
import androidx.activity.ComponentActivity
import app.login.LoginCallback
import app.login.LoginType
import com.lordefen.lib_base.net.ApiException

/**
 * The sign-in for a LoginType: hands every call on to the provider's implementation in
 * com.almefen.login.impl (GoogleLogin, FacebookLogin, LineLogin).
 *
 * They are looked up by name: GoogleLogin, FacebookLogin and LineLogin are built (over the sign-in stand-ins);
 * while a class is missing, login() reports a failure through the callback and the other calls do nothing.
 */
class SmileLoginProxy(private val type: LoginType?) : ILogin {

    private val delegate: ILogin? = type?.let { create(it) }

    private var callback: LoginCallback? = null

    override fun init(activity: ComponentActivity?, callback: LoginCallback) {
        this.callback = callback
        delegate?.init(activity, callback)
    }

    override fun login() {
        delegate?.login() ?: callback?.onFailure(ApiException("$type login is not available"))
    }

    override fun logout() {
        delegate?.logout()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        delegate?.onActivityResult(requestCode, resultCode, data)
    }

    private companion object {
        private fun create(type: LoginType): ILogin? {
            val name = when (type) {
                LoginType.GOOGLE -> "com.almefen.login.impl.GoogleLogin"
                LoginType.FACEBOOK -> "com.almefen.login.impl.FacebookLogin"
                LoginType.LINE -> "com.almefen.login.impl.LineLogin"
            }
            return runCatching { Class.forName(name).getDeclaredConstructor().newInstance() as ILogin }.getOrNull()
        }
    }
}
