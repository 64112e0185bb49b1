/*
 * Signs a user in with LINE. login() first checks the cached LINE session through one shared
 * LineApiClient. If the token verifies, it reports the stored token and profile to mCallback
 * straight away; otherwise it opens the LINE login screen. That screen's outcome returns through
 * onActivityResult under REQUEST_CODE and is mapped to success, cancel or failure on mCallback.
 * logout() ends the session on a posted task and only logs the outcome.
 */
package com.almefen.login.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.common.base.thread.TaskExecutor
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.api.LineApiClient
import com.linecorp.linesdk.api.LineApiClientBuilder
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import com.lordefen.lib_base.net.ApiException
import com.lordefen.lib_base.net.NetworkError
import app.login.LoginData
import app.login.LoginManager2
import app.login.LoginType
import com.almefen.login.SmileLogin
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils

class LineLogin : SmileLogin() {

    companion object {
        /**
         * onActivityResult matches this code to recognise the LINE login screen's result; any
         * other code is reported to mCallback as a failure.
         */
        private const val REQUEST_CODE = 1003
        /**
         * Shared by every LineLogin instance and assigned only inside getLineApiClient.
         */
        private lateinit var lineApiClient: LineApiClient

        @JvmStatic
        @Synchronized
        private fun getLineApiClient(context: Context, channelId: String): LineApiClient {
            if (!::lineApiClient.isInitialized) {
                lineApiClient = LineApiClientBuilder(context, channelId).build()
            }
            return lineApiClient
        }
    }

    override fun login() {
        val liveLanModule = LoginManager2.getInstance()
        val channelId = liveLanModule.getLineChannelId()
        val activity = mActivityRef?.get()

        // Both checks report a failure and return before any LINE call, so no login screen is
        // opened.
        if (activity == null) {
            mCallback?.onFailure(ApiException("context is null"))
            return
        }

        if (channelId.isNullOrBlank()) {
            mCallback?.onFailure(ApiException("please set lineChannelId in SmileConfig."))
            return
        }

        // Yields true when the login screen is needed and false when the cached session was
        // reported. Each !! turns a missing value into an exception that runCatching captures, so
        // an unreadable session also ends at the login screen.
        val result = runCatching {
            val apiClient = getLineApiClient(activity, channelId)
            val loggedIn = apiClient.verifyToken()?.isSuccess!!
            if (loggedIn) {
                // LoginData receives the token string, userId, displayName and pictureUrl in that
                // order, the same order onActivityResult uses; getProfile is called again for each
                // field.
                val uid = apiClient.currentAccessToken?.responseData?.tokenString!!
                val nickname = apiClient.getProfile()?.responseData?.userId!!
                val avatarUrl = apiClient.getProfile()?.responseData?.displayName!!
                val accId = apiClient.getProfile()?.responseData?.pictureUrl?.toString()
                mCallback?.onSuccess(
                    LoginType.LINE,
                    LoginData(uid, nickname, avatarUrl, accId)
                )
                return@runCatching false
            } else {
                return@runCatching true
            }
        }

        // Falls back to the LINE login screen when the stored session is invalid or could not be read
        if (result.isFailure || result.getOrNull() == true) {
            directLogin(activity, channelId)
        }
    }


    private fun directLogin(activity: Activity, channelId: String) {
        // The login screen asks only for the PROFILE scope.
        val loginIntent: Intent = LineLoginApi.getLoginIntent(
            activity, channelId, LineAuthenticationParams.Builder().scopes(
                listOf(Scope.PROFILE)
            ).build()
        )
        activity.startActivityForResult(loginIntent, REQUEST_CODE)
    }

    override fun logout() {
        val liveLanModule = LoginManager2.getInstance()
        val channelId = liveLanModule?.getLineChannelId()
        val activity = ActivityUtils.getTopActivity()

        // With no channel id or no top activity, nothing runs and nothing is logged.
        if (!channelId.isNullOrEmpty() && activity != null) {
            TaskExecutor.post {
                val context = activity.applicationContext
                val apiClient = getLineApiClient(context, channelId)
                // The result is only logged; mCallback is not told about logout success or
                // failure.
                val loginResult = apiClient?.logout()!!
                if (loginResult.isSuccess) LogUtils.i("line logout success")
                else LogUtils.e("line logout fail:" + loginResult.errorData)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE) {
            val result = LineLoginApi.getLoginResultFromIntent(data)
            // SUCCESS builds LoginData from the returned credential, profile and ID token, and any
            // of those fields may be null.
            when (result.responseCode) {
                LineApiResponseCode.SUCCESS -> mCallback?.onSuccess(
                    LoginType.LINE,
                    LoginData(
                        result.lineCredential?.accessToken?.tokenString,
                        result.lineProfile?.userId,
                        result.lineProfile?.displayName,
                        result.lineIdToken?.picture
                    )
                )
                LineApiResponseCode.CANCEL -> mCallback?.onFailure(
                    ApiException(
                        NetworkError.LOGIN_CANCEL.code,
                        "Line login cancel"
                    )
                )
                else -> {
                    val errStr: String = result.errorData.message ?: ""
                    // This message counts as a cancel and gets the same LOGIN_CANCEL code as
                    // CANCEL. A null message becomes "", so it ends in the generic failure "Line
                    // login failed : ".
                    if (!errStr.isNullOrEmpty() && errStr == "Callback intent is null") {
                        mCallback?.onFailure(
                            ApiException(
                                NetworkError.LOGIN_CANCEL.code,
                                "Line login cancel"
                            )
                        )
                    } else {
                        mCallback?.onFailure(ApiException("Line login failed : $errStr"))
                    }
                }
            }
        } else {
            mCallback?.onFailure(ApiException("Line login failed : unsupported request code."))
        }

    }

}
