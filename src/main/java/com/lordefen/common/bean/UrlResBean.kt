package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * Answer of OtherService.getUrlSources: the global config the app mirrors in ConfigManager, and
 * where to fetch the shield (sensitive words) list.
 */
@Keep
class UrlResBean(
    val shield: ShieldBean? = null,
    val homeConfig: HomeConfig? = null,
    val nobleConfigResultDtoList: List<NobleConfig>? = null,
    val mysteryManElementResultDto: MysteryManElement? = null,
    val anonymousElementResultDto: AnonymousElement? = null
)

/**
 * 屏蔽词文件: its download url and version; a new version makes ShieldCacheManager fetch it again.
 */
@Keep
class ShieldBean(
    val url: String? = null,
    val version: String? = null
)
