package com.lordefen.common.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** A voice match found ("match_result" event): the private channel the call takes place in. */
@Keep
@Parcelize
class MatchResultBean(
    val privateChannelId: String? = null,
) : Parcelable
