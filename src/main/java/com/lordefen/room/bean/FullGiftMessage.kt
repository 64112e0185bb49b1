package com.lordefen.room.bean

/**
 * A gift from a gift box or a parcel (egg) announced to the whole server: the sender, the receiver (if any), the
 * box or egg it came out of, the gift and its count.
 */
class FullGiftMessage(
    userId: String,
    val giftUserName: String,
    val giftUserName2: String,
    val giftName: String,
    val boxIcon: String,
    val giftIcon: String,
    val giftNum: String,
    operateMysteryManFlag: Int,
    targetMysteryManFlag: Int,
) : RoomMessage(TIP) {
    init {
        id = userId
        name = giftUserName
        isOperateMysteryMan = operateMysteryManFlag == 1
        isTargetMysteryMan = targetMysteryManFlag == 1
    }
}
