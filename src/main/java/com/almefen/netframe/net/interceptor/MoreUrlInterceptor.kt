/*
 * Rewrites each outgoing OkHttp request's scheme, host and port to those of domesticUrl when
 * NetWorkClient.isOpenOptimization() returns true, keeping the path and query; otherwise the
 * request goes out unchanged.
 */
package com.almefen.netframe.net.interceptor

import android.util.Log
import com.almefen.netframe.net.NetWorkClient
import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class MoreUrlInterceptor : Interceptor {

    companion object {
        const val TAG = "MoreUrlInterceptor"

        const val domesticUrl = "https://api.service.example/api/"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (NetWorkClient.isOpenOptimization()) {
            val oldUrl = request.url
            Log.e(TAG, "intercept:------------oldUrl---------->$oldUrl")
            val builder = request.newBuilder()
            if (domesticUrl.isNotBlank()) {
                val httpUrl = domesticUrl.toHttpUrlOrNull()
                if (httpUrl != null) {
                    val newUrl = oldUrl.newBuilder()
                        .host(httpUrl.host)
                        .port(httpUrl.port)
                        .scheme(httpUrl.scheme)
                        .build()
                    request = builder.url(newUrl)
                        .build()
                    Log.e(TAG, "intercept:------------newUrl---------->" + request.url)
                    return chain.proceed(request)
                }
            }
        } else {
            Log.d(TAG, "no open")
        }
        // Reached when optimization is off or domesticUrl is blank or unparseable, so the original
        // request is sent.
        return chain.proceed(request)
    }
}
