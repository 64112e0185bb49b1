package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * A room's colours and pictures in the home lists: tagBgColor the tag's gradient as comma-separated
 * colours ("#FF0000,#00FF00"), roomSqBgUrl the square card picture, roomBgUrl the wide one,
 * microBgColor behind the seat avatars.
 */
@Keep
class ColorConfig(
    val tagBgColor: String? = null,
    val roomSqBgUrl: String? = null,
    val roomBgUrl: String? = null,
    val microBgColor: String? = null,
)
