package com.lordefen.room.widget.seat

import android.view.View
import app.push.link.Gender
import com.lordefen.common.bean.RenneVia

/** The view a seat shows its user in: the speaking ripple, the seat faces. */
interface ISeatComponent {
    fun getView(): View

    fun startSpeak(gender: Gender?)

    fun stopSpeak()

    fun reset()

    fun setSize(size: Float)

    fun playerRenneVia(renneVia: RenneVia, userId: String)
}
