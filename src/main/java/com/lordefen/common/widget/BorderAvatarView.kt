/*
 * Stacks layers in one FrameLayout: the circle avatar at index 0, the frame image at index 1, and
 * any SVGA frames added above them. Glide loads both still images; setSVGABorder goes through
 * ResourceLoader's cache and SVGAParser before it adds a playing SVGAImageView. reset clears both
 * images and drops every layer past the first two.
 */
package com.lordefen.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lordefen.common.resource.ResourceLoader
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.File
import java.io.FileInputStream

/** A round avatar inside its frame (border) image, the avatar set in from the edge by the icon margin. */
class BorderAvatarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val avatarView = CircleImageView(context)
    private val borderView = ImageView(context)

    init {
        // Adding order sets the drawing order, so the frame is drawn over the avatar.
        addView(avatarView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(borderView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }

    fun setAvatar(url: String?) {
        Glide.with(this).load(url).into(avatarView)
    }

    fun setBorder(url: String?) {
        // A blank url cancels any load in progress and empties the frame, so an earlier frame does
        // not stay.
        if (url.isNullOrBlank()) {
            Glide.with(this).clear(borderView)
            borderView.setImageDrawable(null)
        } else {
            Glide.with(this).load(url).into(borderView)
        }
    }

    /** A dynamic frame: the SVGA file at [url], played over the avatar once loaded. */
    fun setSVGABorder(url: String?) {
        // A blank url returns without removing an SVGA frame already shown.
        if (url.isNullOrBlank()) return
        // Each call adds one more layer when it loads, so two calls stack two SVGA frames until
        // reset.
        ResourceLoader.load(url) { path ->
            runCatching {
                // runCatching covers opening the file; a parse failure goes to onError, which
                // shows nothing.
                SVGAParser(context).decodeFromInputStream(FileInputStream(File(path)), url, object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        val svgaView = SVGAImageView(context)
                        // Added after the first two children, so it is drawn above the still
                        // frame.
                        addView(svgaView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
                        svgaView.setImageDrawable(SVGADrawable(videoItem))
                        svgaView.startAnimation()
                    }

                    override fun onError() {}
                }, true)
            }
        }
    }

    fun setIconMargin(margin: Int) {
        // With MATCH_PARENT and a margin of 8 px in an 80 px view, the avatar becomes 64 px and
        // centred inside the frame.
        avatarView.layoutParams = (avatarView.layoutParams as LayoutParams).apply { setMargins(margin, margin, margin, margin) }
    }

    /** Empty again: no avatar, no frame. */
    fun reset() {
        Glide.with(this).clear(avatarView)
        Glide.with(this).clear(borderView)
        avatarView.setImageDrawable(null)
        borderView.setImageDrawable(null)
        // Every child from index 2 on is an SVGA layer, so only the avatar and frame remain.
        while (childCount > 2) removeViewAt(2)
    }
}
