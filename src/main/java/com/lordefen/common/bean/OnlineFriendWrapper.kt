package com.lordefen.common.bean

import com.lordefen.lib_base.net.Page

/** A page of online friends and how many friends are online in all. */
class OnlineFriendWrapper(
    val friendBos: Page<OnlineFriend>?,
    val friendNum: Int?,
)
