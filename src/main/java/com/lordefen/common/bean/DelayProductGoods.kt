package com.lordefen.common.bean

import androidx.annotation.Keep

/** The call extensions on sale (VoiceService.getDelayGoods). */
@Keep
class DelayProductGoods(val delayGoods: List<DelayGoods>? = null)
