package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * A user's roles and states in a room (RoomUserState: KICK_OUT, CLOSE_WORD, CLOSE_PHONIC, BLACK); for a noble
 * without admin rights, how many room operations are left of its allowance.
 */
@Keep
class UserRoleState(
    val userId: String = "",
    val role: String? = null,
    val states: List<String>? = null,
    val isMysteryMan: Boolean = false,
    val channelOperateSurplusNum: Int = 0,
    val channelOperateTotalNum: Int = 0,
) {
    fun isRole(role: RoomRole): Boolean = this.role == role.name

    fun isState(state: String): Boolean = states?.contains(state) == true

    /** The user's mic is closed. */
    fun isMuted(): Boolean = isState(RoomUserState.CLOSE_PHONIC)

    /** The user may not write on the public screen. */
    fun isBaned(): Boolean = isState(RoomUserState.CLOSE_WORD)

    fun isBlacked(): Boolean = isState(RoomUserState.BLACK)

    @JvmName("isMysteryManValue")
    fun isMysteryMan(): Boolean = isMysteryMan

    @JvmName("channelOperateSurplus")
    fun getChannelOperateSurplusNum(): Int = channelOperateSurplusNum

    @JvmName("channelOperateTotal")
    fun getChannelOperateTotalNum(): Int = channelOperateTotalNum
}
