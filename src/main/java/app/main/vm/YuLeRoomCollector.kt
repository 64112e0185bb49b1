/*
 * Converts each emitted YuLeRoomBean with the view model's yuLeToState. The result is stored in
 * currentState, replacing the previous state.
 */
package app.main.vm

import com.lordefen.common.bean.YuLeRoomBean
import kotlinx.coroutines.flow.FlowCollector

class YuLeRoomCollector(private val viewModel: MainViewModel) : FlowCollector<YuLeRoomBean> {
    override suspend fun emit(value: YuLeRoomBean) {
        onYuLeRoom(value)
    }

    private suspend fun onYuLeRoom(value: YuLeRoomBean) {
        viewModel.currentState.value = viewModel.yuLeToState(value)
    }
}
