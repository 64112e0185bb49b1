package com.lordefen.common.bean

import androidx.annotation.Keep

/** One room template of the template list: its id (the channelTemplateId a switch sends), name and icon. */
@Keep
class RTypeItem(
    val id: Int = 0,
    val templateName: String? = null,
    val templateIcon: String? = null,
)
