package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * One room as the home lists show it (radio rooms, party rooms, followed and visited rooms).
 * lockedStatus 1 is a room with a password; showMarkType 1 hot, 2 top; channelType 0 shows the area
 * and online count, others the room id and hot value; isPkIng 1 while a PK runs.
 */
@Keep
class HomeChannelBean(
    val channelId: String? = null,
    val instanceId: String? = null,
    val channelAccountId: String? = null,
    val channelName: String? = null,
    val avatarUrl: String? = null,
    val lockedStatus: Int? = null,
    val hotNum: Int? = null,
    val onlineNum: Int? = null,
    val area: String? = null,
    val channelType: Int? = null,
    val showMarkType: Int? = null,
    val isPkIng: Int? = null,
    val tagConfig: TagConfig? = null,
    val colorConfig: ColorConfig? = null,
    /** The users on the room's seats, shown as avatars on its card. */
    val microUsers: List<MicroUser>? = null,
    /** When the user last visited the room (the visited list, rest/.../visit). */
    val visitTime: Long? = null,
)
