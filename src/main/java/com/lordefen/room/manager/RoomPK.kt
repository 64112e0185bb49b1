package com.lordefen.room.manager

import com.lordefen.common.bean.ChannelPK

/** A view that shows the room's PK: the scores, the state and the time left. */
interface RoomPK {
    fun handlePK(pkInfo: ChannelPK)

    fun synStatus(pkState: Int)

    fun countDown(pkState: Int, time: Long)
}
