package com.lordefen.common.bean

import androidx.annotation.Keep

/** A reply under a comment: who wrote it, and whom it answers when it answers another reply (parentNickname). */
@Keep
class SimpleReplyChild(
    var id: Int = 0,
    var blogId: Int = 0,
    var blogUserId: String = "",
    var replyId: Int = 0,
    var userId: String = "",
    var nickname: String = "",
    var parentUserId: String? = null,
    var parentNickname: String? = null,
    var content: String? = null,
    var createTime: String? = null,
)
