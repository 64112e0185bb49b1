package com.lordefen.common.util

import com.blankj.utilcode.util.ToastUtils
import com.lordefen.common.bean.NotifyBean

/** Shows in-app notifications the server broadcasts (ChatManager's SEND_PROPS_BROADCAST notices). */
class NotifyManager private constructor() {

    /** Shows the notification's text over the current screen; one without text shows nothing. */
    fun showNotify(bean: NotifyBean?) {
        val text = bean?.content?.takeIf { it.isNotEmpty() } ?: bean?.title?.takeIf { it.isNotEmpty() } ?: return
        ToastUtils.showShort(text)
    }

    companion object {
        private val manager: NotifyManager by lazy { NotifyManager() }

        @JvmStatic
        fun getInstance(): NotifyManager = manager
    }
}
