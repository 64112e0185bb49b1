package com.lordefen.common.bean

import androidx.annotation.Keep

/** A user in a room, on a seat or in the online list. */
@Keep
class SeatUser(
    val userId: String = "",
    val nickname: String = "",
    val nicknameColor: String? = null,
    val avatarUrl: String? = null,
    var frameUrl: String? = null,
    var dynamicFrameUrl: String? = null,
    val chatUrl: String? = null,
    val specialUrl: String? = null,
    var voiceUrl: String? = null,
    val nobleIconUrl: String? = null,
    val userLevel: Int = 0,
    val levelLightingStatus: Int? = null,
    val seat: Int = 0,
    val isMysteryMan: Boolean = false,
    val isAdminPermission: Boolean = false,
    var isCheck: Boolean = false,
    val role: String? = null,
    val states: List<String>? = null,
    /** The user's nobility lets it mute, silence and kick in rooms (within its allowance). */
    val nobleRight: Boolean = false,
    /** The fan badge the user wears (name, level, custom picture, the member id it is worn by). */
    var fansSealName: String? = null,
    var fansSealLevel: Int = 0,
    var fansSealCustomUrl: String? = null,
    var userFansSealId: Int = 0,
    /** The mini card the user wears (its user card's background). */
    var miniCardUrl: String? = null,
) : SeatInfo {

    override fun cacheKey(): String = userId

    /** Whether the user is in the room state (CLOSE_WORD: muted on the public screen). */
    fun isState(state: String): Boolean = states?.contains(state) == true

    fun isRole(roomRole: RoomRole): Boolean = role == roomRole.name

    fun checkRole(roomRole: RoomRole): Boolean = isRole(roomRole)

    /** A new user or an honored guest: the online list marks them. */
    fun isNewerOrHonor(): Boolean = isRole(RoomRole.NEW) || isRole(RoomRole.HONOR)

    fun hasNobleRight(): Boolean = nobleRight

    /** Whether the user may send pictures to the public screen: the room's honored guests (its managers always may). */
    fun canSendPicture(): Boolean = isRole(RoomRole.HONOR)
}
