package app.music.vm

import com.lordefen.common.bean.OnlineUserBean
import kotlinx.coroutines.flow.FlowCollector

// RoomViewModel collector. Forwards the room's online users to the room
// UI flow.

class RoomOnlineEmitter(private val viewModel: RoomViewModel) :
    FlowCollector<OnlineUserBean> {
    override suspend fun emit(value: OnlineUserBean) {
        emitOnline(value)
    }

    private suspend fun emitOnline(bean: OnlineUserBean) {
        // Only channelUserBos is forwarded; RoomOnlineErrorHandler uses the same event with null
        // on failure.
        viewModel.mutableRoomUIStateOf().emit(RoomUiEvent.RoomOnlineUsers(bean.channelUserBos))
    }
}
