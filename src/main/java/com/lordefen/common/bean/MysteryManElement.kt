package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * Pictures and effects shown for a mystery man; a missing one falls back to ConfigManager's
 * default.
 */
@Keep
class MysteryManElement(
    val avatarUrl: String? = null,
    val chatUrl: String? = null,
    val dynamicFrameUrl: String? = null,
    val frameUrl: String? = null,
    val miniCardUrl: String? = null,
    val specialUrl: String? = null,
    val voiceUrl: String? = null,
)
