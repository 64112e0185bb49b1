package app.pay

import com.lordefen.lib_base.net.ApiException

/**
 * Result of an asynchronous pay call: the data, or the error that stopped it.
 */
interface ApiCallback<T> {
    fun onResult(data: T?, e: ApiException?)
}
