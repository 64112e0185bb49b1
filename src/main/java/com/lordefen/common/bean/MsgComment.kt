package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * A comment notice on one of the user's moments: who (userInfoVo), when (createTime) and on which
 * moment (blogId). userRole 0 = a comment on the moment, other values = a reply to a comment.
 */
@Keep
class MsgComment(
    val blogId: Int = 0,
    val createTime: String? = null,
    val userRole: Int = 0,
    val userInfoVo: UserInfo = UserInfo(),
)
