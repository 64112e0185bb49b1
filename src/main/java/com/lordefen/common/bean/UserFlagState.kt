package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * The viewer's flags on another user: black-list state (0 or 2 = not blocked), whether the user
 * is muted in the square (isMute 1), whether the user is barred from world broadcasts
 * (isBroadCasted), the viewer's remaining and total allowance of such bans, and the viewer's follow
 * state toward the user (0 none, 1 following, 2 following each other).
 */
@Keep
class UserFlagState(
    val userBlacklistState: Int? = null,
    private val isMute: Int = 0,
    val isBroadCasted: Boolean = false,
    val broadcastBanSurplusNum: Int? = null,
    val broadcastBanTotalNum: Int? = null,
    val userFollowState: Int? = null,
) {
    fun isMute(): Int = isMute

    /** Whether the viewer has broadcast bans left to use. */
    fun canBanBroadcast(): Boolean = (broadcastBanSurplusNum ?: 0) > 0
}
