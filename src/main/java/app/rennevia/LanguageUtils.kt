/*
 * Maps the device's default locale to one of the tag strings below; any language not listed falls
 * back to GB.
 */
package app.rennevia

import java.util.Locale

object LanguageUtils {
    const val CHINESE_SIMPLIFIED = "zh-CN"
    const val CHINESE_TRADITIONAL = "zh-TW"
    const val THAI = "th-TH"
    const val VIETNAMESE = "vi-VN"
    const val INDONESIAN = "in-ID"
    const val GB = "GB"

    fun getLanguage(): String {
        val locale: Locale = Locale.getDefault()
        val country: String = locale.country
        val countryCode: String = country.lowercase()
        val languageCode = locale.language
        return when (languageCode) {
            "zh" -> {
                // Hong Kong and Taiwan regions select traditional Chinese; any other region, or
                // none, gets simplified.
                if (countryCode == "hk" || countryCode == "tw") {
                    CHINESE_TRADITIONAL
                } else {
                    CHINESE_SIMPLIFIED
                }
            }
            "th" -> THAI
            "vi" -> VIETNAMESE
            "in" -> INDONESIAN
            else -> GB
        }
    }

}
