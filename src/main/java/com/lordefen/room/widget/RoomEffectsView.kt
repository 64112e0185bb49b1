/*
 * Plays room visual effects one at a time and flies gift icons toward seats. Join, level-up and
 * effect-gift events become EffectBean items in a FIFO queue. nextPlay takes the head only while
 * isPlaying is false, creates a view from EffectFactory and passes the bean to downLoadAndParser,
 * which fetches the file, decodes it as SVGA and hands the result to that view. The flag is
 * cleared and the next item started when the view reports onFinish or when decoding fails. Gifts
 * without a queued effect instead animate their icon from the center to the gift's seat, and
 * decoded audio is played through onPlay.
 */
package com.lordefen.room.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import com.lordefen.common.bean.MedalLevelBean
import com.lordefen.common.bean.SeatUser
import app.push.link.AvatarField
import app.rennevia.ConfigManager
import app.rennevia.DownloadManager
import com.lordefen.common.resource.ResourceLoader
import app.rennevia.MediaPlayerManager
import app.rennevia.PreferenceDef
import com.lordefen.room.base.IRoomComponent
import com.lordefen.room.bean.EffectBean
import com.lordefen.room.bean.RoomSendGift
import com.lordefen.room.manager.RoomManager
import com.lordefen.room.widget.effect.EffectFactory
import com.lordefen.room.widget.effect.IEffect
import com.lordefen.room.widget.seat.IRoomController
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import java.io.File
import java.io.FileInputStream
import java.util.ArrayDeque

class RoomEffectsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), IRoomComponent, IEffect.OnPlayListener,
    SVGAParser.PlayCallback {
    /**
     * Gate for the queue: true from the moment nextPlay starts an item until onFinish, a decode
     * failure or clear() resets it; while true, nextPlay returns at once.
     */
    private var isPlaying = false
    /**
     * FIFO of pending effects; addToQueue appends and nextPlay removes from the head.
     */
    private var mEffectsQueue = ArrayDeque<EffectBean>()
    /**
     * Set by attach; until then it is null and non-effect gifts are skipped because no seat
     * location can be found.
     */
    private var mController: IRoomController? = null
    /**
     * View of the item now playing; the decode callback writes into it, so after clear() sets it
     * to null a late decode result is dropped.
     */
    private var curEffectView: IEffect? = null
    private val effectFactory: EffectFactory = EffectFactory()
    /**
     * Resets playback state and drops pending items without removing child views; the next
     * nextPlay call removes them, since isPlaying is now false.
     */
    fun clear() {
        curEffectView = null
        isPlaying = false
        mEffectsQueue.clear()
        DownloadManager.INSTANCE.release()
    }

    /**
     * Blank URLs and items arriving while effects are disabled are never queued; otherwise the
     * item is queued and nextPlay starts it at once if nothing is playing.
     */
    private fun addToQueue(effectBean: EffectBean) {
        val effectsUrl = effectBean.effectsUrl
        if (effectsUrl.isNullOrBlank()) return
        if (isDisableEffects()) return
        mEffectsQueue.add(effectBean)
        nextPlay()
    }

    /**
     * Runs once per started item. Each outcome must either reach the effect view, whose onFinish
     * later continues the queue, or reset isPlaying and call nextPlay itself, or the queue stops
     * advancing.
     */
    private fun downLoadAndParser(effectBean: EffectBean) {
        ResourceLoader.load(effectBean.effectsUrl ?: return) { path ->
            try {
                // Passing this as the play callback routes the decoded audio files to onPlay.
                SVGAParser(context).decodeFromInputStream(
                    FileInputStream(File(path)),
                    path,
                    object : SVGAParser.ParseCompletion {
                        override fun onError() {
                            LogUtils.e("特效解析失败")
                            isPlaying = false
                            nextPlay()
                        }

                        // Only hands the data over; isPlaying stays true until the effect view
                        // calls onFinish.
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            curEffectView?.setData(effectBean, videoItem)
                        }
                    },
                    true,
                    this@RoomEffectsView
                )
            } catch (e: Exception) {
                // Covers failures such as the downloaded file being missing, which FileInputStream
                // reports by throwing, so one bad file does not block the items behind it.
                isPlaying = false
                nextPlay()
            }
        }
    }

    private fun isDisableEffects(): Boolean {
        return PreferenceDef.disableEffects
    }

    /**
     * Synchronized so that the isPlaying check and the queue poll happen under one lock when event
     * handlers and parser or player callbacks call it.
     */
    @Synchronized
    private fun nextPlay() {
        if (isPlaying) return
        // Runs before the empty check, so any call while idle clears the previous effect view and
        // any gift icons from executeAllAnimations that are still flying.
        removeAllViews()
        if (mEffectsQueue.isEmpty()) return
        val effectBean = mEffectsQueue.pollFirst() ?: return
        // The polled item is discarded here if effects were disabled after it was queued, and
        // isPlaying stays false.
        if (isDisableEffects()) return
        isPlaying = true
        curEffectView = effectFactory.createEffect(context, effectBean.type)
        curEffectView?.setOnPlayListener(this)
        addView(curEffectView?.getView())
        downLoadAndParser(effectBean)
    }

    override fun onFinish() {
        LogUtils.i("特效播放完成")
        isPlaying = false
        nextPlay()
    }

    override fun attach(roomController: IRoomController) {
        this.mController = roomController
    }

    /**
     * Only the first file is played, and nothing plays while all remote audio is muted.
     */
    override fun onPlay(file: List<File>) {
        val file1 = file.firstOrNull() ?: return
        if (RoomManager.instance.getAudioControl().muteAllRemoteAudios) return
        MediaPlayerManager.onPlayer(file1.absolutePath)
    }

    override fun onJoinRoom(user: SeatUser) {
        // Mystery users get the configured placeholder values instead of their own
        val fieldAnim = when (AvatarField.NICKNAME) {
            AvatarField.AVATAR -> if (user.isMysteryMan) ConfigManager.getInstance().getMysteryAvatarUrl() else user.avatarUrl ?: ""
            AvatarField.NICKNAME -> if (user.isMysteryMan) StringUtils.getString(com.lordefen.common.R.string.mysteryMan) else (user.nickname ?: "").ifBlank { " " }
            AvatarField.CHAT_BUBBLE -> if (user.isMysteryMan) ConfigManager.getInstance().getMysteryChatUrl() else user.chatUrl ?: ""
            AvatarField.FRAME_URL -> if (user.isMysteryMan) ConfigManager.getInstance().getMysteryFrameUrl() else user.frameUrl ?: ""
            AvatarField.DYNAMIC_FRAME -> if (user.isMysteryMan) ConfigManager.getInstance().getMysteryDynamicFrameUrl() else user.dynamicFrameUrl ?: ""
            AvatarField.SPECIAL_URL -> if (user.isMysteryMan) ConfigManager.getInstance().getMysterySpecialUrl() else user.specialUrl ?: ""
            AvatarField.VOICE_URL -> if (user.isMysteryMan) ConfigManager.getInstance().getMysteryVoiceUrl() else user.voiceUrl ?: ""
            else -> ""
        }
        // Same selection with SPECIAL_URL as the subject; an empty result becomes effectsUrl, so
        // addToQueue drops the join effect.
        val fieldCar = when (AvatarField.SPECIAL_URL) {
            AvatarField.AVATAR -> if (user.isMysteryMan) ConfigManager.getInstance().getMysteryAvatarUrl() else user.avatarUrl ?: ""
            AvatarField.NICKNAME -> if (user.isMysteryMan) StringUtils.getString(com.lordefen.common.R.string.mysteryMan) else (user.nickname ?: "").ifBlank { " " }
            AvatarField.CHAT_BUBBLE -> if (user.isMysteryMan) ConfigManager.getInstance().getMysteryChatUrl() else user.chatUrl ?: ""
            AvatarField.FRAME_URL -> if (user.isMysteryMan) ConfigManager.getInstance().getMysteryFrameUrl() else user.frameUrl ?: ""
            AvatarField.DYNAMIC_FRAME -> if (user.isMysteryMan) ConfigManager.getInstance().getMysteryDynamicFrameUrl() else user.dynamicFrameUrl ?: ""
            AvatarField.SPECIAL_URL -> if (user.isMysteryMan) ConfigManager.getInstance().getMysterySpecialUrl() else user.specialUrl ?: ""
            AvatarField.VOICE_URL -> if (user.isMysteryMan) ConfigManager.getInstance().getMysteryVoiceUrl() else user.voiceUrl ?: ""
            else -> ""
        }
        val effectBean = EffectBean(fieldAnim, effectsUrl = fieldCar, type = 3)
        addToQueue(effectBean)
    }

    /**
     * The first text is the nickname, a line break and the congratulations string; for level 5 the
     * second text is LV.5.
     */
    override fun onLevelUp(level: MedalLevelBean) {
        val effectBean = EffectBean(
            "${level.nickname}\n${StringUtils.getString(com.lordefen.common.R.string.congratulations)}",
            "LV.${level.levelId}",
            level.flagUrl,
            type = 4
        )
        addToQueue(effectBean)
    }

    override fun onSendGift(gifts: List<RoomSendGift>) {
        for (gift in gifts) {
            // Effect gifts are queued only while effects are enabled; when disabled they fall
            // through to the icon animation below instead. A null giftEffects skips the gift
            // entirely.
            if (gift.isEffect && !isDisableEffects()) {
                addToQueue(
                    EffectBean(
                        effectsUrl = gift.giftEffects ?: continue,
                        type = 3
                    )
                )
            } else {
                // Seat location comes from the controller; a null result, including before attach,
                // skips the gift.
                var point: Pair<Int, Int>? = mController?.getSeatLocation(gift.seatIndex)
                point = point ?: continue
                Glide.with(context)
                    .load(gift.giftIcon)
                    .into(object : CustomTarget<Drawable>(300, 300) {
                        override fun onLoadCleared(drawable: Drawable?) {
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            executeAllAnimations(point, resource)
                        }
                    })
            }
        }
    }


    private fun executeAllAnimations(point: Pair<Int, Int>, resource: Drawable) {
        // Gravity.CENTER starts the icon at the layout's center, which is why the offset below is
        // measured from half the screen size.
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        val animationView = AppCompatImageView(context)
        val animationSet = AnimationSet(true)
        // Type 1 is Animation.RELATIVE_TO_SELF, so both scales pivot on the icon's center.
        // Timeline: grow from 0 to 0.9 over the first second, then from 1000 ms shrink toward 0.3
        // while moving to the seat over 800 ms, ending at 1800 ms.
        val scaleAnimation1 = ScaleAnimation(0F, 0.9F, 0F, 0.9F, 1, 0.5F, 1, 0.5F)
        scaleAnimation1.duration = 1000
        val scaleAnimation2 = ScaleAnimation(0.9F, 0.3F, 0.9F, 0.3F, 1, 0.5F, 1, 0.5F)
        scaleAnimation2.duration = 800
        scaleAnimation2.startOffset = 1000
        // Offset is the seat point minus half of ScreenUtils.getScreenWidth() and ScreenUtils.getScreenHeight(). With 1080 and 1920, seat (100,
        // 1500) gives (-440, 540).
        val xOffset = point.first - ScreenUtils.getScreenWidth() / 2
        val yOffset = point.second - ScreenUtils.getScreenHeight() / 2
        val translateAnimation = TranslateAnimation(0F, xOffset.toFloat(), 0F, yOffset.toFloat())
        translateAnimation.duration = 800
        translateAnimation.startOffset = 1000
        animationSet.addAnimation(scaleAnimation1)
        animationSet.addAnimation(scaleAnimation2)
        animationSet.addAnimation(translateAnimation)
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                /** 监听动画结束事件  */
                scaleAnimation1.cancel()
                scaleAnimation2.cancel()
                translateAnimation.cancel()
                // Removal is posted to run after the current frame; the safe cast makes it do
                // nothing if nextPlay's removeAllViews already detached the view.
                animationView.post { (animationView.parent as? ViewGroup)?.removeView(animationView) }
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        animationView.setImageDrawable(resource)
        animationView.startAnimation(animationSet)
        // The animation set on the view runs once it is attached and drawn.
        addView(animationView, layoutParams)
    }
}
