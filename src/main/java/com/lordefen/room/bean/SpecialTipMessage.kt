package com.lordefen.room.bean

/** A tip about a user on the public screen (the user's name, then the tip). */
class SpecialTipMessage(val message: String) : RoomMessage(RED_PACKET)
