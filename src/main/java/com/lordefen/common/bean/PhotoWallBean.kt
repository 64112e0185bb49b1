package com.lordefen.common.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * One photo on a user's photo wall. id -1 marks the local "add" entry; isSelected is local edit
 * state.
 */
@Keep
@Parcelize
class PhotoWallBean(
    val id: Int = 0,
    val url: String = "",
    var isSelected: Boolean = false,
) : Parcelable
