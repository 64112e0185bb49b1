package com.lordefen.common.bean

import androidx.annotation.Keep
import app.push.link.PopularType
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One post of the square as the server sends it: its author (userInfoVo), text, kind (type) and
 * the kind's media as JSON in statics (a list of ImageInfo for photos, a UserStaticBean for a
 * voice clip), where it was posted, its topics, counts, and the viewer's like and follow state.
 *
 * status is kept on the device only: 0 posted, -1 sending, -2 failed. isExpanded is the row's
 * folded text.
 */
@Keep
class SquareBean(
    var id: Int = 0,
    var userId: String = "",
    var content: String? = null,
    var statics: String? = null,
    var type: PopularType = PopularType.TEXT,
    var address: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var createTime: String? = null,
    var likeNum: Int = 0,
    var replyNum: Int = 0,
    var shareNum: Int = 0,
    var isLike: Int = 0,
    var isTop: Int = 0,
    var isFollow: Int = 0,
    var status: Int = 0,
    var topicInfo: MutableList<TopicBean>? = null,
    var userInfoVo: UserInfoVo? = null,
    var isExpanded: Boolean = false,
) : MultiItemEntity {
    override val itemType: Int get() = type.code

    /** Same as the isLike property, for callers that use the call form. */
    @JvmName("isLikeValue")
    fun isLike(): Int = isLike

    /** Same as the isTop property, for callers that use the call form. */
    @JvmName("isTopValue")
    fun isTop(): Int = isTop

    /** Same as the isFollow property, for callers that use the call form. */
    @JvmName("isFollowValue")
    fun isFollow(): Int = isFollow
}
