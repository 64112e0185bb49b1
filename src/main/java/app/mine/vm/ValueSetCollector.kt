/*
 * Each emission assigns Unit to the holder returned by MineViewModel.vipStatusOf for the given
 * view model.
 */
package app.mine.vm

import kotlinx.coroutines.flow.FlowCollector

class ValueSetCollector(private val viewModel: MineViewModel) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        MineViewModel.vipStatusOf(viewModel).value = value
    }
}
