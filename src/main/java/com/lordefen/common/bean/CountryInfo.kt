/*
 * Holds one country's names, dialing code and code, and derives a one-letter sticky header from
 * the current locale; compare orders countries by that header.
 */
package com.lordefen.common.bean

import android.text.TextUtils
import androidx.annotation.Keep
import com.pinyin.helper.util.PinyinConverter
import java.io.Serializable
import java.util.Comparator
import java.util.Locale

/**
 * description 国家信息
 */
@Keep
class CountryInfo(
	val enName: String = "",
	val cnName: String = "",
	val dialingCode: String = "",
	val code: String = "",
	val id: Int? = null,
) : BaseStickyBean, Comparator<CountryInfo>, Serializable {

	override fun getStickItem(): String {
		val language = Locale.getDefault().language
		// Any default language containing "zh" uses cnName, and every other language uses enName.
		val isCn = language.contains("zh")
		val stickyItem: String
		stickyItem = if (isCn) {
			if (!TextUtils.isEmpty(cnName)) {
				// The header is the first character of the converter output for cnName,
				// uppercased; an empty name gives "-".
				PinyinConverter.toPinyin(cnName, "").substring(0, 1)
					.uppercase(Locale.getDefault())
			} else {
				"-"
			}
		} else {
			if (!TextUtils.isEmpty(enName)) {
				enName.substring(0, 1)
					.uppercase(Locale.getDefault())
			} else {
				"-"
			}
		}
		return stickyItem
	}

	/**
	 * Only header letters are compared, so countries sharing a letter compare equal; a null
	 * argument throws.
	 */
	override fun compare(o1: CountryInfo?, o2: CountryInfo?): Int {
		val stickItem = o1!!.getStickItem()
		return stickItem.compareTo(o2!!.getStickItem())
	}
}
