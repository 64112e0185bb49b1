/*
 * Collects a like response flow and posts the square's id on the "like_state" event bus channel
 * for each successful emission; invoking it suspends until collection ends.
 */
package app.dynamic.square.vm

import com.lordefen.lib_base.ext.asSuccess
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.bean.SquareBean
import com.lordefen.lib_base.net.ApiResponse
import kotlinx.coroutines.flow.Flow

class LikeSquareCoroutine(private val flow: Flow<ApiResponse<Any?>>, private val bean: SquareBean) {
    suspend operator fun invoke() {
        flow.asSuccess().collect {
            LiveEventBus.get<Int>("like_state").post(bean.id)
        }
    }

}
