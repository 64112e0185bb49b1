package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * description 排行
 */
@Keep
class RankTab(
	val isTab: Int = 1,
	val url: String = ""
)
