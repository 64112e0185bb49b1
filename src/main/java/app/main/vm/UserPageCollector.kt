package app.main.vm

import com.lordefen.common.bean.SearchUserInfo
import com.lordefen.lib_base.net.Page

import kotlinx.coroutines.flow.FlowCollector

class UserPageCollector(private val viewModel: MainViewModel) :
    FlowCollector<Page<SearchUserInfo>> {

    override suspend fun emit(page: Page<SearchUserInfo>) {
        // RoomPageCollector increments this same userPage counter before publishing its
        // page.
        viewModel.userPage++
        viewModel._searchUser.value = page
    }

}
