package com.lordefen.room.bean

/** A gift sent to a seat: its icon, and its animation when it has one (isEffect). */
class RoomSendGift(
    val seatIndex: Int = 0,
    val giftIcon: String? = null,
    val isEffect: Boolean = false,
    val giftEffects: String? = null,
)
