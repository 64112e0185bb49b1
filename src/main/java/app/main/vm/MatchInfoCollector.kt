/*
 * Wraps each emitted MatchInfoBean in UiResult.Success and posts it on friendIndex, so observers
 * receive match data as a result state.
 */
package app.main.vm

import app.storage.UiResult
import com.lordefen.common.bean.MatchInfoBean
import kotlinx.coroutines.flow.FlowCollector

class MatchInfoCollector(private val viewModel: MainViewModel) : FlowCollector<MatchInfoBean> {

    override suspend fun emit(value: MatchInfoBean) {
        viewModel.friendIndex.value = UiResult.Success(value)
    }
}
