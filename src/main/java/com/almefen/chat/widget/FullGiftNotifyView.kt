/*
 * Queues big-gift notices and shows them one at a time as a banner that slides in from the right,
 * then scrolls its inner message view off to the left. appendNotice adds notices to a first-in,
 * first-out list and starts playback only when no animation is running. When an animation ends, it
 * posts showNextNotice, which takes the next notice, fills the texts and images, and builds a
 * fresh animation. An empty queue hides the view. Tapping the banner posts a join request for the
 * channel of the notice on screen.
 */
package com.almefen.chat.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.dino.R
import com.almefen.chat.ViewUtil.GlideUtils
import com.almefen.model.Models
import com.almefen.netframe.pojo.BigGiftNoticeBean
import com.almefen.netframe.pojo.RoomBean
import f.d.a.c.f1
import f.d.a.c.h1
import f.t.b.f.c

class FullGiftNotifyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Notices waiting to be shown, in arrival order; showNextNotice removes them from the front.
     */
    private val pendingNotices = mutableListOf<BigGiftNoticeBean>()
    /**
     * The notice on screen, read by the click handler; it is reset to null once the queue is
     * drained.
     */
    private var showingNotice: BigGiftNoticeBean? = null
    /**
     * The animation for the notice on screen; whether it is running decides if appendNotice starts
     * playback.
     */
    private var animatorSet: AnimatorSet? = null
    private var tip: TextView
    private var channel_name: TextView
    private var from_nike_name: TextView
    private var to_nike_name: TextView
    private var present_count: TextView
    private var present_icon: ImageView
    private var box_icon: ImageView
    private var present_which_contains: TextView
    private var presentMsgNotifyView: LinearLayout
    private var clickView: View

    init {
        LayoutInflater.from(context).inflate(R.layout.view_full_gift_notify, this, true)
        tip = findViewById(R.id.big_gift_tip)
        channel_name = findViewById(R.id.present_channel_name)
        from_nike_name = findViewById(R.id.present_notify_from_nike_name)
        to_nike_name = findViewById(R.id.present_notify_to_nike_name)
        present_count = findViewById(R.id.present_notify_present_count)
        present_icon = findViewById(R.id.present_notify_present_icon)
        box_icon = findViewById(R.id.present_notify_box_icon)
        present_which_contains = findViewById(R.id.present_which_contains)
        presentMsgNotifyView = findViewById(R.id.presentMsgNotifyView)
        clickView = findViewById(R.id.click_view)
        clickView.setOnClickListener {
            // Nothing to join while no notice, or a notice without a channelId, is shown.
            if (showingNotice?.channelId == null) return@setOnClickListener
            // A notice for the room already open shows a tip instead of joining again.
            if (showingNotice?.channelId == Models.channelModel.getCurrentChannel()?.channelId) {
                ToastUtils.T(R.string.already_room_tip)
                return@setOnClickListener
            }
            val voiceRoom = RoomBean(
                showingNotice?.channelId!!,
                room_locked = showingNotice?.lockedStatus ?: 0
            )
            // Joining is left to whatever observes the "Join_Room" event.
            LiveEventBus.get("Join_Room").post(voiceRoom)
        }
    }

    /**
     * Listeners are removed before cancel(), because Android calls onAnimationEnd after a cancel,
     * which would otherwise post another showNextNotice.
     */
    private fun cancelAnim() {
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
        visibility = View.GONE
    }

    /**
     * The three stages play in sequence, 15.5 s per notice. First, for 0.5 s, the whole view
     * slides in from 1000 px to the right while fading from 0 to 1. Next, for 7 s, target scrolls
     * from 0 to past the left edge. Last, for 8 s, target comes back from the right edge at screen
     * width and scrolls to that same end point.
     */
    private fun presentNotifyAnim(view: View?, target: ViewGroup?): AnimatorSet? {
        val set = AnimatorSet()

        // 从右侧滑入
        val showAnim = ObjectAnimator.ofFloat(view, "translationX", 1000f, 0f)
        // 显示 渐变动画
        val progressAnim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        val animatorSet = AnimatorSet()
        animatorSet.apply {
            duration = 500
            playTogether(showAnim, progressAnim)
        }

        val progressAnim2 = ObjectAnimator.ofFloat(
            target, "translationX", 0f, - resources.displayMetrics.widthPixels.toFloat() - f1.b(60f)
        )
        val animatorSet2 = AnimatorSet().apply {
            duration = 7000
            play(progressAnim2)
        }


        val hideAnim = ObjectAnimator.ofFloat(
            target, "translationX", resources.displayMetrics.widthPixels.toFloat(),
            - resources.displayMetrics.widthPixels.toFloat() - f1.b(60f)
        )
        val animatorSet3 = AnimatorSet().apply {
            duration = 8000
            play(hideAnim)
        }

        set.playSequentially(animatorSet, animatorSet2, animatorSet3)
        return set
    }

    private fun showNextNotice() {
        // The view is hidden and cleared here, and cancelAnim drops the listeners of the finished
        // animation.
        if (pendingNotices.isEmpty()) {
            visibility = View.GONE
            showingNotice = null
            cancelAnim()
            return
        }
        showingNotice = pendingNotices.removeAt(0)
        // A non-empty boxIcon selects the box layout, which shows the box icon and the contains
        // label. Otherwise both are hidden and the plain tip is used.
        if ((showingNotice?.boxIcon?.length ?: 0) > 0) {
            tip.text = h1.d(R.string.big_gift_box_tip)
            c.f(box_icon, showingNotice?.boxIcon)
            present_which_contains.visibility = View.VISIBLE
            box_icon.visibility = View.VISIBLE
        } else {
            tip.text = h1.d(R.string.big_gift_tip)
            present_which_contains.visibility = View.GONE
            box_icon.visibility = View.GONE
        }
        channel_name.text =
            h1.e(R.string.in_full_present_name, showingNotice?.channelName ?: "")
        from_nike_name.text = showingNotice?.nickname ?: ""
        to_nike_name.text = showingNotice?.targetNickname ?: ""
        GlideUtils.shopImageOfGlide(context, showingNotice?.giftIcon, present_icon)
        // For a giftCount of 3 this renders " * 3 >>>".
        present_count.text = " * ${showingNotice?.giftCount} >>>"
        animatorSet = presentNotifyAnim(this, presentMsgNotifyView)
        animatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The view becomes visible only once the animation starts, because an emptied
                // queue leaves it GONE.
                this@FullGiftNotifyView.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                // Posting defers the next notice until this end callback has returned.
                post {
                    showNextNotice()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animatorSet?.start()
    }

    fun appendNotice(vararg present: BigGiftNoticeBean) {
        pendingNotices.addAll(present)
        // The check also covers a null animation before the first notice. While a notice is
        // playing, new ones just wait in the queue.
        if (animatorSet?.isRunning != true) {
            showNextNotice()
        }
    }

}
