package com.lordefen.common.bean

import androidx.annotation.Keep

/** One quick greeting offered in private chat. */
@Keep
class QuickWordBean(
    val helloWord: String = "",
)
