package app.music.vm

import com.lordefen.common.bean.SeatUser

/** The room's one-off answers that its dialogs collect from [RoomViewModel.mutableRoomUIStateOf]. */
sealed class RoomUiEvent {
    /** The room's online users; null when the fetch failed. */
    class RoomOnlineUsers(val users: List<SeatUser>?) : RoomUiEvent()
}
