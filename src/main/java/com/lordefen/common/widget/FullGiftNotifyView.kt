/*
 * Shows gift and noble notices one at a time as a full-width banner, driven by a FIFO queue.
 * appendNotice adds beans to pendingNotices and calls showNextNotice only when no animator set is
 * running. showNextNotice takes the head of the queue, binds the views for that bean's subtype and
 * starts a 15.5 s animation; when it ends, it posts showNextNotice again, so the chain runs until
 * the queue is empty and the view is hidden. A tap while a notice is shown posts a RoomBean to the
 * "Join_Room" LiveEventBus channel.
 */
package com.lordefen.common.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.image.load
import app.push.link.AvatarField
import app.push.link.FaceGroup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.R
import com.lordefen.common.bean.BigGiftNoticeBean
import com.lordefen.common.bean.FloatScreenBean
import com.lordefen.common.bean.NobleNoticeBean
import com.lordefen.common.bean.RoomBean
import com.lordefen.common.databinding.ViewFullGiftNotifyBinding
import com.lordefen.common.ext.getAvatarField
import com.lordefen.common.ext.nobleResId
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import me.jessyan.autosize.utils.AutoSizeUtils

class FullGiftNotifyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Waiting notices in arrival order; showNextNotice always removes index 0.
     */
    private val pendingNotices = mutableListOf<FloatScreenBean>()
    /**
     * The notice now bound to the views and read by the click handler; set back to null once the
     * queue drains.
     */
    private var showingNotice: FloatScreenBean? = null
    /**
     * The current banner animation; its isRunning state is the busy flag that appendNotice checks.
     */
    private var animatorSet: AnimatorSet? = null

    /**
     * inflate is called with attachToRoot true, so it returns this FrameLayout, and the binding is
     * built on it with the layout's children already added.
     */
    private var binding: ViewFullGiftNotifyBinding =
        ViewFullGiftNotifyBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.view_full_gift_notify, this,true)
        )


    init {
        binding.clickView.setOnClickListener {
            showingNotice?.let {
                // Builds the RoomBean from the shown notice's channelId, instanceId and
                // lockedStatus; a tap posts nothing while no notice is showing.
                LiveEventBus.get<RoomBean>("Join_Room").post(
                    RoomBean(
                        channelId = it.channelId,
                        instanceId = it.instanceId,
                        lockedStatus = it.lockedStatus,
                    )
                )
            }
        }
    }

    /**
     * Drops every queued notice and stops the current one without moving on to another.
     */
    fun clear() {
        pendingNotices.clear()
        cancelAnim()
    }

    private fun cancelAnim() {
        // Listeners are removed before cancel, because cancel also fires onAnimationEnd, which
        // would otherwise post showNextNotice and restart the chain.
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
        visibility = GONE
    }

    /**
     * 横幅动画：入场后内容向左滚动两次
     */
    private fun presentNotifyAnim(target: View?) = AnimatorSet().apply {
        // 飞到屏幕中间
        val inBanner = AnimatorSet().apply {
            // The target slides in from 1000 px to the right to its own place while fading in,
            // both over 500 ms.
            val animator1 = ObjectAnimator.ofFloat(target, "translationX", 1000f, 0f)
            val animator2 = ObjectAnimator.ofFloat(target, "alpha", 0f, 1f)
            duration = 500
            playTogether(animator1, animator2)
        }
        // 内容从起点向左滚出屏幕
        val stay = AnimatorSet().apply {
            // Scrolls the content from 0 to minus (screen width + 60 dp); on a 1080 px screen at
            // density 3 it ends at -1080 - 180 = -1260 px.
            val animator1 = ObjectAnimator.ofFloat(
                binding.llFullNotify,
                "translationX",
                0f,
                -resources.displayMetrics.widthPixels.toFloat() - SizeUtils.dp2px(60f)
            )
            duration = 7000
            play(animator1)
        }
        // 内容从屏幕右侧再次滚过
        val outBanner = AnimatorSet().apply {
            // The second pass starts at the right screen edge and ends at the same off-screen
            // point as the first.
            val animator1 = ObjectAnimator.ofFloat(
                binding.llFullNotify,
                "translationX",
                resources.displayMetrics.widthPixels.toFloat(),
                -resources.displayMetrics.widthPixels.toFloat() - SizeUtils.dp2px(60f)
            )
            duration = 8000
            play(animator1)
        }

        // Runs the three phases back to back: 500 + 7000 + 8000 = 15500 ms per notice.
        playSequentially(
            inBanner,
            stay,
            outBanner
        )
    }

    fun appendNotice(vararg present: FloatScreenBean) {
        pendingNotices.addAll(present)
        // While running, the new items wait until the current animation's end callback pulls the
        // next one.
        if (animatorSet?.isRunning == true) {
            return
        } else {
            showNextNotice()
        }
    }

    private fun showNextNotice() {
        // Empty queue: hides the view, forgets the shown notice and cancels the set with its
        // listeners removed.
        if (pendingNotices.isEmpty()) {
            visibility = GONE
            showingNotice = null
            cancelAnim()
        } else {
            showingNotice = pendingNotices.removeAt(0)
            binding.flNotify.setBackgroundResource(
                showingNotice.nobleResId(FaceGroup.FLOAT_BG)
            )
            (binding.flNotify.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                0, AutoSizeUtils.dp2px(context, 70f), 0, 0
            )
            (showingNotice?.nobleResId(FaceGroup.FLOAT_PADDING)?.toFloat() ?: 0f).let {
                AutoSizeUtils.dp2px(context, it)
            }.also {
                setPadding(it, 0, it, 0)
            }

            // Views are reused between notices, so each branch sets every visibility, text and
            // colour it depends on; other subtypes keep the previous notice's state.
            when (showingNotice) {
                is BigGiftNoticeBean -> {
                    with(showingNotice as BigGiftNoticeBean) {
                        // A non-empty boxIcon selects the box variant, which shows the box image
                        // with its tip text; a null or empty one hides both box views.
                        if ((boxIcon?.length
                                ?: 0) > 0
                        ) {
                            binding.tvWhichContains.visibility = VISIBLE
                            binding.ivBoxGift.visibility = VISIBLE
                            binding.tvGiftTip.text = StringUtils.getString(R.string.big_gift_box_tip)
                            binding.ivBoxGift.load(boxIcon)
                        } else {
                            binding.tvWhichContains.visibility = GONE
                            binding.ivBoxGift.visibility = GONE
                            binding.tvGiftTip.text = StringUtils.getString(R.string.big_gift_tip)
                        }
                        binding.tvChannelName.visibility = VISIBLE
                        binding.tvRecipientNickname.visibility = VISIBLE
                        binding.tvSend.visibility = VISIBLE
                        // A null channelName is formatted as an empty string.
                        binding.tvChannelName.text =
                            StringUtils.getString(R.string.in_full_present_name, channelName ?: "")
                        binding.tvGiverNickname.text =
                            showingNotice?.getAvatarField(AvatarField.OPERATE_NAME, showingNotice?.nickname)
                        binding.tvSend.text = StringUtils.getString(R.string.tip_to)
                        binding.tvRecipientNickname.setTextColor(Color.parseColor("#FFEF39"))
                        binding.tvRecipientNickname.text =
                            showingNotice?.getAvatarField(AvatarField.TARGET_NAME, targetNickname)
                        binding.ivGift.load(giftIcon)
                        // For example, giftCount 3 gives " * 3 >>>".
                        binding.tvGiftCount.text = " * ${giftCount} >>>"

                    }
                }

                is NobleNoticeBean -> {
                    // The noble variant hides the channel, send and box views; its texts come from
                    // string resource ids returned by nobleResId.
                    binding.tvChannelName.visibility = GONE
                    binding.tvSend.visibility = GONE
                    binding.tvRecipientNickname.visibility = VISIBLE
                    binding.ivBoxGift.visibility = GONE
                    binding.tvWhichContains.visibility = GONE
                    binding.tvGiftTip.text =
                        StringUtils.getString(showingNotice!!.nobleResId(FaceGroup.FLOAT_NOBLE_TEXT_FIRST))
                    binding.tvGiverNickname.text =
                        showingNotice?.nickname
                    binding.tvRecipientNickname.setTextColor(ColorUtils.getColor(com.lordefen.lib_base.R.color.color_white))
                    binding.tvRecipientNickname.text =
                        StringUtils.getString(showingNotice!!.nobleResId(FaceGroup.FLOAT_NOBLE_TEXT_SECOND))
                    binding.ivGift.load((showingNotice as? NobleNoticeBean)?.nobleIconUrl)

                    // Joins the noble name string and the closing text string with nothing between
                    // them.
                    binding.tvGiftCount.text =
                        "${StringUtils.getString(showingNotice!!.nobleResId(FaceGroup.NOBLE_NAME))}${
                            StringUtils.getString(
                                showingNotice!!.nobleResId(FaceGroup.FLOAT_NOBLE_TEXT_LAST)
                            )
                        }"
                }
            }
            // The entry animation moves this whole view, while the two scroll phases move only
            // llFullNotify inside it.
            animatorSet = presentNotifyAnim(this)
            animatorSet?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // The view becomes visible only when the animation starts; cancelAnim or an
                    // empty queue hides it again.
                    visibility = VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    // post defers the next notice to a later message loop turn, so the new
                    // AnimatorSet is not built and started inside the current set's end callback.
                    post {
                        showNextNotice()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            animatorSet?.start()
        }

    }
}
