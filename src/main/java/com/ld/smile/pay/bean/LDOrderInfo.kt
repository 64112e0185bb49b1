package com.ld.smile.pay.bean

/**
 * Answer of rest/otherPay/createOrder: the server's order and, for a web checkout, its page.
 */
data class LDOrderInfo(val orderResult: OrderResult?, val paymentUrl: String?) {
    data class OrderResult(val orderNo: String?)
}
