package com.lordefen.common.bean

import androidx.annotation.Keep

/** A label shown on a gift, in its colour. */
@Keep
class Mark(
    val markColor: String = "",
    val markContent: String? = null,
)
