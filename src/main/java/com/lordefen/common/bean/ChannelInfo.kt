package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * A room's channel as the room API returns it (create, my room, join). userFollowChannel 1 when the
 * user follows the room; publicScreenSwitch false when the public screen is closed.
 */
@Keep
class ChannelInfo(
    val channelId: String = "",
    val instanceId: String = "",
    val channelName: String? = null,
    val channelPwd: String? = null,
    val avatarUrl: String? = null,
    val coverUrl: String? = null,
    val area: String? = null,
    val onlineNum: Int? = null,
    val welcomingSpeech: String? = null,
    val publicScreenSwitch: Boolean = true,
    var userFollowChannel: Int? = null,
    val tagConfig: TagConfig? = null,
    val colorConfig: ColorConfig? = null,
    /** 1 when the room asks for a password. */
    val lockedStatus: Int = 0,
    /** How many users follow the room. */
    val followNum: Int? = null,
)
