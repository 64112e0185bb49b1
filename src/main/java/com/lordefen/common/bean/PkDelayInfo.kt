package com.lordefen.common.bean

import androidx.annotation.Keep

/** One way to extend a running PK: its type (sent back to extend) and the minutes it adds; isSelect in the picker. */
@Keep
class PkDelayInfo(
    val delayTimeType: String = "",
    val minutes: Int = 0,
    var isSelect: Boolean = false,
)
