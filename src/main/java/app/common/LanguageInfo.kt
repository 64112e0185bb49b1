package app.common

import java.util.Locale

/**
 * 语言设置中的一项：显示名、保存的语言代码、对应的 Locale（"auto" 跟随系统时为 null）
 */
data class LanguageInfo(
    val language: String,
    val languageCode: String,
    val locale: Locale?,
    var isCheck: Boolean = false
)
