package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * One dress-up item (avatar frame, bubble, ripple, card or ride): its image (url) and animated
 * resource (dynamicUrl), status (> 0 = owned) and expiration (server time in ms, 0 = no limit).
 * hasWear is whether it is worn; isCheck is the local selection state.
 */
@Keep
class UserBorder(
    val id: Int = 0,
    val name: String? = null,
    val url: String? = null,
    val dynamicUrl: String? = null,
    val status: Int = 0,
    val expiration: Long = 0L,
    var hasWear: Boolean = false,
    var isCheck: Boolean = false,
)
