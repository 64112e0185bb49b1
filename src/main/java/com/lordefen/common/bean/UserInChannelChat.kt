package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * The room a recommended user is in.
 */
@Keep
class UserInChannelChat(
    val channelName: String? = null,
)
