package app.music.vm

import com.lordefen.room.manager.RoomManager
import kotlinx.coroutines.flow.FlowCollector

// RoomViewModel collector. When the flag is set, RoomManager is notified
// before the flag is forwarded to the room UI flow.

class RoomFlagEmitter(
    private val flag: Boolean,
    private val viewModel: RoomViewModel,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        emitFlag(value)
    }

    private suspend fun emitFlag(it: Unit) {
        // RoomManager is notified before the UI event goes out; when flag is false only the
        // RoomFlag(false) event is emitted.
        if (flag) {
            RoomManager.getInstance().handleRoomFlag()
        }
        viewModel.mutableRoomUIStateOf().emit(RoomUiEvent.RoomFlag(flag))
    }
}
