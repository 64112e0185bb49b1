package app.music.vm

import com.lordefen.common.bean.InfoAndTaskBean
import com.lordefen.common.bean.SeatUser
import com.lordefen.common.bean.TopRankBean
import com.lordefen.common.bean.UserInfo
import com.lordefen.common.bean.UserRoleState

/** The room's one-off answers that its dialogs collect from [RoomViewModel.mutableRoomUIStateOf]. */
sealed class RoomUiEvent {
    /** The room's online users; null when the fetch failed. */
    class RoomOnlineUsers(val users: List<SeatUser>?) : RoomUiEvent()

    /** A user's mini profile for the user's card; null when the fetch failed. */
    class MiniUserInfo(val userInfo: UserInfo?) : RoomUiEvent()

    /** A user's role and states in the room. */
    class ChannelUserState(val roleState: UserRoleState) : RoomUiEvent()

    /** The star anchor's tasks. */
    class InfoAndTask(val infoAndTask: InfoAndTaskBean) : RoomUiEvent()

    /** A page of the gift ranking (0 today, 1 this week, 2 this month) and its ranking; null when the fetch failed. */
    class Ranking(val ranking: Pair<Int, TopRankBean?>) : RoomUiEvent()
}
