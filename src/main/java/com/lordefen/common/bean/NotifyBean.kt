package com.lordefen.common.bean

import androidx.annotation.Keep

/** An in-app notification the server broadcasts (NoticeType.SEND_PROPS_BROADCAST); NotifyManager shows it. */
@Keep
class NotifyBean(
    val title: String? = null,
    val content: String? = null,
)
