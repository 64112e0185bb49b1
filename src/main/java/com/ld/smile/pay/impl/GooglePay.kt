/*
 * Google Play payment for SmilePay. startPay checks, in order, the activity, Google service
 * support, the product id and the order number. The first check that fails is reported as an
 * ApiException through payCallback on the main thread, and the method returns. When every check
 * passes, the call goes to GooglePayHelper, which gets the same callback. release clears the base
 * state first and then the helper.
 */
package com.ld.smile.pay.impl

import com.ld.smile.pay.bean.LDOrderInfo
import com.ld.smile.pay.bean.PayType
import com.lordefen.lib_base.net.ApiException

import app.rennevia.DinoUtils
import com.blankj.utilcode.util.StringUtils
import app.pay.google.GooglePayHelper
import pay.util.runMain

class GooglePay : SmilePay() {
    private var payHelper: GooglePayHelper? = GooglePayHelper.getInstance()
    override fun startPay(productId: String?, data: LDOrderInfo) {
        // The activity may no longer be held, and without it no purchase flow can be launched.
        val context = activityRef?.get()
        if (context == null) {
            runMain {
                payCallback?.onPayError(ApiException("context is null"))
            }
            return
        }

        if (!DinoUtils.isSupportGoogle(context)) {
            runMain {
                payCallback?.onPayError(ApiException(StringUtils.getString(com.lordefen.common.R.string.google_service)))
            }
            return
        }
        if (productId.isNullOrBlank()) {
            runMain {
                payCallback?.onPayError(ApiException(-1, "productId is null"))
            }
            return
        }
        // A missing orderResult and a null orderNo both become an empty string, so both fail the
        // blank check below.
        val orderId = data.orderResult?.orderNo.orEmpty()
        if (orderId.isBlank()) {
            runMain {
                payCallback?.onPayError(ApiException(-1, "orderNo is null"))
            }
            return
        }

        // productId is known to be non-blank here, so orEmpty only satisfies the non-null
        // parameter type.
        payHelper?.launchPay(context, productId.orEmpty(), orderId, payCallback)
    }

    override fun getPayType(): String {
        return PayType.Google.value
    }

    override fun release() {
        super.release()
        payHelper?.release()
    }

}
