package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * A room's colours as the server configures them: tagBgColor the tag's background gradient, colours as
 * "#RRGGBB" separated by commas; roomBgUrl the picture behind the room's card.
 */
@Keep
class ColorConfig(
    val tagBgColor: String? = null,
    val roomBgUrl: String? = null,
)
