package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * Sent at login for an account awaiting cancellation: how it signs in and when the cancellation
 * completes.
 */
@Keep
class UnUserInfo(
    val identityType: String? = null,
    val accountCancelTime: String? = null,
)
