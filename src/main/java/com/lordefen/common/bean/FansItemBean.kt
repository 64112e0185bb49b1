package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * One member of the user's fans club: the member (userId, userInfoBo), the days in the club and
 * the member's seal (level, name, optional custom image).
 */
@Keep
class FansItemBean(
    val userId: String? = null,
    val userInfoBo: UserInfo? = null,
    val subDay: Int = 0,
    val sealLevel: Int? = null,
    val fansSealName: String? = null,
    val customMadeUrl: String? = null,
)
