package com.lordefen.common.bean

import androidx.annotation.Keep

/** A room PK: its state (type) and seconds left (time), and the two groups' scores. */
@Keep
class ChannelPK(
    var type: Int = 0,
    var time: Long = 0L,
    val oneGroupValue: Long = 0L,
    val twoGroupValue: Long = 0L,
)
