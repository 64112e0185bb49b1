package com.lordefen.common.bean

import androidx.annotation.Keep

/** A user's area: its country code and display name. */
@Keep
class AreaInfo(
    val code: String? = null,
    val codeName: String? = null,
)
