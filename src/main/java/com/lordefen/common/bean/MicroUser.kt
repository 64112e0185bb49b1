package com.lordefen.common.bean

import androidx.annotation.Keep

/** A user on a seat of a room as the home lists show it. */
@Keep
class MicroUser(
    val userInfoBo: UserInfo? = null,
)
