package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * One banner: its place (bannerIndex, see BannerPosition), picture and title, and where a tap leads
 * (linkType, see BannerLinkType, with linkParam and for rooms channelInstanceId).
 */
@Keep
class BannerBean(
    val id: Int? = null,
    val bannerIndex: Int? = null,
    val bannerImg: String? = null,
    val bannerTitle: String? = null,
    val linkType: Int? = null,
    val linkParam: String? = null,
    val channelInstanceId: String? = null,
)
