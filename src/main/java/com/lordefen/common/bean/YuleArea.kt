package com.lordefen.common.bean

import androidx.annotation.Keep

/** One party tag: id is the areaTagRelateId its room list is asked by; tagType 1 is the personal page. */
@Keep
class YuleArea(
    val id: Int? = null,
    val tagName: String? = null,
    val tagType: Int? = null,
)
