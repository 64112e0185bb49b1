package com.lordefen.common.bean

import androidx.annotation.Keep
import app.image.IMysteryMan

/** One entry of a room's operation log. */
@Keep
class RoomOperationRecord(
    val operateType: String = "",
    val operateNickname: String? = null,
    val targetNickname: String? = null,
    val createTime: String = "",
    override val isOperateMysteryMan: Boolean = false,
    override val isTargetMysteryMan: Boolean = false,
) : IMysteryMan
