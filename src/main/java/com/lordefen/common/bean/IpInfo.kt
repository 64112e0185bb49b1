package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * Where the server places the caller's IP; area is a region code such as "cn".
 */
@Keep
class IpInfo(
    val area: String? = null,
)
