/*
 * When the room request fails with an ApiException, clears the view model's currentState to null.
 * The exception itself is not reported.
 */
package app.main.vm

import com.lordefen.common.bean.YuLeRoomBean
import com.lordefen.lib_base.net.ApiException
import kotlinx.coroutines.flow.FlowCollector

class PartyListErrorHandler(private val viewModel: MainViewModel) {
    suspend operator fun invoke(flowCollector: FlowCollector<YuLeRoomBean>, e: ApiException) {
        viewModel.currentState.value = null
    }
}
