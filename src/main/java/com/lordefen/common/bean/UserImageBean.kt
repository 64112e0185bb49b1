package com.lordefen.common.bean

import androidx.annotation.Keep

/** A photo of a post: where it is (a local path before upload, then its URL), its size and its place among the post's photos. */
@Keep
class UserImageBean(
    var url: String = "",
    var height: Int = 0,
    var width: Int = 0,
    var index: Int = 0,
)
