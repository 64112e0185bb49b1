package app.rennevia

import android.os.SystemClock

/**
 * The server's clock, as learnt at the last time sync (ApiViewModel.syncTime): the server time then
 * plus the boot-clock time elapsed since. Before any sync, or after a sync without a time, the
 * device clock stands in.
 */
object ServerTimeProvider {

    @Volatile
    private var baseElapsed = 0L

    @Volatile
    private var serverTime = 0L

    fun setBaseElapsed(elapsed: Long) {
        baseElapsed = elapsed
    }

    fun setServerTime(time: Long) {
        serverTime = time
    }

    fun currentTimeMillis(): Long =
        if (serverTime <= 0L) System.currentTimeMillis() else serverTime + SystemClock.elapsedRealtime() - baseElapsed

    /** The current server time in milliseconds, as text (request header "timestamp"). */
    fun getServerTime(): String = currentTimeMillis().toString()
}
