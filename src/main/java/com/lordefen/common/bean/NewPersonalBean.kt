package com.lordefen.common.bean

/**
 * One section of a profile's personal page for the user targetUserId: itemType 0 its tags, 1 its photos, 2 the
 * gifts it received (PersonalItemAdapter's providers).
 */
class NewPersonalBean(
    val itemType: Int,
    val targetUserId: String,
    val tags: List<TagConfig>? = null,
    val pictureWalls: List<PhotoWallBean>? = null,
    val giftWalls: List<GiftWall>? = null,
)
