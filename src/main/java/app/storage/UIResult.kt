package app.storage

import com.lordefen.lib_base.net.ApiException

/** The outcome of a request as a screen observes it: the data, or the error with whatever data came along. */
sealed class UIResult<out T> {
    data class Success<out T>(val data: T) : UIResult<T>()

    data class Error<out T>(val exception: ApiException, val data: T? = null) : UIResult<T>()
}
