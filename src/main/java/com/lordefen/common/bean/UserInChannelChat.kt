package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * The room a recommended user is in.
 */
@Keep
class UserInChannelChat(
    val channelName: String? = null,
    val channelId: String? = null,
    val instanceId: String? = null,
    /** 1 when the room asks for a password. */
    val lockedStatus: Int? = null,
)
