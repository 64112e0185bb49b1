/*
 * Receives a page of squares, removes those in the stored hidden list, advances the view model's
 * page counter and publishes the filtered page as Success.
 */
package app.dynamic.square.vm

import app.rennevia.PreferenceDef
import app.storage.UIResult as UiResult
import com.lordefen.common.bean.SquareBean
import com.lordefen.lib_base.net.Page
import kotlinx.coroutines.flow.FlowCollector

class SquareListCollector(private val viewModel: SquareViewModel) :
    FlowCollector<Page<SquareBean>> {
    override suspend fun emit(value: Page<SquareBean>) {
        // Drop squares whose ids are in the stored hidden list
        val hateList = PreferenceDef.hateSquareIds
        // Ids are compared as strings, so the stored list must hold each id's decimal text.
        val filterList = value.records.filterNot { hateList.contains(it.id.toString()) }
        // The page counter advances even when every record was filtered out.
        viewModel.squarePage++
        viewModel._squareData.value = UiResult.Success(value.copy(records = filterList))
    }
}
