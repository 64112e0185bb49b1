package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * A like notice: who liked (userInfoVo), when, and what. type 0 = a like on a moment, other values
 * = a like on a comment. blogType tells the moment's kind (0 text, 1 and 2 pictures, 4 voice);
 * blogStatics holds its media as JSON and blogContent its text.
 */
@Keep
class MsgParise(
    val blogId: Int = 0,
    val createTime: String? = null,
    val type: Int = 0,
    val blogType: Int = 0,
    val blogStatics: String? = null,
    val blogContent: String? = null,
    val userInfoVo: UserInfo = UserInfo(),
)
