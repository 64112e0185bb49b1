package com.lordefen.common.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * The voice-match entry (VoiceService.getMatchInfo): the user's VIP status, matches left today, open
 * hours; nowOpenStatus 0 while closed (openStatus 1: closed outside its hours, else under
 * maintenance); isTodayUse 0 while not used today (the main screen then shows its guide).
 */
@Keep
@Parcelize
class MatchInfoBean(
    val vipStatus: Int? = null,
    val todayUserRemainNum: Int? = null,
    val openStartTime: String? = null,
    val openEndTime: String? = null,
    val nowOpenStatus: Int? = null,
    val openStatus: Int? = null,
    val isTodayUse: Int? = null,
) : Parcelable
