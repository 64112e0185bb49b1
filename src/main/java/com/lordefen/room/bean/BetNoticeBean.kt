package com.lordefen.room.bean

import androidx.annotation.Keep

/**
 * A win in a room game announced to the whole server (the global channel's ROOM_BETTING notice, "full_betting"):
 * the user, the diamonds won, the game's icon and the activity banners (comma-separated ids) of the rooms that show it.
 */
@Keep
class BetNoticeBean(
    val userId: String? = null,
    val nickname: String? = null,
    val amount: Long = 0L,
    val icon: String? = null,
    val channelBannerIds: String? = null,
)
