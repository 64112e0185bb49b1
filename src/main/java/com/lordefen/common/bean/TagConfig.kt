package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * One user tag. tagId -1 marks a local entry (the "add" item or a match score), not a server tag.
 * hasChoose is the selection state in the tag picker.
 */
@Keep
class TagConfig(
    val tagId: Int = 0,
    val tagName: String = "",
    val tagType: Int = 0,
    var hasChoose: Boolean = false,
)
