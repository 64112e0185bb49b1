/*
 * Each value emitted by the mute check reports the user as allowed, with an empty message.
 */
package app.dynamic.square.vm

import kotlinx.coroutines.flow.FlowCollector

class CheckMuteCollector(private val callback: (Boolean, String) -> Unit) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) = notifyAllowed()

    /**
     * 未被禁言，回调允许
     */
    fun notifyAllowed() {
        callback.invoke(true, "")
    }

}
