/*
 * On an API failure loading home tags, sets _yuleArea to null without passing the error to
 * ErrorHandler.
 */
package app.main.vm

import com.lordefen.common.bean.HomeTag
import com.lordefen.lib_base.net.ApiException
import kotlinx.coroutines.flow.FlowCollector

class HomeTagListErrorHandler(private val viewModel: MainViewModel) {

    suspend fun handle(collector: FlowCollector<HomeTag>, e: ApiException) {
        viewModel._yuleArea.value = null
    }
}
