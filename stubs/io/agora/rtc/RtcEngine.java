// Stand-in for Agora RTC 3.x's io.agora.rtc.RtcEngine (native audio engine, not served): created without audio;
// the settings the app makes are taken and kept.
package io.agora.rtc;

public class RtcEngine {
    private static RtcEngine engine;

    private final RtcEngineConfig config;
    private int channelProfile;

    private RtcEngine(RtcEngineConfig config) {
        this.config = config;
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) {
        engine = new RtcEngine(config);
        return engine;
    }

    public static synchronized void destroy() {
        engine = null;
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return 0;
    }

    public int setInEarMonitoringVolume(int volume) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }
}
