package app.music.vm

import com.lordefen.common.bean.UserRoleState
import com.lordefen.lib_base.net.ApiException
import kotlinx.coroutines.flow.FlowCollector

// RoomViewModel catch handler for the channel user state request.
// Errors are ignored.

class ChannelUserStateErrorHandler :
    suspend (FlowCollector<UserRoleState>, ApiException) -> Unit {
    /**
     * Deliberately emits nothing, so a failed request sends no ChannelUserState event to the room
     * UI flow.
     */
    override suspend fun invoke(
        collector: FlowCollector<UserRoleState>,
        error: ApiException,
    ) {
    }
}
