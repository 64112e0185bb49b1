package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * 神秘人配置. Each field missing from the server stays null, so ConfigManager falls back to its
 * built-in URL for it.
 */
@Keep
class MysteryManElement(
    val avatarUrl: String? = null,
    val chatUrl: String? = null,
    val dynamicFrameUrl: String? = null,
    val frameUrl: String? = null,
    val miniCardUrl: String? = null,
    val specialUrl: String? = null,
    val voiceUrl: String? = null
)
