package com.lordefen.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide

/** A round avatar inside its frame (border) image, the avatar set in from the edge by the icon margin. */
class BorderAvatarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val avatarView = CircleImageView(context)
    private val borderView = ImageView(context)

    init {
        addView(avatarView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(borderView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }

    fun setAvatar(url: String?) {
        Glide.with(this).load(url).into(avatarView)
    }

    fun setBorder(url: String?) {
        if (url.isNullOrBlank()) {
            Glide.with(this).clear(borderView)
            borderView.setImageDrawable(null)
        } else {
            Glide.with(this).load(url).into(borderView)
        }
    }

    fun setIconMargin(margin: Int) {
        avatarView.layoutParams = (avatarView.layoutParams as LayoutParams).apply { setMargins(margin, margin, margin, margin) }
    }

    /** Empty again: no avatar, no frame. */
    fun reset() {
        Glide.with(this).clear(avatarView)
        Glide.with(this).clear(borderView)
        avatarView.setImageDrawable(null)
        borderView.setImageDrawable(null)
    }
}
