/*
 * On an API failure loading followed channels, reports the exception through ErrorHandler and
 * clears matchInfoBean so observers see null rather than a stale page.
 */
package app.main.vm

import app.lifecycle.ext.ErrorHandler
import com.lordefen.common.bean.HomeChannelBean
import com.lordefen.lib_base.net.ApiException
import com.lordefen.lib_base.net.Page
import kotlinx.coroutines.flow.FlowCollector

class FollowChannelsErrorHandler(private val viewModel: MainViewModel) {

    suspend fun handle(collector: FlowCollector<Page<HomeChannelBean>>, e: ApiException) {
        ErrorHandler.handleApiException(e)
        viewModel.matchInfoBean.value = null
    }
}
