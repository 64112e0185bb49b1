/*
 * Runs block on the main thread, immediately when already there, otherwise posted to the main
 * looper.
 */
package pay.util

import android.os.Handler
import android.os.Looper

fun runMain(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
        return
    }
    val handler = Handler(Looper.getMainLooper())
    handler.post {
        block()
    }
}
