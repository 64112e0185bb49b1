// Stand-in for Agora RTC 3.x's io.agora.rtc.IRtcEngineEventHandler (native SDK, not served): engine events.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onAudioRouteChanged(int routing) {
    }

    public void onAudioMixingFinished() {
    }
}
