package com.lordefen.common.bean

import androidx.annotation.Keep

/** The home page's top banners (rest/home/topBanner). */
@Keep
class HomeBanner(
    val bannerList: List<BannerBean>? = null,
)
