package com.lordefen.common.bean

import androidx.annotation.Keep

/** Who did something in a channel. */
@Keep
class Actor(val userId: String? = null)
