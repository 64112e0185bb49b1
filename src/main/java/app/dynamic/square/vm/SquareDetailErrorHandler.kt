/*
 * On an ApiException while loading a square detail, passes it to the shared ErrorHandler first,
 * then posts it as Failure on squareDetailLive.
 */
package app.dynamic.square.vm

import app.lifecycle.ext.ErrorHandler
import app.storage.UIResult as UiResult
import com.lordefen.common.bean.SquareBean
import com.lordefen.lib_base.net.ApiException
import kotlinx.coroutines.flow.FlowCollector

class SquareDetailErrorHandler(private val viewModel: SquareViewModel) {

    suspend operator fun invoke(collector: FlowCollector<SquareBean>, ex: ApiException) {
        ErrorHandler.handle(ex)
        viewModel.squareDetailLive.value = UiResult.Failure(ex)

    }
}
