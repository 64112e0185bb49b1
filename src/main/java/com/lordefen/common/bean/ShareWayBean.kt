package com.lordefen.common.bean

import androidx.annotation.DrawableRes

/** A way to share a room (SMS, Facebook, WhatsApp, copy the link): its id, icon and label. */
class ShareWayBean(
    val id: Int,
    @DrawableRes val icon: Int,
    val name: String,
)
