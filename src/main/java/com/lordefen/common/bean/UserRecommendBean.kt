package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * One recommended user. infoNewsUrl holds picture URLs separated by commas; channel is set when
 * the user is in a room.
 */
@Keep
class UserRecommendBean(
    val userId: String? = null,
    val infoNewsUrl: String? = null,
    val channel: UserInChannelChat? = null,
    val userRecommendDto: UserInfo? = null,
    val tagInfos: List<TagConfig>? = null,
)
