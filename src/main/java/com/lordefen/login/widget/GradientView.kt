/*
 * Paints a vertical gradient over its whole area. The shader is rebuilt whenever the size changes,
 * so the gradient's end always matches the current height, and onDraw fills the bounds with that
 * paint.
 */
package com.lordefen.login.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt

/** The login screen's backdrop: fills itself with a vertical gradient, top colour to bottom colour. */
class GradientView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    @ColorInt
    private val startColor = 0xFF6C4DF5.toInt()

    @ColorInt
    private val endColor = 0xFF1E1446.toInt()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateShader()
    }

    private fun updateShader() {
        // The gradient runs from y 0 to the height. coerceAtLeast keeps the end at 1 or more, so
        // the start and end points never coincide, even at height 0. CLAMP holds the end colours
        // past the edges.
        paint.shader = LinearGradient(0f, 0f, 0f, height.toFloat().coerceAtLeast(1f), startColor, endColor, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
