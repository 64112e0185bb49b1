package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * Settings for anonymous users; avatarUrl is the picture shown in place of theirs.
 */
@Keep
class AnonymousElement(
    val avatarUrl: String? = null,
)
