package com.lordefen.common.bean

import androidx.annotation.Keep

/** A game room matched for a banner; without one, channelTemplateId names the template to create it from. */
@Keep
class MatchGameRoom(
    val channelBo: ChannelInstanceBean? = null,
    val channelTemplateId: Int? = null,
)
