package com.lordefen.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A user's role in a room, as the server names it. */
@Parcelize
enum class RoomRole : Parcelable {
    OWNER,
    ADMIN,
    HONOR,
    NEW,
    COMMON
}
