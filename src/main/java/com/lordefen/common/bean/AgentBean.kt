package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * One official recharge agent: the agent user, its guild, this month's order count and whether
 * it is online (onlineState 0 = offline; null counts as online).
 */
@Keep
class AgentBean(
    val userId: String? = null,
    val accountId: Long? = null,
    val nickname: String? = null,
    val avatarUrl: String? = null,
    val guildName: String? = null,
    val monthOrderNum: Int? = null,
    val onlineState: Int? = null,
)
