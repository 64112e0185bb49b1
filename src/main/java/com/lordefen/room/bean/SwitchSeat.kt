package com.lordefen.room.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A request to switch seats with another user: who asks, and whether the names show as mystery men. */
@Parcelize
class SwitchSeat(
    val sourceUserId: String = "",
    val sourceNickname: String? = null,
    val isMysteryMan: Boolean = false,
    val isOperateMysteryMan: Boolean = false,
    val isTargetMysteryMan: Boolean = false,
) : Parcelable
