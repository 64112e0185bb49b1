package com.lordefen.common.bean

import androidx.annotation.Keep

/** The users in a room. */
@Keep
class OnlineUserBean(
    val channelUserBos: List<SeatUser>? = null,
)
