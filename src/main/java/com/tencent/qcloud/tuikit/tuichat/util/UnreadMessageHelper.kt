package com.tencent.qcloud.tuikit.tuichat.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.common.MsgConstant
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

/** Posts the total of unread IM messages ("unread_message") now and whenever it changes. */
class UnreadMessageHelper private constructor() {

    private val listener = object : V2TIMConversationListener() {
        override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
            post(totalUnreadCount)
        }
    }

    /** Starts (or with [register] false stops) posting the total, for as long as [owner] lives. */
    fun registerUnread(register: Boolean, owner: LifecycleOwner) {
        val manager = V2TIMManager.getConversationManager()
        manager.removeConversationListener(listener)
        if (!register) return
        manager.addConversationListener(listener)
        manager.getTotalUnreadMessageCount(object : V2TIMValueCallback<Long> {
            override fun onSuccess(t: Long) = post(t)
            override fun onError(code: Int, desc: String) {}
        })
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                manager.removeConversationListener(listener)
            }
        })
    }

    private fun post(total: Long) {
        LiveEventBus.get<Int>(MsgConstant.MSG_UNREAD_MESSAGE).post(total.toInt())
    }

    companion object {
        private val helper by lazy { UnreadMessageHelper() }

        @JvmStatic
        fun getInstance(): UnreadMessageHelper = helper
    }
}
