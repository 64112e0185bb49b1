package com.lordefen.room.ui

import com.lordefen.common.bean.RenneVia
import com.lordefen.common.bean.RenneViaBean
import com.lordefen.common.util.FaceUtils
import com.lordefen.common.util.UserUtils
import com.lordefen.room.manager.RoomManager

/**
 * Builds a RenneVia for the current user. A null local becomes 0, and the picture count and size
 * are looked up by sticker id.
 */
val RenneViaSender: (RenneViaBean) -> Unit = {
    RoomManager.getInstance().sendRenneVia(
        run {
            val pics = FaceUtils.getPicCount(it.id)
            val imagePx = FaceUtils.getImagePx(it.id)
            RenneVia(
                UserUtils.getUserId(),
                it.id,
                it.url,
                it.local ?: 0,
                pics,
                imagePx,
            )
        }
    )
}
