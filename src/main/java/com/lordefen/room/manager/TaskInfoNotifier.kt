/*
 * Runnable that, when run, hands a single InfoAndTaskBean to each component in the manager's
 * mRoomComponents, in iteration order.
 */
package com.lordefen.room.manager

import com.lordefen.common.bean.InfoAndTaskBean

class TaskInfoNotifier(private val manager: RoomManager, private val bean: InfoAndTaskBean) : Runnable {
    override fun run() {
        for (component in manager.mRoomComponents) {
            component.taskInfo(bean)
        }
    }
}
