package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * The answer to the first profile edit after sign-up: the room the user was invited to, if any,
 * and whether the user may be put into a random room (1 = yes).
 */
@Keep
class RegisterEdit(
    val invitationChannel: ChannelInstanceBean? = null,
    private val isCanAutoJoinChannel: Int = 0,
) {
    fun isCanAutoJoinChannel(): Int = isCanAutoJoinChannel
}
