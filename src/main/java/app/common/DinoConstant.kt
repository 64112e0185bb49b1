/*
 * Lists the language choices for the settings screen in display order: follow the system, then
 * Simplified Chinese, then English.
 */
package app.common

import com.lordefen.common.rennevia.LanguageType
import java.util.Locale

object DinoConstant {

    /**
     * 可选语言，第一项为跟随系统（保存为空字符串）
     */
    val language = listOf(
        LanguageInfo("跟随系统", "auto", null),
        LanguageInfo("简体中文", LanguageType.CHINA.code(), Locale.SIMPLIFIED_CHINESE),
        LanguageInfo("English", LanguageType.ENGLISH.code(), Locale.ENGLISH)
    )
}
