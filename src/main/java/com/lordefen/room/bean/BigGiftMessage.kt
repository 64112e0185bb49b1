package com.lordefen.room.bean

/**
 * A big gift announced to the whole server, on the public screen: name is the room it was sent in; the sender
 * (giftUserId, giftUserName), the receiver (giftUserId2, giftUserName2), the gift, its count and its box, if any.
 */
class BigGiftMessage(
    userId: String,
    roomName: String,
    val giftUserId: String,
    val giftUserName: String?,
    val giftUserId2: String?,
    val giftUserName2: String?,
    val giftIcon: String?,
    val giftNum: String,
    val boxIcon: String?,
    operateMysteryManFlag: Int,
    targetMysteryManFlag: Int,
    val giveType: Int?,
) : RoomMessage(VIDEO) {
    val isGiftBox: Boolean get() = !boxIcon.isNullOrBlank()

    init {
        id = userId
        name = roomName
        isOperateMysteryMan = operateMysteryManFlag == 1
        isTargetMysteryMan = targetMysteryManFlag == 1
    }
}
