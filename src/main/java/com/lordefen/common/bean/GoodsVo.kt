package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * One recharge goods: its id (createOrder's otherPayChannelGoodsId), its store product id, the
 * diamonds it gives and its price. After a Google price query, price holds the store price in
 * micros, usdPrice the server's price and currencyType the store currency.
 */
@Keep
class GoodsVo(
    val id: Int = 0,
    val serviceProductId: String? = null,
    val diamonds: Int = 0,
    var price: String = "",
    var usdPrice: String? = null,
    var currencyType: String? = null,
)
