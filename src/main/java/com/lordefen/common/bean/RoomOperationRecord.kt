package com.lordefen.common.bean

import androidx.annotation.Keep

/** One entry of a room's operation log. */
@Keep
class RoomOperationRecord(
    val operateType: String = "",
    val operateNickname: String? = null,
    val targetNickname: String? = null,
    val createTime: String = "",
)
