package com.lordefen.common.bean

import androidx.annotation.Keep

/** Online friends (rest/home/onlineFriendList): a page of them and how many there are. */
@Keep
class OnlineFriendBean(
    val userOnlineFriendBos: List<OnlineFriend>? = null,
    val userOnlineFriendNum: Int? = null,
)
