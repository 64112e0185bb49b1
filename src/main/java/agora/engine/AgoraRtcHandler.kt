package agora.engine

import io.agora.rtc.IRtcEngineEventHandler
import java.util.concurrent.CopyOnWriteArrayList

/** The one event handler given to the RTC engine: hands each event on to the registered [RtcEventHandler]s. */
class AgoraRtcHandler : IRtcEngineEventHandler() {

    private val handlers = CopyOnWriteArrayList<RtcEventHandler>()

    fun addHandler(handler: RtcEventHandler) {
        handlers.addIfAbsent(handler)
    }

    fun removeHandler(handler: RtcEventHandler) {
        handlers.remove(handler)
    }

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        handlers.forEach { it.onRtcJoinChannelSuccess(channel, uid, elapsed) }
    }

    override fun onAudioRouteChanged(routing: Int) {
        handlers.forEach { it.onAudioRouteChanged(routing) }
    }

    override fun onAudioMixingFinished() {
        handlers.forEach { it.onAudioMixingFinished() }
    }
}
