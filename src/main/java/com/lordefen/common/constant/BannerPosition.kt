package com.lordefen.common.constant

/** Where a top banner of the party tab shows (BannerBean.bannerIndex): the left or the right card. */
enum class BannerPosition(val code: Int) {
    TOP_BANNER_LEFT(1),
    TOP_BANNER_RIGHT(2),
}
