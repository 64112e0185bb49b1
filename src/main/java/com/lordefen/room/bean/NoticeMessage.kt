package com.lordefen.room.bean

/** A notice on the public screen (the room's welcome, a rule), in its colour; isRoomNotice marks the room's own. */
class NoticeMessage(
    val message: String,
    noticeColor: String,
    val isRoomNotice: Boolean,
) : RoomMessage(NOTICE) {
    init {
        color = noticeColor
    }
}
