package com.lordefen.common.bean

import androidx.annotation.Keep

/** A user who opened a nobility, announced on the floating strip ("full_noble_float_screen"). */
@Keep
class NobleNoticeBean(
    val nobleIconUrl: String? = null,
) : FloatScreenBean()
