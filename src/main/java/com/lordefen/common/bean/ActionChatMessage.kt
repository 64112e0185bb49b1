package com.lordefen.common.bean

/** A chat text as the user wrote it, with the users it mentions. */
class ActionChatMessage(
    val content: String,
    val aitPersons: List<AitPerson> = emptyList(),
)
