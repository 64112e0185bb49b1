package com.lordefen.common.bean

import androidx.annotation.Keep
import app.push.link.Gender

/** The signed-in user's changed profile, posted on LiveEventBus "User_Info" (IMManager, FloatRoomView). */
@Keep
data class UpUserDto(
    val userId: String,
    val nickName: String? = null,
    val avatarUrl: String? = null,
    val gender: Gender? = null,
    val signature: String? = null,
)
