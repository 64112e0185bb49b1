/*
 * Stores each UserParentInfo emitted by a flow in the view model's userInfo state, overwriting the
 * previous value.
 */
package app.mine.vm

import com.lordefen.common.bean.UserParentInfo
import kotlinx.coroutines.flow.FlowCollector

class UserInfoCollector(private val viewModel: MineViewModel) : FlowCollector<UserParentInfo> {
    override suspend fun emit(parentInfo: UserParentInfo) {
        viewModel.userInfo.value = parentInfo
    }
}
