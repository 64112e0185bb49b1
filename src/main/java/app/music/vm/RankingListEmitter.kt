package app.music.vm

import com.lordefen.common.bean.TopRankBean
import kotlinx.coroutines.flow.FlowCollector

// RoomViewModel collector. For periods above 14 the sign of `charge` is
// flipped on every listed user and on the own entry before emitting.

class RankingListEmitter(
    private val period: Int,
    private val viewModel: RoomViewModel,
) : FlowCollector<TopRankBean> {
    override suspend fun emit(value: TopRankBean) {
        emitRanking(value)
    }

    private suspend fun emitRanking(bean: TopRankBean) {
        // Mutates the bean in place; a null list or null own entry is skipped, period 14 and below
        // untouched.
        if (period > 14) {
            bean.rankingUserBoList?.forEach { it.charge = -it.charge }
            bean.rankingUserBo?.let { it.charge = -(bean.rankingUserBo?.charge ?: 0L) }
        }
        // Slot index: period 15 gives 15 % 9 = 6, 6 / 3 = 2; non-negative periods always map to
        // 0..2.
        viewModel.mutableRoomUIStateOf().emit(RoomUiEvent.Ranking(period % 9 / 3 to bean))
    }
}
