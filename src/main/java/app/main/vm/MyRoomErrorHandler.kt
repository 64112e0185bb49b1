/*
 * On an API failure loading the room, clears searchText to null and does not pass the error to
 * ErrorHandler.
 */
package app.main.vm

import com.lordefen.common.bean.ChannelInfo
import com.lordefen.lib_base.net.ApiException
import kotlinx.coroutines.flow.FlowCollector

class MyRoomErrorHandler(private val viewModel: MainViewModel) {

    suspend fun handle(collector: FlowCollector<ChannelInfo>, e: ApiException) {
        viewModel.searchText.value = null
    }
}
