/*
 * Draws a row of rounded vertical bars whose heights are re-randomized on every redraw, which
 * animates them like an audio level meter. The init block reads the bar colour, count and width
 * from XML attributes into a single Paint. onSizeChanged stores the size that onDraw lays the bars
 * out against. start posts the view itself as a Runnable, and run invalidates and reposts it every
 * 100 ms until stop removes it.
 */
package com.almefen.chat.widget

import android.animation.FloatEvaluator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.lordefen.dino.R
import f.d.a.c.v
import kotlin.random.Random

class SoundWaveView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr), Runnable {
    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * The 15 is always replaced in init, either by the attribute value or by 4.
     */
    private var railCount = 15//默认线条条数
    private lateinit var paint: Paint
    private lateinit var floatEvaluator: FloatEvaluator
    private var railColor = 0
    private var railLineWidth = 0f//默认线条宽度

    // 未指定精确尺寸时默认 65 像素
    private fun measureDimension(measureSpec: Int): Int {
        var result = 65
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize
        } else if (specMode == MeasureSpec.AT_MOST) {
            // With AT_MOST, the size is capped by the parent: a limit of 40 gives 40, and a limit
            // of 200 gives 65. UNSPECIFIED keeps 65.
            result = result.coerceAtMost(specSize)
        }
        return result
    }

    fun start() {
         postDelayed(this, 100)
    }

    fun stop() {
        // Removing the pending callback stops the repost loop in run.
        removeCallbacks(this)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val iconHeight = viewHeight - paddingBottom - paddingTop.toFloat()
        // Example: with a width of 100, 4 bars and a bar width of 2, the spacing is 100*1.1/4 - 1
        // = 26.5 pixels.
        val lineSpace = viewWidth *1.1F/ railCount.toFloat() - railLineWidth / 2f
        val iconOfBottom = paddingBottom.toFloat()
        canvas.save()
        for (i in 1..railCount) {
            val percent: Float = Random.nextFloat()
            // Each bar is between 10% and 100% of the height left after padding.
            val height = floatEvaluator.evaluate(percent, 0.1f, 1.0f) * iconHeight
            // The bar is centred on the vertical middle and shortened by the bottom padding;
            // viewHeight / 2 is integer division.
            val startY: Float = viewHeight / 2 + (height - iconOfBottom) / 2f
            val stopY: Float = viewHeight / 2 - (height - iconOfBottom) / 2f
            // Every bar is drawn at the same local x, so the translations add up and place bar i
            // at i * lineSpace.
            val startX: Float = lineSpace
            val stopX: Float = startX
            if (i != 1) {
                canvas.translate(lineSpace, 0f)
            }
            canvas.drawLine(startX, startY, stopX, stopY, paint)
        }
        // Restoring undoes all the translations that built up in the loop.
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = measureDimension(widthMeasureSpec)
        val heightSize = measureDimension(heightMeasureSpec)
        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
    }

    override fun run() {
        invalidate()
        // Reposting keeps the redraws going at roughly ten per second.
        postDelayed(this, 100)
    }

    init {
        val ta: TypedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SoundAnimationView)
        //颜色默认白色
        val defaultRailColor: Int = -0x1
        railColor = ta.getColor(R.styleable.SoundAnimationView_RailColor, defaultRailColor)
        //默认线条条数
        val defaultRailCounts = 4
        railCount = ta.getInt(R.styleable.SoundAnimationView_RailCount, defaultRailCounts)
        //默认线条宽度
        val defaultRailWidth: Float = 1.5F
        // The attribute dimension is passed through v.w before it becomes the stroke width.
        railLineWidth = v.w(ta.getDimension(R.styleable.SoundAnimationView_RailWidth, defaultRailWidth)).toFloat()
        paint = Paint()
        paint.color = railColor
        paint.strokeWidth = railLineWidth
        paint.style = Paint.Style.FILL
        paint.strokeCap = Paint.Cap.ROUND
        paint.isAntiAlias = true
        floatEvaluator = FloatEvaluator()
        ta.recycle()
    }
}
