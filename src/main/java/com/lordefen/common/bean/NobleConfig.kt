package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * 贵族配置: the nickname colour of one noble level.
 */
@Keep
class NobleConfig(
    val nobleId: Int = 0,
    val nicknameColor: String? = null
)
