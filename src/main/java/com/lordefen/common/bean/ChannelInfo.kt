package com.lordefen.common.bean

import androidx.annotation.Keep
import com.lordefen.room.bean.SeatBean

/**
 * A room's channel as the room API returns it (create, my room, join). userFollowChannel 1 when the
 * user follows the room; publicScreenStatus 0 when the public screen is closed. lockedStatus 1 when it
 * asks for a password; followNum how many users follow it.
 * Joining answers also the room's owner, its seats (seatList), the joining user with its role (currentUser) and the
 * room's type (channelTemplate); a game room also its game's package (gameUrl, a zip holding the game's index.html).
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
    var publicScreenStatus: Int = 1,
    var userFollowChannel: Int? = null,
    val tagConfig: TagConfig? = null,
    val lockedStatus: Int = 0,
    val followNum: Int = 0,
    val colorConfig: ColorConfig? = null,
    val ownerUserId: String? = null,
    val ownerNickname: String? = null,
    val seatList: List<SeatBean<SeatUser>>? = null,
    val currentUser: SeatUser? = null,
    val channelTemplate: RoomType? = null,
    /** How many admins and honored guests the room's template allows. */
    val adminNum: Int? = null,
    val honorNum: Int? = null,
    val channelType: Int? = null,
    val gameUrl: String? = null,
) {
    val publicScreenSwitch: Boolean
        get() = publicScreenStatus == 1
}
