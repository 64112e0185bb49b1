package app.music.vm

import com.lordefen.common.bean.UserParentInfo
import kotlinx.coroutines.flow.FlowCollector

// RoomViewModel collector. Forwards the fetched user info to the room
// UI flow.

class MiniUserInfoEmitter(private val viewModel: RoomViewModel) :
    FlowCollector<UserParentInfo> {
    override suspend fun emit(value: UserParentInfo) {
        emitInfo(value)
    }

    /**
     * Only info.userInfo is forwarded; the error handler sends MiniUserInfo(null) through this
     * same event type.
     */
    private suspend fun emitInfo(info: UserParentInfo) {
        viewModel.mutableRoomUIStateOf().emit(RoomUiEvent.MiniUserInfo(info.userInfo))
    }
}
