package com.lordefen.room.bean

/** A user became an honored guest of the room. */
class HonorMessage(userId: String?, nickname: String?) : RoomMessage(SYSTEM) {
    init {
        id = userId
        name = nickname
    }
}
