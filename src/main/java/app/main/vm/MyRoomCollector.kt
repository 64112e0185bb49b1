/*
 * Publishes each emitted ChannelInfo on searchText, replacing whatever value it held before.
 */
package app.main.vm

import com.lordefen.common.bean.ChannelInfo
import kotlinx.coroutines.flow.FlowCollector

class MyRoomCollector(private val viewModel: MainViewModel) : FlowCollector<ChannelInfo> {

    override suspend fun emit(value: ChannelInfo) {
        viewModel.searchText.value = value
    }
}
