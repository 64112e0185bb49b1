package com.lordefen.common.bean

import androidx.annotation.Keep

/** A fan-guard gift; exclusiveType 2 when only a noble (nobleId, nobleName) may send it. */
@Keep
class FansGift(
    val exclusiveType: Int? = null,
    val nobleId: Int = 0,
    val nobleName: String? = null,
    val nobleIconUrl: String? = null,
) : CheckGiftBean(giftType = 3)
