package com.lordefen.room.bean

/** A user's win in a room game (betting), announced to the rooms of its banner: the user, the diamonds won and the game's icon. */
class BetMessage(
    userId: String,
    nickname: String,
    val amount: Long,
    val icon: String?,
) : RoomMessage(CARD) {
    init {
        id = userId
        name = nickname
    }
}
