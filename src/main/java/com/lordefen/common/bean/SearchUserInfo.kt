package com.lordefen.common.bean

import androidx.annotation.Keep

/** One user found by a search; gender 2 is female; lightingStatus "0" shows the level icon grey. */
@Keep
class SearchUserInfo(
    val userId: String? = null,
    val accountId: String? = null,
    val nickname: String? = null,
    val avatarUrl: String? = null,
    val birthday: String? = null,
    val area: String? = null,
    val gender: Int? = null,
    val level: Int? = null,
    val lightingStatus: String? = null,
    var userFollowState: Int? = null,
)
