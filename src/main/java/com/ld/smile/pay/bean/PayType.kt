package com.ld.smile.pay.bean

/**
 * Pay ways as the server names them (payWay); any other value is a web checkout.
 */
enum class PayType(val value: String) {
    Google("GOOGLE_PAY")
}
