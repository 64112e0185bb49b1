/*
 * Base view that plays a face's SVGA asset once, rebuilding the subclass images from the current
 * RenneVia on each show. setDataSource stores the face and check flag and calls start, which
 * decodes the asset named by getSvgaName in the background and, on success, installs a drawable
 * and marks the state as playing. When playback ends the callback notifies the player listener,
 * calls finish while still playing, then stop resets the state and either acts on the view or
 * reports to the stop listener. A decode error shows nothing and leaves the state unchanged.
 */
package com.lordefen.common.rennevia

import android.content.Context
import android.util.AttributeSet
import com.lordefen.common.bean.RenneVia
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import kotlin.jvm.JvmOverloads

abstract class SVGAFaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SVGAImageView(context, attrs), IFace {

    // -1: stopped, 0: playing
    var currentState = -1
    var mRenneVia: RenneVia? = null
    var isCheck = false

    private var playerListener: IFace.PlayerListener? = null
    private var onStopListener: IFace.OnStopListener? = null

    abstract fun buildDynamicEntity(): SVGADynamicEntity

    abstract fun getSvgaName(): String

    init {
        // With one loop, onFinished runs after a single pass.
        loops = 1
        isDetachedAfterStop = false
        callback = object : SVGACallback {
            override fun onStep(frame: Int, percentage: Double) {

            }

            override fun onFinished() {
                // mRenneVia must be set before playback ends. setDataSource assigns it before
                // calling start().
                playerListener?.onCompletion(mRenneVia!!)
                if (currentState == 0) {
                    finish()
                }
                // Runs whether or not finish was called, so currentState always returns to -1
                // after playback ends.
                stop()
            }

            override fun onRepeat() {

            }

            override fun onPause() {

            }
        }
    }

    private fun showVideo(videoItem: SVGAVideoEntity) {
        // The dynamic entity is rebuilt on every show, so the images follow the current mRenneVia.
        val anim = SVGADrawable(videoItem, buildDynamicEntity())
        setImageDrawable(anim)
        B(false)
        t()
        // Set after the drawable is installed; while it stays 0, check-mode starts skip showing
        // again until stop resets it.
        currentState = 0
    }

    override fun setDataSource(renneVia: RenneVia, check: Boolean) {
        mRenneVia = renneVia
        this.isCheck = check
        start()
    }

    override fun getView(): SVGAFaceView {
        return this
    }

    override fun finish() {
        playerListener?.onFinish()
    }

    override fun setOnStopListener(listener: IFace.OnStopListener) {
        onStopListener = listener
    }

    override fun setPlayerListener(listener: IFace.PlayerListener) {
        playerListener = listener
    }

    override fun start() {
        val alphaAnimationParse = SVGAParser(context)
        alphaAnimationParse.decodeFromAssets(getSvgaName(), object : SVGAParser.ParseCompletion {
            // Errors are ignored, so a missing asset leaves the view as it was with no callback.
            override fun onError() {}

            override fun onComplete(videoItem: SVGAVideoEntity) {
                // In check mode a face that is already playing is not restarted
                if (isCheck) {
                    if (currentState != 0) {
                        showVideo(videoItem)
                    }
                } else {
                    showVideo(videoItem)
                }
            }
        })
    }

    override fun stop() {
        currentState = -1
        // Only one listener acts: the stop listener is reached only when no player listener is
        // registered.
        if (playerListener != null) {
            B(true)
            g()
        } else {
            onStopListener?.onStop()
        }
    }

}
