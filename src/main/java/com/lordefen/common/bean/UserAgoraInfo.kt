/*
 * Holds a channel id and token, both nullable and defaulting to empty strings.
 */
package com.lordefen.common.bean

import androidx.annotation.Keep

@Keep
class UserAgoraInfo constructor(
    val globalChannelId: String? = "",
    val privateChannelToken: String? = "",
)
