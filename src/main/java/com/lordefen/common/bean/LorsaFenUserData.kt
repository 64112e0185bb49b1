package com.lordefen.common.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** One side of a voice-match call: its RTC account and token for the channel, and whether it follows the other. */
@Keep
@Parcelize
class LorsaFenUserData(
    val userId: String? = null,
    val accountId: Int? = null,
    val channelToken: String? = null,
    var followStatus: Int? = null,
) : Parcelable
