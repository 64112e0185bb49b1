package com.lordefen.common.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * A topic of the square: its title, icon and picture, its introduction (detail), how hot it is (hotNum, its posts) and whether the
 * viewer follows it. isSelect is a list's choice on the device.
 */
@Keep
@Parcelize
class TopicBean(
    var id: Int = 0,
    var title: String = "",
    var icon: String? = null,
    var img: String? = null,
    var detail: String? = null,
    var hotNum: Int = 0,
    var isFollow: Int = 0,
    var isSelect: Boolean = false,
) : Parcelable
