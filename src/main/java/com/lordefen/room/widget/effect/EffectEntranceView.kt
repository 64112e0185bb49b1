/*
 * An SVGA effect whose "content" layer shows the entrance tip formatted with the user's name. The
 * base class supplies the video item and asks createSVGADrawable for the drawable to show.
 */
package com.lordefen.room.widget.effect

import android.content.Context
import android.graphics.Color
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import com.blankj.utilcode.util.StringUtils
import com.lordefen.common.R
import com.lordefen.room.bean.EffectBean
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * SVGA入场特效
 */
class EffectEntranceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SVGAEffectView(context, attrs) {
    /**
     * Builds a dynamic entity that replaces the text of the layer keyed "content" with a white
     * 21px tip.
     */
    private fun createEntranceEntity(name: String): SVGADynamicEntity {
        return SVGADynamicEntity()
                .apply {
                    val text = StringUtils.getString(R.string.entrance_tip, name)
                    val textPaint = TextPaint().apply {
                        color = Color.WHITE
                        textSize = 21f
                    }

                    // The key "content" must match the layer name inside the SVGA file; otherwise
                    // the text is not shown.
                    setDynamicText(StaticLayout(text, 0, text.length, textPaint, 0,
                            Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false), "content")
                }
    }

    /**
     * Only userName from the bean is used here.
     */
    override fun createSVGADrawable(effectBean: EffectBean, item: SVGAVideoEntity): SVGADrawable {
        return SVGADrawable(item, createEntranceEntity(effectBean.userName))
    }
}
