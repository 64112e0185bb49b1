/*
 * Abstract base with open, defaulted user, channel, instance and lock fields that also implements
 * IMysteryMan and INobleGrade.
 */
package com.lordefen.common.bean

import app.image.IMysteryMan
import app.image.INobleGrade

abstract class FloatScreenBean(
	open val userId: String = "",
	open val nickname: String = "",
	open val channelName: String = "",
	open val channelAccountId: Int = 0,
	open val channelId: String = "",
	open val instanceId: String = "",
	open val lockedStatus: Int = 0,
	open val nobleGrade: Int? = 0
) : IMysteryMan, INobleGrade
