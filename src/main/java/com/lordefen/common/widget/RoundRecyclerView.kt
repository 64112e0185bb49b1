/*
 * Clips a RecyclerView, including its background and children, to a rounded rectangle. Only one
 * mode is active at a time: a single common radius, or four per-corner radii, selected when the
 * common radius is -1. Every setter goes through applyRadii, which rewrites the radii array and
 * invalidates, and draw builds the clip from that array at the current size.
 */
package com.lordefen.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.lordefen.common.R

class RoundRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * -1 marks "use the four per-corner radii"; any other value, including 0, is applied to every
     * corner.
     */
    private var cornerRadius: Float = 0f
    private var cornerRadiusTopLeft: Float = 0f
    private var cornerRadiusTopRight: Float = 0f
    private var cornerRadiusBottomLeft: Float = 0f
    private var cornerRadiusBottomRight: Float = 0f

    private val path = Path()
    /**
     * Eight values in Path.addRoundRect order: x then y radius for top-left, top-right,
     * bottom-right and bottom-left.
     */
    private val radii = FloatArray(8) {0f}

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RoundRecyclerView)
        // A default of -1 keeps per-corner mode when the common attribute is absent in XML.
        cornerRadius = ta.getDimensionPixelSize(R.styleable.RoundRecyclerView_corner_common, -1).toFloat()
        cornerRadiusTopLeft = ta.getDimensionPixelSize(R.styleable.RoundRecyclerView_corner_top_left, 0).toFloat()
        cornerRadiusTopRight = ta.getDimensionPixelSize(R.styleable.RoundRecyclerView_corner_top_right, 0).toFloat()
        cornerRadiusBottomLeft = ta.getDimensionPixelSize(R.styleable.RoundRecyclerView_corner_bottom_left, 0).toFloat()
        cornerRadiusBottomRight = ta.getDimensionPixelSize(R.styleable.RoundRecyclerView_corner_bottom_right, 0).toFloat()
        ta.recycle()
        applyRadii()
    }

    private fun applyRadii() {
        if (cornerRadius != -1f) {
            radii[0] = cornerRadius
            radii[1] = cornerRadius
            radii[2] = cornerRadius
            radii[3] = cornerRadius
            radii[4] = cornerRadius
            radii[5] = cornerRadius
            radii[6] = cornerRadius
            radii[7] = cornerRadius
        } else {
            radii[0] = cornerRadiusTopLeft
            radii[1] = cornerRadiusTopLeft
            radii[2] = cornerRadiusTopRight
            radii[3] = cornerRadiusTopRight
            radii[4] = cornerRadiusBottomRight
            radii[5] = cornerRadiusBottomRight
            radii[6] = cornerRadiusBottomLeft
            radii[7] = cornerRadiusBottomLeft
        }
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        path.reset()
        // Rebuilt on every draw, so the clip follows the current width and height without needing
        // a size callback.
        path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radii, Path.Direction.CW)
        canvas?.save()
        canvas?.clipPath(path)
        // Drawing inside save, clipPath and restore clips everything this view draws, and the clip
        // does not reach later drawing on the same canvas.
        super.draw(canvas)
        canvas?.restore()
    }

    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        applyRadii()
    }

    fun setCornerRadiusTopLeft(radius: Float) {
        // Leaving common mode drops the shared radius. For example, setCornerRadius(20f) followed
        // by this call with 10f makes top-left 10. The other corners fall back to their own stored
        // values, which are 0 unless set in XML or by their setters.
        cornerRadius = -1f
        cornerRadiusTopLeft = radius
        applyRadii()
    }

    fun setCornerRadiusTopRight(radius: Float) {
        cornerRadius = -1f
        cornerRadiusTopRight = radius
        applyRadii()
    }

    fun setCornerRadiusBottomLeft(radius: Float) {
        cornerRadius = -1f
        cornerRadiusBottomLeft = radius
        applyRadii()
    }

    fun setCornerRadiusBottomRight(radius: Float) {
        cornerRadius = -1f
        cornerRadiusBottomRight = radius
        applyRadii()
    }

}
