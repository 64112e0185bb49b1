package com.lordefen.common.util

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.lordefen.common.bean.NotifyBean

/** Shows in-app notifications the server broadcasts (ChatManager's SEND_PROPS_BROADCAST notices). */
class NotifyManager private constructor() {

    /** A voice-call invite notice is up (the main screen then does not show its own). */
    var isInviteVoiceShowing = false

    private var activityRef: java.lang.ref.WeakReference<Activity>? = null

    /** The screen the notices show over (the main screen, once signed in). */
    fun bindActivity(activity: Activity) {
        activityRef = java.lang.ref.WeakReference(activity)
    }

    /** The voice-call invite was answered: its notice goes. */
    fun dismissInviteVoice() {
        isInviteVoiceShowing = false
    }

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
