package com.lordefen.common.bean

import androidx.annotation.Keep

/** A gift out of a gift box announced to the whole server (BOX_GIFT, "global_gift"): sender, receiver, box and gift. */
@Keep
class GiftBoxNotice(
    val userId: String? = null,
    val nickname: String? = null,
    val targetNickname: String? = null,
    val boxIcon: String? = null,
    val giftIcon: String? = null,
    val operateMysteryManFlag: Int? = null,
    val targetMysteryManFlag: Int? = null,
)
