package com.lordefen.room.bean

/**
 * An animation queued over the room (EffectType: a gift, an entrance, a level-up): the user's name it shows, its own
 * text, the animation file's url.
 */
class EffectBean(
    val userName: String = "",
    val name: String? = null,
    val effectsUrl: String? = null,
    val type: Int = 0,
)
