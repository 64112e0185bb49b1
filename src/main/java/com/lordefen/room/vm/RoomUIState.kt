package com.lordefen.room.vm

import com.lordefen.common.bean.ActiveBean
import com.lordefen.common.bean.InfoAndTaskBean
import com.lordefen.common.bean.JoinRoomBean

/** What the room screen's model tells the screen. */
sealed class RoomUIState {
    /** The join's answer: the room to enter, or null when the join failed. */
    class JoinResult(val data: JoinRoomBean?) : RoomUIState()

    /** The room is locked and the password sent was wrong or missing: the screen asks for it. */
    object NeedPassword : RoomUIState()

    /** The room was followed. */
    object FollowSuccess : RoomUIState()

    /** The room's activity banners. */
    class RoomBanner(val data: ActiveBean) : RoomUIState()

    /** Back to the room: the star anchor's tasks as they are now. */
    class BackRoomSuccess(val anchorTask: InfoAndTaskBean?) : RoomUIState()
}
