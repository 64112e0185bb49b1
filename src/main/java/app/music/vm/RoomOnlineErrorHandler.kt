package app.music.vm

import com.blankj.utilcode.util.ToastUtils
import com.lordefen.common.bean.OnlineUserBean
import com.lordefen.lib_base.net.ApiException
import kotlinx.coroutines.flow.FlowCollector

// RoomViewModel catch handler. Emits a null online user list on error and
// toasts the backend's error message.

class RoomOnlineErrorHandler(private val viewModel: RoomViewModel) :
    suspend (FlowCollector<OnlineUserBean>, ApiException) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<OnlineUserBean>,
        error: ApiException,
    ) {
        // A null list tells the UI the fetch failed, distinct from an empty list; the toast
        // follows the emit.
        viewModel.mutableRoomUIStateOf().emit(RoomUiEvent.RoomOnlineUsers(null))
        ToastUtils.showShort(error.msg)
    }
}
