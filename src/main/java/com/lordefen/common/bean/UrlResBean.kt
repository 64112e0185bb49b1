package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * The global configuration the server hands out: the shield-word file and the configs
 * ConfigManager keeps and caches. Any part may be missing.
 */
@Keep
class UrlResBean(
    val shield: ShieldInfo? = null,
    val homeConfig: HomeConfig? = null,
    val nobleConfigResultDtoList: List<NobleConfig>? = null,
    val mysteryManElementResultDto: MysteryManElement? = null,
    val anonymousElementResultDto: AnonymousElement? = null,
)
