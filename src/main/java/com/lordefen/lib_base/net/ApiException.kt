/*
 * Turns any failure into one RuntimeException that carries an integer code and a display message.
 * The constructors differ only in where the code and message come from. Every constructor except
 * the raw-Throwable one appends the cause's message in brackets. handleException maps common
 * network and parse exceptions onto NetworkError entries, passes an existing ApiException through
 * unchanged and wraps anything else.
 */
package com.lordefen.lib_base.net

import com.google.gson.JsonParseException
import org.json.JSONException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ApiException : RuntimeException {
    /**
     * Stays -1 unless the code/msg or NetworkError constructor sets it.
     */
    var code: Int = -1
        private set

    var msg: String
        private set

    constructor(e: Throwable) : super(e) {
        e.printStackTrace()
        // Uses fixed text when the cause has no message.
        this.msg = e.message ?: "未知异常"
    }

    constructor(code: Int, msg: String, cause: Throwable? = null) : super(msg, cause) {
        // For example, msg "Fail" with a cause whose message is "timeout" gives "Fail [ timeout ]
        // ".
        val s = if (cause == null) "" else " [ ${cause.message} ] "
        this.code = code
        this.msg = msg + s
    }

    constructor(msg: String, cause: Throwable? = null) : super(msg, cause) {
        val s = if (cause == null) "" else " [ ${cause.message} ] "
        this.msg = msg + s
    }


    constructor(err: NetworkError, cause: Throwable? = null) : super(cause) {
        val s = if (cause == null) "" else " [ ${cause.message} ] "
        this.code = err.code
        this.msg = err.msg + s
    }

    override fun toString(): String {
        return "$code : $msg"
    }

    companion object {
        fun handleException(e: Throwable): ApiException {
            return when {
                // Checked first, so an already mapped exception keeps its code and is not wrapped
                // again.
                e is ApiException -> {
                    e
                }
                e is UnknownHostException -> {
                    ApiException(NetworkError.NO_CONNECT_ERROR, e)
                }
                e is JSONException || e is JsonParseException -> {
                    ApiException(NetworkError.PARSE_ERROR, e)
                }
                e is SocketTimeoutException -> {
                    ApiException(NetworkError.SOCKET_TIMEOUT_ERROR, e)
                }
                e is ConnectException -> {
                    ApiException(NetworkError.CONNECT_EXCEPTION_ERROR, e)
                }
                else -> {
                    ApiException(e)
                }
            }
        }
    }
}
