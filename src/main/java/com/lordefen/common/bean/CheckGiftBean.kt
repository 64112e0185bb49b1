package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * An item of the gift panel. giftType: 0 gift, 1 gift box, 2 backpack, 3 fan gift, 4 prop (the
 * panel's tabs); lockedStatus 1 when locked; giftNum the backpack count, backPackGiftNum the count
 * of a gift also held in the backpack.
 */
@Keep
open class CheckGiftBean(
    val giftType: Int = 0,
    val id: Long = 0L,
    val name: String? = null,
    val iconUrl: String? = null,
    val price: Int = 0,
    val valueType: Int? = null,
    val lockedStatus: Int? = null,
    val giftNum: Int = 0,
    val backPackGiftNum: Int = 0,
    val firstExpireTime: String? = null,
    val markList: List<Mark>? = null,
    var isCheck: Boolean = false,
)
