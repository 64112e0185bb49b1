package com.lordefen.common.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/** One row of the party grid: a room (type 1) or a row of banners (type 0). */
class NewsPartyBean(
    val type: Int,
    val channel: HomeChannelBean? = null,
    val bannerList: List<BannerBean>? = null,
) : MultiItemEntity {
    override val itemType: Int
        get() = type
}
