package com.lordefen.common.bean

import androidx.annotation.Keep

/** How many server-wide broadcasts a prop has been used for. */
@Keep
class BroadCastNum(
    val totalPropsBroadcastNum: Int = 0,
)
