package com.lordefen.common.bean

import androidx.annotation.Keep

/** The room's activity banners: the upper and the lower banner rows. */
@Keep
class ActiveBean(
    val upBanner: List<ActiveInfo> = emptyList(),
    val downBanner: List<ActiveInfo> = emptyList(),
)
