/*
 * Reads the body of each HTTP 200 response as an ApiResponse and reacts to two codes. A
 * login-required code clears the stored token and routes to the login screen. The token-error code
 * triggers a blocking auto-login that fetches a new token, and the original request is then sent
 * once more with it. When no new token is obtained, the user is logged out and the call cancelled;
 * all other cases return the response unchanged.
 */
package com.lordefen.common.net.interceptor

import com.blankj.utilcode.util.ToastUtils
import com.lordefen.common.net.NetWorkClient
import com.lordefen.lib_base.net.ApiResponse
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import app.repository.UserRepository
import app.router.RouterCenter
import app.rennevia.PreferenceDef
import app.push.link.ErrorCode
import app.sdk.common.constant.LoginErrorChecker
import app.push.link.LoginMethod
import app.api.UserService
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor : Interceptor {

    /**
     * Returns "" when the token is blank, no user id is stored, the reply is unsuccessful or the
     * reply carries no token. On success it stores the new token and returns it. Synchronized
     * makes concurrent refreshes on this instance run one after another.
     */
    @Synchronized
    @Throws(IOException::class)
    private fun getNetToken(token: String?): String {
        if (token == null || token.isBlank()) {
            return ""
        }
        val userId = PreferenceDef.loginUserId
        if (userId.isBlank()) {
            return ""
        }

        // 刷新token
        val res = NetWorkClient.getInstance().create(UserService::class.java)
            .tokenLogin(UserRepository.buildLoginParams(LoginMethod.AUTO_LOGIN, userId, token)).execute().body()
        LogUtils.d(res)
        // A null reply body skips both checks below and ends in "".
        res?.let {
            if (!it.isSuccess()) {
                return ""
            }
        }
        res?.data?.run {
            if (this.token.isNullOrBlank()) {
                return ""
            }
            PreferenceDef.loginToken = this.token!!
            return this.token!!
        }
        return ""
    }

    private fun login(msg: String? = null) {
        if (msg != null) {
            ToastUtils.showShort(msg)
        }
        PreferenceDef.loginToken = ""
        ActivityUtils.finishAllActivities()
        RouterCenter.navigate("/Login/Login")
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 200) {
            val body = response.body?.source()
            // request(Long.MAX_VALUE) buffers the whole body, and the clone is read instead, so
            // the caller still receives an unread body.
            body?.request(Long.MAX_VALUE)
            val bufferCopy = body?.buffer?.clone()
            val read = bufferCopy?.readString(Charset.defaultCharset())
            val bean = try {
                GsonUtils.fromJson(read, ApiResponse::class.java)
            } catch (e: Exception) {
                null
            } ?: return response
            val code = bean.code
            when {
                LoginErrorChecker.isLoginRequired(code) -> {
                    // After logging out, the original response is still returned to the caller.
                    login(bean.msg)
                }
                code == ErrorCode.ERROR_TOKEN.code -> {
                    try {
                        val shortToken = PreferenceDef.loginToken
                        // token= ‘token过期'执行刷新token操作，执行请求
                        val longToken = getNetToken(shortToken)
                        if (longToken.isNotBlank()) {
                            val newRequest = chain.request().newBuilder()
                                .header("token", longToken)
                                .build()
                            // The first response is closed before the retry, and header() replaces
                            // any token header already on the request.
                            response.body?.close()
                            return chain.proceed(newRequest)
                        } else {
                            login()
                            // The 200 response is still returned after the call is cancelled.
                            chain.call().cancel()
                        }
                    } catch (t: Throwable) {
                        // Any failure during refresh is only logged, and the original response is
                        // returned.
                        LogUtils.e(t.message)
                    }
                }
            }
        }
        return response
    }

}
