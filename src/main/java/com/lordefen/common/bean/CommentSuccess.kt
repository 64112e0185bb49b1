package com.lordefen.common.bean

import androidx.annotation.Keep

/** The server's answer to a comment: the new comment (replyType 0) or the new reply, and its author. */
@Keep
class CommentSuccess(
    var userBlogReply: Comment? = null,
    var userBlogReplyChild: SimpleReplyChild? = null,
    var userInfoVo: UserInfoVo = UserInfoVo(),
)
