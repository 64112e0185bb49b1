package com.lordefen.room.bean

/** A chat text a user sent to the public screen. */
class NormalTextMessage(val message: String) : RoomMessage(TEXT)
