/*
 * Lists the targets a push notification can link to, giving each an integer code, a description
 * and a detail string.
 */
package app.push.link

/**
 * Codes run from -1 to 11 with none repeated. Several detail strings end in "=" with no value
 * after it.
 */
enum class PushLinkType (val type: Int, val desc: String, detail: String) {
    HOME_LINK (-1, "链接首页", ""),
    NOTHING_LINK (0, "不链接", ""),
    CHANNEL_LINK (1, "链接具体房间", ""),
    PRIVATE_TALK (2, "私聊", ""),
    BLOG_REPLY_NOTICE (3, "评论通知列表", "comment=1"),
    BLOG_LIKE_NOTICE (4, "点赞通知列表", "praise=1"),
    BLOG_DETAIL_LINK (5, "链接动态详情", "blogId="),
    H5_LINK (6, "链接H5网页", "pageUrl="),
    USER_VIP_LINK (7, "VIP界面", "vip=1"),
    RANDOM_CHANNEL_LINK (8, "链接随机房间", "randomChannelId=1"),
    NOBLE_INFO_LINK (9, "某某开通国王爵位的全服系统消息", "nobleId="),
    NOBLE_PERSONAL_LINK (10, "爵位开通个人通知", "0"),
    NOBLE_RENEWAL_LINK (11, "爵位续费个人通知", "nobleId=");
}
