package com.lordefen.common.bean

import androidx.annotation.Keep

/** A user's new level, as the server-wide notice tells it: the user, the level and its flag animation. */
@Keep
class MedalLevelBean(
    val nickname: String? = null,
    val levelId: Int = 0,
    val flagUrl: String? = null,
)
