/*
 * Writes every HomeAreaInfo emitted by a flow into the view model's areaInfo state, so the latest
 * value wins.
 */
package app.mine.vm

import com.lordefen.common.bean.HomeAreaInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * 用于处理从 Kotlin 协程 Flow 发射的用户区域信息
 */
class HomeAreaCollector(private val viewModel: MineViewModel) : FlowCollector<HomeAreaInfo> {
    override suspend fun emit(areaInfo: HomeAreaInfo) {
        viewModel.areaInfo.value = areaInfo
    }
}
