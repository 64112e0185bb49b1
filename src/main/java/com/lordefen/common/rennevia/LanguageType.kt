/*
 * Each constant carries the short language code that code() returns.
 */
package com.lordefen.common.rennevia

/**
 * 应用语言及其代码
 */
enum class LanguageType(private val code: String) {
    CHINA("cn"),
    ENGLISH("en");

    fun code() = code
}
