/*
 * Forwards each update answer from the check flow straight into the view model's state.
 */
package app.main.vm

import com.lordefen.common.bean.UpdateBean
import kotlinx.coroutines.flow.FlowCollector

/** Publishes the update info to appUpdateBean. */
class CheckUpdateCollector(private val viewModel: MainViewModel) : FlowCollector<UpdateBean> {
    override suspend fun emit(value: UpdateBean) {
        // Replaces any earlier answer.
        viewModel._appUpdateBean.value = value
    }
}
