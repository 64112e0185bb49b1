package com.lordefen.common.bean

import androidx.annotation.Keep

/** The room the user left abnormally last time, offered again after login. */
@Keep
class ExitChannelInfo(
    val channelId: String? = null,
    val instanceId: String? = null,
)
