package com.lordefen.common.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** One gift on a user's gift wall: the gift, its value and how many were received. */
@Keep
@Parcelize
class GiftWall(
    val name: String? = null,
    val iconUrl: String? = null,
    val value: Int = 0,
    val giftNum: Int = 0,
) : Parcelable
