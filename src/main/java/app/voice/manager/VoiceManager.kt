/*
 * Runs one voice-match session. joinRoomSuccess takes the logged-in user's token and account from
 * the match result, registers this object for RTC events, and joins both an RTC audio channel and
 * an RTM channel under the same channel id. Incoming RTM text is parsed into a BaseNotice envelope
 * and routed by messageId to every registered VoiceComponent on the main thread. sendRenneVia and
 * sendPublicMessage publish that same envelope format. leaveChannel undoes the join: it
 * unregisters the handler, leaves both channels and releases the RTM channel.
 */
package app.voice.manager

import android.util.Log
import agora.engine.RtcEventHandler
import agora.manager.AgoraManager
import app.rennevia.PreferenceDef
import com.google.gson.JsonObject
import com.lordefen.common.bean.Actor
import com.lordefen.common.bean.RenneVia
import com.lordefen.common.bean.MatchResultBean
import com.lordefen.common.bean.VoiceFaceBean
import com.lordefen.common.bean.LorsaFenBo
import com.lordefen.lib_base.net.BaseNotice
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import io.agora.rtc.Constants
import io.agora.rtc.RtcEngine
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmMessage

/**
 * Gets RTC callbacks only while registered with AgoraManager, and RTM callbacks from the channel
 * it creates in joinChannel.
 */
class VoiceManager : RtcEventHandler, RtmChannelListener {
    /**语音匹配组件 */
    private val voiceComponents = ArrayList<VoiceComponent>()
    /**
     * Only onAudioRouteChanged updates this flag; it never calls the engine, unlike
     * setEnableSpeakerphone.
     */
    var isSpeakerphoneEnabled: Boolean = true
    /**
     * Read from AgoraManager on every access, so each call uses whatever engine AgoraManager
     * returns at that moment.
     */
    private val rtcEngine: RtcEngine
        get() = AgoraManager.getInstance().getRtcEngine()
    private val rtmClient: RtmClient
        get() = AgoraManager.getInstance().getRtmClient()
    /**
     * Stays QUIT until joinRoomSuccess sets TOP, and leaveChannel sets it back to QUIT.
     */
    var voiceState: VoiceState = VoiceState.QUIT
    private var rtmChannel: RtmChannel? = null
    var isWearingHeadphones: Boolean = false
    var setEnableSpeakerphone: Boolean = true
        get() {
            return field
        }
        set(value) {
            // Setting the same value again makes no engine call, but the field is still written.
            if (field != value) {
                rtcEngine.setEnableSpeakerphone(value)
            }
            field = value
        }
    var enableLocalAudio: Boolean = true
        get() {
            return field
        }
        set(value) {
            // Unlike the speakerphone setter, this calls the engine on every assignment, even when
            // the value is unchanged.
            rtcEngine.enableLocalAudio(value)
            field = value
        }

    companion object {
        /**
         * SingletonHolder is a Kotlin object, so the JVM creates its single VoiceManager once, on
         * first access, under class-initialisation locking.
         */
        val INSTANCE = SingletonHolder.INSTANCE

        fun getInstance() = INSTANCE
    }

    object SingletonHolder {
        val INSTANCE = VoiceManager()
    }

    /**
     * 加入频道
     *
     * @param token     频道密钥
     * @param channelId 频道标识
     * @param accountId 用户账号 id
     */
    @Synchronized
    private fun joinChannel(token: String, channelId: String, accountId: Int) {
        /**
         * 开启扬声器
         */
        rtcEngine.setDefaultAudioRoutetoSpeakerphone(true)
        // 设置频道模式为通信模式
        rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION)
        // accountId becomes the RTC uid for this user in the channel.
        rtcEngine.joinChannel(token, channelId, "", accountId)
        // rtmChannel is stored before the asynchronous join finishes. sendChannelMessage can
        // therefore use it early, and if the join fails it stays set, with only a log entry.
        rtmClient.createChannel(channelId, this).also { rtmChannel = it }.join(object : ResultCallback<Void?> {
            override fun onSuccess(aVoid: Void?) {
                LogUtils.i("加入 rtm 频道成功")
            }

            override fun onFailure(errorInfo: ErrorInfo) {
                LogUtils.e("加入 rtm 频道失败:$errorInfo")
            }
        })
    }

    /**
     * Example: routing 1 (earpiece) sets both flags false. Routes 0, 2 and 5 leave
     * isSpeakerphoneEnabled untouched. Unknown routes change nothing, but components are still
     * notified.
     */
    override fun onAudioRouteChanged(routing: Int) {
        when (routing) {
            // 默认路由
            -1 -> {
                isWearingHeadphones = false
                isSpeakerphoneEnabled = true
            }

            // 耳机、无麦耳机、蓝牙耳机
            0, 2, 5 -> {
                isWearingHeadphones = true
            }

            // 听筒
            1 -> {
                isWearingHeadphones = false
                isSpeakerphoneEnabled = false
            }

            // 扬声器
            3, 4 -> {
                isWearingHeadphones = false
                isSpeakerphoneEnabled = true
            }

            else -> {}
        }
        noticeUI {
            it.onAudioRouteChanged()
        }
    }

    override fun onRtcJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        LogUtils.d("加入RTC成功:$channel")
        // Goes through the setter, so local audio is switched on again in the engine after each
        // successful join.
        enableLocalAudio = true
    }

    fun joinRoomSuccess(matchResultBean: MatchResultBean) {
        // Registering before joinChannel lets onRtcJoinChannelSuccess reach this object.
        AgoraManager.getInstance().registerRtcHandler(this)
        // first with a predicate throws if the list exists but has no entry for the logged-in
        // user. The call stops there, and this exception is not caught.
        val userData = matchResultBean.lorsaFenUserData?.first { it.userId == PreferenceDef.loginUserId }
        // A missing token, channel id or account falls back to a default instead of aborting the
        // join.
        val token = userData?.channelToken ?: ""
        val channelId = matchResultBean.privateChannelId ?: ""
        val accountId: Int = userData?.accountId ?: 0
        joinChannel(token, channelId, accountId)
        // Set as soon as the joins are requested, not when either join is confirmed.
        voiceState = VoiceState.TOP
    }

    /**
     * Posting to the main handler runs component callbacks on the UI thread, later than the SDK
     * event. The list is read at that later time.
     */
    private inline fun noticeUI(crossinline black: (voiceComponent: VoiceComponent) -> Unit) {
        ThreadUtils.getMainHandler().post {
            voiceComponents.forEach(black)
        }
    }

    //region  RTM 事件回调
    override fun onAttributesUpdated(list: MutableList<RtmChannelAttribute>?) {

    }

    override fun onMemberCountUpdated(i: Int) {

    }

    override fun onMessageReceived(message: RtmMessage?, fromMember: RtmChannelMember?) {
        // A malformed message, or any exception in parsing, is logged and the message is dropped.
        try {
            val text = message?.text ?: return
            Log.d("onMessageReceived", text)
            // The payload stays a generic JsonObject at this point. Each case below re-parses
            // messageData.toString() into its own type.
            val actorEvent: BaseNotice<JsonObject> = GsonUtils.fromJson(text, GsonUtils.getType(BaseNotice::class.java, JsonObject::class.java))
            // Ids 10000 and 10001 match those used by sendPublicMessage and sendRenneVia; other ids
            // are ignored.
            when (actorEvent.messageId) {
                10000 -> {
                    val lorsaFenBo = GsonUtils.fromJson(actorEvent.messageData.toString(), LorsaFenBo::class.java)
                    noticeUI {
                        it.receivePublicResult(lorsaFenBo)
                    }
                }

                10001 -> {
                    val face = GsonUtils.fromJson(actorEvent.messageData.toString(), VoiceFaceBean::class.java)
                    noticeUI {
                        it.seatRenneVia(face)
                    }
                }

                20054 -> {
                    val json = GsonUtils.fromJson(actorEvent.messageData.toString(), JsonObject::class.java)
                    // Gson returns null for a JSON null payload, so no component call is made
                    // then.
                    if (null != json) {
                        noticeUI {
                            // If the key is absent, components receive null.
                            it.receiveFinish(json["expireTime"]?.asLong)
                        }
                    }
                }

                20053 -> {
                    val json = GsonUtils.fromJson(actorEvent.messageData.toString(), JsonObject::class.java)
                    if (null != json) {
                        noticeUI {
                            it.receiveDelayTime(json["lastingTime"]?.asLong)
                        }
                    }
                }

            }
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    override fun onMemberJoined(rtmChannelMember: RtmChannelMember?) {
    }

    override fun onMemberLeft(rtmChannelMember: RtmChannelMember?) {

    }


    //endregion

    /**
     * 离开频道
     */
    @Synchronized
    fun leaveChannel() {
        // Unregistering first stops any further RTC callbacks from reaching this object.
        AgoraManager.getInstance().removeRtcHandler(this)
        rtcEngine.leaveChannel()

        // leave is asynchronous and its result is ignored. release runs right away, without
        // waiting for it.
        rtmChannel?.leave(object : ResultCallback<Void?> {
            override fun onSuccess(aVoid: Void?) {}
            override fun onFailure(errorInfo: ErrorInfo?) {}
        })
        voiceState = VoiceState.QUIT
        rtmChannel?.release()
        rtmChannel = null
    }

    /**
     * No duplicate check is made, so a component added twice is notified twice.
     */
    fun registerComponent(component: VoiceComponent) {
        voiceComponents.add(component)
    }

    fun removeAllComponent() {
        voiceComponents.clear()
    }

    fun removeComponent(component: VoiceComponent) {
        // Removes only the first matching entry.
        voiceComponents.remove(component)
    }

    private fun sendChannelMessage(message: String) {
        // Before a join, or after leaveChannel, sending does nothing. Delivery failures are also
        // ignored.
        if (rtmChannel == null) {
            return
        }
        val rtmMessage = rtmClient.createMessage(message)
        rtmChannel?.sendMessage(rtmMessage, object : ResultCallback<Void?> {
            override fun onSuccess(aVoid: Void?) {}
            override fun onFailure(errorInfo: ErrorInfo?) {}
        })
    }

    fun sendRenneVia(renneVia: RenneVia) {
        // Wraps the payload with the logged-in user as Actor, so receivers can tell who sent it.
        val faceBean = VoiceFaceBean(Actor(PreferenceDef.loginUserId), renneVia)
        val msg: BaseNotice<VoiceFaceBean> = BaseNotice(10001, 0, faceBean)
        val s = GsonUtils.toJson(msg)
        sendChannelMessage(s)
        // The local UI gets the same bean that was sent, without waiting for delivery to succeed.
        noticeUI {
            it.seatRenneVia(faceBean)
        }
    }

    /**
     * Unlike sendRenneVia, nothing is shown locally here.
     */
    fun sendPublicMessage(lorsaFenBo: LorsaFenBo) {
        // The envelope uses id 10000, which onMessageReceived turns back into a LorsaFenBo for
        // receivePublicResult.
        val msg: BaseNotice<LorsaFenBo> = BaseNotice(10000, 0, lorsaFenBo)
        sendChannelMessage(GsonUtils.toJson(msg))
    }

}
