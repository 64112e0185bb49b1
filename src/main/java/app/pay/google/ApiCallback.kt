/*
 * Turns a Retrofit response or failure for an ApiResponse-wrapped call into one handleResult call.
 * Each branch of onResponse and onFailure calls it once: with data on HTTP and business success,
 * otherwise with an ApiException built from the business code, the HTTP status or the throwable.
 */
package app.pay.google

import com.lordefen.lib_base.net.ApiException
import com.lordefen.lib_base.net.ApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

abstract class ApiCallback<T> : Callback<ApiResponse<T>> {
    // Receives either the response data or the error, never both.
    abstract fun handleResult(data: T?, apiException: ApiException?)

    override fun onResponse(call: Call<ApiResponse<T>>, response: Response<ApiResponse<T>>) {
        if (response.isSuccessful) {
            val apiResponse = response.body()
            if (apiResponse != null) {
                if (apiResponse.isSuccess()) {
                    handleResult(apiResponse.data, null)
                } else {
                    // A null msg becomes empty text so the exception always gets a message.
                    handleResult(null, ApiException(apiResponse.code, apiResponse.msg ?: ""))
                }
            } else {
                handleResult(null, ApiException("body is null"))
            }
        } else {
            handleResult(null, ApiException(HttpException(response)))
        }
    }

    override fun onFailure(call: Call<ApiResponse<T>>, t: Throwable) {
        if (t is HttpException) {
            val httpException: HttpException = t
            handleResult(null, ApiException(httpException.code(), httpException.message()))
        } else {
            // Any other throwable gets code -1 and its message, or empty text.
            handleResult(null, ApiException(-1, t.message ?: ""))
        }
    }
}
