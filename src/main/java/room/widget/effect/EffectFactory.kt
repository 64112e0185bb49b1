/*
 * Builds a new effect view for an EffectType code with the given Context, returning a fresh
 * IEffect on every call.
 */
package com.lordefen.room.widget.effect

import android.content.Context

class EffectFactory {

    /**
     * 创建效果
     * @param context Context
     * @param type Int
     * @return IEffect
     */
    fun createEffect(context: Context, type: Int): IEffect {
        return when (type) {
            EffectType.TYPE_PRESENT -> EffectPresentView(context)
            EffectType.TYPE_ENTRANCE -> EffectEntranceView(context)
            EffectType.TYPE_LEVEL -> EffectLevelView(context)
            else ->{
                // Any other code, such as 2, falls back to the present effect instead of failing.
                EffectPresentView(context)
            }
        }
    }
}
