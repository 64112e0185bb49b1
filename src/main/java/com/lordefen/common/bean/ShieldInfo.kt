package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * Where the shield-word file is and which version it is.
 */
@Keep
class ShieldInfo(
    val url: String = "",
    val version: String = "",
)
