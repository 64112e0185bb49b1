package com.lordefen.common.bean

import androidx.annotation.Keep

/** A user of a room in a moderation state (silenced, mic closed, kicked out, blocked). */
@Keep
class RoomBanUserInfo(
    val userId: String = "",
    val nickname: String? = null,
    val accountId: String? = null,
    val createTime: String? = null,
)
