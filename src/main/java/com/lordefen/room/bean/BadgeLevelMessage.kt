package com.lordefen.room.bean

import com.lordefen.common.bean.BadgeBean

/** A user's fans-club badge: newly got (isNew 1) or a new level. */
class BadgeLevelMessage(
    val fansBadge: BadgeBean?,
    val isNew: Int,
) : RoomMessage(LINK)
