package com.lordefen.lib_base.net.adapter

import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Enqueues a clone of the call on OkHttp's threads and suspends until it answers; cancelling the
 * coroutine cancels the call.
 */
class ASyncCall(private val call: Call<*>) : CallResponse {
    @Suppress("UNCHECKED_CAST")
    override suspend fun call(): Response<*> = suspendCancellableCoroutine { cont ->
        val c = call.clone() as Call<Any?>
        cont.invokeOnCancellation { c.cancel() }
        c.enqueue(object : Callback<Any?> {
            override fun onResponse(call: Call<Any?>, response: Response<Any?>) = cont.resume(response)
            override fun onFailure(call: Call<Any?>, t: Throwable) = cont.resumeWithException(t)
        })
    }
}
