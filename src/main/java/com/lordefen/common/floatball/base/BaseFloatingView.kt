/*
 * Subclasses supply the content through onCreateView and onViewCreated, which show calls once, and
 * setBounds fills the layout params that show and every later drag hand to the window manager. The
 * showing flag decides whether show adds the window and whether remove takes it away. When movable
 * is on, dispatchTouchEvent moves the window by the finger's screen offset since the down event,
 * onInterceptTouchEvent takes the gesture from the children once it has moved, and onTouchEvent
 * turns an up event with no drag into a click.
 */
package com.lordefen.common.floatball.base

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.FrameLayout
import floatwindow.manager.FloatingWindowManager
import kotlin.math.abs

/**
 * A view shown over other windows through FloatingWindowManager. Its content is made on the first show, and a movable
 * view follows the finger; a touch that does not move is a click.
 */
abstract class BaseFloatingView(context: Context) : FrameLayout(context) {

    private val windowManager = FloatingWindowManager.getInstance(context)

    // The default parameters ignore touches; the floating view is tapped and dragged.
    private val params = windowManager.generateDefaultLayoutParams().apply {
        // Clears only that one bit and keeps the other default flags; without it, no touch reaches
        // dispatchTouchEvent.
        flags = flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE.inv()
    }

    private var showing = false
    private var contentView: View? = null
    /**
     * Screen coordinates (rawX, rawY) are kept because the window itself moves, and view-relative
     * coordinates would shift under the finger while dragging.
     */
    private var downX = 0f
    private var downY = 0f
    private var downParamX = 0
    private var downParamY = 0
    private var moved = false

    open var movable: Boolean = false

    abstract fun onCreateView(layoutInflater: LayoutInflater): View?

    abstract fun onViewCreated(contentView: View)

    /**
     * Only writes the params; a window already showing picks them up at the next drag's
     * updateViewLayout, not at once.
     */
    fun setBounds(x: Int, y: Int, width: Int, height: Int) {
        params.x = x
        params.y = y
        params.width = width
        params.height = height
    }

    /**
     * Only records the flag; show and remove trust it when they decide whether to add or remove
     * the window.
     */
    fun setShowing(showing: Boolean) {
        this.showing = showing
    }

    open fun show() {
        // The content is built once; if onCreateView returns null, nothing is added and it is
        // asked for again on the next show.
        if (contentView == null) {
            contentView = onCreateView(LayoutInflater.from(context))?.also {
                addView(it)
                onViewCreated(it)
            }
        }
        if (!showing) {
            windowManager.addView(this, params)
            setShowing(true)
        }
    }

    fun remove() {
        if (showing) {
            windowManager.removeView(this)
        }
        // The flag is cleared even when the window was not showing.
        setShowing(false)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Children keep taps and small moves; once a drag has passed the slop, later moves are
        // taken here and the children receive a cancel.
        return movable && ev.actionMasked == MotionEvent.ACTION_MOVE && moved
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (movable) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.rawX
                    downY = ev.rawY
                    downParamX = params.x
                    downParamY = params.y
                    moved = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = ev.rawX - downX
                    val dy = ev.rawY - downY
                    val slop = ViewConfiguration.get(context).scaledTouchSlop
                    // Once moved is set, every later move follows the finger even inside the slop;
                    // with a slop of 8 px, a 5 px drift stays a tap, while a 10 px drift starts
                    // the drag and the window goes to downParam + 10.
                    if (moved || abs(dx) > slop || abs(dy) > slop) {
                        moved = true
                        // Offsets are taken from the down position, not summed per event, so
                        // truncation by toInt never builds up.
                        params.x = downParamX + dx.toInt()
                        params.y = downParamY + dy.toInt()
                        windowManager.updateViewLayout(this, params)
                    }
                }
            }
        }
        // Children still get every event, so their own clicks work when nothing was dragged.
        return super.dispatchTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // moved is reset only on a movable down, so a view that is not movable clicks on every up;
        // returning true keeps the rest of the gesture coming here.
        if (event.actionMasked == MotionEvent.ACTION_UP && !moved) {
            performClick()
        }
        return true
    }
}
