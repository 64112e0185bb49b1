package com.lordefen.lib_base.dispatch

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * The app's coroutine contexts. Each carries the global error handler set at start
 * (setErrorHandler), so an uncaught failure in a launched coroutine is reported, not a crash.
 */
object AppDispatchers {

    private var errorHandler: (CoroutineContext, Throwable) -> Unit = { _, t -> t.printStackTrace() }

    private val exceptionHandler = CoroutineExceptionHandler { context, t -> errorHandler(context, t) }

    val main: CoroutineContext
        get() = Dispatchers.Main + exceptionHandler

    val io: CoroutineContext
        get() = Dispatchers.IO + exceptionHandler

    /** For a scope of its own: its children fail alone. */
    val scopeContext: CoroutineContext
        get() = SupervisorJob() + exceptionHandler

    fun dispatcher(): CoroutineContext = io

    fun setErrorHandler(handler: (CoroutineContext, Throwable) -> Unit) {
        errorHandler = handler
    }
}
