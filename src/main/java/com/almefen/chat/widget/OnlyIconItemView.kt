package com.almefen.chat.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.lordefen.dino.R
import com.opensource.svgaplayer.SVGAImageView
import com.ruffian.library.widget.RTextView
import f.p.a.w
import f.p.a.z
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem

/**
 * A null context throws here, since the base class needs a non-null one.
 */
class OnlyIconItemView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseTabItem(context!!, attrs, defStyleAttr) {
    private val icon: ImageView
    private val svgaImageView: SVGAImageView
    private val messages: RTextView
    private var checked = false
    private var messageNumber = 0

    /**
     * A failed animation load is ignored, leaving the animation player empty while the static icon
     * still works.
     */
    fun initialize(@DrawableRes drawableRes: Int, checkedSvgName: String) {
        icon.setImageResource(drawableRes)
        w(context).g(checkedSvgName, object : w.c {
            override fun a(videoItem: z) {
                svgaImageView.setVideoItem(videoItem)
                svgaImageView.x(0, true)
            }

            override fun onError() {}
        })
    }


    override fun getAccessibilityClassName(): CharSequence {
        return OnlyIconItemView::class.java.name
    }

    /**
     * Exactly one of the static icon and the animation is visible. The animation plays only while
     * the item is checked.
     */
    override fun setChecked(checked: Boolean) {
        icon.isVisible = !checked
        svgaImageView.isVisible = checked
        if (checked) {
            svgaImageView.s()
        } else {
            svgaImageView.z()
        }
        this.checked = checked
    }

    /**
     * A zero or negative count hides the badge. Above 99 it reads "99+", so 150 shows "99+".
     */
    override fun setMessageNumber(number: Int) {
        messageNumber = number
        messages.isVisible = messageNumber > 0
        if (messageNumber > 99) {
            messages.text = "99+"
        } else {
            messages.text = messageNumber.toString()
        }
    }

    override fun setHasMessage(hasMessage: Boolean) {
        if (hasMessage) {
            messages.visibility = if (messageNumber > 0) View.INVISIBLE else View.VISIBLE
        } else {
            messages.visibility = View.INVISIBLE
        }
    }

    /**
     * The item shows an icon only, so the title is always empty and the title and drawable setters
     * do nothing.
     */
    override fun getTitle(): String {
        return ""
    }

    override fun setTitle(title: String) {}
    override fun setDefaultDrawable(drawable: Drawable) {
    }

    override fun setSelectedDrawable(drawable: Drawable) {
    }

    init {
        // The layout must contain these three ids for the lookups below to find their views.
        LayoutInflater.from(context).inflate(R.layout.layout_navigation_item, this, true)
        icon = findViewById(R.id.iv_nav_icon)
        messages = findViewById(R.id.iv_nav_messages)
        svgaImageView = findViewById(R.id.svg_player_view)
    }
}
