/*
 * Copies each gift wall list emitted by a flow straight into the view model's giftWall state,
 * replacing the previous list.
 */
package app.mine.vm

import com.lordefen.common.bean.GiftWall
import kotlinx.coroutines.flow.FlowCollector

/**
 * 表示 Flow 管道的数据流接收方，指定接收的数据类型为 List<GiftWall>
 */
class GiftWallCollector(private val viewModel: MineViewModel) : FlowCollector<List<GiftWall>> {
    override suspend fun emit(giftWalls: List<GiftWall>) {
        viewModel.giftWall.value = giftWalls
    }
}
