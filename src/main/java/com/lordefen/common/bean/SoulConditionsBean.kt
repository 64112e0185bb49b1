package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * Soul-match filter switches, each 1 for on and 0 for off, and the user's VIP status.
 */
@Keep
class SoulConditionsBean(
    val vipStatus: Int = 0,
    val hasOnlyOnline: Int = 0,
    val hasShowLocation: Int = 0,
    val hasOnlyOppositeSex: Int = 0,
)
