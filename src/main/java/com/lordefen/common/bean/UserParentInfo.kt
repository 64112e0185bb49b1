package com.lordefen.common.bean

import androidx.annotation.Keep

/** A user's home page: the profile and the tag, photo and gift walls; the me page's also the wallet and level. */
@Keep
class UserParentInfo(
    val userInfo: UserInfo? = null,
    val tagInfos: List<TagConfig>? = null,
    val pictureWalls: List<PhotoWallBean>? = null,
    val giftWalls: List<GiftWall>? = null,
    // the me page's (rest/user/home/menu): wallet, wealth level, agent wallet, invitation
    val userWallet: WalletBean? = null,
    val userLevel: UserLevel? = null,
    val agentWallet: WalletBean? = null,
    val invitationStatus: Int = 0,
    val inviteCode: String? = null,
)
