package app.music.vm

import com.lordefen.common.bean.UserRoleState
import kotlinx.coroutines.flow.FlowCollector

// RoomViewModel collector. Forwards the channel user role state to the
// room UI flow.

class ChannelUserStateEmitter(private val viewModel: RoomViewModel) :
    FlowCollector<UserRoleState> {
    override suspend fun emit(value: UserRoleState) {
        emitState(value)
    }

    /**
     * Each upstream value is wrapped unchanged in ChannelUserState; nothing is filtered or
     * deduplicated here.
     */
    private suspend fun emitState(state: UserRoleState) {
        viewModel.mutableRoomUIStateOf().emit(RoomUiEvent.ChannelUserState(state))
    }
}
