/*
 * Adapts Retrofit's Callback for ApiResponse bodies into a single done call. It reports success
 * only when the HTTP status is successful, a body exists and that body's isSuccess is true. Every
 * other path passes an ApiException describing the failure.
 */
package com.lordefen.lib_base.net

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * 接口网络请求（异步）回调
 */
abstract class ApiOkCallback<T> : Callback<ApiResponse<T>> {

    /**
     * @param success 是否成功，无异常。success && e == null
     * @param e       网络异常对象
     */
    abstract fun done(success: Boolean, e: ApiException?)

    override fun onFailure(call: Call<ApiResponse<T>>, t: Throwable) {
        if (t is HttpException) {
            // An HttpException supplies the HTTP status as the code, while other throwables get -1
            // and an empty message when theirs is null.
            done(false, ApiException(t.code(), t.message()))
        } else {
            done(false, ApiException(-1, t.message ?: ""))
        }
    }

    override fun onResponse(call: Call<ApiResponse<T>>, response: Response<ApiResponse<T>>) {
        if (!response.isSuccessful) {
            // Goes through the Throwable constructor, so the code stays -1 rather than the HTTP
            // status.
            done(false, ApiException(HttpException(response)))
            return
        }
        val body = response.body()
        if (body == null) {
            done(false, ApiException("body is null"))
            return
        }
        if (body.isSuccess) {
            done(true, null)
        } else {
            done(false, ApiException(body.code, body.msg ?: ""))
        }
    }
}
