/*
 * Routes match-info API errors: only the ERROR_VOICE_MATCH_BAN code reaches the UI, as a Failure
 * on friendIndex; any other code goes to the shared ErrorHandler and leaves friendIndex unchanged.
 */
package app.main.vm

import app.lifecycle.ext.ErrorHandler
import app.push.link.ErrorCode
import app.storage.UiResult
import com.lordefen.common.bean.MatchInfoBean
import com.lordefen.lib_base.net.ApiException
import kotlinx.coroutines.flow.FlowCollector

class MatchInfoErrorHandler(private val viewModel: MainViewModel) {

    suspend fun handle(collector: FlowCollector<MatchInfoBean>, e: ApiException) {
        if (e.code == ErrorCode.ERROR_VOICE_MATCH_BAN.code) {
            viewModel.friendIndex.value = UiResult.Failure(error = e)
        } else {
            ErrorHandler.handleApiException(e)
        }
    }
}
