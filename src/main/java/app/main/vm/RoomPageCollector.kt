package app.main.vm

import com.lordefen.common.bean.SearchRoomInfo
import com.lordefen.lib_base.net.Page

import kotlinx.coroutines.flow.FlowCollector

class RoomPageCollector(private val viewModel: MainViewModel) :
    FlowCollector<Page<SearchRoomInfo>> {

    override suspend fun emit(page: Page<SearchRoomInfo>) {
        // UserPageCollector increments this same userPage counter before publishing its
        // page.
        viewModel.userPage++
        viewModel._searchRoom.value = page
    }

}
