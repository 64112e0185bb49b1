/*
 * Draws one rounded bar per added height, 5 dp apart and centred vertically. While playing, a
 * runnable that reposts itself advances a phase every 150 ms, so every third bar stands at full
 * height and the rest at half.
 */
package com.lordefen.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The wave of a voice bar: one rounded bar per addBar height (dp), drawn side by side and centred;
 * while playing, the bars rise and fall in turn.
 */
class VoiceWaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val bars = mutableListOf<Int>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#5EDAD2") }
    private val density = resources.displayMetrics.density
    private var playing = false
    private var phase = 0
    /**
     * Each run advances phase and redraws. It schedules the next run only while playing, so the
     * chain ends once stop() clears the flag.
     */
    private val tick = object : Runnable {
        override fun run() {
            phase++
            invalidate()
            if (playing) postDelayed(this, 150)
        }
    }

    fun addBar(height: Int) {
        bars.add(height)
        requestLayout()
    }

    fun isPlaying(): Boolean = playing

    fun start() {
        // Keeps a second start() from posting a second tick chain, which would make the animation
        // run twice as fast.
        if (playing) return
        playing = true
        post(tick)
    }

    fun stop() {
        playing = false
        removeCallbacks(tick)
        // Redraws so the bars return to full height, since onDraw halves them only while playing.
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Each bar takes 5 dp: 3 dp of bar and 2 dp of gap. For example, 10 bars at density 2
        // measure 100 px wide. The height is the tallest bar, and 0 when there are no bars.
        val width = (bars.size * 5 * density).toInt()
        val height = ((bars.maxOrNull() ?: 0) * density).toInt()
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val barWidth = 3 * density
        val centre = height / 2f
        bars.forEachIndexed { index, bar ->
            val scale = if (playing && (index + phase) % 3 != 0) 0.5f else 1f
            val half = bar * density * scale / 2
            val left = index * 5 * density
            canvas.drawRoundRect(left, centre - half, left + barWidth, centre + half, barWidth / 2, barWidth / 2, paint)
        }
    }
}
