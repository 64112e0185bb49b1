package com.lordefen.common.bean

import androidx.annotation.Keep

/** assets/greetings.json: random topics and say-hi lines, one entry per language with each translation. */
@Keep
class GreetingsBean(
    val randomTopics: List<Greeting> = emptyList(),
    val sayHi: List<Greeting> = emptyList(),
) {
    @Keep
    class Greeting(
        val name: String = "",
        val th: String = "",
        val vi: String = "",
        val id: String = "",
        val tw: String = "",
        val cn: String = "",
        val en: String = "",
    )
}
