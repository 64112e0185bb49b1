package com.lordefen.common.bean

import androidx.annotation.Keep

/** The party tab's room tags (rest/home/yule/tagList). */
@Keep
class HomeTag(
    val tagList: List<YuleArea> = emptyList(),
)
