package com.lordefen.common.bean

import androidx.annotation.Keep

/** The backgrounds a room's owner can choose from (their picture addresses). */
@Keep
class RoomBgBean(
    val backgroundList: List<String> = emptyList(),
)
