package com.lordefen.common.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * The user's own fans-club seal: its name and optional custom image, member totals, and
 * editStatus (0 = draft). Parcelable so it can be handed to the edit screen.
 */
@Keep
@Parcelize
class FansSealBean(
    val id: Int? = null,
    val name: String? = null,
    val customMadeUrl: String? = null,
    val fansTotal: Int? = null,
    val weekFansNum: Int? = null,
    val editStatus: Int? = null,
) : Parcelable
