package app.main.vm

import kotlinx.coroutines.flow.FlowCollector

/** After an unfollow, publishes the position of the room in its list to unAttentionRoom. */
class UnAttentionRoomHandler(private val viewModel: MainViewModel, private val pos: Int) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        viewModel._unAttentionRoom.value = pos
    }
}
