/*
 * Shows a level-upgrade effect. setData fills the level and name texts, builds a two-second
 * fade-in for each, assigns the SVGA video and starts everything. setData must come before start,
 * because start plays the fade animators that setData creates. When the SVGA repeats, playback
 * jumps to frame 5. When it finishes, stop clears the view and then the listener is told.
 */
package com.lordefen.room.widget.effect

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.lordefen.room.R
import com.lordefen.room.bean.EffectBean
import com.lordefen.room.databinding.RoomDialogLevelUpgradeBinding
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAVideoEntity

class EffectLevelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), IEffect {

    private var listener: IEffect.OnPlayListener? = null
    private val mBinding: RoomDialogLevelUpgradeBinding
    /**
     * One set is reused across plays; each start call adds the current alpha animators to it
     * again.
     */
    private val animatorSet: AnimatorSet = AnimatorSet()
    private var alpha1: ObjectAnimator? = null
    private var alpha2: ObjectAnimator? = null

    init {
        mBinding = RoomDialogLevelUpgradeBinding.bind(LayoutInflater.from(context).inflate(R.layout.room_dialog_level_upgrade, this, true))
        initListener()
    }

    private fun initListener() {
        mBinding.svgImageView.callback = object : SVGACallback {
            override fun onPause() { }
            override fun onStep(frame: Int, percentage: Double) { }
            override fun onRepeat() {
                // Each repeat continues from frame 5 instead of frame 0, so the opening frames
                // play only once.
                mBinding.svgImageView.stepToFrame(5, true)
            }

            override fun onFinished() {
                // Stop runs before the listener is notified, so the view is already cleared when
                // the caller reacts.
                stop()
                listener?.onFinish()
            }
        }
    }

    override fun setData(effectBean: EffectBean, item: SVGAVideoEntity) {
        mBinding.medalLevelTx.text = effectBean.name
        mBinding.medalLevelName.text = effectBean.userName
        alpha1 = ObjectAnimator.ofFloat(mBinding.medalLevelTx, "alpha", 0f, 1f).apply {
            duration = 2000
        }
        alpha2 = ObjectAnimator.ofFloat(mBinding.medalLevelName, "alpha", 0f, 1f).apply {
            duration = 2000
        }
        mBinding.svgImageView.videoItem = item
        start()
    }

    override fun getView(): EffectLevelView {
        return this
    }

    override fun setOnPlayListener(listener: IEffect.OnPlayListener) {
        this.listener = listener
    }

    override fun start() {
        // alpha1 and alpha2 are still null if start runs before setData.
        animatorSet.playTogether(alpha1, alpha2)
        animatorSet.start()
        // Any running playback is stopped first, so the animation starts over from its beginning.
        mBinding.svgImageView.stopAnimation(true)
        mBinding.svgImageView.startAnimation()
    }

    override fun stop() {
        mBinding.svgImageView.stopAnimation(true)
        mBinding.svgImageView.clear()

        // Both the separate animators and the set are cancelled, so no fade keeps running after
        // the SVGA is cleared.
        alpha1?.cancel()
        alpha2?.cancel()
        animatorSet.cancel()
    }
}
