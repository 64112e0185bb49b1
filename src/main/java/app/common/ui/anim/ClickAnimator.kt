package app.common.ui.anim

import android.view.View

/** A short press feedback for clickable icons: shrinks the view a little and lets it spring back. */
object ClickAnimator {
    private const val SCALE = 0.9f
    private const val DURATION = 80L

    @JvmStatic
    fun animateClick(view: View) {
        view.animate().cancel()
        view.animate().scaleX(SCALE).scaleY(SCALE).setDuration(DURATION).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start()
        }.start()
    }
}
