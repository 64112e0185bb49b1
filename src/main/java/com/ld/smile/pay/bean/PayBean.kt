package com.ld.smile.pay.bean

import androidx.annotation.Keep
import com.lordefen.common.bean.OtherPayBean

/**
 * Answer of rest/otherPay/payChannels: the pay ways with their goods.
 */
@Keep
class PayBean(val payChannels: MutableList<OtherPayBean>? = null)
