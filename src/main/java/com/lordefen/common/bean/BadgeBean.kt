package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * One fans-club badge the user holds: the anchor's club (anchorUserId, userInfoBo), the seal's
 * level, name and optional custom image, growth figures, how many days it has been held and its
 * rank. isOn is 1 while the badge is worn. isNew and isCheck are local list state, not server data.
 */
@Keep
class BadgeBean(
    val id: Int = 0,
    val anchorUserId: String = "",
    val userInfoBo: UserInfo? = null,
    val sealLevel: Int = 0,
    val fansSealName: String = "",
    val customMadeUrl: String? = null,
    var isOn: Int = 0,
    val loveNum: Int = 0,
    val nextLevelLoveNum: Int = 0,
    val todayUp: Int = 0,
    val todayLimitTotal: Int = 0,
    val subDay: Int = 0,
    val userFansSealRank: FansSealRank? = null,
    var isNew: Boolean = false,
    var isCheck: Boolean = false,
) {
    /** The holder's place in the club. */
    @Keep
    class FansSealRank(val rank: Int? = null)
}
