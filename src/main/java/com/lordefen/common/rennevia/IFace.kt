/*
 * Contract for a playable face view: callers feed it a RenneVia, start and stop it, and get
 * callbacks through the stop and player listeners; finish does nothing by default.
 */
package com.lordefen.common.rennevia

import android.view.View
import com.lordefen.common.bean.RenneVia

interface IFace {
    fun setOnStopListener(listener: OnStopListener)

    fun setPlayerListener(listener: PlayerListener)

    fun setFaceResult(renneVia: RenneVia)

    fun start()
    fun getView(): View
    fun stop()

    fun setDataSource(renneVia: RenneVia, isCheck: Boolean = false)

    fun finish() {}

    interface OnStopListener {
        fun onStop()
    }

    //完整播放一次回调
    interface PlayerListener {
        fun onFinish()

        fun onCompletion(renneVia: RenneVia)
    }

}
