package com.lordefen.common.bean

import androidx.annotation.Keep

/** A song of the room music lists; status is a MusicStatus code. */
@Keep
class MusicBean(
    val id: String? = null,
    val fileId: String? = null,
    val musicName: String? = null,
    val creator: String? = null,
    val path: String? = null,
    val size: String? = null,
    var status: Int = 0,
    var isCheck: Boolean = false,
    var isPlaying: Boolean = false,
)
