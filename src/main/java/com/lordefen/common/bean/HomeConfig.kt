package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * Home screen settings: the tab shown first (0 picks tab 0), the skin and the rank tab.
 */
@Keep
class HomeConfig(
    val homeDefaultTab: Int? = null,
    val homeSkin: Int? = null,
    val rankTab: RankTab? = null,
)
