/*
 * Keeps a RecyclerView nested inside a scrolling parent in control of a gesture until the drag
 * turns mostly horizontal. ACTION_DOWN claims the touch from ancestors, and each later move
 * compares against the previous event rather than the down point.
 */
package com.lordefen.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class ChildRecyclerview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var mLastX = 0
    private var mLastY = 0

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val currentX = event.x.toInt()
        val currentY = event.y.toInt()

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = currentX - mLastX
                val deltaY = currentY - mLastY
                // A mostly horizontal drag goes back to the parent
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        mLastX = currentX
        mLastY = currentY
        return super.dispatchTouchEvent(event)
    }
}
