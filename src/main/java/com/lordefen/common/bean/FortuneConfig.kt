package com.lordefen.common.bean

import androidx.annotation.Keep

/** One kind of luck of the day's fortune: type 0 love, 1 money, 2 career, 3 family, 4 sport; its grade and reading. */
@Keep
class FortuneConfig(
    val type: Int = 0,
    val typeName: String? = null,
    val grade: Int = 0,
    val content: String? = null,
)
