package com.lordefen.common.bean

import androidx.annotation.Keep

/** One level reward: its image and name. */
@Keep
class LevelElementConf(
    val url: String? = null,
    val name: String? = null,
)
