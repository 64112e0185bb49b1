/*
 * A frame with one 96dp circular avatar at its centre; startScan and stopScan run and cancel an
 * endless pulse that scales it between 1x and 1.2x.
 */
package com.lordefen.common.widget

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import app.image.load
import com.lordefen.common.R

/** The voice-match search radar: the user's avatar in the middle, pulsing while the search runs. */
class MatchScanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val avatar = CircleImageView(context)

    /**
     * Each one-second run grows the avatar to 1.2x, then REVERSE shrinks it back, repeating until
     * cancelled.
     */
    private val pulse = ObjectAnimator.ofPropertyValuesHolder(
        avatar,
        PropertyValuesHolder.ofFloat("scaleX", 1f, 1.2f),
        PropertyValuesHolder.ofFloat("scaleY", 1f, 1.2f)
    ).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
    }

    init {
        val size = (96 * resources.displayMetrics.density).toInt()
        addView(avatar, LayoutParams(size, size, Gravity.CENTER))
    }

    fun setCenterAvatar(url: String) {
        avatar.load(url) {
            placeholder(R.drawable.not_loaded)
            error(R.drawable.not_loaded)
        }
    }

    fun startScan() {
        pulse.start()
    }

    fun stopScan() {
        // cancel leaves the scale wherever the pulse stopped; it is not reset to 1.
        pulse.cancel()
    }
}
