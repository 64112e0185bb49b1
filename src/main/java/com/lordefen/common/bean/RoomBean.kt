package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * A room to join, as screens post it on the "Join_Room" event: its channel and instance ids,
 * lockedStatus 1 when it asks for a password, and roomType.
 */
@Keep
class RoomBean(
    val channelId: String = "",
    val instanceId: String = "",
    val lockedStatus: Int = 0,
    val roomType: Int = 0,
)
