package com.lordefen.room.bean

import com.lordefen.common.bean.RenneVia
import com.lordefen.common.bean.SeatUser

/** A face played on a seat: the seat's user and the face. */
class RenneViaMessageBean(
    val seatInfo: SeatUser?,
    val renneVia: RenneVia,
) {
    /** The public screen's message for the face, from its user. */
    fun toScreenMessage(): RoomMessage = AnimFaceMessage(renneVia).apply {
        id = seatInfo?.userId
        name = seatInfo?.nickname
        color = seatInfo?.nicknameColor
        isMysteryMan = seatInfo?.isMysteryMan == true
    }
}
