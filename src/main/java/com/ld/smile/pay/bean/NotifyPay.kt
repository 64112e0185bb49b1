package com.ld.smile.pay.bean

/**
 * Answer of rest/otherPay/google/notify: the price the client reports as revenue.
 */
data class NotifyPay(val cliPrice: String?)
