/*
 * Drives Google sign-in for SmileLogin through one GoogleSignInClient that is shared by every
 * instance and built lazily from the configured client id. login() checks the activity, the client
 * id and Google services availability. It then launches the sign-in intent under
 * REQUEST_CODE_GOOGLE_LOGIN. The host activity must pass its result to onActivityResult, which
 * turns the returned task into a success or failure on mCallback. logout() signs the shared client
 * out using the current top activity and only logs the outcome.
 */
package com.almefen.login.impl

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException as GmsApiException
import com.google.android.gms.tasks.Task
import com.lordefen.lib_base.net.ApiException
import com.lordefen.lib_base.net.NetworkError
import com.almefen.login.SmileLogin

import app.login.LoginData
import app.login.LoginManager2
import app.login.LoginType
import app.login.LoginUtil

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils

class GoogleLogin : SmileLogin() {

    /**
     * Companion state is process-wide, so every GoogleLogin instance reuses the same client once
     * it is built.
     */
    companion object {
        // GoogleLoginRequest
        const val REQUEST_CODE_GOOGLE_LOGIN = 1001

        /**
         * 唯一实现的实例对象
         */
        @Volatile
        @SuppressLint("StaticFieldLeak")
        private lateinit var googleClient: GoogleSignInClient

        /**
         * get google signIn client
         */
        @Synchronized
        @JvmStatic
        private fun getGoogleClient(
            context: Context,
            channelId: String?
        ): GoogleSignInClient? {
            // The client is built only on the first call; later calls ignore both context and
            // channelId, so a client id changed afterwards does not reach the cached client.
            // @Synchronized keeps two concurrent first calls from both building one.
            if (!::googleClient.isInitialized) {
                // The client id is requested as the ID-token audience together with the email
                // scope, so a successful result carries an idToken.
                val googleSignInOptions = GoogleSignInOptions.Builder(
                    GoogleSignInOptions.DEFAULT_SIGN_IN
                )
                    .requestIdToken(channelId)
                    .requestEmail()
                    .build()

                googleClient =
                    GoogleSignIn.getClient(context, googleSignInOptions)
            }
            return googleClient
        }
    }

    override fun login() {
        val activity = mActivityRef?.get()
        if (activity == null) {
            mCallback?.onFailure(ApiException("context is null"))
            return
        }

        // check id
        val googleClientId = LoginManager2.getInstance()?.getGoogleClientId()
        // Null, empty and whitespace-only ids are all rejected before any client is created.
        if (googleClientId == null || googleClientId.isBlank()) {
            mCallback?.onFailure(ApiException("please set googleClientId in SmileConfig."))
            return
        }

        // Without Google services the sign-in intent cannot run, so this fails early with a
        // readable message.
        if (!LoginUtil.isGoogleAvailable(activity)) {
            mCallback?.onFailure(ApiException("Please equip the Google Service."))
            return
        }

        // Any throwable from building the client or starting the intent is reported as a failure
        // instead of propagating to the caller.
        try {
            // 获取 client
            val client: GoogleSignInClient? = getGoogleClient(
                activity,
                googleClientId
            )

            // 开始登陆
            val singIntent = client?.getSignInIntent()
            // 跳转到Google设置授权界面
            activity.startActivityForResult(singIntent, REQUEST_CODE_GOOGLE_LOGIN)
        } catch (e: Throwable) {
            e.printStackTrace()
            // Google登陆失败
            mCallback?.onFailure(ApiException("Google login failed : ${e.message}"))
        }
    }

    override fun logout() {
        // id
        val googleClientId = LoginManager2.getInstance()?.getGoogleClientId()
        // The sign-out task is kept only so listeners can be attached; its result never reaches
        // mCallback.
        var task: Task<Void>? = null

        val activity = ActivityUtils.getTopActivity()
        // Sign-out is silently skipped when the id is null or empty or when no activity is on top.
        if (googleClientId != null && googleClientId.isNotEmpty() && activity != null) {
            val signClient: GoogleSignInClient? = getGoogleClient(
                activity, googleClientId
            )
            task = signClient?.signOut()
            // 关闭google授权
            task
                ?.addOnSuccessListener {
                    LogUtils.i("google logout success")
                }
                ?.addOnFailureListener { e ->
                    LogUtils.e("google logout fail:${e.message}")
                }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for this request code are handled; any other code is reported to mCallback
        // as a failure.
        if (requestCode == REQUEST_CODE_GOOGLE_LOGIN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            // 登录是否成功
            task.addOnFailureListener { e ->
                if (e is GmsApiException && e.message == ("12501: ")) {
                    // A GMS ApiException whose message is exactly that text is reported with the
                    // LOGIN_CANCEL code. Every other failure is logged and reported with the
                    // exception's text.
                    mCallback?.onFailure(
                        ApiException(NetworkError.LOGIN_CANCEL.code, "Google login cancel")
                    )
                    return@addOnFailureListener
                }

                // Google 登录失败
                e.printStackTrace()
                LogUtils.e("GoogleLogin", e)
                mCallback?.onFailure(ApiException("Google login failed : $e"))
            }
                .addOnSuccessListener { authResult ->
                    // Google登录成功，回调
                    val idToken = authResult.idToken
                    val id = authResult.id
                    val displayName = authResult.displayName
                    val photoUrl = authResult.photoUrl?.toString()

                    // 回调
                    mCallback?.onSuccess(
                        loginType = LoginType.GOOGLE,
                        loginData = LoginData(
                            googleToken = idToken, userId = id, userName = displayName,
                            userAvatar = photoUrl
                        )
                    )
                }
        } else {
            mCallback?.onFailure(ApiException("Google login failed : unsupported request code."))
        }

    }


}
