package agora.engine

/**
 * The RTC engine events a part of the app (voice match, rooms) takes from [AgoraRtcHandler]; register with
 * AgoraManager.registerRtcHandler. Each event does nothing unless overridden.
 */
interface RtcEventHandler {
    fun onRtcJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {}

    fun onAudioRouteChanged(routing: Int) {}

    /** The music file mixed into the channel played to its end. */
    fun onAudioMixingFinished() {}
}
