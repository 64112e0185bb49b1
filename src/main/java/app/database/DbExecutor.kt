/*
 * Runs database work one task at a time on a single background HandlerThread, and only after
 * startSession has stored a non-empty user id. writeAsync, readAsync and execute post to that
 * thread's Handler, or log and drop the task; stopExecutor queues a reset behind pending work and
 * then runs the caller's callback on the same thread.
 */
package app.database

import android.os.Handler
import android.os.HandlerThread
import android.util.Log

class DbExecutor: DbExecutorContract {


    private val thread = HandlerThread("db_thread")
    /**
     * An empty id means no session is open, and isDatabaseReady rejects all work.
     */
    private var userId = ""

    private var handler: Handler


    private fun reset() {
        userId = ""
        handler.removeCallbacksAndMessages(null)
    }

    private fun isDatabaseReady(): Boolean {
        return userId.isNotEmpty()
    }

    override fun writeAsync(runnable: () -> Unit) {
        if (isDatabaseReady()) {
            handler.post {
                runnable()
            }
        } else {
            Log.e(TAG, "db not open")
        }
    }

    override fun stopExecutor(runnable: () -> Unit) {
        val stopDb: (DbExecutor) -> Unit = {
            it.reset()
            Log.i(TAG, "db executor have been stopped")
        }

        Log.i(TAG, "try to stop db executor")
        // Because the stop is posted, tasks queued earlier still run first, and reset then drops
        // any tasks posted after this call.
        handler.post {
            stopDb(this)
            runnable()
        }
    }

    override fun execute(command: Runnable?) {
        readAsync {
            command?.run()
        }
    }

    override fun readAsync(runnable: () -> Unit) {
        if (isDatabaseReady()) {
            handler.post {
                runnable()
            }
        } else {
            Log.e(TAG, "db not open")
        }
    }

    override fun startSession(uId: String) {
        Log.i(TAG, "db start for $uId")
        userId = uId
    }

    init {
        thread.start()
        // The looper exists only after start(), so the Handler must be built after that call.
        handler = Handler(thread.looper)
    }

    companion object {
        private val TAG = DbExecutor::class.java.simpleName
    }
}
