package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * The user's fortune today (rest/user/weekSign/fortune): the birthday (yyyy-MM-dd) its sign is read
 * from, and one entry per kind of luck.
 */
@Keep
class FortuneData(
    val birthday: String? = null,
    val fortuneConfigs: List<FortuneConfig> = emptyList(),
)
