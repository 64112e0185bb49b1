/*
 * Web payment. Nothing is launched: success is reported at once with the payType given at
 * construction and the order's payment URL, or an empty string when there is none.
 */
package com.ld.smile.pay.impl

import com.ld.smile.pay.bean.LDOrderInfo
import com.lordefen.lib_base.net.ApiException

import pay.util.runMain

class H5Pay(
    private val payType: String,
) : SmilePay() {

    override fun startPay(productId: String?, data: LDOrderInfo) {
        try {
            runMain {
                payCallback?.onPaySuccess(payType, data.paymentUrl.orEmpty())
            }
        } catch (e: Throwable) {
            runMain {
                payCallback?.onPayError(ApiException(e))
            }
        }
    }

    override fun getPayType(): String {
        return payType
    }

}
