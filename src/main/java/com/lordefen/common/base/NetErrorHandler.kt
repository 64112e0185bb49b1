/*
 * Coroutine-wide error handler that BaseInitializer installs. invoke passes the call to
 * handleError. handleError maps any throwable through ApiException.handleException, logs the
 * result and shows its message in a short toast.
 */
package com.lordefen.common.base

import com.blankj.utilcode.util.ToastUtils
import com.lordefen.lib_base.net.ApiException

import app.log.SmileLog

import kotlin.coroutines.CoroutineContext

/**
 * 协程全局异常处理：解析异常、记录日志并弹出提示
 */
object NetErrorHandler : (CoroutineContext, Throwable) -> Unit {

    private fun handleError(context: CoroutineContext, throwable: Throwable) {
        val httpError = ApiException.handleException(throwable)
        SmileLog.error("BaseInitializer -> setNetErrorHandler <<<< error = $httpError")
        ToastUtils.showShort(httpError.msg)
    }

    override fun invoke(p1: CoroutineContext, p2: Throwable) {
        handleError(p1, p2)
    }
}
