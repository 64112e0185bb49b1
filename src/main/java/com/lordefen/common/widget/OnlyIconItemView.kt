/*
 * A bottom-navigation tab that shows a static icon when unselected and a looping SVGA animation
 * when selected, together with a title and a message badge. initialize must run first to supply
 * the icon, animation and title. setChecked then swaps which of the icon and animation views is
 * visible. The badge visibility from setHasMessage depends on the count last stored by
 * setMessageNumber, so the order of those two calls changes what is shown.
 */
package com.lordefen.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lordefen.common.R
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.ruffian.library.widget.RTextView
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem

/**
 * 底部导航项：未选中时显示图标，选中时播放SVGA动画
 */
class OnlyIconItemView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseTabItem(context!!, attrs, defStyleAttr) {

    private val iconView: ImageView
    private val messagesView: RTextView
    private val svgaView: SVGAImageView
    private val titleView: TextView

    private var checked: Boolean = false
    private var messageNumber = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_navigation_item, this, true)
        iconView = findViewById<ImageView>(R.id.iv_nav_icon)!!
        messagesView = findViewById<RTextView>(R.id.iv_nav_messages)!!
        svgaView = findViewById<SVGAImageView>(R.id.svg_player_view)!!
        titleView = findViewById<TextView>(R.id.tv_nav_name)!!
    }

     /**
      * The triple holds an icon drawable resource, an SVGA asset name and the title text. Until
      * onComplete runs, the SVGA view has no video, and a parse error leaves it without one.
      */
     fun initialize(triple : Triple<Int,String, String>) {
       iconView.setImageResource(triple.first)
        SVGAParser(context).decodeFromAssets(triple.second, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svgaView.setVideoItem(videoItem)
                // Places the player on its first frame as soon as the video is attached.
                svgaView.stepToFrame(0, true)
            }

            override fun onError() {
            }
        })
        titleView.text = triple.third
    }

    override fun setChecked(checked: Boolean) {
        iconView.visibility = if (checked) View.GONE else View.VISIBLE
        svgaView.visibility = if (checked) View.VISIBLE else View.GONE
        // Stopping the animation on uncheck keeps the hidden player from running while the static
        // icon is shown.
        if (checked) {
            titleView.setTextColor(Color.parseColor("#3DD6DB"))
            svgaView.startAnimation()
        } else {
            titleView.setTextColor(Color.parseColor("#919191"))
            svgaView.stopAnimation()
        }
        this.checked = checked
    }

    override fun setHasMessage(hasMessage: Boolean) {
        if (hasMessage) {
            // The badge view becomes visible here only when no positive count is stored. For
            // example, with messageNumber 5 this call makes it invisible even though hasMessage is
            // true.
            messagesView.visibility = if (messageNumber <= 0) View.VISIBLE else View.INVISIBLE
        } else {
            messagesView.visibility = View.INVISIBLE
        }
    }

    override fun setMessageNumber(number: Int) {
        this.messageNumber = number
        messagesView.visibility = if (messageNumber <= 0) View.GONE else View.VISIBLE
        // Counts above 99 are capped in the text, so 150 shows "99+" and 42 shows "42". A count of
        // 0 or below hides the badge entirely with GONE.
        if (messageNumber > 99) {
            messagesView.text = "99+"
        } else {
            messagesView.text = messageNumber.toString()
        }
    }

    /**
     * The title and drawable setters do nothing, so the title text comes only from initialize and
     * getTitle always returns an empty string.
     */
    override fun getTitle() = ""

    override fun setDefaultDrawable(drawable: Drawable) {}

    override fun setSelectedDrawable(drawable: Drawable) {}

    override fun setTitle(title: String) {}

    override fun getAccessibilityClassName(): CharSequence = OnlyIconItemView::class.java.name
}
