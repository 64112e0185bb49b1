/*
 * Draws a rounded image tile for a grid, with two optional overlays painted after the image in
 * onDraw. The first is a centered "+N" count, shown when moreNum is above zero. The second is a
 * small filled badge with a text label in the bottom-right corner, shown when the long-photo flag
 * is set. Text size, color and the count go through setters that update the paint or the cached
 * string and call invalidate, so the next draw picks them up. Touch handling tints the current
 * drawable gray while pressed and clears the tint on release or cancel.
 */
package com.lordefen.common.widget.ninegrid

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent

import c.k.s.x0

import com.blankj.utilcode.util.ConvertUtils

class NineGridViewWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NiceImageView(context, attrs), IGridImageView {
    /**
     * Holds pixels once init has run; the setter pushes the value into textPaint and redraws.
     */
    var textSize = 35f
        set(value) {
            field = value
            textPaint.textSize = field
            invalidate()
        }
    private var textColor: Int = Color.WHITE

    fun setTextColor(textColor: Int) {
        this.textColor = textColor
        textPaint.color = textColor
        invalidate()
    }

    private var msg: String = ""

    private val path = Path()
    /**
     * Corner radii as x,y pairs in the order top-left, top-right, bottom-right, bottom-left,
     * filled in init for the badge path.
     */
    private val srcRadii = FloatArray(8)

    private val textPaint = TextPaint()
    private val longTextPaint = TextPaint()
    private val longBgPaint = Paint()

    private var longWidth = 0
    private var longHeight = 0
    private var longPhoto = false


    /**
     * Setting 3 caches the string "+3"; onDraw shows it only while the count is above zero, so 0
     * hides the overlay.
     */
    var moreNum = 0
        set(value) {
            field = value
            msg = "+$field"
            invalidate()
        }

    init {
        setCornerRadius(6)
        // Converts the 35 sp default to pixels; with a scaled density of 3 that gives 105 px.
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, textSize, context.resources.displayMetrics
        )
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.isAntiAlias = true
        textPaint.textSize = textSize
        textPaint.color = textColor


        longTextPaint.textAlign = Paint.Align.CENTER
        longTextPaint.isAntiAlias = true
        longTextPaint.textSize = ConvertUtils.dp2px(8.0f).toFloat()
        longTextPaint.color = textColor


        longBgPaint.color = Color.parseColor("#CC52CCC4")
        longBgPaint.style = Paint.Style.FILL
        longBgPaint.isAntiAlias = true
        longBgPaint.strokeWidth = 0f
        longWidth = ConvertUtils.dp2px(23.0f)
        longHeight = ConvertUtils.dp2px(14.0f)
        // Only top-left (4 dp) and bottom-right (6 dp) are rounded; the other pairs stay 0, so
        // those corners are square.
        srcRadii[0] = ConvertUtils.dp2px(4.0f).toFloat()
        srcRadii[1] = srcRadii[0]
        srcRadii[2] = 0f
        srcRadii[3] = 0f
        srcRadii[4] = ConvertUtils.dp2px(6.0f).toFloat()
        srcRadii[5] = srcRadii[4]
        srcRadii[6] = 0f
        srcRadii[7] = 0f
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 离开窗口时清除图片
        setImageDrawable(null)

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (moreNum > 0) {
            val x = (width / 2).toFloat() // 计算X坐标
            // Ascent is negative, so this centers the glyphs vertically: height 200, ascent -30
            // and descent 8 give 100 + 11 = 111.
            val y = height / 2 - (textPaint.ascent() + textPaint.descent()) / 2 // 计算Y坐标
            canvas.drawText(msg, x, y, textPaint) // 绘制文字
        }
        if (longPhoto) {

            // The badge rectangle hugs the bottom-right corner: a width of 300 and a longWidth of
            // 69 put its left edge at 231.
            val left = width.toFloat() - longWidth
            val top = height.toFloat() - longHeight
            val right = width.toFloat()
            val bottom = height.toFloat()
            // The shared path is reset on each draw so that earlier rectangles do not pile up.
            path.reset()
            path.addRoundRect(left, top, right, bottom, srcRadii, Path.Direction.CCW)
            path.close()
            canvas.drawPath(path, longBgPaint)
            // 绘制文字
            canvas.drawText(
                "长图", left + (right - left) / 2,
                top + (bottom - top) / 2 - (longTextPaint.ascent() + longTextPaint.descent()) / 2,
                longTextPaint
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                //按下图片添加滤镜
                drawable?.let {
                    // Multiplying by gray darkens the image while the finger is down.
                    it.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY)
                    x0.m1(this)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                drawable?.let {
                    //抬起图片清除滤镜
                    it.clearColorFilter()
                    x0.m1(this)
                }
            }
        }
        // Returning the superclass result keeps the normal click handling.
        return super.onTouchEvent(event)
    }

    override fun setLongPhoto(longPhoto: Boolean) {
        this.longPhoto = longPhoto
    }
}
