/*
 * Swaps the scheme, host and port of each request for those of an alternate base address, keeping
 * the path and query unchanged. This happens only when NetWorkClient reports optimization switched
 * on and a production environment. A request whose SKIP_ACCELERATE header is "1" keeps its
 * address, and the marker header is stripped before sending.
 */
package com.lordefen.common.net.interceptor

import com.lordefen.common.net.NetWorkClient
import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 加速器，对域名进行处理
 */
class MoreUrlInterceptor : Interceptor {

    companion object {
        // 域名
        const val domesticUrl = "https://api3.accelerate.example/api/"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (NetWorkClient.isOpenOptimization() && NetWorkClient.isProductEnvironment()) {
            // A SKIP_ACCELERATE header with any other value counts as absent, and the request is
            // rewritten.
            if (request.header("SKIP_ACCELERATE") == "1") {
                val newBuilder = request.newBuilder().removeHeader("SKIP_ACCELERATE").build()
                return chain.proceed(newBuilder)
            } else {
                // 获取原来旧的url
                val oldUrl = request.url
                val newRequestBuilder = request.newBuilder()

                //  更换域名 (the setting dino.server, when given, replaces this host too)
                val cnUrl = System.getProperty("dino.server", domesticUrl)
                if (cnUrl.isNotBlank()) {
                    val cnAddress =
                        cnUrl.toHttpUrlOrNull() ?: return chain.proceed(chain.request())

                    // 重新设置请求URL和域名
                    val newUrl = oldUrl.newBuilder()
                        .host(cnAddress.host)
                        .port(cnAddress.port)
                        .scheme(cnAddress.scheme)
                        .build()

                    val build = newRequestBuilder.url(newUrl).build()
                    return chain.proceed(build)
                }
            }
        }
        return chain.proceed(request)
    }
}
