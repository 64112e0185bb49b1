/*
 * Contract for an effect view: setData supplies the EffectBean and SVGA animation, start and stop
 * control playback, and OnPlayListener reports onFinish.
 */
package com.lordefen.room.widget.effect

import android.view.View
import com.lordefen.room.bean.EffectBean
import com.opensource.svgaplayer.SVGAVideoEntity

interface IEffect{
    fun getView(): View
    fun setData(effectBean: EffectBean, item: SVGAVideoEntity)
    fun start()
    fun stop()

    fun setOnPlayListener(listener: OnPlayListener)

    interface OnPlayListener {
        fun onFinish()
    }
}
