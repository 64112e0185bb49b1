package app.main.vm

import com.lordefen.lib_base.net.ApiException
import kotlinx.coroutines.flow.FlowCollector

/** A failed device activation is dropped; the next start activates again. */
class DeviceActivateHandler {
    suspend operator fun invoke(flowCollector: FlowCollector<Unit>, e: ApiException) {
    }
}
