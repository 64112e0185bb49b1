/*
 * Holds the effect codes that EffectFactory switches on; the IntDef lets lint flag Int values
 * outside these three.
 */
package com.lordefen.room.widget.effect

import androidx.annotation.IntDef

object EffectType {
    @IntDef(
        TYPE_PRESENT,
        TYPE_ENTRANCE,
        TYPE_LEVEL
    )
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Effect

    const val TYPE_PRESENT = 1
    const val TYPE_ENTRANCE = 3
    const val TYPE_LEVEL = 4
}
