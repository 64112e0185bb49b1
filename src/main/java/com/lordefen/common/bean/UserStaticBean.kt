package com.lordefen.common.bean

import androidx.annotation.Keep

/** A voice clip of a post: where it is (a local path before upload, then its URL) and its length in seconds. */
@Keep
class UserStaticBean(
    var url: String = "",
    var duration: Int = 0,
)
