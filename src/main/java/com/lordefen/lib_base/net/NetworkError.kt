package com.lordefen.lib_base.net

/**
 * Local failures that never reached a server code, each with its own negative code.
 */
enum class NetworkError(val code: Int, val msg: String) {
    NO_CONNECT_ERROR(-100, "网络连接失败"),
    PARSE_ERROR(-101, "数据解析错误"),
    SOCKET_TIMEOUT_ERROR(-102, "网络连接超时"),
    CONNECT_EXCEPTION_ERROR(-103, "网络连接异常"),
    DATA_NULL_ERROR(-104, "数据为空"),
    LOGIN_CANCEL(-105, "登录取消")
}
