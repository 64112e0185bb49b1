package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * 首页配置. A missing homeDefaultTab stays null, which ConfigManager treats like any value other
 * than 0 (tab 2).
 */
@Keep
class HomeConfig(
    val homeDefaultTab: Int? = null,
    val homeSkin: Int = 0,
    val rankTab: RankTab? = null
)
