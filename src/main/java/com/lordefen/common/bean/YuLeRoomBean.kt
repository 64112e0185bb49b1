package com.lordefen.common.bean

import androidx.annotation.Keep

/** The rooms of one party tag with the banners placed among them (bannerIndex). */
@Keep
class YuLeRoomBean(
    val channelList: List<HomeChannelBean>? = null,
    val bannerList: List<BannerBean>? = null,
)
