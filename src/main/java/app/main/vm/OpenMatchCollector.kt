/*
 * Forwards each match entry from the flow into the view model's state, unchanged.
 */
package app.main.vm

import com.lordefen.common.bean.MatchInfoBean
import kotlinx.coroutines.flow.FlowCollector

/** Publishes the voice-match entry to checkMatchInfoBean. */
class OpenMatchCollector(private val viewModel: MainViewModel) : FlowCollector<MatchInfoBean> {
    override suspend fun emit(value: MatchInfoBean) {
        // Replaces any earlier entry.
        viewModel._checkMatchInfoBean.value = value
    }
}
