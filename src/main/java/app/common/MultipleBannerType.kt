package app.common

/**
 * The two banner types need different Int values. A new type needs a number not already used here.
 */
object MultipleBannerType {

    /**
     * 主播 Banner
     */
    const val BANNER_ANCHOR = 0

    /**
     * 免费礼物 Banner
     */
    const val BANNER_FREE_GIFT = 1


}
