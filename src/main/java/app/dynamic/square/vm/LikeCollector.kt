/*
 * On each emitted value, posts the liked bean's id paired with true to delSquareStatusLive.
 */
package app.dynamic.square.vm

import com.lordefen.common.bean.SquareBean
import kotlinx.coroutines.flow.FlowCollector

class LikeCollector(private val viewModel: SquareViewModel, private val bean: SquareBean) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) = onLiked()

    fun onLiked() {
        viewModel.delSquareStatusLive.value = Pair(bean.id, true)
    }

}
