/*
 * A suspending call yielding a Retrofit Response, consumed by FlowCallAdapter.
 */
package com.lordefen.lib_base.net.adapter

import retrofit2.Response

interface CallResponse {
    suspend fun call(): Response<*>
}
