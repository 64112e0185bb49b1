/*
 * Lets Retrofit return a cold Flow. adapt wraps the Call in ASyncCall or SyncCall according to
 * isAsync, and the request runs only when the flow is collected. With isBody the flow emits the
 * body, or throws HttpException for a non-2xx status. Otherwise it emits the whole Response,
 * including error statuses.
 */
package com.lordefen.lib_base.net.adapter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Type

/**
 * CallAdapter to make Retrofit work with Kotlin's Flow Calls
 */
class FlowCallAdapter<R : Type>(
        private val responseBodyType: R,
        private val isBody: Boolean,
        private val isAsync: Boolean) : CallAdapter<R, Flow<*>> {

    override fun responseType(): R = responseBodyType

    override fun adapt(call: Call<R>): Flow<*> {
        val response: CallResponse = if (isAsync) ASyncCall(call) else SyncCall(call)
        return if (isBody) {
            bodyFlow(response)
        } else {
            responseFlow(response)
        }
    }

    private fun bodyFlow(response: CallResponse): Flow<*> {
        return flow<Any> {
                val result = response.call()
                if (!result.isSuccessful) {
                    throw HttpException(result)
                }
                // A successful response with a null body, such as 204, throws NullPointerException
                // here.
                emit(result.body()!!)
            }
    }

    private fun responseFlow(response: CallResponse): Flow<Response<*>> {
        return flow<Response<*>> {
                // No status check here, so callers must inspect isSuccessful themselves.
                emit(response.call())
            }
    }
}
