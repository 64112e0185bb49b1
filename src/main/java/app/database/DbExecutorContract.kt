package app.database

import java.util.concurrent.Executor

/**
 * Runs database work off the caller's thread, for one user session at a time.
 */
interface DbExecutorContract : Executor {
    fun startSession(uId: String)

    fun readAsync(runnable: () -> Unit)

    fun writeAsync(runnable: () -> Unit)

    fun stopExecutor(runnable: () -> Unit)
}
