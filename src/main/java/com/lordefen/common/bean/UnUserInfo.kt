package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * Sent at login for an account awaiting cancellation: how it signs in, when the cancellation
 * completes, and whose account it is (the cancellation dialog shows its id and nickname, and
 * withdraws the cancellation of that id).
 */
@Keep
class UnUserInfo(
    val identityType: String? = null,
    val accountCancelTime: String? = null,
    val userId: String? = null,
    val nickname: String? = null,
)
