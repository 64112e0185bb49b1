/*
 * Reports an API failure on the user info flow through the shared handler, then sets the view
 * model's userInfo state to null.
 */
package app.mine.vm

import app.lifecycle.ext.ErrorHandler
import com.lordefen.common.bean.UserParentInfo
import com.lordefen.lib_base.net.ApiException
import kotlinx.coroutines.flow.FlowCollector

class UserInfoErrorHandler(private val viewModel: MineViewModel) :
    suspend (FlowCollector<UserParentInfo>, ApiException) -> Unit {
    override suspend fun invoke(collector: FlowCollector<UserParentInfo>, error: ApiException) {
        ErrorHandler.handleApiError(error)
        viewModel.userInfo.value = null
    }
}
