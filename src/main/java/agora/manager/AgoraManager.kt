/*
 * Holds one process-wide AgoraEngine behind a lazily created singleton. initAgora must run first;
 * until then the getters throw IllegalArgumentException and the register, remove and release calls
 * do nothing.
 */
package agora.manager

import android.app.Application
import android.content.Context
import agora.engine.AgoraEngine
import agora.engine.RtcEventHandler
import agora.engine.RtmEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtm.RtmClient

class AgoraManager {

    private var agoraEngine: AgoraEngine? = null
    private var application: Application? = null

    companion object {
        /**
         * The nested holder object is initialized on the first call, so the instance is created
         * lazily and only once.
         */
        fun getInstance(): AgoraManager = SingletonHolder.instances
        private const val APP_ID = "YOUR_AGORA_APP_ID"
    }

    /**
     * 单例
     */
    private object SingletonHolder {
        val instances = AgoraManager()
    }

    fun initAgora(context: Context) {
        // The context must be an Application, or this cast throws ClassCastException.
        this.application = context as Application
        agoraEngine = AgoraEngine(context, APP_ID)
    }

    fun getRtcEngine(): RtcEngine {
        // Also throws when AgoraEngine swallowed a setup error and left its engine null, or after
        // release.
        if (agoraEngine?.getRtcEngine() != null) {
            return agoraEngine!!.getRtcEngine()!!
        } else {
            throw IllegalArgumentException("声网没有初始化")
        }
    }

    fun getRtmClient(): RtmClient {
        if (agoraEngine?.getRtmClient() != null) {
            return agoraEngine!!.getRtmClient()!!
        } else {
            throw IllegalArgumentException("声网没有初始化")
        }
    }

    /**
     * 注册RTC回调
     *
     * @param rtcEventHandler [RtcEventHandler]
     */
    fun registerRtcHandler(rtcEventHandler: RtcEventHandler) {
        agoraEngine?.registerRtcHandler(rtcEventHandler)
    }

    /**
     * 注册RTM回调
     *
     * @param rtmEventHandler [RtmEventHandler]
     */
    fun registerRtmHandler(rtmEventHandler: RtmEventHandler) {
        agoraEngine?.registerRtmHandler(rtmEventHandler)
    }

    /**
     * SDK摧毁
     */
    fun release() {
        // The wrapped engine stays set afterwards, so the getters throw rather than return a
        // released object.
        agoraEngine?.release()
    }

    /**
     * 删除RTC回调
     * @param rtcEventHandler [RtcEventHandler]
     */
    fun removeRtcHandler(rtcEventHandler: RtcEventHandler) {
        agoraEngine?.removeRtcHandler(rtcEventHandler)
    }

    /**
     * 删除RTM回调
     * @param rtmEventHandler [RtmEventHandler]
     */
    fun removeRtmHandler(rtmEventHandler: RtmEventHandler) {
        agoraEngine?.removeRtmHandler(rtmEventHandler)
    }
}
