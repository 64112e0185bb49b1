package com.lordefen.common.bean

/**
 * The kind of a server-wide notice on the global RTM channel (GlobalNotice.noticeType), sent as its [code]
 * (NoticeAdapter). The server's numbering is not in the tree: the codes follow the order NoticeAdapter lists them.
 */
enum class NoticeType(val code: Int) {
    BOX_GIFT(1),
    EGG_GIFT(2),
    USER_LEVEL_NOTICE(3),
    BIG_GIFT(4),
    FREE_GIFT(5),
    BADGE_LEVEL_NOTICE(6),
    ROOM_RANK(7),
    ROOM_PK_GIFT(8),
    ROOM_PK_CREATE(9),
    ROOM_PK_RESULT(10),
    ROOM_BETTING(11),
    SEND_PROPS_BROADCAST(12),
    NOBLE_PUBLIC_SCREEN(13),
    NOBLE_FLOATING_SCREEN(14),
    UNKNOWN(-1)
}
