package com.lordefen.room.bean

/** A picture a user sent to the public screen, by its url. */
class ImageMessage(val url: String) : RoomMessage(IMAGE)
