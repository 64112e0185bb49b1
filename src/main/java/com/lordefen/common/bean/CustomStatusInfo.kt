package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * The custom IM status a user publishes: logout time (server time in ms as text; null = not
 * carried), noble id and invisible flag.
 */
@Keep
class CustomStatusInfo(
    val logoutTime: String? = null,
    val nobleId: Int = 0,
    val invisibleFlag: Int = 0,
)
