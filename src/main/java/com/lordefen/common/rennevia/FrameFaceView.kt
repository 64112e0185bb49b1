/*
 * Plays a frame-by-frame face animation for a RenneVia and then settles on its result.
 * setDataSource loads the animation-list for the face id and calls start, which runs the frames
 * and schedules finishAnimation one second later. If a player listener is set, finishAnimation
 * shows the result and calls finish for onFinish, then reports onCompletion one second after that.
 * Without a player listener it calls the stop listener and shows the result image. stop cancels
 * both pending callbacks and reports completion at once.
 */
package com.lordefen.common.rennevia

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import app.rennevia.RenneViaManager
import app.rennevia.FaceType
import app.emoji.model.AppInitHelper
import com.lordefen.common.bean.RenneVia
import com.lordefen.common.rennevia.IFace.OnStopListener
import com.lordefen.common.rennevia.IFace.PlayerListener
import com.blankj.utilcode.util.ConvertUtils

/**
 * 帧动画大表情
 */
class FrameFaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs), IFace {
    /**
     * Delay in milliseconds between starting the frames and running finishAnimation.
     */
    private val animTime = 1000L

    /**
     * Taken from the current drawable in setDataSource. It is null before the first call, so the
     * frame calls are skipped until then.
     */
    private var frameAnim: AnimationDrawable? = null

    private var playerListener: PlayerListener? = null
    private var onStopListener: OnStopListener? = null
    private var mRenneVia: RenneVia? = null

    init {
        layoutParams = FrameLayout.LayoutParams(
            ConvertUtils.dp2px(72f),
            ConvertUtils.dp2px(72f), Gravity.CENTER
        )
    }

    private fun finishAnimation() {
        // Without a face there is no result to show, so the frames are only stopped.
        val renneVia = mRenneVia ?: run {
            frameAnim?.stop()
            return
        }
        frameAnim?.stop()
        if (playerListener != null) {

            // SHAI_ZI faces show their result through setFaceResult. Other faces jump to the frame
            // whose index equals the result, so result 3 shows frame 3.
            if (renneVia.renneViaId == FaceType.SHAI_ZI.code) {
                setFaceResult(renneVia)
            } else {
                // 直接显示结果对应的帧
                frameAnim?.selectDrawable(renneVia.result)
            }

            // Completion is reported one second after the result appears, so the result stays
            // visible first. stop cancels this pending report.
            postDelayed(notifyEndRunnable, 1000)
            finish()
        } else {
            onStopListener?.onStop()
            setFaceResult(renneVia)
        }
    }

    private fun notifyPlayerEnd() {
        playerListener?.onCompletion(mRenneVia!!)
    }


    /**
     * A value of -1 from getFaceAnim means this id has no animation, and it becomes a
     * Resources.NotFoundException.
     */
    @DrawableRes
    private fun getDrawableRes(animId: Int): Int {
        val animRes: Int? = RenneViaManager.getFaceAnim(animId)
            .takeIf { it != -1 }
        return animRes
            ?: throw Resources.NotFoundException("not found drawableRes")
    }

    override fun setDataSource(renneVia: RenneVia, isCheck: Boolean) {
        mRenneVia = renneVia
        setImageResource(getDrawableRes(renneVia.renneViaId))
        // The resource must be an animation-list, because any other drawable makes this cast
        // throw.
        frameAnim = drawable as AnimationDrawable
        start()
    }

    override fun finish() {
        val renneVia = mRenneVia ?: return
        // BAO_DENG faces never report onFinish.
        if (renneVia.renneViaId == FaceType.BAO_DENG.code) {
            return
        }
        playerListener?.onFinish()
    }


    override fun setFaceResult(
        renneVia: RenneVia
    ) {
        // 先读取缓存的
        val cacheKey = RenneViaManager
            .getFaceLocalCacheKey(renneVia.renneViaId, renneVia.result)
        var resultBitmap = AppInitHelper.loadBitmap(cacheKey)
        // A null or empty key, or no cached bitmap, falls back to the bundled resource. A resource
        // id of 0 means none exists, and the current image is kept.
        if (cacheKey.isNullOrEmpty() || resultBitmap == null) {
            //  如果自定义为空了读取默认的
            val defResId = RenneViaManager
                .getFaceLocalResId(renneVia.renneViaId, renneVia.result)
            if (defResId != 0) {
                setImageResource(defResId)
            }
        } else {
            setImageBitmap(resultBitmap)
        }
    }


    override fun setOnStopListener(listener: OnStopListener) {
        this.onStopListener = listener
    }

    override fun setPlayerListener(listener: PlayerListener) {
        this.playerListener = listener
    }

    override fun start() {
        frameAnim?.start()
        // Removing the callback first keeps a repeated start from leaving two end callbacks
        // pending.
        removeCallbacks(endFaceRunnable)
        postDelayed(endFaceRunnable, animTime)
    }

    override fun stop() {
        frameAnim?.stop()
        removeCallbacks(endFaceRunnable)
        removeCallbacks(notifyEndRunnable)
        // Completion is reported right away, since the delayed report was just cancelled.
        playerListener?.onCompletion(mRenneVia!!)
    }

    override fun getView(): FrameFaceView {
        return this
    }

    private val endFaceRunnable = Runnable {
        finishAnimation()
    }

    private val notifyEndRunnable = Runnable {
        notifyPlayerEnd()
    }
}
