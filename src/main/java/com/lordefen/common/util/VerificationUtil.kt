package com.lordefen.common.util

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * The captcha asked before an SMS code is sent. Its callers hand the captcha's answer (randStr, ticket) on to
 * the server with the send; the captcha service's own SDK is not in the tree, so here the check passes at once,
 * with empty randStr and ticket, while the asking screen is active.
 */
object VerificationUtil {

    fun verify(activity: Activity, owner: LifecycleOwner, onPass: (randStr: String, ticket: String) -> Unit) {
        if (activity.isFinishing || !owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        onPass("", "")
    }
}
