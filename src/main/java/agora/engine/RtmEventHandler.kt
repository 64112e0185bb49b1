package agora.engine

import io.agora.rtm.RtmMessage

/**
 * The RTM client events a part of the app takes from [AgoraRtmHandler]; register with
 * AgoraManager.registerRtmHandler. Each event does nothing unless overridden.
 */
interface RtmEventHandler {
    fun onConnectionStateChanged(state: Int, reason: Int) {}

    fun onPeerMessageReceived(message: RtmMessage?, peerId: String?) {}

    fun onTokenExpired() {}
}
