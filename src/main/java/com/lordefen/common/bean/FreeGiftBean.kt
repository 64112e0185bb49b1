package com.lordefen.common.bean

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A free gift to collect: num of the gift at url; time and updateTime in seconds, isReceive and
 * status its collecting state. In the room banner it is item type 0.
 */
@Keep
class FreeGiftBean(
    val url: String? = null,
    val num: Int = 0,
    val time: Long = 0L,
    var updateTime: Long = 0L,
    val isReceive: Boolean = false,
    val status: Int? = null,
) : MultiItemEntity {
    override val itemType: Int get() = 0
}
