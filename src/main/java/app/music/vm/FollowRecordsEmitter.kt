package app.music.vm

import com.lordefen.common.bean.FollowInfo
import com.lordefen.lib_base.net.Page
import kotlinx.coroutines.flow.FlowCollector

// RoomViewModel collector. Forwards the records of a follow page to the
// room UI flow.

class FollowRecordsEmitter(private val viewModel: RoomViewModel) : FlowCollector<Page<FollowInfo>> {
    override suspend fun emit(value: Page<FollowInfo>) {
        emitPage(value)
    }

    /**
     * Only page.records reaches the UI; any other fields of the page are dropped here.
     */
    private suspend fun emitPage(page: Page<FollowInfo>) {
        viewModel.mutableRoomUIStateOf().emit(RoomUiEvent.FollowRecords(page.records))
    }
}
