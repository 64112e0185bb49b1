/*
 * Routes each emitted UserInfo into a MineViewModel holder chosen by the ConfigKey given at
 * construction.
 */
package app.mine.vm

import com.lordefen.common.bean.UserInfo
import app.push.link.ConfigKey
import kotlinx.coroutines.flow.FlowCollector

class UserInfoCollector(
    private val key: ConfigKey,
    private val viewModel: MineViewModel,
) : FlowCollector<UserInfo> {
    override suspend fun emit(value: UserInfo) {
        // TAG and PICTURE_WALL publish only their list field; any other key publishes the whole
        // UserInfo.
        when (key) {
            ConfigKey.TAG -> MineViewModel.tagInfoOf(viewModel).value = value.tagInfos
            ConfigKey.PICTURE_WALL -> MineViewModel.picWallInfoOf(viewModel).value = value.pictureWalls
            else -> MineViewModel.updateUserInfoOf(viewModel).value = value
        }
    }
}
