package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * A gift out of a parcel (egg) announced to the whole server (EGG_GIFT, "global_parcel"): the user, the egg, the gift
 * and its count; channelBannerIds (comma-separated) the activity banners of the rooms that show it, none: every room.
 */
@Keep
class EggGiftNotice(
    val userId: String? = null,
    val nickname: String? = null,
    val eggIcon: String? = null,
    val giftIcon: String? = null,
    val count: Int = 0,
    val channelBannerIds: String? = null,
)
