package com.lordefen.common.bean

import androidx.annotation.Keep

/** The user's wallet: the diamond and token (crystal) balances. */
@Keep
class WalletBean(
    val diamondsAmount: Double = 0.0,
    val crystalAmount: Float = 0F,
)
