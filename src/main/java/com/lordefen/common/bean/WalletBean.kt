package com.lordefen.common.bean

import androidx.annotation.Keep

/** The user's wallet: the diamond balance. */
@Keep
class WalletBean(
    val diamondsAmount: Double = 0.0,
)
