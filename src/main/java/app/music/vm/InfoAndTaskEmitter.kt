package app.music.vm

import com.lordefen.common.bean.InfoAndTaskBean
import kotlinx.coroutines.flow.FlowCollector

// RoomViewModel collector. Forwards the info and task bean to the room
// UI flow.

class InfoAndTaskEmitter(private val viewModel: RoomViewModel) :
    FlowCollector<InfoAndTaskBean> {
    override suspend fun emit(value: InfoAndTaskBean) {
        emitInfoAndTask(value)
    }

    /**
     * The whole bean is forwarded as is, unlike the other emitters, which unwrap a single field.
     */
    private suspend fun emitInfoAndTask(bean: InfoAndTaskBean) {
        viewModel.mutableRoomUIStateOf().emit(RoomUiEvent.InfoAndTask(bean))
    }
}
