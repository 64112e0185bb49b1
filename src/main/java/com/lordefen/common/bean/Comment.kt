package com.lordefen.common.bean

import androidx.annotation.Keep

/** A comment on a post, with the first of its replies (simpleReplyChild) and their count (replyNum). */
@Keep
class Comment(
    var id: Int = 0,
    var blogId: Int = 0,
    var blogUserId: String = "",
    var userId: String = "",
    var content: String? = null,
    var createTime: String? = null,
    var likeNum: Int = 0,
    var isLike: Int = 0,
    var replyNum: Int = 0,
    var userInfoVo: UserInfoVo = UserInfoVo(),
    var simpleReplyChild: MutableList<SimpleReplyChild>? = null,
)
