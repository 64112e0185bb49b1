/*
 * Reports an ApiException from the private channel request through ErrorHandler. It then sets the
 * view model's userPage to null and leaves followChannelIndex unchanged.
 */
package app.main.vm

import com.lordefen.common.bean.HomeChannelBean
import com.lordefen.lib_base.net.ApiException
import com.lordefen.lib_base.net.Page
import app.lifecycle.ext.ErrorHandler
import kotlinx.coroutines.flow.FlowCollector

class PrivateChannelErrorHandler(private val viewModel: MainViewModel) {
    suspend operator fun invoke(flowCollector: FlowCollector<Page<HomeChannelBean>>, e: ApiException) {
        ErrorHandler.handleError(e)
        viewModel.userPage.value = null
    }
}
