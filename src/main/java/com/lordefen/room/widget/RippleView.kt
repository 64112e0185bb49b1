/*
 * Plays a ripple animation from an SVGA file. When no ripple URL has been set, it uses a bundled
 * asset chosen by gender; otherwise it uses a downloaded file. playRipple decodes the asset once
 * through parseCall, which installs the drawable and starts it, or otherwise just starts whatever
 * drawable is already set. setRippleUrl decodes the downloaded file through LoadCompletion, which
 * installs the drawable without starting it, so a later playRipple call plays it.
 */
package com.lordefen.room.widget

import android.content.Context
import android.util.AttributeSet
import app.push.link.Gender
import com.lordefen.common.resource.ResourceLoader
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.File
import java.io.FileInputStream

class RippleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SVGAImageView(context, attrs) {
    /**
     * Set only after the asset decode completes, so the asset is not decoded again.
     */
    private var isLoad = false

    private var rippleUrl: String? = null

    private val parseCall = object : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            if (isAnimating) {
                stopAnimation(true)
            }
            clear()
            val svgaDrawable = SVGADrawable(videoItem)
            setImageDrawable(svgaDrawable)
            startAnimation()
            isLoad = true
        }

        override fun onError() {
        }

    }

    init {
        isDetachedAfterStop = false
    }


    fun playRipple(gender: Gender?) {
        if (isAnimating) {
            return
        }
        // The asset is used only when nothing is loaded and no URL was set. After
        // setRippleUrl("x"), for example, the else branch starts whatever drawable exists, even
        // before the download finishes.
        if (drawable == null && rippleUrl.isNullOrBlank() && !isLoad) {
            val parser = SVGAParser(context)
            parser.decodeFromAssets(if (gender == Gender.Female) "svga/sound_ripple_female.svga" else "svga/sound_ripple_man.svga", parseCall)
        } else {
            startAnimation()
        }
    }


    fun setRippleUrl(url: String?) {
        // A repeated or blank URL is ignored, so the same file is not loaded or decoded twice.
        if (rippleUrl != url && !url.isNullOrBlank()) {
            rippleUrl = url
            ResourceLoader.load(url) {
                try {
                    // The callback's value is used as a local file path; any error opening or
                    // decoding it leaves the current drawable in place.
                    SVGAParser(context).decodeFromInputStream(FileInputStream(File(it)),
                            url, LoadCompletion(this), true)
                } catch (e: Exception) {
                }
            }
        }
    }
    /**
     * Unlike parseCall, it installs the drawable without starting it, and it leaves isLoad
     * unchanged.
     */
    private class LoadCompletion(private val view: RippleView) : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            if (view.isAnimating) {
                view.stopAnimation(true)
            }
            view.clear()
            val svgaDrawable = SVGADrawable(videoItem)
            view.setImageDrawable(svgaDrawable)
        }

        override fun onError() {
        }

    }
}
