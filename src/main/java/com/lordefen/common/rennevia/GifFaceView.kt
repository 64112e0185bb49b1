/*
 * Plays a face as an animated GIF that Glide loads from the RenneVia url into this view. The view
 * is its own load listener. When the GIF is ready, the view registers an end callback and starts
 * the animation, capped at three loops when a player listener is set. The end callback reports
 * onCompletion and onStop once. stop reports completion immediately and clears the Glide request,
 * while start and setFaceResult do nothing here.
 */
package com.lordefen.common.rennevia

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.lordefen.common.bean.RenneVia
import com.lordefen.common.rennevia.IFace.OnStopListener
import com.lordefen.common.rennevia.IFace.PlayerListener
import com.blankj.utilcode.util.ConvertUtils

/**
 * GIF动画大表情
 */
class GifFaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs), IFace, RequestListener<GifDrawable> {

    private var playerListener: PlayerListener? = null
    private var onStopListener: OnStopListener? = null
    private var mRenneVia: RenneVia? = null

    init {
        layoutParams = FrameLayout.LayoutParams(
            ConvertUtils.dp2px(72f),
            ConvertUtils.dp2px(72f), Gravity.CENTER
        )
    }

    override fun setDataSource(renneVia: RenneVia, isCheck: Boolean) {
        mRenneVia = renneVia
        // mRenneVia is stored before this check, so stop() can still report this face when no load
        // was started.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }

        // The view is both the listener and the target, so onResourceReady and onLoadFailed below
        // receive this load.
        Glide.with(this)
            .asGif()
            .load(renneVia.url)
            .listener(this)
            .into(this)
    }

    override fun onResourceReady(
        resource: GifDrawable,
        model: Any,
        target: Target<GifDrawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // 有播放监听时只播放有限次数
        if (playerListener != null && resource != null) {
            // Without this cap the GIF keeps its own loop count, which may loop forever and never
            // reach onAnimationEnd.
            resource.setLoopCount(3)
        }
        resource?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                super.onAnimationEnd(drawable)
                // Unregistering keeps the callback from firing again if the drawable is restarted.
                resource?.unregisterAnimationCallback(this)
                playerListener?.onCompletion(mRenneVia!!)
                onStopListener?.onStop()
            }
        })
        resource?.start()
        // Returning false lets Glide set the drawable on this view as usual.
        return false
    }

    override fun setFaceResult(
        renneVia: RenneVia
    ) {

    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<GifDrawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false leaves failure handling to Glide's target. No listener is told here, so
        // completion is reported only by stop.
        return false
    }

    override fun setOnStopListener(listener: OnStopListener) {
        this.onStopListener = listener
    }

    override fun setPlayerListener(listener: PlayerListener) {
        this.playerListener = listener
    }

    override fun start() {

    }

    override fun stop() {
        playerListener?.onCompletion(mRenneVia!!)
        // When the context can no longer take Glide requests, completion is still reported, but
        // nothing is cleared.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }

        Glide.with(this).clear(this)
    }

    override fun getView(): GifFaceView {
        return this
    }
}
