package com.lordefen.room.base

import com.lordefen.common.bean.FreeGiftBean
import com.lordefen.common.bean.InfoAndTaskBean
import com.lordefen.common.bean.MedalLevelBean
import com.lordefen.common.bean.MusicBean
import com.lordefen.common.bean.SeatUser
import com.lordefen.room.bean.RoomMessage
import com.lordefen.room.bean.RoomSendGift
import com.lordefen.room.widget.seat.IRoomController

/**
 * A part of the room screen that RoomManager tells of the room's events; each event does nothing unless the part
 * overrides it.
 */
interface IRoomComponent {
    fun attach(roomController: IRoomController) {}

    fun detach() {}

    /** The seats changed. */
    fun onSeatsUserChanged() {}

    /** The user's own role or states changed. */
    fun onRoleChange(seatUser: SeatUser) {}

    /** A user entered the room. */
    fun onJoinRoom(user: SeatUser) {}

    /** The users below the seats changed (game rooms). */
    fun onMicroDownUser() {}

    /** New messages on the public screen. */
    fun onRoomMessage(vararg roomMessage: RoomMessage) {}

    /** Show the room's messages again from RoomManager's list. */
    fun resetMessages() {}

    /** A user reached a new level (its animation). */
    fun onLevelUp(level: MedalLevelBean) {}

    /** Gifts sent to seats (their animations or icons). */
    fun onSendGift(gifts: List<RoomSendGift>) {}

    fun freeGift(bean: FreeGiftBean?) {}

    fun freeGiftCountDown(state: Int) {}

    fun taskInfo(bean: InfoAndTaskBean?) {}

    /** The song the user plays into the room changed (null: none). */
    fun onRoomMusic(music: MusicBean?) {}

    fun loadGame(path: String?) {}
}
