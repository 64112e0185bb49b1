package com.lordefen.common.bean

import androidx.annotation.Keep

/** One user on the black list. */
@Keep
class BlackInfo(
    val userId: String = "",
    val nickname: String = "",
    val avatarUrl: String = "",
)
