/*
 * Draws a row of vertical rounded bars whose heights are re-randomised on every frame, giving a
 * sound-wave effect. Attaching to a window posts the view itself as a Runnable after 700 ms. run
 * then invalidates and reposts every 150 ms, so onDraw picks new heights until detaching removes
 * the pending post. onSizeChanged stores the size that onDraw lays the bars out against.
 */
package com.lordefen.common.widget

import android.animation.FloatEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.lordefen.common.R
import com.blankj.utilcode.util.ConvertUtils
import kotlin.random.Random

/**
 * 音浪动画
 */
class SoundAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), Runnable {

    private var viewWidth = 0

    private var viewHeight = 0
    private var paint: Paint? = null

    private var railCount = 3 // <sp>竖线条的个数
    private var railWidth = 0f // <dp>竖线条的宽度
    private var railColor = 0 // 竖线条颜色
    private var floatEvaluator: FloatEvaluator? = null

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SoundAnimationView)
        railColor = ta.getColor(R.styleable.SoundAnimationView_rail_color, Color.WHITE)
        railCount = ta.getInt(R.styleable.SoundAnimationView_rail_count, 3)
        railWidth = ConvertUtils.dp2px(ta.getDimension(R.styleable.SoundAnimationView_rail_width, 1.8f)).toFloat()
        paint = Paint().apply {
            color = railColor
            strokeWidth = railWidth
            style = Paint.Style.FILL
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
        }
        floatEvaluator = FloatEvaluator()
        ta.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            measureSize(widthMeasureSpec),
            measureSize(heightMeasureSpec)
        )
    }

    /**
     * Without an exact size the view asks for 65 px, capped by an AT_MOST limit. AT_MOST 40 gives
     * 40, and UNSPECIFIED gives 65.
     */
    private fun measureSize(measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        var size = MeasureSpec.getSize(measureSpec)
        if (mode != MeasureSpec.EXACTLY) {
            size = if (mode == MeasureSpec.AT_MOST) {
                65.coerceAtMost(size)
            } else {
                65
            }
        }
        return size
    }

    /**
     * 随机频率缩放器
     *
     * @param sl
     * @return
     */
    private fun nextRandomFloat(sl: Float): Float {
        return Random.nextFloat() * sl
    }

    /**
     * 关闭动画
     */
    private fun stopAnimation() {
        // removeCallbacks drops every pending post of this runnable, which ends the repeating
        // chain.
        removeCallbacks(this)
    }

    /**
     * 启动绘制
     */
    fun start() {
        // Each call starts a separate repeating chain alongside any chain that is already pending.
        postDelayed(this, 700)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val maxHeight = viewHeight - paddingBottom - paddingTop.toFloat()
        // Spacing between bars is the width divided by railCount, less half a bar width. For
        // example, width 65, 3 rails and bar width 5 give about 19.2.
        val factor = viewWidth * 1.0f / railCount - railWidth / 2
        val bottom = paddingBottom.toFloat()
        // The 180° turn about the centre flips the drawing, so bars run from near the bottom edge
        // upward.
        canvas.rotate(180F, viewWidth / 2f, viewHeight / 2f)
        canvas.save()
        for (i in 1..railCount) {
            // 生成随机频率
            val random = nextRandomFloat(1.0f)
            // FloatEvaluator maps the random fraction to 0.3 + fraction × 0.6, so each bar ends
            // between 30% and 90% of the padded height.
            val cl = floatEvaluator!!.evaluate(random, 0.3f, 0.9f) * maxHeight
            val startY = (viewHeight / 6) - bottom
            // Translations accumulate, so bar i sits at i × factor; with factor 19.2 the three
            // bars are at about 19.2, 38.4 and 57.6.
            if (i != 1) canvas.translate(factor, 0f)
            canvas.drawLine(factor, startY, factor, cl, paint!!)
        }
        canvas.restore()
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
    }

    override fun run() {
        invalidate()
        postDelayed(this, 150)
    }
}
