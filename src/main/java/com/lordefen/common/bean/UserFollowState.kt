/*
 * Wraps one Int follow state, kept from shrinking by @Keep.
 */
package com.lordefen.common.bean

import androidx.annotation.Keep

@Keep
class UserFollowState constructor (
    val userFollowState: Int,
)
