/*
 * Holds a nullable signature and a reassignable nullable flag, defaulting to empty and 0.
 */
package com.lordefen.common.bean

import androidx.annotation.Keep

@Keep
class UserIMInfo constructor(
    val userSig: String? = "",
    var invisibleFlag: Int? = 0,
)
