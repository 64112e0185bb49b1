/*
 * Draws a vertical list of strings down a text view and reports which entry the finger is over. A
 * touch near the right edge stores the finger's y and invalidates the view. onDraw then keeps the
 * canvas and calls DrawView, which maps that y to an index, notifies the callback and draws every
 * entry. Sizes are refreshed from the measured view on each draw, so touch handling uses the width
 * and text height from the previous draw. The callback therefore fires during drawing, once per
 * redraw while a y is held, rather than directly from the touch event.
 */
package com.lordefen.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import com.lordefen.common.R

/**
 *功能描述 :
 *自定义侧边栏控件
 */
class MySideBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var textPaint: Paint? = null
    private var canvas: Canvas? = null
    private var itemH = 0
    private var w = 0
    private var h = 0
    /**
     * Line height of the paint's font, recomputed on every draw; it also widens the touchable
     * strip.
     */
    var singleTextH = 0f
    /**
     * Last touch y inside the strip, where 0 means no touch, so a touch at exactly y 0 selects
     * nothing.
     */
    private var eventY = 0f
    private var scaleSize = 0
    private var scaleItemCount = 0
    private var callBack: ISideBarSelectCallBack? = null
    private var letters = arrayListOf(
        "A",
        "B",
        "C",
        "D",
        "E",
        "F",
        "G",
        "H",
        "I",
        "J",
        "K",
        "L",
        "M",
        "N",
        "O",
        "P",
        "Q",
        "R",
        "S",
        "T",
        "U",
        "V",
        "W",
        "X",
        "Y",
        "Z"
    )

    /**
     * Index of the last matched entry; it is not reset when the finger lifts.
     */
    private var currentSelectIndex = -1

    init {
        init(attrs)
    }

    /**
     * Maps y to the slot i where itemH*i <= y < itemH*(i+1). With h 520 and 26 entries, itemH is
     * 20, so y 45 gives index 2, "C". Because itemH rounds down, a y in the leftover bottom pixels
     * matches no slot and keeps the previous index.
     */
    private fun DrawView(y: Float) {
        if (y != 0f) {
            for (i in letters.indices) {
                if (y >= itemH * i && y < itemH * (i + 1)) {
                    currentSelectIndex = i
                    callBack?.onSelectStr(currentSelectIndex, letters[i])
                }
            }
        }

        drawLetters(y, currentSelectIndex)
    }

    private fun dp(px: Int): Int {
        val scale: Float = context.resources.displayMetrics.density
        return (px * scale + 0.5f).toInt()
    }

    /**
     * 绘制 A-Z选择区域
     */
    private fun drawLetters(y: Float, selectIndex: Int) {
        w = measuredWidth
        h = measuredHeight
        // Integer division, and coerceAtLeast avoids dividing by zero when the list is empty.
        itemH = h / letters.size.coerceAtLeast(1)
        val fontMetrics: Paint.FontMetrics = textPaint!!.fontMetrics
        singleTextH = fontMetrics.descent - fontMetrics.ascent
        // With center alignment, each entry is centered on x equal to the width minus the right
        // padding. Its baseline sits one text height below the top of its slot.
        letters.forEachIndexed { index, _ ->
            canvas?.drawText(
                letters[index],
                (w - paddingRight).toFloat(),
                (itemH * index) + singleTextH,
                textPaint!!
            )
        }
    }

    /**
     * Styled attributes are read only when attrs is present. The paint copies the text view's
     * current color and size once, so later changes to them do not reach the drawn entries.
     */
    private fun init(attrs: AttributeSet?) {
        attrs?.let {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.MySideBar)
            scaleSize = ta.getInteger(R.styleable.MySideBar_scaleSize, 1)
            scaleItemCount = ta.getInteger(R.styleable.MySideBar_scaleItemCount, 6)
            ta.recycle()
        }
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint?.run {
            color = currentTextColor
            textSize = this@MySideBar.textSize
            textAlign = Paint.Align.CENTER
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Stored so drawLetters can reach it, and valid only during this onDraw call.
        this.canvas = canvas
        DrawView(eventY)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // The strip begins singleTextH plus 10 px left of the right padding edge. With w
                // 100, paddingRight 20 and singleTextH 30, x must exceed 40. Outside the strip the
                // held y is cleared and the event goes to the text view.
                if (event.x > w - paddingRight - singleTextH - 10) {
                    eventY = event.y
                    invalidate()
                    true
                } else {
                    eventY = 0f
                    invalidate()
                    super.onTouchEvent(event)
                }
            }
            // Lifting inside the strip clears y so the redraw fires no callback, while lifting
            // outside leaves y as it was.
            MotionEvent.ACTION_UP -> {
                if (event.x > w - paddingRight - singleTextH - 10) {
                    eventY = 0f
                    invalidate()
                    true
                } else {
                    super.onTouchEvent(event)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                eventY = 0f
                invalidate()
                true
            }
            else -> super.onTouchEvent(event)
        }
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show on the
     * next draw.
     */
    fun setDataResource(data: ArrayList<String>) {
        letters = data
        invalidate()
    }

    fun setOnStrSelectCallBack(callBack: ISideBarSelectCallBack?) {
        this.callBack = callBack
    }

    fun setScaleItemCount(scaleItemCount: Int) {
        this.scaleItemCount = scaleItemCount
        invalidate()
    }

    fun setScaleSize(scale: Int) {
        this.scaleSize = scale
        invalidate()
    }

    interface ISideBarSelectCallBack {
        fun onSelectStr(index: Int, selectStr: String?)
    }
}
