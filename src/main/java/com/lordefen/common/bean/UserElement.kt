package com.lordefen.common.bean

import androidx.annotation.Keep

/** The dress-up a user wears: avatar frame (static and animated) and mini-card background. */
@Keep
class UserElement(
    val frameUrl: String? = null,
    val dynamicFrameUrl: String? = null,
    val miniCardUrl: String? = null,
)
