package com.lordefen.common.bean

import androidx.annotation.Keep

/** One room found by a search; lockedStatus 1 has a password. */
@Keep
class SearchRoomInfo(
    val channelId: String? = null,
    val instanceId: String? = null,
    val channelAccountId: String? = null,
    val channelName: String? = null,
    val avatarUrl: String? = null,
    val onlineNumber: Int? = null,
    val lockedStatus: Int? = null,
)
