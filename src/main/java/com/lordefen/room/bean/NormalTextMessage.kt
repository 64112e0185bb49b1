package com.lordefen.room.bean

import com.lordefen.common.bean.AitPerson

/** A chat text a user sent to the public screen, with the users it mentions (@). */
class NormalTextMessage(val message: String, val aitPersons: List<AitPerson>? = null) : RoomMessage(TEXT)
