package com.ld.smile.pay.bean

/**
 * Answer of rest/otherPay/payChannels. Only passed through to callers; no member is read in the
 * tree (the recharge screens that would read it are missing).
 */
class PayBean
