package app.main.vm

import com.lordefen.common.bean.UpdateBean
import com.lordefen.lib_base.net.ApiException
import kotlinx.coroutines.flow.FlowCollector

/** A failed update check is dropped: the app goes on without the update dialog. */
class CheckUpdateErrorHandler {
    suspend operator fun invoke(flowCollector: FlowCollector<UpdateBean>, e: ApiException) {
    }
}
