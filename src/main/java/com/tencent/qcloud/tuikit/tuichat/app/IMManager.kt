/*
 * Wraps the Tencent IM SDK in one process-wide object that starts IM, logs the user in and out,
 * binds offline push, and keeps the user's IM profile and custom status in step with the app.
 * Building the instance subscribes to profile-update events and registers a listener that saves
 * official messages to the local database. Calls are expected in order: initIM before loginIm. A
 * successful loginIm then starts push and corrects the remote profile. logout publishes a status
 * while still logged in and releases push only after the SDK confirms the logout.
 */
package com.tencent.qcloud.tuikit.tuichat.app

import android.text.TextUtils
import app.log.SmileLog
import com.jeremyliao.liveeventbus.LiveEventBus
import app.push.link.Gender
import com.lordefen.common.bean.CustomStatusInfo
import com.lordefen.common.bean.UpUserDto
import com.lordefen.common.bean.UserInfo
import com.lordefen.common.net.NetWorkClient
import app.repository.OtherRepository
import com.lordefen.common.util.ChannelConfig
import app.rennevia.PreferenceDef
import app.rennevia.ServerTimeProvider
import app.database.official.OfficialMessage
import app.database.proxy.DatabaseProxy
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMUserStatus
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor is private, so the only way in is getInstance. Because of that, the listeners in
 * init are registered at most once per process.
 */
class IMManager private constructor() {
    companion object {
        @Volatile
        private var instance: IMManager? = null

        /** The IM account the server sends the official messages from. */
        const val OFFICIAL_ACCOUNT = "administrator"

        fun getInstance(): IMManager {
            return instance ?: synchronized(this) {
                instance ?: IMManager().also { instance = it }
            }
        }
    }

    /**
     * Created along with the singleton. initPush and logout drive its init, bind, unbind and
     * unInit calls.
     */
    private val push: IPush = TPNSPush()

    var upPrivateMsg: Boolean = true
        private set
    /**
     * Built on first use, which is reportDeviceToken, with no synchronization around the first
     * access.
     */
    private val repository: OtherRepository by lazy(LazyThreadSafetyMode.NONE) {
        OtherRepository()
    }

    init {
        // Each UpUserDto posted under "User_Info" is forwarded to the IM profile. The observer is
        // never removed, so it lives as long as the singleton.
        LiveEventBus.get("User_Info", UpUserDto::class.java).observeForever {
            updateMyInfo(
                nickName = it.nickName,
                avatarUrl = it.avatarUrl,
                gender = it.gender,
                signature = it.signature
            )
        }

        upPrivateMsg = true

        // An official message is a custom message from the official account whose data holds the fields of the
        // Official table; it is kept in the user's database for the official messages page, whose header counts it
        // unread, so IM counts it read.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(msg: V2TIMMessage) {
                // Non-custom messages leave first, then messages from any other sender. A payload
                // that fails to parse returns before anything is stored.
                val data = msg.customElem?.data ?: return
                if (msg.sender != OFFICIAL_ACCOUNT) return
                val official = GsonUtils.fromJson(String(data), OfficialMessage::class.java) ?: return
                // The row is stored before the conversation is marked read, so the local copy
                // exists even if the read mark fails.
                DatabaseProxy.insertOfficial(official.title, official.content, official.imgUrl, official.sendTime,
                    official.linkType, official.linkParam, official.instanceId)
                // Marks the whole C2C conversation with the official account as read. The null
                // callback drops the result.
                V2TIMManager.getMessageManager().markC2CMessageAsRead(OFFICIAL_ACCOUNT, null)
            }
        })
    }

    /**
     * Compares the server's profile with the logged-in user and sends only differing nickname or
     * avatar values. For example, remote nickname "A" and local "A" give equal, so null is passed
     * and updateMyInfo skips it. Remote "" and local "A" give not equal, so "A" is sent.
     */
    private fun checkMySelfInfo(loginUser: UserInfo) {
        val list = mutableListOf<String>()
        list.add(loginUser.userId)

        V2TIMManager.getInstance().getUsersInfo(list, object :
            V2TIMValueCallback<List<V2TIMUserFullInfo>> {
            override fun onSuccess(v2TIMUserFullInfos: List<V2TIMUserFullInfo>) {
                // Only an empty list is logged. In that case the profile is left as it is.
                if (v2TIMUserFullInfos.isEmpty()) {
                    SmileLog.error("IMManager -> checkMySelfInfo failed <<<< list is empty")
                    return
                }

                with(v2TIMUserFullInfos[0]) {
                    val remoteAvatarUrl = faceUrl
                    val remoteNickName = nickName

                    // An empty remote value never counts as equal, so the local value is pushed
                    // even when it is itself empty. updateMyInfo then drops it through its own
                    // empty check.
                    val isAvatarEqual = !remoteAvatarUrl.isNullOrEmpty() && remoteAvatarUrl == loginUser.avatarUrl
                    val isNickNameEqual = !remoteNickName.isNullOrEmpty() && remoteNickName == loginUser.nickname
                    updateMyInfo(
                        nickName = if (!isNickNameEqual) loginUser.nickname else null,
                        avatarUrl = if (!isAvatarEqual) loginUser.avatarUrl else null
                    )
                }
            }

            override fun onError(code: Int, desc: String) {
                SmileLog.error("IMManager -> checkMySelfInfo error <<<< code : $code desc : $desc")
            }
        })
    }

    /**
     * The request runs without waiting for a result; both the response and any failure are
     * ignored.
     */
    private fun reportDeviceToken(token: String) {
        repository.reportDeviceToken(token)
            .enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                }
            })
    }

    fun add2Black(userId: String?) {
        V2TIMManager.getFriendshipManager().addToBlackList(listOf(userId), object : V2TIMValueCallback<List<V2TIMFriendOperationResult>> {
            override fun onSuccess(v2TIMFriendOperationResults: List<V2TIMFriendOperationResult>) {
                SmileLog.error("add2Black success")
            }

            override fun onError(code: Int, desc: String) {
                SmileLog.error("IMManager -> add2Black error <<<< code : $code desc : $desc")
            }
        })
    }

    fun deleteFromBlackList(userId: String?) {
        V2TIMManager.getFriendshipManager().deleteFromBlackList(listOf(userId), object : V2TIMValueCallback<List<V2TIMFriendOperationResult>> {
            override fun onSuccess(v2TIMFriendOperationResults: List<V2TIMFriendOperationResult>) {
            }

            override fun onError(code: Int, desc: String) {
                SmileLog.error("IMManager -> deleteFromBlackList error <<<< code : $code desc : $desc")
            }
        })
    }

    /**
     * Returns the first profile found for targetId. The callback gets null both on an SDK error
     * and when the list comes back empty.
     */
    fun getUsersInfo(targetId: String, onResult: (v2TIMUserFullInfo: V2TIMUserFullInfo?) -> Unit) {
        val list = mutableListOf<String>()
        list.add(targetId)

        V2TIMManager.getInstance().getUsersInfo(list, object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
            override fun onSuccess(v2TIMUserFullInfos: List<V2TIMUserFullInfo>) {
                onResult.invoke(v2TIMUserFullInfos.firstOrNull())
            }

            override fun onError(code: Int, desc: String) {
                onResult.invoke(null)
            }
        })
    }

    /**
     * Has to succeed before loginIm can work. A failure is only logged, and callers get no signal.
     */
    fun initIM() {
        if (!TUILogin.init(Utils.getApp(), NetWorkClient.IM_APP_ID, null)) {
            SmileLog.error("IMManager -> initIM failed")
        }
    }

    /**
     * Push is initialised every time. It is bound to a user only when a login user id is stored in
     * preferences.
     */
    fun initPush() {
        push.init()

        val loginUserId = PreferenceDef.loginUserId
        if (loginUserId != null) {
            push.bindUserID(loginUserId)
        }
    }

    fun loginIm(loginUser: UserInfo?, onResult: (success: Boolean, message: String) -> Unit) {
        val userId = loginUser?.userId
        val imUserSign = PreferenceDef.imUserSign
        // A missing user id and a missing signature are reported the same way. In both cases the
        // SDK is never contacted.
        if (userId.isNullOrEmpty() || imUserSign.isNullOrEmpty()) {
            onResult.invoke(false, "userSign is null")
            return
        }

        TUILogin.login(userId, imUserSign, object : V2TIMCallback {
            override fun onSuccess() {
                initPush()
                // loginUser cannot be null here: a null user gives a null userId, and that already
                // returned above. Push is started first, then the profile is corrected, and only
                // then does the caller hear of success.
                checkMySelfInfo(loginUser!!)
                onResult.invoke(true, "")
            }

            override fun onError(code: Int, desc: String) {
                // Turns the SDK code and description into the message handed to the caller.
                val errorMessageConverter = ErrorMessageConverter.convertIMError(code, desc)
                onResult.invoke(false, errorMessageConverter)
            }
        })
    }

    fun logout() {
        // Runs before TUILogin.logout so the status is written while the session still exists.
        setSelfLogoutTime()
        TUILogin.logout(object : V2TIMCallback {
            override fun onSuccess() {
                SmileLog.error("IMManager -> logout success...")
                // Push is unbound only when the logout succeeds. If the SDK reports an error, push
                // stays bound and initialised.
                push.unBindUserID()
                push.unInit()
            }

            override fun onError(code: Int, desc: String) {
                SmileLog.error("IMManager -> logout error <<<< code : $code desc : $desc")
            }
        })
    }

    /**
     * An empty token stops here, before either the app server or IM is told about it.
     */
    fun setPushTokenToTIM(token: String) {
        if (TextUtils.isEmpty(token)) {
            SmileLog.error("IMManager -> setPushTokenToTIM third token is empty")
            return
        }
        reportDeviceToken(token)

        // The token goes to the app's own server first and then to IM's offline push config.
        val config = V2TIMOfflinePushConfig(0L, token, true)
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, object : V2TIMCallback {
            override fun onSuccess() {
            }

            override fun onError(code: Int, desc: String) {
                SmileLog.error("IMManager -> setPushTokenToTIM error <<<< code : $code desc : $desc")
            }
        })
    }

    fun setSelfLogoutTime() {
        // Stamped with server time rather than the device clock, so the value matches what other
        // clients compare against.
        val loginTime = ServerTimeProvider.getServerTime()
        val nobleId = PreferenceDef.nobleId
        val invisibleFlag = PreferenceDef.invisibleFlag
        val statusStr =
            GsonUtils.toJson(CustomStatusInfo(loginTime, nobleId, invisibleFlag))
        LogUtils.e("setSelfLogoutTime = $statusStr")
        val status = V2TIMUserStatus()
        status.customStatus = statusStr
        V2TIMManager.getInstance().setSelfStatus(status, object : V2TIMCallback {
            override fun onSuccess() {
            }

            override fun onError(code: Int, desc: String) {
                SmileLog.error("IMManager -> setSelfLogoutTime error <<<< code : $code desc : $desc")
            }
        })
    }

    /**
     * Only nobleId and invisibleFlag are passed, by name. Every other field of CustomStatusInfo
     * takes its declared default.
     */
    fun setSelfNobleInfo(invisibleFlag: Int, nobleId: Int) {
        val statusStr = GsonUtils.toJson(CustomStatusInfo(nobleId = nobleId, invisibleFlag = invisibleFlag))
        LogUtils.e("setSelfNobleInfo = $statusStr")
        val status = V2TIMUserStatus()
        status.customStatus = statusStr
        V2TIMManager.getInstance().setSelfStatus(status, object : V2TIMCallback {
            override fun onSuccess() {
            }

            override fun onError(code: Int, desc: String) {
                SmileLog.error("IMManager -> setSelfNobleInfo error <<<< code : $code desc : $desc")
            }
        })
    }

    fun updateMyInfo(
        nickName: String? = null,
        avatarUrl: String? = null,
        gender: Gender? = null,
        signature: String? = null,
        nobleId: String? = null
    ) {
        // Each profile field is assigned only when a non-empty value is given, so callers can
        // update one field by leaving the rest null.
        val userInfo = V2TIMUserFullInfo().apply {
            if (!TextUtils.isEmpty(avatarUrl)) {
                faceUrl = avatarUrl
            }

            if (!TextUtils.isEmpty(nickName)) {
                setNickname(nickName)
            }

            if (!TextUtils.isEmpty(signature)) {
                selfSignature = signature
            }

            if (gender != null) {
                // Male maps to 1 and Female to 2. Any other Gender value is sent as 0.
                this.gender = when(gender) {
                    Gender.Male -> 1
                    Gender.Female -> 2
                    else -> 0
                }
            }
        }

        // This map is always attached, even when no profile field was set. So every call reaches
        // setSelfInfo and rewrites version, channel and os.
        val map = hashMapOf<String, ByteArray>()
        val versionName = AppUtils.getAppVersionName()
        map["version"] = versionName.toByteArray()
        map["channel"] = ChannelConfig.channelInfo.getChannel().toByteArray()
        map["os"] = "0".toByteArray() //0为安卓

        // nobleId is added only when non-empty. The !! cannot fail after that check.
        if (!TextUtils.isEmpty(nobleId)) {
            map["nobleId"] = nobleId!!.toByteArray()
        }

        userInfo.customInfo = map

        // A failure is only logged; callers get no result back.
        V2TIMManager.getInstance().setSelfInfo(userInfo, object : V2TIMCallback {
            override fun onSuccess() {
            }

            override fun onError(code: Int, desc: String) {
                SmileLog.error("IMManager -> updateMyInfo error <<<< code : $code desc : $desc")
            }
        })
    }
}
