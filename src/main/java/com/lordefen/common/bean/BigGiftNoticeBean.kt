package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * A big gift sent somewhere on the server (NoticeType.BIG_GIFT): who sent how many of which gift to whom in which
 * room, and the box it came from if any; shown on the floating strip when [hasShowFloatingScreen].
 */
@Keep
class BigGiftNoticeBean(
    val channelId: String? = null,
    val channelName: String? = null,
    val userId: String? = null,
    val nickname: String? = null,
    val targetUserId: String? = null,
    val targetNickname: String? = null,
    val giftIcon: String? = null,
    val giftCount: Int = 0,
    val boxIcon: String? = null,
    val hasShowFloatingScreen: Boolean = false,
)
