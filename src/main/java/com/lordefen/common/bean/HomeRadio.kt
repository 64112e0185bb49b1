package com.lordefen.common.bean

import androidx.annotation.Keep

/** The home page's radio rooms (rest/home/radio/channelList). */
@Keep
class HomeRadio(
    val radioChannelList: List<HomeChannelBean>? = null,
)
