package com.lordefen.common.bean

import androidx.annotation.Keep

/** A call extension on sale: its length (ms), price and list price in diamonds, VIP discount. */
@Keep
class DelayGoods(
    val id: Long? = null,
    val time: Long? = null,
    val price: Double? = null,
    val sourcePrice: Double? = null,
    val discount: Double? = null,
    var isSelected: Boolean = false,
)
