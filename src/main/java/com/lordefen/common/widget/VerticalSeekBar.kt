/*
 * Turns a horizontal seek bar upright. It swaps width and height when measuring and sizing,
 * rotates the canvas by -90° when drawing, and turns touch height into progress itself, calling
 * the start and stop tracking events through its own listener reference.
 */
package com.lordefen.common.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

/** A seek bar standing upright: its minimum at the bottom, a drag up raises it. */
class VerticalSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSeekBar(context, attrs) {

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Swapped sizes make the base class lay out its track along the view's height.
        super.onSizeChanged(h, w, oldh, oldw)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        // The bar is measured as if it were horizontal, then the two dimensions are swapped so the
        // view takes the tall shape.
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.rotate(-90f)
        // After the -90° rotation the drawing would land above the view; moving it by -height
        // brings it back, with the minimum at the bottom.
        canvas.translate(-height.toFloat(), 0f)
        super.onDraw(canvas)
    }

    @Synchronized
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        // Runs the size swap again after each change so the thumb is placed anew in the rotated
        // layout.
        onSizeChanged(width, height, 0, 0)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // coerceAtLeast(1) keeps the division below from dividing by zero when padding
                // fills the whole height.
                val span = (height - paddingTop - paddingBottom).coerceAtLeast(1)
                // With height 200, no padding and a touch at y 50, the fraction is 0.75, so max
                // 100 gives progress 75; touches beyond the track clamp to 0 or max.
                val fraction = ((height - paddingBottom - event.y) / span).coerceIn(0f, 1f)
                val changed = (max * fraction).toInt()
                if (event.action == MotionEvent.ACTION_DOWN) notifyStartTracking()
                progress = changed
                if (event.action == MotionEvent.ACTION_UP) notifyStopTracking()
            }
            MotionEvent.ACTION_CANCEL -> notifyStopTracking()
        }
        return true
    }

    /**
     * Held here so the touch handling can send start and stop tracking itself; the override below
     * fills it and still passes the listener to the base class.
     */
    private var listener: OnSeekBarChangeListener? = null

    override fun setOnSeekBarChangeListener(l: OnSeekBarChangeListener?) {
        listener = l
        super.setOnSeekBarChangeListener(l)
    }

    private fun notifyStartTracking() {
        listener?.onStartTrackingTouch(this)
    }

    private fun notifyStopTracking() {
        listener?.onStopTrackingTouch(this)
    }
}
