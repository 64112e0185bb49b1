package com.lordefen.common.bean

import androidx.annotation.Keep
import java.io.Serializable

/** The voice-match entry (VoiceService.getMatchInfo): the user's VIP status, matches left today, open hours. */
@Keep
class MatchInfoBean(
    val vipStatus: Int? = null,
    val todayUserRemainNum: Int? = null,
    val openStartTime: String? = null,
    val openEndTime: String? = null,
) : Serializable
