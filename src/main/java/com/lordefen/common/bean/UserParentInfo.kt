package com.lordefen.common.bean

import androidx.annotation.Keep

/** A user's home page: the profile and the tag, photo and gift walls. */
@Keep
class UserParentInfo(
    val userInfo: UserInfo? = null,
    val tagInfos: List<TagConfig>? = null,
    val pictureWalls: List<PhotoWallBean>? = null,
    val giftWalls: List<GiftWall>? = null,
)
