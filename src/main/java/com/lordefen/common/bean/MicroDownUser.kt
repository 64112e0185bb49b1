package com.lordefen.common.bean

import androidx.annotation.Keep

/** A user of a game room who sits on no seat (the audience row). */
@Keep
class MicroDownUser(
    val userId: String = "",
    val avatarUrl: String? = null,
    val isMysteryMan: Boolean = false,
    val isOperateMysteryMan: Boolean = false,
    val isTargetMysteryMan: Boolean = false,
)

/** A game room's audience: how many, and the first of them. */
@Keep
class MicroDownUserBean(
    val count: Int = 0,
    val userSimpleDataBos: List<MicroDownUser>? = null,
)
