/*
 * Receives the result of an Agora RTM channel join and logs it at error level, with the channel id
 * and uid on success or the channel id and ErrorInfo on failure.
 */
package com.lordefen.room.manager

import app.log.SmileLog

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

class JoinChannelCallback(private val channelId: String, private val uid: Int) : ResultCallback<Void> {
    override fun onSuccess(result: Void?) {
        SmileLog.error("RoomManager -> joinChannel success : $channelId ,$uid")
    }

    override fun onFailure(error: ErrorInfo) {
        SmileLog.error("RoomManager -> joinChannel { $channelId } error : $error")
    }
}
