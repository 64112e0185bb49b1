/*
 * Runnable that, when run, passes the mRoomMusic of one RoomManager to every component registered
 * on another RoomManager.
 */
package com.lordefen.room.manager

class RoomMusicNotifier(
    private val manager: RoomManager,
    private val musicSource: RoomManager
) : Runnable {

    override fun run() {
        for (component in manager.mRoomComponents) {
            component.onRoomMusic(musicSource.mRoomMusic)
        }
    }
}
