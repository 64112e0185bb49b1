package com.lordefen.common.bean

import androidx.annotation.Keep

/** The room rest/channel/autoJoin picked, or null when none is open. */
@Keep
class RandomJoinRoom(
    val channelInstanceBo: ChannelInstanceBean? = null,
)
