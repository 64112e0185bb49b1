package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * Answer of OtherService.getFileSources: resource urls to preload. svga holds gift animations,
 * picture and bubblePicture images.
 */
@Keep
class FileResBean(
    val svga: List<String>? = null,
    val picture: List<String>? = null,
    val bubblePicture: List<String>? = null
)
