package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * A user's profile as the server sends it (login, home pages, mini card, profile edits).
 *
 * gender: 1 = male, 2 = female. certType < 0 means no certification icon. userFollowState and
 * userBlacklistState describe the viewer's relation to this user; userFollowState is updated
 * locally after follow and unfollow. userInChannel is the room the user is in, if any.
 */
@Keep
class UserInfo(
    val userId: String = "",
    val accountId: Long = 0L,
    val displayId: String? = null,
    var nickname: String = "",
    var avatarUrl: String = "",
    var gender: Int = 0,
    val genderStatus: Int = 0,
    var birthday: String = "",
    var signature: String = "",
    var voiceSignature: String = "",
    var phoneCodeDto: AreaInfo? = null,
    val areaId: Int = 0,
    val areaStatus: Int = 0,
    val nicknameColor: String? = null,
    val nobleIconUrl: String? = null,
    var level: Int? = null,
    val isGrayLevel: Boolean = false,
    val certContent: String? = null,
    val certType: Int = -1,
    val guildUserType: Int = 0,
    val guildName: String? = null,
    val guildChannelName: String? = null,
    val fansNum: Int = 0,
    val following: Int = 0,
    val friendNum: Int = 0,
    var userFollowState: Int? = null,
    val userBlacklistState: Int? = null,
    val vipStatus: Int? = null,
    val isMysteryMan: Boolean = false,
    val isInvisibleFlag: Boolean = false,
    private val isChatRiskUser: Int = 0,
    val isBlogAdmin: Int = 0,
    val userElementBo: UserElement? = null,
    val userOnFansSeal: BadgeBean? = null,
    val userInChannel: UserInChannel? = null,
    val tagInfos: List<TagConfig>? = null,
    val pictureWalls: List<PhotoWallBean>? = null,
    val distance: Double = 0.0,
    val onlineState: Int? = null,
    val offlineTime: Long? = null,
) {
    /** Same as the isMysteryMan property, for callers that use the call form. */
    @JvmName("isMysteryManValue")
    fun isMysteryMan(): Boolean = isMysteryMan

    /** Same as the isInvisibleFlag property, for callers that use the call form. */
    @JvmName("isInvisibleFlagValue")
    fun isInvisibleFlag(): Boolean = isInvisibleFlag

    fun isChatRiskUser(): Int = isChatRiskUser

    /** The room a user is in; lockedStatus is the room's password state. */
    @Keep
    class UserInChannel(
        val channelId: String? = null,
        val instanceId: String? = null,
        val channelName: String? = null,
        val lockedStatus: Int = 0,
    )
}
