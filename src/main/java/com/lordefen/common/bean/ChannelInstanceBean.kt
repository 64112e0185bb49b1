package com.lordefen.common.bean

import androidx.annotation.Keep

/** A room to enter: its channel and the running instance. */
@Keep
class ChannelInstanceBean(
    val channelId: String = "",
    val instanceId: String = "",
)
