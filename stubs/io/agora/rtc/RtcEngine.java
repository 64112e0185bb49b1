// Stand-in for Agora RTC 3.x's io.agora.rtc.RtcEngine (native audio engine, not served): created without audio;
// the settings the app makes are taken and kept; joining a channel is reported to the event handler at once
// (a channel is this process's), with the uid asked for. Audio mixing plays no sound: a file mixed in lasts as long
// as its bytes take at 128 kbit/s (an MP3's usual rate), its position runs with the clock while it plays, and its end
// is reported to the event handler (onAudioMixingFinished) on the main thread. The mixing volume is kept (read back
// with getAudioMixingPlayoutVolume and getAudioMixingPublishVolume), and getAudioMixingFile tells the file mixed in.
package io.agora.rtc;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.io.File;

public class RtcEngine {
    private static RtcEngine engine;

    private final RtcEngineConfig config;
    private int channelProfile;
    private boolean speakerphone = true;
    private boolean localAudio = true;
    private String channelId;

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

    public int setDefaultAudioRoutetoSpeakerphone(boolean speakerphone) {
        this.speakerphone = speakerphone;
        return 0;
    }

    public int setEnableSpeakerphone(boolean speakerphone) {
        this.speakerphone = speakerphone;
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        localAudio = enabled;
        return 0;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        return 0;
    }

    public int enableInEarMonitoring(boolean enabled) {
        return 0;
    }

    public int setAudioEffectPreset(int preset) {
        return 0;
    }

    public int setParameters(String parameters) {
        return 0;
    }

    public int adjustAudioMixingVolume(int volume) {
        mixingVolume = volume;
        return 0;
    }

    public int getAudioMixingPlayoutVolume() {
        return mixingVolume;
    }

    public int getAudioMixingPublishVolume() {
        return mixingVolume;
    }

    /** The file mixed in (playing or paused), or null: this stand-in's own, for a test. */
    public String getAudioMixingFile() {
        return mixingFile;
    }

    private final Handler mixingHandler = new Handler(Looper.getMainLooper());
    private final Runnable mixingEnd = this::finishAudioMixing;
    private String mixingFile;
    private int mixingVolume = 100;
    private int mixingDuration;
    /** Position (ms) when last paused or started, and the clock then while playing (-1 when paused). */
    private int mixingPosition;
    private long mixingSince = -1;

    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        File file = new File(filePath);
        if (!file.isFile()) return -1;
        stopAudioMixing();
        mixingFile = filePath;
        mixingDuration = (int) (file.length() * 8 / 128);
        mixingPosition = 0;
        resumeAudioMixing();
        return 0;
    }

    public int pauseAudioMixing() {
        if (mixingFile == null || mixingSince < 0) return 0;
        mixingPosition = getAudioMixingCurrentPosition();
        mixingSince = -1;
        mixingHandler.removeCallbacks(mixingEnd);
        return 0;
    }

    public int resumeAudioMixing() {
        if (mixingFile == null || mixingSince >= 0) return 0;
        mixingSince = SystemClock.uptimeMillis();
        mixingHandler.postDelayed(mixingEnd, Math.max(0, mixingDuration - mixingPosition));
        return 0;
    }

    public int stopAudioMixing() {
        mixingHandler.removeCallbacks(mixingEnd);
        mixingFile = null;
        mixingSince = -1;
        mixingPosition = 0;
        mixingDuration = 0;
        return 0;
    }

    public int getAudioMixingDuration() {
        return mixingDuration;
    }

    public int getAudioMixingCurrentPosition() {
        if (mixingFile == null) return 0;
        if (mixingSince < 0) return mixingPosition;
        return (int) Math.min(mixingDuration, mixingPosition + SystemClock.uptimeMillis() - mixingSince);
    }

    public int setAudioMixingPosition(int pos) {
        if (mixingFile == null) return -1;
        boolean playing = mixingSince >= 0;
        pauseAudioMixing();
        mixingPosition = Math.max(0, Math.min(pos, mixingDuration));
        if (playing) resumeAudioMixing();
        return 0;
    }

    private void finishAudioMixing() {
        stopAudioMixing();
        if (config.mEventHandler != null) config.mEventHandler.onAudioMixingFinished();
    }

    public int adjustRecordingSignalVolume(int volume) {
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        return 0;
    }

    public int joinChannel(String token, String channelId, String optionalInfo, int uid) {
        this.channelId = channelId;
        if (config.mEventHandler != null) config.mEventHandler.onJoinChannelSuccess(channelId, uid, 0);
        return 0;
    }

    public int leaveChannel() {
        channelId = null;
        return 0;
    }

    /** The channel joined, or null. */
    public String getChannelId() {
        return channelId;
    }
}
