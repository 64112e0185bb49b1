package app.music.vm

import com.blankj.utilcode.util.ToastUtils
import com.lordefen.common.bean.UserParentInfo
import com.lordefen.lib_base.net.ApiException
import com.lordefen.lib_base.net.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

// RoomViewModel catch handler. Resets the mini user info to null and
// toasts the backend's error message.

class MiniUserInfoErrorHandler(private val viewModel: RoomViewModel) :
    suspend (FlowCollector<ApiResponse<UserParentInfo>>, ApiException) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<ApiResponse<UserParentInfo>>,
        error: ApiException,
    ) {
        // Emitting MiniUserInfo(null) lets the UI clear a previously shown user; the toast runs
        // only after this emit returns.
        viewModel.mutableRoomUIStateOf().emit(RoomUiEvent.MiniUserInfo(null))
        ToastUtils.showShort(error.msg)
    }
}
