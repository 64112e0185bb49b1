/*
 * Models one seat: its index, an integer state limited to the three companion constants through
 * the SeatState annotation, and optional occupant data whose type is any SeatInfo subtype.
 */
package com.lordefen.room.bean

import androidx.annotation.IntDef
import androidx.annotation.Keep
import com.lordefen.common.bean.SeatInfo

@Keep
data class SeatBean<T : SeatInfo>(
    var seatIndex: Int,
    var seatState: Int = NORMAL,
    var seatInfo: T? = null
) {

    companion object {
        /**
         * 正常，允许坐人
         */
        const val NORMAL = 0

        /**
         * 座位主态：锁住了
         */
        const val LOCK = 1

        /**
         * 座位请求态：有人
         */
        const val SOMEONE = 2
    }

    @IntDef(value = [NORMAL, LOCK, SOMEONE])
    @Retention(AnnotationRetention.RUNTIME)
    annotation class SeatState

    /**
     * Only "0" and "1" are converted, giving NORMAL or LOCK. Any other text, including "2", gives
     * NORMAL. The result is returned and is not written to seatState.
     */
    fun parseLock(lockStat: String) = if (lockStat == "0" || lockStat == "1") lockStat.toInt() else NORMAL
}
