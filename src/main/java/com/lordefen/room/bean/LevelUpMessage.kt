package com.lordefen.room.bean

/** A user reached a new wealth level (accountLevel); isAllShow 1: the server-wide notice of another room. */
class LevelUpMessage(
    userId: String?,
    nickname: String?,
    val accountLevel: Int,
    val isAllShow: Int,
    mysteryManFlag: Int,
) : RoomMessage(VOICE) {
    init {
        id = userId
        name = nickname
        isMysteryMan = mysteryManFlag == 1
    }
}
