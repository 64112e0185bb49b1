package com.lordefen.lib_base.net.adapter

import retrofit2.Call
import retrofit2.Response

/**
 * Runs the call on the collecting thread. A clone runs each time, so the flow can be collected
 * again.
 */
class SyncCall(private val call: Call<*>) : CallResponse {
    override suspend fun call(): Response<*> = call.clone().execute()
}
