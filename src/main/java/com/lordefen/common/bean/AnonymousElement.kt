package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * 匿名配置. A missing avatarUrl stays null, so ConfigManager falls back to its built-in URL.
 */
@Keep
class AnonymousElement(
    val avatarUrl: String? = null
)
