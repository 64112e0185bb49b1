package com.lordefen.common.bean

import androidx.annotation.Keep

/** One activity banner of a room: its image, its page and the page's height ratio. */
@Keep
class ActiveInfo(
    val id: Int? = null,
    val barnerImgUrl: String? = null,
    val barnerLinkValue: String? = null,
    val heightRadio: Double? = null,
)
