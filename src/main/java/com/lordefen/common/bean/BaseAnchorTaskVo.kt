package com.lordefen.common.bean

import androidx.annotation.Keep

/** One anchor task: its icon and text, progress nowValue of targetValue, and whether it is done. */
@Keep
class BaseAnchorTaskVo(
    val icon: String? = null,
    val desc: String? = null,
    val nowValue: Int? = null,
    val targetValue: Int? = null,
    val hasFinish: Boolean? = null,
)
