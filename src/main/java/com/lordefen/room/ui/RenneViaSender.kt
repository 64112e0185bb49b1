package com.lordefen.room.ui

import com.lordefen.common.bean.RenneVia
import com.lordefen.common.bean.RenneViaBean
import app.login.manager.UserManager
import app.rennevia.RenneViaManager
import com.lordefen.room.manager.RoomManager

/**
 * Builds a RenneVia for the current user. A null local becomes 0, and the picture count and size
 * are looked up by sticker id.
 */
val RenneViaSender: (RenneViaBean) -> Unit = {
    RoomManager.getInstance().sendRenneVia(
        run {
            val pics = RenneViaManager.getFaceRandom(it.id)
            val imagePx = RenneViaManager.handleRenneVia(it.id)
            RenneVia(
                UserManager.instance.loginUserId(),
                it.id,
                it.url,
                it.local ?: 0,
                pics,
                imagePx,
            )
        }
    )
}
