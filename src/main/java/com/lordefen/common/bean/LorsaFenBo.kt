package com.lordefen.common.bean

import androidx.annotation.Keep

/** A voice-match user: id and gender (Gender's ordinal). */
@Keep
class LorsaFenBo(
    val userId: String? = null,
    val gender: Int? = null,
)
