package com.almefen.login.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.common.base.thread.TaskExecutor
import com.linecorp.linesdk.api.LineApiClient
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.lordefen.lib_base.net.ApiException
import com.lordefen.lib_base.net.NetworkError
import app.login.LoginManager2
import app.login.LoginType
import com.almefen.login.LoginUserInfo
import com.almefen.login.SmileLogin
import d.d.a.c.k0
import d.p.b.f_2
import d.p.b.j_2
import d.p.b.l.b_2
import d.p.b.m.a_2

class LineLogin : SmileLogin() {

    companion object {
        private const val REQUEST_CODE = 1003
        /**
         * Cached for the whole process; the channel id of the first call is kept, so later calls
         * with another id still get the first client.
         */
        private lateinit var lineApiClient: LineApiClient

        /**
         * Synchronized because logout builds the client on a TaskExecutor thread while login may
         * build it on the caller's thread.
         */
        @JvmStatic
        @Synchronized
        private fun getLineApiClient(context: Context, channelId: String): LineApiClient {
            if (!::lineApiClient.isInitialized) {
                lineApiClient = b_2(context, channelId).build()
            }
            return lineApiClient
        }
    }

    override fun login() {
        val liveLanModule = LoginManager2.getInstance()
        val channelId = liveLanModule.lineChannelId
        val activity = mActivityRef?.get()

        if (activity == null) {
            mCallback?.onError(ApiException("context is null"))
            return
        }

        if (channelId.isNullOrBlank()) {
            mCallback?.onError(ApiException("please set lineChannelId in SmileConfig."))
            return
        }

        // Any exception here, including a failed !! on a null value, makes the result a failure
        // and leads to the login screen.
        val result = runCatching {
            val apiClient = getLineApiClient(activity, channelId)
            val loggedIn = apiClient.d()?.h()!!
            if (loggedIn) {
                val uid = apiClient.currentAccessToken?.responseData?.tokenString!!
                val nickname = apiClient.getProfile()?.responseData?.userId!!
                val avatarUrl = apiClient.getProfile()?.responseData?.displayName!!
                val accId = apiClient.getProfile()?.responseData?.b()?.toString()
                mCallback?.onSuccess(
                    LoginType.LINE,
                    LoginUserInfo(uid, nickname, avatarUrl, accId)
                )
                // false means success was already reported, so no interactive login follows.
                return@runCatching false
            } else {
                // true means no valid stored session, so the login screen is needed.
                return@runCatching true
            }
        }

        // Falls back to the LINE login screen when the stored session is invalid or could not be read
        if (result.isFailure || result.getOrNull() == true) {
            directLogin(activity, channelId)
        }
    }


    private fun directLogin(activity: Activity, channelId: String) {
        val loginIntent: Intent = a_2.getLoginIntent(
            activity, channelId, LineAuthenticationParams.c_2().e(
                listOf(j_2.b)
            ).d()
        )
        // The request code must match the check in onActivityResult, or the result is reported as
        // an error.
        activity.startActivityForResult(loginIntent, REQUEST_CODE)
    }

    override fun logout() {
        val liveLanModule = LoginManager2.getInstance()
        val channelId = liveLanModule?.lineChannelId
        val activity = d.d.a.c.a_2.P()

        // With no channel id or no activity, logout does nothing and reports nothing.
        if (!channelId.isNullOrEmpty() && activity != null) {
            TaskExecutor.post {
                // The application context is used because the client may be created here and stays
                // in a static field.
                val context = activity.applicationContext
                val apiClient = getLineApiClient(context, channelId)
                val loginResult = apiClient?.logout()!!
                if (loginResult.h()) k0.F("line logout success")
                else k0.o("line logout fail:" + loginResult.c())
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE) {
            val result = a_2.getLoginResultFromIntent(data)
            when (result.f()) {
                f_2.SUCCESS -> mCallback?.onSuccess(
                    LoginType.LINE,
                    LoginUserInfo(
                        result.c()?.a()?.tokenString,
                        result.e()?.userId,
                        result.e()?.displayName,
                        result.d()?.r()
                    )
                )
                f_2.CANCEL -> mCallback?.onError(
                    ApiException(
                        NetworkError.LOGIN_CANCEL.code,
                        "Line login cancel"
                    )
                )
                else -> {
                    // A missing message becomes "", so the failure text ends with "Line login
                    // failed : ".
                    val errStr: String = result.a().b() ?: ""
                    // This error is reported with the same cancel code as CANCEL.
                    if (!errStr.isNullOrEmpty() && errStr == "Callback intent is null") {
                        mCallback?.onError(
                            ApiException(
                                NetworkError.LOGIN_CANCEL.code,
                                "Line login cancel"
                            )
                        )
                    } else {
                        mCallback?.onError(ApiException("Line login failed : $errStr"))
                    }
                }
            }
        } else {
            mCallback?.onError(ApiException("Line login failed : unsupported request code."))
        }

    }

}
