/*
 * Stores the current time in milliseconds as PreferenceDef.greetingDate when an emitted response
 * has code 0 or 9000003. Any other code leaves the stored date unchanged.
 */
package app.main.vm

import app.rennevia.PreferenceDef
import com.lordefen.lib_base.net.ApiResponse
import com.blankj.utilcode.util.TimeUtils
import kotlinx.coroutines.flow.FlowCollector

object FakeMsgResponseCollector : FlowCollector<ApiResponse<Any>> {
    override suspend fun emit(value: ApiResponse<Any>) {
        onFakeMsgResponse(value)
    }

    private suspend fun onFakeMsgResponse(value: ApiResponse<Any>?) {
        // The safe calls let a null value fall through, so a null response also leaves
        // greetingDate unchanged.
        if (value?.code == 0 || value?.code == 9000003) {
            PreferenceDef.greetingDate = TimeUtils.getNowMills()
        }
    }
}
