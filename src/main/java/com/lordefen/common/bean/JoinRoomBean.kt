package com.lordefen.common.bean

import androidx.annotation.Keep

/** The answer to joining a room: the channel joined and its PK settings. */
@Keep
class JoinRoomBean(
    val channelJoinDto: ChannelInfo = ChannelInfo(),
    val channelPKInfo: ChannelPKInfo? = null,
)
