/*
 * Creates an Agora RTC engine and an RTM client from one app id at construction, and routes every
 * SDK callback into two local handlers that fan out to registered listeners. The register and
 * remove methods change those listeners at any time. The getters return the raw SDK objects, which
 * stay null if setup failed, and release tears both down.
 */
package agora.engine

import android.content.Context
import io.agora.rtc.Constants
import io.agora.rtc.RtcEngine
import io.agora.rtc.RtcEngineConfig
import io.agora.rtm.RtmClient
import java.io.File

class AgoraEngine(application: Context, appId: String) {

    private var rtcEngine: RtcEngine? = null
    private var rtmClient: RtmClient? = null
    /**
     * Passed to the engine as its only event handler at creation; registered listeners hang off it
     * rather than off the engine.
     */
    private val rtcEventHandler = AgoraRtcHandler()
    private val rtmEventHandler = AgoraRtmHandler()

    init {
        try {
            // 声网初始化
            val logConfig: RtcEngineConfig.LogConfig = RtcEngineConfig.LogConfig()
            logConfig.level = Constants.LogLevel.getValue(Constants.LogLevel.LOG_LEVEL_INFO)
            //设置SDK侧最大日志文件大小(单位KB)
            logConfig.fileSize = 2048
            try {
                // If no external files directory is available, the !! throws and the catch leaves
                // the log path null.
                val logFileDirectory: File = application.getExternalFilesDir("log")!!
                logConfig.filePath = logFileDirectory.path + "/agora-rtc.log"
            } catch (e: Exception) {
                logConfig.filePath = null
            }
            val config = RtcEngineConfig()
            config.mContext = application
            config.mAppId = appId
            config.mEventHandler = rtcEventHandler
            config.mLogConfig = logConfig
            rtcEngine = RtcEngine.create(config)
            rtcEngine?.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
            // Volume reports arrive on rtcEventHandler every 1500 ms.
            rtcEngine?.enableAudioVolumeIndication(
                1500,
                3,
                false
            ) //enable volume indicator
            rtcEngine?.setInEarMonitoringVolume(50)
            rtcEngine?.setAudioProfile(Constants.AUDIO_PROFILE_MUSIC_HIGH_QUALITY, 3)
            // The RTM client uses the same app id; a null result skips the log file setup below.
            rtmClient = RtmClient.createInstance(application, appId, rtmEventHandler)
            if (rtmClient != null) {
                try {
                    val logFileDirectory: File = application.getExternalFilesDir("log")!!
                    rtmClient?.setLogFile(logFileDirectory.path + "/agora-rtm.log")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取RtcEngine
     * @return [RtcEngine]
     */
    fun getRtcEngine(): RtcEngine? {
        return rtcEngine
    }

    /**
     * 获取RtmClient
     *
     * @return [RtmClient]
     */
    fun getRtmClient(): RtmClient? {
        return rtmClient
    }

    /**
     * 注册RTC回调
     *
     * @param rtcEventHandler [RtcEventHandler]
     */
    fun registerRtcHandler(rtcEventHandler: RtcEventHandler?) {
        if (rtcEventHandler != null)
            this.rtcEventHandler.addHandler(rtcEventHandler)
    }

    /**
     * 注册RTM回调
     *
     * @param rtmEventHandler [RtmEventHandler]
     */
    fun registerRtmHandler(rtmEventHandler: RtmEventHandler?) {
        if (rtmEventHandler != null)
            this.rtmEventHandler.addHandler(rtmEventHandler)
    }

    /**
     * SDK摧毁
     */
    fun release() {
        if (rtcEngine != null) {
            // Nulling the field after the static destroy makes a second release call skip it.
            RtcEngine.destroy()
            rtcEngine = null
        }
        // Logs out with no result callback before releasing; the field is then cleared so repeated
        // calls do nothing.
        rtmClient?.logout(null)
        rtmClient?.release()
        rtmClient = null
    }

    /**
     * 删除RTC回调
     * @param rtcEventHandler [RtcEventHandler]
     */
    fun removeRtcHandler(rtcEventHandler: RtcEventHandler?) {
        if (rtcEventHandler != null)
            this.rtcEventHandler.removeHandler(rtcEventHandler)
    }

    /**
     * 删除RTM回调
     * @param rtmEventHandler [RtmEventHandler]
     */
    fun removeRtmHandler(rtmEventHandler: RtmEventHandler?) {
        if (rtmEventHandler != null)
            this.rtmEventHandler.removeHandler(rtmEventHandler)
    }
}
