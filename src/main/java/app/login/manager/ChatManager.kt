/*
 * Logs the user in to Agora RTM and to the IM service, keeps one shared global RTM channel, and
 * turns incoming RTM messages into LiveEventBus posts, notifications or database rows. The
 * callback-based login and join calls are wrapped in suspendCancellableCoroutine and exposed as
 * Flows that emit true on success and false after any thrown error. Global channel messages arrive
 * through onMessageReceived and are routed by noticeType. Peer messages arrive through
 * onPeerMessageReceived and are routed by messageId. The globalChannel field is created by
 * joinChannel and cleared by leaveGlobalChannel, both synchronized on the instance, and
 * logoutClient tears down the channel, RTM and IM in that order.
 */
package app.login.manager

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.R
import com.lordefen.common.bean.BigGiftNoticeBean
import com.lordefen.common.bean.GlobalNotice
import com.lordefen.common.bean.NobleNoticeBean
import com.lordefen.common.bean.NoticeType
import com.lordefen.common.bean.NotifyBean
import com.lordefen.common.bean.UserInfo
import com.lordefen.common.util.NotifyManager
import com.lordefen.lib_base.net.ApiException
import com.tencent.qcloud.tuikit.tuichat.app.IMManager
import agora.engine.RtmEventHandler
import agora.manager.AgoraManager
import app.common.MsgConstant
import app.router.RouterVoice
import com.lordefen.common.bean.LorsaFenRecommendClientMsgBo
import com.lordefen.common.bean.MatchResultBean
import com.lordefen.common.bean.MsgComment
import com.lordefen.common.bean.MsgParise
import app.database.proxy.DatabaseProxy
import com.lordefen.lib_base.net.BaseNotice
import room.message.MessageType
import app.log.SmileLog
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmMessage
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * One instance serves the whole app through getInstance, and it is both the channel listener and
 * the RTM handler.
 */
class ChatManager : RtmChannelListener, RtmEventHandler {

    // 重试次数
    private var retryTime = 1

    // RTM 全局频道
    private var globalChannel: RtmChannel? = null

    /**
     * Reports its result through onResult, either at once for the early exits or later from the
     * RTM join callback; the lock covers only channel creation and the join request, not the
     * asynchronous result.
     */
    @Synchronized
    private fun joinChannel(channelId: String, onResult: (isOk: Boolean, message: String) -> Unit) {
        // A second call while a channel exists reports success without joining again, even if the
        // first join is still pending or has failed.
        if (globalChannel != null) {
            onResult(true, "already join")
            return
        }
        // An empty id fails at once and creates no channel.
        if (channelId.isNullOrEmpty()) {
            onResult(false, "channelId is null ")
            return
        }
        if (globalChannel == null) {
            globalChannel = getRtmClient().createChannel(channelId, this)
        }
        // On failure the message is the ErrorInfo text, or an empty string when the SDK passes no
        // ErrorInfo.
        globalChannel?.join(object : ResultCallback<Void> {
            override fun onSuccess(p0: Void?) {
                onResult(true, "join success")
            }

            override fun onFailure(p0: ErrorInfo?) {
                onResult(false, p0?.toString().orEmpty())
            }
        })
    }

    private fun getRtmClient(): RtmClient {
        return AgoraManager.getInstance().getRtmClient()
    }

    /**
     * Parses the text into a GlobalNotice and dispatches on noticeType; most branches forward JSON
     * text to a LiveEventBus key for subscribers to parse, and notice types not listed are
     * ignored.
     */
    private fun handleGlobalChannelMsg(msg: String?) {
        try {
            msg ?: return
            val notice = GsonUtils.fromJson(msg, GlobalNotice::class.java)
            // The whole messageData object serialized back to JSON, used by the branches that
            // forward the full payload.
            val noticeMsg = notice.messageData.toString()
            when (notice.noticeType) {
                NoticeType.BOX_GIFT -> {
                    // If the key is missing, getAsJsonArray yields null and toString throws; the
                    // outer catch then logs the error and the message is dropped.
                    val json = notice.messageData.getAsJsonArray("serverResultDtoList").toString()
                    SmileLog.error("ChatManager -> handleGlobalChannelMsg BOX_GIFT <<<< msg = $json")
                    LiveEventBus.get<String>("global_gift")
                        .post(json)
                }

                NoticeType.EGG_GIFT -> {
                    val json = notice.messageData.getAsJsonArray("allShowEggGifts").toString()
                    SmileLog.error("ChatManager -> handleGlobalChannelMsg EGG_GIFT <<<< msg = $json")
                    LiveEventBus.get<String>("global_parcel")
                        .post(json)
                }
                NoticeType.USER_LEVEL_NOTICE -> {
                    SmileLog.error("ChatManager -> handleGlobalChannelMsg USER_LEVEL_NOTICE <<<< msg = $noticeMsg")
                    LiveEventBus.get<String>("medal_level")
                        .post(noticeMsg)
                }
                // 大额礼物
                NoticeType.BIG_GIFT -> {
                    // Only this branch parses the array here, so subscribers of full_screen
                    // receive typed BigGiftNoticeBean objects; a null parse result returns without
                    // posting.
                    val json = notice.messageData.getAsJsonArray("bigGiftResultDtoList").toString()
                    // 转换为List<BigGiftNoticeBean>
                    val list =
                        GsonUtils.fromJson<List<BigGiftNoticeBean>>(json, GsonUtils.getListType(BigGiftNoticeBean::class.java))
                            ?: return
                    SmileLog.error("ChatManager -> handleGlobalChannelMsg BIG_GIFT <<<< msg = $json")
                    LiveEventBus.get<List<BigGiftNoticeBean>>("full_screen")
                        .post(list)
                }
                NoticeType.FREE_GIFT -> {
                    SmileLog.error("ChatManager -> handleGlobalChannelMsg FREE_GIFT <<<< msg = $noticeMsg")
                    LiveEventBus.get<String>("full_free")
                        .post(noticeMsg)
                }
                NoticeType.ROOM_BETTING -> {
                    val json = notice.messageData.getAsJsonArray("lotteryAllShowData").toString()
                    SmileLog.error("ChatManager -> handleGlobalChannelMsg ROOM_BETTING <<<< msg = $json")
                    LiveEventBus.get<String>("full_betting")
                        .post(json)
                }
                NoticeType.SEND_PROPS_BROADCAST -> {
                    // Failures in this branch and the noble branches below are logged, as failures
                    // caught by the outer catch are.
                    try {
                        SmileLog.error("ChatManager -> handleGlobalChannelMsg SEND_PROPS_BROADCAST <<<< msg = $noticeMsg")
                        // This branch shows a notification through NotifyManager instead of
                        // posting to the bus.
                        var notifyBean = GsonUtils.fromJson<NotifyBean>(noticeMsg, NotifyBean::class.java)
                        NotifyManager.getInstance().showNotify(notifyBean)
                    } catch (e: Throwable) {
                        LogUtils.e(e)
                    }
                }
                NoticeType.NOBLE_PUBLIC_SCREEN -> {
                    try {
                        SmileLog.error("ChatManager -> handleGlobalChannelMsg NOBLE_PUBLIC_SCREEN <<<< msg = $noticeMsg")
                        LiveEventBus.get<String>("full_noble_public_screen").post(noticeMsg)
                    } catch (e: Throwable) {
                        LogUtils.e(e)
                    }
                }
                NoticeType.NOBLE_FLOATING_SCREEN -> {
                    try {
                        SmileLog.error("ChatManager -> handleGlobalChannelMsg NOBLE_FLOATING_SCREEN <<<< msg = $noticeMsg")
                        var notifyBean = GsonUtils.fromJson<NobleNoticeBean>(
                            noticeMsg,
                            NobleNoticeBean::class.java
                        )
                        LiveEventBus.get<NobleNoticeBean>("full_noble_float_screen").post(notifyBean)
                    } catch (e: Throwable) {
                        LogUtils.e(e)
                    }
                }
                else -> {
                }
            }
        } catch (e: Throwable) {
            // Any malformed JSON or missing field ends up here, so one bad message is logged and
            // skipped without affecting later ones.
            e.printStackTrace()
            LogUtils.e(e)
        }
    }

    /**
     * 处理 RTM 错误
     * @param errorCode
     * @return isDelayed 是否为已登录或正在登录（错误码 8），以及对应的异常
     */
    private fun handleRtmError(errorCode: Int): Pair<Boolean, ApiException> {
        // 错误码 8：重复登录
        val isDelayed = errorCode == 8
        val errorMsg = when (errorCode) {
            1 -> "登录失败。原因未知。"
            2 -> "登录被拒绝。原因可能是该用户已登录，未初始化或登录被服务器拒绝。"
            3 -> "无效的登录参数。"
            4 -> "App ID 无效。"
            5 -> "信息无效。"
            6 -> "信息已过期，登录被拒绝。"
            7 -> "Token 验证失败。"
            8 -> "用户已登录，或已正在登录 Agora RTM 系统，或未调用 logout 方法退出 CONNECTION_STATE_ABORTED 状态。"
            9 -> "登录超时。"
            10 -> "登录或登出过于频繁。"
            101 -> "未完成初始化。"
            else -> "未知错误。"
        }
        return isDelayed to ApiException(errorCode, errorMsg)
    }

    /**
     * Suspends until joinChannel reports. On failure it leaves and releases the channel, so the
     * next attempt creates a new one, and it then resumes with an ApiException carrying the join
     * message.
     */
    private suspend fun joinGlobalChannel(channelId: String) = suspendCancellableCoroutine<Boolean> { cont ->
        joinChannel(channelId) { isOk, message ->
            if (!isOk) {
                SmileLog.error("ChatManager -> joinGlobalChannel failed <<<< message = $message")
                leaveGlobalChannel()
                cont.resumeWithException(ApiException(message))
            } else {
                SmileLog.error("ChatManager -> joinGlobalChannel success = $message")
                // If the caller was cancelled while the join was in flight, the result is dropped
                // but the joined channel stays set.
                if (cont.isCancelled) return@joinChannel
                cont.resume(true) {
                }
            }
        }
    }

    /**
     * 加入全局频道
     */
    fun joinGlobalChannelFlow(channelId: String): Flow<Boolean> {
        // Emits exactly one value: true when the join succeeds, or false after any exception,
        // which catch prints and swallows.
        return flow {
            emit(joinGlobalChannel(channelId))
        }.catch { throwable ->
            throwable.printStackTrace()
            emit(false)
        }
    }

    /**
     * RTM登录
     */
    private suspend fun loginSW(swToken: String, uid: String) = suspendCancellableCoroutine<Boolean> { cont ->
        getRtmClient().login(swToken, uid, object : ResultCallback<Void> {
            override fun onSuccess(p0: Void?) {
                AgoraManager.getInstance().registerRtmHandler(this@ChatManager)
                cont.resume(true)
            }

            override fun onFailure(p0: ErrorInfo?) {
                val (_, exception) = handleRtmError(p0?.errorCode ?: 0)
                cont.resumeWithException(exception)
            }
        })
    }

    /**
     * Turns a login failure into an emitted false, so collectors never see the exception.
     */
    private fun loginSw(swToken: String, uid: String) = flow {
        emit(loginSW(swToken, uid))
    }.catch { throwable ->
        throwable.printStackTrace()
        emit(false)
    }

    /**
     * RTM登录流 供外部调用
     */
    fun loginSWFlow(swToken: String, uid: String): Flow<Boolean> {
        return loginSw(swToken, uid)
    }


    /**
     * Bridges the IM login callback: success resumes with true, and failure resumes with an
     * ApiException carrying the IM message.
     */
    private suspend fun loginIm2(info: UserInfo?) = suspendCancellableCoroutine<Boolean> { cont ->
        IMManager.getInstance().loginIm(info) { success, message ->
            if (success) {
                cont.resume(true)
            } else {
                cont.resumeWithException(ApiException(message))
            }
        }
    }

    /**
     * Same pattern as joinGlobalChannelFlow: one emission, true on success, false after any
     * exception.
     */
    fun loginImFlow(info: UserInfo?): Flow<Boolean> {
        return flow {
            emit(loginIm2(info))
        }.catch { throwable ->
            throwable.printStackTrace()
            emit(false)
        }
    }

    /**
     * The channel is released and cleared first, so a later join after logging in again creates a
     * fresh channel; RTM logout comes next, then IM logout.
     */
    fun logoutClient() {
        leaveGlobalChannel()
        logoutSW()
        IMManager.getInstance().logout()
    }

    private fun logoutSW() {
        // The logout result is not observed, because a null callback is passed.
        getRtmClient()?.logout(null)
    }

    override fun onMemberJoined(member: RtmChannelMember?) {
    }

    override fun onMemberLeft(member: RtmChannelMember?) {
    }

    override fun onAttributesUpdated(attributes: MutableList<RtmChannelAttribute>?) {
    }

    /**
     * Only text messages from the global channel are dispatched; the other listener callbacks in
     * this class have empty bodies.
     */
    override fun onMessageReceived(message: RtmMessage?, member: RtmChannelMember?) {
        handleGlobalChannelMsg(message?.text)
    }

    override fun onMemberCountUpdated(count: Int) {
    }

    /**
     * A message the server sends this user: a voice call invite goes to the "voice_invite" event, a voice match
     * found to the "match_result" event; a like or a comment of the user's posts is counted unread in the Praise or
     * Comment table.
     */
    override fun onPeerMessageReceived(message: RtmMessage?, peerId: String?) {
        try {
            // A null message returns inside the try; for the four handled messageIds, messageData
            // is serialized back to JSON and parsed into the bean type for that id.
            val notice = GsonUtils.fromJson(message?.text ?: return, BaseNotice::class.java)
            if (notice.messageId == MessageType.INVITE_VOICE_MATCH) {
                val invite = GsonUtils.fromJson(GsonUtils.toJson(notice.messageData), LorsaFenRecommendClientMsgBo::class.java)
                LiveEventBus.get<LorsaFenRecommendClientMsgBo>(MsgConstant.MSG_VOICE_INVITE).post(invite)
            }
            if (notice.messageId == MessageType.VOICE_MATCH_RESULT) {
                val result = GsonUtils.fromJson(GsonUtils.toJson(notice.messageData), MatchResultBean::class.java)
                LiveEventBus.get<MatchResultBean>(RouterVoice.MATCH_RESULT).post(result)
            }
            if (notice.messageId == MessageType.USER_BLOG_LIKE) {
                val like = GsonUtils.fromJson(GsonUtils.toJson(notice.messageData), MsgParise::class.java)
                // Stores the liker's userId, accountId as text, and the like type; the user role
                // is stored instead of a type for replies.
                DatabaseProxy.insertPraiseData(like.userInfoVo.userId, like.userInfoVo.accountId.toString(), like.type)
            }
            if (notice.messageId == MessageType.USER_BLOG_REPLY) {
                val reply = GsonUtils.fromJson(GsonUtils.toJson(notice.messageData), MsgComment::class.java)
                DatabaseProxy.insertCommentData(reply.userInfoVo.userId, reply.userInfoVo.accountId.toString(), reply.userRole)
            }
        } catch (e: Throwable) {
            LogUtils.e(e)
        }
    }

    /**
     * 查询全部在线状态
     */
    fun queryOnline(id: Set<String>, onResult: (map: Map<String, Boolean>?) -> Unit) {
        getRtmClient().queryPeersOnlineStatus(id, object : ResultCallback<MutableMap<String, Boolean>> {
            override fun onSuccess(p0: MutableMap<String, Boolean>?) {
                onResult(p0)
            }

            override fun onFailure(p0: ErrorInfo?) {
                onResult(null)
            }
        })
    }

    /**
     * Does not wait for the leave callback: the channel is released and the field cleared right
     * away, and with no channel the method does nothing.
     */
    @Synchronized
    private fun leaveGlobalChannel() {
        globalChannel?.leave(object : ResultCallback<Void> {
            override fun onSuccess(p0: Void?) {
            }

            override fun onFailure(p0: ErrorInfo?) {
            }
        })
        globalChannel?.release()
        globalChannel = null
    }

    /**
     * Trace: retryTime 1 fails, becomes 2 and retries; that fails, becomes 3, and the next call
     * sees 3 > 2, resets to 1 and shows a toast. The recursive retry runs from the join callback.
     */
    @Synchronized
    fun joinGlobalChannelWithRetry(channelId: String) {
        if (retryTime > 2) {
            retryTime = 1
            SmileLog.error("ChatManager -> joinGlobalChannel failed <<<< retry time exceed")
            ToastUtils.showShort(R.string.tip_retry_time_exceed)
            return
        }
        joinChannel(channelId) { isOk, message ->
            if (!isOk) {
                SmileLog.error("ChatManager -> joinGlobalChannel failed <<<< message = $message , retryTime = $retryTime")
                leaveGlobalChannel()
                retryTime += 1
                joinGlobalChannelWithRetry(channelId)
            } else {
                retryTime = 1
                SmileLog.error("ChatManager -> joinGlobalChannel success = $message")
            }
        }
    }

    /**
     * Lazily creates the single instance; getInstance is synchronized, so concurrent first calls
     * produce one ChatManager.
     */
    companion object {

        @Volatile private lateinit var instance: ChatManager

        @Synchronized fun getInstance(): ChatManager {
            if (!::instance.isInitialized) {
                instance = ChatManager()
            }
            return instance
        }
    }
}
