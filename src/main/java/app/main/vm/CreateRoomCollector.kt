/*
 * Forwards each created room from the flow into the view model's state.
 */
package app.main.vm

import com.lordefen.common.bean.ChannelInfo
import kotlinx.coroutines.flow.FlowCollector

/** Publishes the new room to channelInfo. */
class CreateRoomCollector(private val viewModel: MainViewModel) : FlowCollector<ChannelInfo> {
    override suspend fun emit(value: ChannelInfo) {
        // Replaces any earlier room.
        viewModel._channelInfo.value = value
    }
}
