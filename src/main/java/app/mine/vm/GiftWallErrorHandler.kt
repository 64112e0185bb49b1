/*
 * Handles an API failure on the gift wall flow: it reports the error through the shared handler,
 * then clears the view model's giftWall state to null.
 */
package app.mine.vm

import app.lifecycle.ext.ErrorHandler
import com.lordefen.common.bean.GiftWall
import com.lordefen.lib_base.net.ApiException
import kotlinx.coroutines.flow.FlowCollector

/**
 * 礼物墙数据异常处理
 */
class GiftWallErrorHandler(private val viewModel: MineViewModel) :
    suspend (FlowCollector<List<GiftWall>>, ApiException) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<GiftWall>>, error: ApiException) {
        ErrorHandler.handleApiError(error)
        viewModel.giftWall.value = null
    }
}
