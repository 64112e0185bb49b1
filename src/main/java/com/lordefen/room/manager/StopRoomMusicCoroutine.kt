package com.lordefen.room.manager

import app.lifecycle.ext.toJsonBody as toRequestBody
import app.repository.RoomRepository

/**
 * Suspends until the room service returns; its exceptions are not caught here.
 */
suspend fun RoomManager.stopRoomMusic(channelId: String) {
    val params = mapOf("channelId" to channelId)
    RoomRepository.INSTANCE.roomService.stopChannelMusic(params.toRequestBody())
}
