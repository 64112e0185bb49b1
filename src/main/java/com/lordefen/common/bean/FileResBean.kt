package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * Files the app preloads, each list of URLs missing when the server sends none.
 */
@Keep
class FileResBean(
    val svga: List<String>? = null,
    val picture: List<String>? = null,
    val bubblePicture: List<String>? = null,
)
