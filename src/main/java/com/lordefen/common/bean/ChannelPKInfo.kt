package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * The room's PK settings: the PK running, the PKs left to start today, a PK's length in seconds, the ways to extend
 * it and how many extensions are left.
 */
@Keep
class ChannelPKInfo(
    val channelPK: ChannelPK? = null,
    var channelPkNum: Int = 0,
    val pkTime: Long = 0L,
    val pkDelayResultDtoList: List<PkDelayInfo>? = null,
    val surplusDelayTimes: Int = 0,
)
