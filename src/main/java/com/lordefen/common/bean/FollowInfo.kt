package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * One row of the follow, fans or friend lists. userFollowState: 1 = followed, 2 = mutual, other
 * values = not followed.
 */
@Keep
class FollowInfo(
    val userId: String = "",
    val nickname: String = "",
    val avatarUrl: String? = null,
    val gender: Int = 0,
    val nicknameColor: String? = null,
    val userFollowState: Int = 0,
)
