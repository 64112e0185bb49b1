/*
 * Publishes a loaded square detail as Success on squareDetailLive, then asks the view model to
 * refresh that square's status by its id.
 */
package app.dynamic.square.vm

import app.storage.UIResult as UiResult
import com.lordefen.common.bean.SquareBean
import kotlinx.coroutines.flow.FlowCollector

class SquareDetailCollector(private val viewModel: SquareViewModel) :
    FlowCollector<SquareBean> {

    override suspend fun emit(value: SquareBean) {
        viewModel.squareDetailLive.value = UiResult.Success(value)
        viewModel.refreshSquareStatus(value.id)

    }

}
