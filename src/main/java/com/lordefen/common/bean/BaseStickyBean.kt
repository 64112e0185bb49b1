package com.lordefen.common.bean

/**
 * Provides the letter used as the sticky group header of an item
 */
interface BaseStickyBean {

	/**
	 * Returns the header text; items returning the same text share one header.
	 */
	fun getStickItem(): String
}
