package com.lordefen.common.bean

import androidx.annotation.DrawableRes

/**
 * An entry of the room's settings panel: its id (what a tap does), icon and title (both change with a toggle),
 * whether only the room's managers see it, and whether it shows a red point.
 */
class SetGuideBean(
    val id: Int,
    @DrawableRes var img: Int,
    var title: String,
    val isManagement: Boolean,
    var hasRedPoint: Boolean,
)
