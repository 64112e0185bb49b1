package com.lordefen.common.bean

import androidx.annotation.Keep

/** A room gift ranking: the ranked users and the current user's own place. */
@Keep
class TopRankBean(
    val rankingUserBoList: List<RankingUser>? = null,
    val rankingUserBo: RankingUser? = null,
)
