// Stand-in for Agora RTC 3.x's io.agora.rtc.Constants (native SDK, not served): the constants the app passes.
package io.agora.rtc;

/**
 * Declares only a few of the SDK's constants and log levels; the SDK's own class has many more.
 */
public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int AUDIO_PROFILE_MUSIC_HIGH_QUALITY = 4;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;

    public enum LogLevel {
        LOG_LEVEL_NONE(0x0000), LOG_LEVEL_INFO(0x0001), LOG_LEVEL_WARN(0x0002), LOG_LEVEL_ERROR(0x0004),
        LOG_LEVEL_FATAL(0x0008);

        private final int value;

        LogLevel(int value) {
            this.value = value;
        }

        public static int getValue(LogLevel level) {
            return level.value;
        }
    }
}
