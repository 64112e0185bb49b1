/*
 * Fans RTM client callbacks out to every registered RtmEventHandler in registration order;
 * handlers join and leave through addHandler and removeHandler.
 */
package agora.engine

import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage
import java.util.concurrent.CopyOnWriteArrayList

/** The one listener given to the RTM client: hands each event on to the registered [RtmEventHandler]s. */
class AgoraRtmHandler : RtmClientListener {

    /**
     * Copy-on-write lets a handler add or remove handlers while an event is being delivered.
     */
    private val handlers = CopyOnWriteArrayList<RtmEventHandler>()

    fun addHandler(handler: RtmEventHandler) {
        // A second add of the same handler is ignored, so it hears each event once.
        handlers.addIfAbsent(handler)
    }

    fun removeHandler(handler: RtmEventHandler) {
        handlers.remove(handler)
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        handlers.forEach { it.onConnectionStateChanged(state, reason) }
    }

    override fun onMessageReceived(message: RtmMessage?, peerId: String?) {
        handlers.forEach { it.onPeerMessageReceived(message, peerId) }
    }

    override fun onTokenExpired() {
        handlers.forEach { it.onTokenExpired() }
    }

    override fun onPeersOnlineStatusChanged(peersStatus: MutableMap<String, Int>?) {
    }
}
