package com.lordefen.common.bean

import androidx.annotation.Keep

/** The answer to joining a room: the channel joined. */
@Keep
class JoinRoomBean(
    val channelJoinDto: ChannelInfo = ChannelInfo(),
)
