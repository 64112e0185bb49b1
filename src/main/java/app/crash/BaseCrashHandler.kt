/*
 * Swaps the process-wide uncaught-exception handler for one that logs the stack trace, opens a
 * crash screen carrying it, and then ends the process. The handler registers itself in its
 * constructor. The lazy holder creates it only on the first getInstance call, so nothing is caught
 * before then. A helper thread starts the crash screen while the crashing thread waits on a latch,
 * then finishes all activities and kills the process.
 */
package app.crash

import android.content.Intent
import android.os.Looper
import android.os.Process
import android.util.Log
import java.util.concurrent.CountDownLatch
import com.lordefen.main.ui.CrashActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import kotlin.concurrent.thread
import kotlin.system.exitProcess

class BaseCrashHandler private constructor() : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        // Looper.prepare and loop give this new thread a message loop. The process kill below waits
        // until the crash screen has been requested.
        val started = CountDownLatch(1)
        thread {
            try {
                Looper.prepare()
                val intent = Intent(Utils.getApp(), CrashActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra("exceptionOfCrash", Log.getStackTraceString(e))
                }

                Log.e("BaseCrashHandler", Log.getStackTraceString(e))
                ActivityUtils.startActivity(intent)
            } finally {
                // Counting down in finally frees the waiting thread even if building or starting
                // the intent throws, so await cannot block forever.
                started.countDown()
            }
            Looper.loop()
        }
        // Returns once the helper thread has tried to start the crash screen.
        started.await()
        ActivityUtils.finishAllActivities()
        //关闭进程
        Process.killProcess(Process.myPid())
        exitProcess(1)
    }

    init {
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    companion object {
        @JvmStatic
        fun getInstance(): BaseCrashHandler {
            return SingletonHolder.INSTANCE
        }
    }

    private object SingletonHolder {
        val INSTANCE = BaseCrashHandler()
    }
}
