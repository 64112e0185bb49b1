package com.lordefen.common.bean

import androidx.annotation.Keep

/** The answer to using a prop: the diamond balance left. */
@Keep
class UseProps(
    val diamondsAmount: Double = 0.0,
)
