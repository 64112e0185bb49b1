package com.lordefen.room.manager

import app.common.net.ext.toRequestBody

/**
 * Suspends until roomApi returns; its exceptions are not caught here.
 */
suspend fun RoomManager.stopRoomMusic(channelId: String) {
    val params = mapOf("channelId" to channelId)
    roomApi.stopChannelMusic(params.toRequestBody())
}
