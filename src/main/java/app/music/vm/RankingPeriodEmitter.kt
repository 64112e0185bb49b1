package app.music.vm

import com.lordefen.common.bean.TopRankBean
import com.lordefen.lib_base.net.ApiException
import kotlinx.coroutines.flow.FlowCollector

// RoomViewModel catch handler for the ranking list. A failure still emits
// Ranking(index to null).

class RankingPeriodEmitter(
    private val viewModel: RoomViewModel,
    private val period: Int,
) :
    suspend (FlowCollector<TopRankBean>, ApiException) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<TopRankBean>,
        error: ApiException,
    ) {
        // Same index formula as RankingListEmitter, so failure lands in the same slot: period 16
        // gives 16 % 9 = 7, 7 / 3 = 2.
        viewModel.mutableRoomUIStateOf().emit(RoomUiEvent.Ranking(period % 9 / 3 to null))
    }
}
