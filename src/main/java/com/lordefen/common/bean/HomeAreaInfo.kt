package com.lordefen.common.bean

import androidx.annotation.Keep

/** The areas a user can switch to (rest/home/area). */
@Keep
class HomeAreaInfo(
    val areaList: List<HomeArea> = emptyList(),
)

/** One area; check marks the user's current one in the list. */
@Keep
class HomeArea(
    val areaId: Int = 0,
    val areaName: String? = null,
    var check: Boolean = false,
)
