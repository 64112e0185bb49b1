package com.lordefen.common.bean

import androidx.annotation.Keep
import app.push.link.Gender

/** The author of a post or comment as the square shows it. certType < 0: no certification icon. */
@Keep
class UserInfoVo(
    var userId: String = "",
    var accountId: Long = 0L,
    var nickname: String = "",
    var avatarUrl: String = "",
    var gender: Gender = Gender.Unknown,
    var birthday: String? = null,
    var level: Int = 0,
    var isGrayLevel: Boolean = false,
    var certContent: String? = null,
    var certType: Int = -1,
)
