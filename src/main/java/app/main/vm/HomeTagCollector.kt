/*
 * Publishes each HomeTag from the flow directly on _yuleArea, replacing the previous value.
 */
package app.main.vm

import com.lordefen.common.bean.HomeTag
import kotlinx.coroutines.flow.FlowCollector

class HomeTagCollector(private val viewModel: MainViewModel) : FlowCollector<HomeTag> {

    override suspend fun emit(value: HomeTag) {
        viewModel._yuleArea.value = value
    }
}
