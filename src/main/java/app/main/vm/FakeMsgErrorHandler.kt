/*
 * Takes a flow collector and an ApiException and does nothing with either; the body is empty.
 */
package app.main.vm

import com.lordefen.lib_base.net.ApiException
import com.lordefen.lib_base.net.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

class FakeMsgErrorHandler {
    suspend operator fun invoke(flowCollector: FlowCollector<ApiResponse<Any>>, e: ApiException) {
    }
}
