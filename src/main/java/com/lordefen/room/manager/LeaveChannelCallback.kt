/*
 * Supplies an RTM leave-channel callback that ignores both success and failure, so leaving a
 * channel is never reported.
 */
package com.lordefen.room.manager

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

class LeaveChannelCallback : ResultCallback<Void> {
    override fun onSuccess(result: Void?) {
        // do nothing
    }

    override fun onFailure(info: ErrorInfo?) {
        // do nothing
    }
}
