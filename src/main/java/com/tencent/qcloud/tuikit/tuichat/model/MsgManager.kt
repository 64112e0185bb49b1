/*
 * Builds the app's custom chat messages (follow notices, block notices, room invites, animated
 * faces and message-limit tips), turns each bean into JSON with Gson, wraps it with
 * ChatMessageBuilder and sends it one-to-one through a single shared ChatProvider. MsgManager is a
 * lazily created singleton, so every caller shares that provider. The sending path runs from the
 * public send methods through a private overload. For follow statuses other than 2 and 3, that
 * overload checks a per-target row count in the limit table. It then either records one more send
 * or shows a toast and saves a local tip. canSend is a separate asynchronous check on the peer's
 * profile version.
 */
package com.tencent.qcloud.tuikit.tuichat.model

import app.log.SmileLog
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.lordefen.common.R
import app.database.proxy.DatabaseProxy
import app.emoji.model.Emoji
import com.lordefen.common.provider.IUserProvider
import app.rennevia.RenneViaManager
import app.rennevia.C2CChatControlUtils
import app.rennevia.DinoUtils
import app.rennevia.PreferenceDef
import app.lifecycle.ext.ErrorHandler
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter
import com.tencent.qcloud.tuikit.tuichat.app.IMManager
import com.tencent.qcloud.tuikit.tuichat.bean.AnimFaceMessage
import com.tencent.qcloud.tuikit.tuichat.bean.BlockMessage
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.FollowMessage
import com.tencent.qcloud.tuikit.tuichat.bean.InviteJoinMessage
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils

/**
 * 自定义消息的创建与发送
 */
class MsgManager private constructor() {
    /**
     * One provider instance serves both real sends and locally saved tips.
     */
    private val provider = ChatProvider()
    private val TAG = MsgManager::class.java.simpleName

    companion object {
        @Volatile
        private var instance: MsgManager? = null

        /**
         * Synchronized so that concurrent first calls create only one instance.
         */
        @Synchronized
        fun getInstance(): MsgManager {
            return instance ?: MsgManager().also {
                instance = it
            }
        }
    }

    // 对方资料中的 version 与 3.2.0 的比较结果不为 1 时返回 true
    private fun compareVersion(peerInfo: V2TIMUserFullInfo): Boolean {
        // Returns false when custom info is null or empty, or when the version entry is missing or
        // has no bytes. Otherwise it returns true only when DinoUtils.compareVersion("3.2.0",
        // peerVersion) gives anything other than 1.
        val customInfo: Map<String, ByteArray> = peerInfo.customInfo ?: return false
        if (customInfo.isEmpty()) {
            return false
        }
        val versionStr: ByteArray = customInfo["version"] ?: return false
        return if (versionStr.isNotEmpty() && DinoUtils.compareVersion(
                "3.2.0",
                versionStr.toString(Charsets.UTF_8)
            ) != 1
        ) {
            true
        } else {
            false
        }
    }

    /**
     * Defaults to true for a null chat, a group chat, a missing peer id or a failed profile
     * lookup. The result is false only when the profile is found and compareVersion rejects it.
     * Each callback runs inside ErrorHandler.runSafely.
     */
    fun canSend(info: ChatInfo?, callback: (success: Boolean) -> Unit) {
        if (info == null || info.type == V2TIMConversation.V2TIM_GROUP) {
            ErrorHandler.runSafely {
                callback(true)
            }
            return
        }
        val peerUid = info.id
        // The expression is true both when the id is null and when it is empty.
        if (peerUid?.isEmpty() != false) {
            ErrorHandler.runSafely {
                callback(true)
            }
            return
        }
        // The answer arrives later from the profile lookup, so callers must not expect the
        // callback to have run when canSend returns.
        IMManager.getInstance().getUsersInfo(peerUid) {
            if (it == null) {
                ErrorHandler.runSafely {
                    callback(true)
                }
            } else {
                if (!compareVersion(it)) {
                    ErrorHandler.runSafely {
                        callback(false)
                    }
                } else {
                    ErrorHandler.runSafely {
                        callback(true)
                    }
                }
            }
        }
    }

    /**
     * Skips blank targets and a target equal to the stored login token. Status 1 goes through the
     * send limit, while status 2 bypasses it.
     */
    fun sendFollowMsg(followStatus: Int, targetId: String) {
        if (targetId.isBlank()) return
        if (targetId == PreferenceDef.swLoginToken) return
        val message = createFollowCustomMsg(followStatus) ?: return
        // This is logged at error level even on the normal path.
        SmileLog.error("MsgManager -> sendFollowMsg <<<<<< followStatus = $followStatus , targetId = $targetId")
        sendMessage(false, followStatus, message, targetId)
    }

    /**
     * 加粉/互粉时提示语TUIMessageBean
     */
    fun createFollowCustomMsg(followStatus: Int): TUIMessageBean? {
        // For example, status 1 gives the "followed you" text and status 2 the mutual-follow text.
        // Any other value yields a blank string, so the method returns null and sendFollowMsg
        // sends nothing.
        val content = when (followStatus) {
            1 -> StringUtils.getString(R.string.hi_have_followed_you_our_friendship_starts_here)
            2 -> StringUtils.getString(R.string.we_have_followed_each_other_lets_chat)
            else -> ""
        }
        if (content.isBlank()) return null

        val followMessage = FollowMessage()
        followMessage.businessID = "type_follow"
        followMessage.followStatus = followStatus.toDouble()
        followMessage.content = content
        followMessage.type = 0.0
        val msg = Gson().toJson(followMessage)
        return ChatMessageBuilder.buildCustomMessage(msg, "", null)
    }

    /**
     * For example, a target with 6 limit rows gets a 7th row and the message is sent. With 7 rows,
     * the user sees a toast and a local tip mentioning 7, and nothing is sent. Statuses 2 and 3
     * neither check nor add rows.
     */
    private fun sendMessage(
        excludeFromUnreadCount: Boolean,
        followStatus: Int,
        msg: TUIMessageBean,
        targetId: String
    ) {
        // 状态 2、3 不受发送条数限制
        if (followStatus == 2 || followStatus == 3) {
            sendMessage(excludeFromUnreadCount, msg, targetId)
        } else {
            val result = DatabaseProxy.getLimitDao().getLimitList(targetId)
            if (result.size < 7) {
                // The row is inserted before sending and regardless of the send outcome, so a
                // failed send still counts toward the limit.
                DatabaseProxy.insertLimitData(targetId, "smile")
                sendMessage(excludeFromUnreadCount, msg, targetId)
            } else {
                ToastUtils.showShort(StringUtils.getString(R.string.limit_message_maximum))
                // The 7 passed to the string resource matches the size limit checked above.
                val content = StringUtils.getString(R.string.limit_message_count, 7)
                sendLimitCustomMsg(targetId, content)
            }
        }
    }


    /**
     * Block notices use type 1.0, unlike follow and invite messages, which use 0.0.
     */
    private fun createBlockCustomMsg(blockStatus: Int): MessageCustom {
        val customMessage = BlockMessage()
        customMessage.businessID = "type_hidden"
        customMessage.blockStatus = blockStatus.toDouble()
        customMessage.type = 1.0
        return customMessage
    }

    fun sendBlockMsg(
        blockStatus: Int,
        targetId: String
    ) {
        val customMessage = createBlockCustomMsg(blockStatus)
        val msg = Gson().toJson(customMessage)
        val faceMsg = ChatMessageBuilder.buildCustomMessage(msg, "", null)
        // Passing true keeps the notice out of the unread count, and status 2 makes it skip the
        // send limit.
        sendMessage(true, 2, faceMsg, targetId)
    }

    /**
     * 底部提示语messageCustom
     */
    fun createLimitCustomMsg(
        limitMsg: String,
    ): MessageCustom {
        // Limit tips use type 2.0 and carry only text.
        val customMessage = MessageCustom()
        customMessage.businessID = "type_limit"
        customMessage.content = limitMsg
        customMessage.type = 2.0
        return customMessage
    }


    /**
     * Performs the real send. For a level-0 login user who is not flagged as risky, it first
     * records the current time for this peer in C2CChatControlUtils. Success and failure are only
     * logged, and nothing is reported back to the caller.
     */
    private fun sendMessage(excludeFromUnreadCount: Boolean, message: TUIMessageBean, userId: String) {
        val userProvider =
            ARouter.getInstance().navigation(IUserProvider::class.java)
        if (userProvider.getLoginUserLevel() == 0 && !userProvider.isRiskUser()) {
            C2CChatControlUtils.getInstance()
                .updateCount(userId, System.currentTimeMillis())
        }
        provider.sendC2CMessage(excludeFromUnreadCount, message, userId, object : IUIKitCallback<TUIMessageBean>() {
            override fun onSuccess(data: TUIMessageBean) {
                TUIChatLog.v(TAG, "sendMessage onSuccess:${data.id}")
            }

            override fun onError(module: String?, code: Int, desc: String?) {
                TUIChatLog.v(
                    TAG, "sendMessage fail:" + code + "="
                            + ErrorMessageConverter.convertIMError(code, desc)
                )
            }
        })
    }

    /**
     * The sender's own id, nickname and avatar go into the target fields. The nickname and avatar
     * fall back to empty strings when no login user is available.
     */
    private fun createInviteCustomMsg(
        isLocked: Boolean,
        channelId: String,
        instanceId: String,
        roomName: String
    ): MessageCustom {
        val userProvider = ARouter.getInstance().navigation(IUserProvider::class.java)
        val customMessage = InviteJoinMessage()
        customMessage.businessID = "type_invite"
        customMessage.targetUserId = userProvider.getLoginUserId()
        customMessage.targetUserName = userProvider.getLoginUser()?.nickname ?: ""
        customMessage.targetUrl = userProvider.getLoginUser()?.avatarUrl ?: ""
        customMessage.channelId = channelId
        customMessage.instanceId = instanceId
        customMessage.roomname = roomName
        // The lock flag is stored as 1 for locked and 0 for unlocked.
        customMessage.lockedStatus = if (isLocked) 1 else 0
        customMessage.type = 0.0
        return customMessage
    }

    fun sendInviteCustomMsg(
        isLocked: Boolean,
        channelId: String,
        instanceId: String,
        roomName: String,
        targetUid: String
    ) {
        val customMessage = createInviteCustomMsg(isLocked, channelId, instanceId, roomName)
        val msg = Gson().toJson(customMessage)
        val faceMsg = ChatMessageBuilder.buildCustomMessage(msg, "", null)
        // Invites call the direct overload, so they skip the limit table and count as unread.
        sendMessage(false, faceMsg, targetUid)
    }

    fun sendLimitCustomMsg(
        targetUid: String,
        limitMsg: String,
    ) {
        val customMessage = createLimitCustomMsg(limitMsg)
        val message = Gson().toJson(customMessage)
        // The tip is only saved locally through justSaveC2CTipsessage and is never delivered to
        // the peer.
        saveMessage(targetUid, message)
    }

    private fun saveMessage(userId: String, message: String) {
        provider.justSaveC2CTipsessage(userId, message,
            object : IUIKitCallback<TUIMessageBean>() {
                override fun onSuccess(data: TUIMessageBean) {
                    TUIChatLog.v(TAG, "sendCustomMessage onSuccess:${data.id}")
                }

                override fun onError(module: String?, code: Int, desc: String?) {
                    TUIChatLog.v(
                        TAG, "sendCustomMessage fail:" + code + "="
                                + ErrorMessageConverter.convertIMError(code, desc)
                    )
                }
            })
    }

    /**
     * The face URLs are joined with commas, so [a, b, c] becomes "a,b,c". A null list gives an
     * empty string.
     */
    fun createCustomFaceMsg(groupIndex: Int, emoji: Emoji): TUIMessageBean? {
        val faceImgId = RenneViaManager.getFaceRandom(emoji.faceId)
        val faceUrl = RenneViaManager.handleRenneVia(emoji.faceId)
        val str = StringBuilder()
        faceUrl?.forEachIndexed { i, url ->
            str.append(url).apply {
                if (i != faceUrl.size - 1) append(",")
            }
        }
        val customMessage = AnimFaceMessage(
            emoji.faceId.toDouble(),
            emoji.filter ?: "",
            emoji.gifUrl,
            faceImgId.toString(),
            str.toString(),
            if (groupIndex == 10) 0.0 else 1.0
        )
        customMessage.businessID = "type_face"
        customMessage.type = 0.0
        val msg = Gson().toJson(customMessage)
        // The bean is serialized a second time here just for the error-level log.
        LogUtils.e("faceMsg = ${Gson().toJson(customMessage)}")
        return ChatMessageBuilder.buildCustomMessage(msg, "", null)
    }
}
