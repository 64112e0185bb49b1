/*
 * Draws TextView text either filled or outlined, in a single colour taken from the stroke_color
 * attribute (white by default). Style 0 fills, and any other value draws strokes.
 */
package com.lordefen.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.lordefen.common.R
import com.blankj.utilcode.util.ConvertUtils

class StrokeTextView1 : AppCompatTextView {
    /**
     * 0表示实心 1表示空心
     */
    var style = 0
    private var mStrokeColor: Int = Color.WHITE

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.StrokeTextView1)
        style = typedArray.getInteger(R.styleable.StrokeTextView1_stroke_style, 0)
        mStrokeColor = typedArray.getColor(R.styleable.StrokeTextView1_stroke_color, Color.WHITE)
        typedArray.recycle()
        // The text colour is the stroke colour, so the fill and the outline use the same colour.
        setTextColor(mStrokeColor)
    }


    override fun onDraw(canvas: Canvas) {
        val mPaint = paint
        // Sets the view's own text paint before the superclass draws with it, with a stroke width
        // of 1.6 dp converted to pixels.
        mPaint.style = if (style == 0) Paint.Style.FILL else Paint.Style.STROKE
        mPaint.strokeWidth = ConvertUtils.dp2px(1.6f).toFloat()
        super.onDraw(canvas)
    }

}
