package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * The choices of the account-ban sheet: ways to ban, reasons and durations. Each choice's value
 * is what the ban request sends.
 */
@Keep
class BanMenuBean(
    val banTypes: List<BanOption>? = null,
    val banReasons: List<BanOption>? = null,
    val banTimes: List<BanOption>? = null,
) {
    /** One choice; the checked state is local selection state. */
    @Keep
    class BanOption(
        val name: String = "",
        val value: Int = 0,
        private var check: Boolean = false,
    ) {
        fun isCheck(): Boolean = check

        fun setCheck(check: Boolean) {
            this.check = check
        }
    }
}
