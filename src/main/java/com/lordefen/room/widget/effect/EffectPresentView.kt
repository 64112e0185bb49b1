/*
 * A plain SVGA effect that builds its drawable from the video item alone, with no dynamic text or
 * images, and ignores the bean.
 */
package com.lordefen.room.widget.effect

import android.content.Context
import android.util.AttributeSet
import com.lordefen.room.bean.EffectBean
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAVideoEntity

class EffectPresentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SVGAEffectView(context, attrs) {
    override fun createSVGADrawable(effectBean: EffectBean, item: SVGAVideoEntity): SVGADrawable {
        return SVGADrawable(item)
    }
}
