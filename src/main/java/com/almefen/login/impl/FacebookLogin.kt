/*
 * Implements the Facebook branch of SmileLogin. login() reuses the current access token while it
 * is unexpired; otherwise it registers a result callback on the shared SDK LoginManager and starts
 * a read-permission login. Both paths end in successTransfer, which pairs the token with the
 * current profile's name and picture URI and reports them through mCallback as a FACEBOOK login.
 * Cancel and error are turned into ApiException failures, and logout() only ends a session whose
 * token is still active.
 */
package com.almefen.login.impl

import android.content.Intent

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.lordefen.lib_base.net.ApiException
import com.lordefen.lib_base.net.NetworkError
import com.almefen.login.SmileLogin

import app.login.LoginData
import app.login.LoginManager2
import app.login.LoginType

class FacebookLogin : SmileLogin() {

    /**
     * Created once per instance in init, so the non-null assertion when the login is launched
     * always holds.
     */
    private var callbackManager: CallbackManager? = null

    init {
        callbackManager = CallbackManager.Factory.create()
    }

    /**
     * 处理登陆成功数据
     */
    private fun successTransfer(token: AccessToken?) {
        // 回调
        if (mCallback != null) {
            // The current profile can be null, for example before it has loaded; name and avatar
            // then stay null, but the success is still delivered.
            val name: String? = Profile.getCurrentProfile()?.name
            // The picture URI is sized by the width and height configured on LoginManager2.
            val avatarUrl =
                Profile.getCurrentProfile()?.getProfilePictureUri(
                    LoginManager2.getInstance().getProfileWidth(),
                    LoginManager2.getInstance().getProfileHeight()
                )?.toString()

            // 回调登陆成功
            val loginData = LoginData(
                googleToken = token?.token,
                userId = token?.userId, userName = name, userAvatar = avatarUrl
            );
            mCallback?.onSuccess(
                loginType = LoginType.FACEBOOK,
                loginData
            )
        }
    }

    override fun login() {
        val activity = mActivityRef?.get()
        if (activity == null) {
            mCallback?.onFailure(ApiException("context is null"))
            return
        }

        // facebook是否登陆
        val currentAccessToken = AccessToken.getCurrentAccessToken()
        // An expired token is not reported; it falls through to a fresh interactive login.
        if (currentAccessToken != null && !currentAccessToken.isExpired) {
            // 获取登陆token
            successTransfer(currentAccessToken)
        } else {
            // 注册回调并发起登陆
            LoginManager.getInstance().registerCallback(
                callbackManager, object : FacebookCallback<LoginResult> {
                    // The token string is passed on in the googleToken field of LoginData, next to
                    // the Facebook user id.
                    override fun onSuccess(result: LoginResult) {
                        val token: AccessToken = result.accessToken
                        successTransfer(token)
                    }

                    override fun onCancel() {
                        mCallback?.onFailure(
                            ApiException(NetworkError.LOGIN_CANCEL.code, "facebook login cancel")
                        )
                    }

                    override fun onError(error: FacebookException) {
                        mCallback?.onFailure(ApiException(error.message ?: "facebook login error"))
                    }
                }
            )

            // NATIVE_WITH_FALLBACK tries the installed Facebook app first and uses the SDK's
            // fallback login UI otherwise.
            val loginManager: LoginManager =
                LoginManager.getInstance()
                    .setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK)

            // The empty list asks for no read permissions beyond the SDK defaults.
            loginManager.logInWithReadPermissions(activity, callbackManager!!, arrayListOf())
        }
    }

    override fun logout() {
        // The guard ensures logOut runs only while a current token is active; otherwise nothing
        // happens.
        if (AccessToken.isCurrentAccessTokenActive()) {
            LoginManager.getInstance().logOut()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

}
