package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * A big face sent by a user: the face id, its picture, its side (local), the random result it
 * lands on and the result's frames.
 */
@Keep
class RenneVia(
    val userId: String? = null,
    val renneViaId: Int = 0,
    val code: String? = null,
    val direction: Int = 0,
    val random: Int = 0,
    val handleUrl: IntArray? = null,
) {
    val local get() = direction
    val result get() = random
    val resArr get() = handleUrl
    val url get() = code
}
