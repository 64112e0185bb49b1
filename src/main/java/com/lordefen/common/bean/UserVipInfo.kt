package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * The VIP page: the user, VIP status and expiry, auto renewal (1 = on) and the goods on sale.
 */
@Keep
class UserVipInfo(
    val avatarUrl: String? = null,
    val nickname: String? = null,
    val vipStatus: Int? = null,
    val expireDate: String? = null,
    val isAutoRenewal: Int? = null,
    val vipGoods: List<VipGoods>? = null,
) {
    /** One VIP offer: its price in diamonds and days; hasChoose is the local selection state. */
    @Keep
    class VipGoods(
        val price: Int = 0,
        val validDay: Int = 0,
        var hasChoose: Boolean = false,
    )
}
