package com.lordefen.room.bean

import com.lordefen.common.bean.RenneVia

/** A seat face (big sticker) a user played, shown on the public screen once it has played. */
class AnimFaceMessage(val renneVia: RenneVia) : RoomMessage(ANIM_FACE)
