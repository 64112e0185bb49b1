/*
 * Handles API failures for the list of visited channels by reporting the exception through
 * ErrorHandler, then clearing matchInfoBean to null.
 */
package app.main.vm

import app.lifecycle.ext.ErrorHandler
import com.lordefen.common.bean.HomeChannelBean
import com.lordefen.lib_base.net.ApiException
import kotlinx.coroutines.flow.FlowCollector

class VisitChannelsErrorHandler(private val viewModel: MainViewModel) {

    suspend fun handleError(collector: FlowCollector<List<HomeChannelBean>>, e: ApiException) {
        ErrorHandler.handleApiException(e)
        viewModel.matchInfoBean.value = null
    }
}
