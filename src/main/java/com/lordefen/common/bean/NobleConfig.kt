package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * Per-nobility settings; nicknameColor is the colour of the holder's nickname.
 */
@Keep
class NobleConfig(
    val nobleId: Int? = null,
    val nicknameColor: String? = null,
)
