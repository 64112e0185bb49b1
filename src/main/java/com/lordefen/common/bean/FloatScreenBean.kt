package com.lordefen.common.bean

import app.image.IMysteryMan
import app.image.INobleGrade

/**
 * Every field has a default, so a subclass can override or leave out any of them.
 */
abstract class FloatScreenBean(
	override val userId: String = "",
	override val nickname: String = "",
	override val channelName: String = "",
	override val channelAccountId: Int = 0,
	open val channelId: String = "",
	open val instanceId: String = "",
	open val lockedStatus: Int = 0,
	override val nobleGrade: Int? = 0
) : IMysteryMan, INobleGrade
