package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * A user's new level, as the server-wide notice tells it: the user, the level and its flag animation; the room it
 * happened in, and isAllShow 1 when other rooms show it too.
 */
@Keep
class MedalLevelBean(
    val userId: String? = null,
    val nickname: String? = null,
    val levelId: Int = 0,
    val flagUrl: String? = null,
    val channelId: String? = null,
    val isAllShow: Int = 0,
    val mysteryManFlag: Int? = null,
)
