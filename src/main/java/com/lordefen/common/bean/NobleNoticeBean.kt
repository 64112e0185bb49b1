package com.lordefen.common.bean

import androidx.annotation.Keep

/** A user opened a noble rank (NoticeType.NOBLE_FLOATING_SCREEN): who, which rank and its icon. */
@Keep
class NobleNoticeBean(
    val userId: String? = null,
    val nickname: String? = null,
    val nobleId: Int = 0,
    val nobleIconUrl: String? = null,
)
