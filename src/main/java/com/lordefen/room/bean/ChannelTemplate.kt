package com.lordefen.room.bean

import com.lordefen.common.bean.RoomType

/** A room template the room can switch to: its type. */
class ChannelTemplate(
    val channelTemplate: RoomType = RoomType.NORMAL,
)
