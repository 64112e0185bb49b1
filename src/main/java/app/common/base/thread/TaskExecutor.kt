package app.common.base.thread

import java.util.concurrent.Executors

/** Runs work off the main thread (LineLogin's logout signs out of LINE here). */
object TaskExecutor {

    private val executor = Executors.newCachedThreadPool()

    @JvmStatic
    fun post(task: Runnable) {
        executor.execute(task)
    }
}
