/*
 * Stores each UserParentInfo emitted by a flow in the view model's userInfoBean state, overwriting
 * the previous value.
 */
package app.mine.vm

import com.lordefen.common.bean.UserParentInfo
import kotlinx.coroutines.flow.FlowCollector

class ParentInfoCollector(private val viewModel: MineViewModel) : FlowCollector<UserParentInfo> {
    override suspend fun emit(userInfo: UserParentInfo) {
        viewModel.userInfoBean.value = userInfo
    }
}
