/*
 * Holds the string values for a user's restricted state in a room, plus a StringDef annotation
 * limiting values to them.
 */
package com.lordefen.common.bean

import androidx.annotation.StringDef

object RoomUserState {
    const val BLACK = "BLACK"
    const val KICK_OUT = "KICK_OUT"
    const val CLOSE_WORD = "CLOSE_WORD"
    const val CLOSE_PHONIC = "CLOSE_PHONIC"

    @StringDef(
        value = [
            BLACK, KICK_OUT, CLOSE_WORD, CLOSE_PHONIC
        ]
    )
    @kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
    annotation class State
}
