/*
 * Plays one SVGA effect animation and then stops it. Subclasses build the drawable from an
 * EffectBean and a parsed SVGAVideoEntity. setData installs that drawable and starts playback.
 * When playback finishes, the callback stops the view and then tells the single registered
 * listener.
 */
package com.lordefen.room.widget.effect

import android.content.Context
import android.util.AttributeSet
import app.rennevia.MediaPlayerManager
import com.lordefen.room.bean.EffectBean
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity

abstract class SVGAEffectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? =null
) : SVGAImageView(context,attrs),IEffect {
    private var listener: IEffect.OnPlayListener?=null
    init {
        // A single loop makes onFinished fire after one pass, and FillMode.Clear leaves no last
        // frame on screen afterwards.
        loops=1
        fillMode = FillMode.Clear
        clearsAfterDetached = true
        callback=object: SVGACallback{
            override fun onFinished() {
                // stop() runs before the listener is told, so the shared MediaPlayerManager player
                // has already stopped when onFinish runs.
                stop()
                listener?.onFinish()
            }

            override fun onPause() {}

            override fun onRepeat() {}

            override fun onStep(frame: Int, percentage: Double) {}
        }
    }

    override fun getView(): SVGAEffectView {
        return this
    }

    abstract fun createSVGADrawable(effectBean: EffectBean,item: SVGAVideoEntity):SVGADrawable

    override fun setData(effectBean: EffectBean,item: SVGAVideoEntity) {
        setImageDrawable(createSVGADrawable(effectBean,item))
        start()
    }

    override fun setOnPlayListener(listener: IEffect.OnPlayListener) {
        this.listener=listener
    }

    override fun start() {
        B(true)
        t()
    }


    override fun stop() {
        B(true)
        g()
        MediaPlayerManager.stopPlayer()
    }


}
