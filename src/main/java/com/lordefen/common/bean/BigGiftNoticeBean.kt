package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * A big gift announced to the whole server (the global channel's BIG_GIFT notice, "full_screen"):
 * who sent how many of which gift to whom in which room; boxIcon is the gift box it came from, if
 * any; hasShowFloatingScreen marks the notices shown on the floating strip.
 */
@Keep
class BigGiftNoticeBean(
    val targetId: String? = null,
    val targetNickname: String? = null,
    val giftIcon: String? = null,
    val giftCount: Int? = null,
    val boxIcon: String? = null,
    val hasShowFloatingScreen: Boolean = false,
    val operateMysteryManFlag: Int? = null,
    val targetMysteryManFlag: Int? = null,
    val giveType: Int? = null,
) : FloatScreenBean()
