/*
 * Clips an image view to a centred circle through its outline, set once in init, and can draw a
 * stroke ring on top. The border setters only change the paint and redraw.
 */
package com.lordefen.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/** An image view shown as a circle (avatars): its picture is clipped to the circle inside its bounds. */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // For a 100x80 view, size is 80, left is 10 and top is 0, giving an oval at
                // (10,0)-(90,80) centred along the wider side.
                val size = minOf(view.width, view.height)
                val left = (view.width - size) / 2
                val top = (view.height - size) / 2
                outline.setOval(left, top, left + size, top + size)
            }
        }
        clipToOutline = true
    }

    /**
     * strokeWidth starts at 0, so no ring is drawn until setBorderWidth gives a positive width.
     */
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    /** The ring drawn round the picture (none while its width is 0). */
    fun setBorderColor(color: Int) {
        borderPaint.color = color
        invalidate()
    }

    fun setBorderWidth(width: Int) {
        borderPaint.strokeWidth = width.toFloat()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (borderPaint.strokeWidth > 0) {
            // The radius is cut by half the stroke so the stroke's outer edge stays inside the
            // view: width 100 with stroke 4 gives radius 48.
            canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f - borderPaint.strokeWidth / 2, borderPaint)
        }
    }
}
