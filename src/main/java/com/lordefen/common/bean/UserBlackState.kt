/*
 * Wraps one Int blacklist state; @Keep stops shrinking tools removing or renaming it.
 */
package com.lordefen.common.bean

import androidx.annotation.Keep

@Keep
class UserBlackState constructor (
    val userBlacklistState: Int,
)
