/*
 * Constant tracking event names for the square module: message lists, feed lists, post actions,
 * profile tabs and topics. Each name is a Chinese label that groups a page or area and an action
 * with an underscore.
 */
package app.common

// 广场模块的埋点事件名
object SquareEvent {

    /**
     * These are compile-time consts, so their values are inlined wherever they are used, and
     * changing a value only takes effect in recompiled callers.
     */
    const val COMMENT_LIST = "消息_被评论列表"

    const val PRAISE_LIST = "消息_被点赞列表"

    const val OFFICIAL_LIST = "系统通知"


    const val SQUARE_CHECK_IMG = "动态_图片详情页"

    // 动态列表
    const val SQUARE_SEE_NUM = "动态列表_查看条数"

    const val SQUARE_FOLLOW_LIST = "动态列表_关注列表"

    const val SQUARE_REFERRAL_LIST = "动态列表_推荐"

    const val PUBLISH_SQUARE = "动态列表_发布按钮"

    const val SQUARE_SHARE = "动态_分享"

    const val SQUARE_COMMENT = "动态_评论"

    const val SQUARE_LIKE = "动态_点赞"

    const val SQUARE_LIKE_COMMENT = "动态_评论点赞"

    const val SQUARE_REPORT = "动态_举报"

    const val SQUARE_DETAIL = "进入动态详情页"

    const val USER_TAB_PERSONAL = "个人主页_个人资料tab访问"

    const val USER_TAB_SQUARE = "个人主页_动态tab访问"

    // 话题
    const val SQUARE_TOPIC_LIST_DETAIL = "话题列表_进入话题详情"

    const val SQUARE_TOPIC_DETAIL = "动态_进入话题详情"

    const val SQUARE_USER_DETAIL = "动态_进入个人资料"

    const val SQUARE_TOPIC_DETAIL_FOLLOW = "话题详情_关注话题"

    const val SQUARE_TOPIC_PUBLISH = "话题详情_发表按钮"

    const val SQUARE_PUBLISH_ADD_TOPIC = "发布_添加话题"
}
