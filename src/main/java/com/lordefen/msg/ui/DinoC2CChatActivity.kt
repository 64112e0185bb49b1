/*
 * Hosts a one-to-one chat screen reachable by the ARouter path /Msg/C2CChat, and starts chats from
 * a conversation list entry. initChat, called by the base chat activity with a ChatInfo, checks
 * that the chat is C2C and has an id. It then places a DinoC2CChatFragment carrying that ChatInfo
 * into the layout. startChat packs a ConversationInfo into a Bundle and asks TUICore to start
 * either the group chat activity or this one by name.
 */
package com.lordefen.msg.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIBaseChatActivity
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import java.io.Serializable

@Route(path = "/Msg/C2CChat")
class DinoC2CChatActivity : TUIBaseChatActivity() {

    private val TAG = DinoC2CChatActivity::class.java.simpleName

    private var chatFragment: DinoC2CChatFragment? = null
    override fun initChat(chatInfo: ChatInfo) {
        TUIChatLog.i(TAG, "inti chat $chatInfo")
        // A non-C2C or id-less ChatInfo ends the activity with a toast instead of showing an
        // unusable chat.
        if (!TUIChatUtils.isC2CChat(chatInfo.type)) {
            TUIChatLog.e(TAG, "init C2C chat failed , chatInfo = $chatInfo")
            ToastUtils.showShort("init c2c chat failed.")
            finish()
            return
        }
        if (chatInfo.id.isNullOrEmpty()) {
            TUIChatLog.e(TAG, "init c2c chat failed , id is null.")
            ToastUtils.showShort("init c2c chat failed , id is null.")
            finish()
            return
        }
        chatFragment = DinoC2CChatFragment()
        val bundle = Bundle()
        bundle.putSerializable("chatInfo", chatInfo)
        chatFragment?.arguments = bundle
        // Committing after the state is saved would throw IllegalStateException, so the fragment
        // is not added in that case.
        if (!supportFragmentManager.isStateSaved && chatFragment != null) {
            supportFragmentManager.beginTransaction().replace(R.id.empty_view, chatFragment!!).commit()
        }
    }

    companion object {

        fun startChat(conversationInfo: ConversationInfo) {
            val bundle = Bundle()
            // Group entries map to V2TIM_GROUP, all others to V2TIM_C2C.
            val chatType = if (conversationInfo.isGroup) V2TIMConversation.V2TIM_GROUP else V2TIMConversation.V2TIM_C2C
            bundle.putInt("chatType", chatType)
            bundle.putString("chatId", conversationInfo.id)
            bundle.putString("chatName", conversationInfo.title)
            bundle.putString("titleColor", conversationInfo.titleColor)
            bundle.putInt("chatUnread", conversationInfo.unRead)
            // Draft keys are written only when a draft exists, so they are absent otherwise.
            if (conversationInfo.draft != null) {
                bundle.putString("draftText", conversationInfo.draft.draftText)
                bundle.putLong("draftTime", conversationInfo.draft.draftTime)
            }
            bundle.putBoolean("isTopChat", conversationInfo.isTop)
            if (conversationInfo.isGroup) {
                bundle.putString("faceUrl", conversationInfo.iconPath)
                bundle.putString("groupType", conversationInfo.groupType)
                // The cast requires the group's @-info list to be non-null and Serializable.
                bundle.putSerializable("atInfoList", conversationInfo.groupAtInfoList as Serializable)
            }
            // Routing is by registered activity name, so a group conversation never opens this
            // activity.
            if (conversationInfo.isGroup) {
                TUICore.startActivity("TUIGroupChatActivity", bundle)
            } else {
                TUICore.startActivity("DinoC2CChatActivity", bundle)
            }
        }
    }
}
