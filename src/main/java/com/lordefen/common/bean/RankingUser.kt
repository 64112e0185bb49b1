package com.lordefen.common.bean

import androidx.annotation.Keep

/** One user of a room gift ranking; rank 1 to 3 are the top places, charge the value. */
@Keep
class RankingUser(
    val userId: String? = null,
    val nickname: String? = null,
    val avatarUrl: String? = null,
    val isAnonymousUser: Boolean = false,
    val rank: Int = 0,
    var charge: Long = 0L,
)
