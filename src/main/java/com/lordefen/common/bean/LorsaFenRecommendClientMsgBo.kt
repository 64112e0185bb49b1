package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * A voice-call invite ("voice_invite" event): who calls, whether the invite is to be shown in the
 * foreground, and the seconds left to answer (0: the invite is over).
 */
@Keep
class LorsaFenRecommendClientMsgBo(
    val sourceLorsaFenBo: LorsaFenBo? = null,
    val initialForeground: Boolean = false,
    val countDownTime: Int = 0,
)
