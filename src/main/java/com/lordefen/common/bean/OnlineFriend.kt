package com.lordefen.common.bean

import androidx.annotation.Keep

/** One online friend; userInChannel names the room the friend is in, if any. gender 1 male, 2 female. */
@Keep
class OnlineFriend(
    val userId: String? = null,
    val nickname: String? = null,
    val nicknameColor: String? = null,
    val avatarUrl: String? = null,
    val gender: Int? = null,
    val userInChannel: UserInChannelChat? = null,
)
