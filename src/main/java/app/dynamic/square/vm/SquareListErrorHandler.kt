/*
 * Reports a square list load failure through ErrorHandler, then posts it as Failure on
 * squareListLive, unlike SquareListCollector, which writes successes to _squareData.
 */
package app.dynamic.square.vm

import app.lifecycle.ext.ErrorHandler
import app.storage.UIResult as UiResult
import com.lordefen.common.bean.SquareBean
import com.lordefen.lib_base.net.ApiException
import com.lordefen.lib_base.net.Page
import kotlinx.coroutines.flow.FlowCollector

class SquareListErrorHandler(private val viewModel: SquareViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Page<SquareBean>>, ex: ApiException) {
        ErrorHandler.handle(ex)
        viewModel.squareListLive.value = UiResult.Failure(ex)
    }
}
