package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * One pay way of rest/otherPay/payChannels: its channel and config (createOrder's otherPayChannelId and
 * otherPayConfigId), payWay (GOOGLE_PAY, AGENT or a web checkout) and its goods; isSelected unfolds them.
 */
@Keep
class OtherPayBean(
    val id: Int = 0,
    val otherPayConfigId: Int = 0,
    val name: String? = null,
    val payWay: String = "",
    val icon: String? = null,
    var goodsVos: MutableList<GoodsVo>? = null,
    var isSelected: Boolean = false,
)
