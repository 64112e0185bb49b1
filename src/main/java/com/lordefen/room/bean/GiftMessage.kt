package com.lordefen.room.bean

/** A gift sent in the room, on the public screen: who sent how many of which gift (or gift box) to whom. */
class GiftMessage(
    val giftUserName: String?,
    val giftUserName2: String?,
    val giftIcon: String?,
    val giftNum: String,
    val isGiftBox: Boolean,
) : RoomMessage(GIFT)
