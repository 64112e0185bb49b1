package com.lordefen.common.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * A voice match found ("match_result" event): the private channel the call takes place in, both
 * users, their channel data, the call's length (ms) and their distance (m).
 */
@Keep
@Parcelize
class MatchResultBean(
    val privateChannelId: String? = null,
    val lorsaFenBos: List<LorsaFenBo>? = null,
    val lorsaFenUserData: List<LorsaFenUserData>? = null,
    val defaultTime: Double? = null,
    val distance: Double? = null,
) : Parcelable
