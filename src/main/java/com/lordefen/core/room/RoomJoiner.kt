package com.lordefen.core.room

import com.lordefen.lib_base.base.IBaseView

/** Joining a room from a screen: the screen shows its loading until the join ends. */
object RoomJoiner {

    fun startJoin(view: IBaseView) {
        view.showLoading("")
    }
}
