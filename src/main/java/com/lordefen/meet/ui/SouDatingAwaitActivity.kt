/*
 * Shows the logged-in user's avatar and a chat partner's avatar sliding toward each other, then
 * plays a one-shot SVGA animation, and when it finishes opens the chat with a greeting and closes
 * itself. The partner's id, name and avatar come from the launching intent. Greetings are
 * requested from the view model at startup and read only when the SVGA finishes. The calls run in
 * a fixed chain: the slide's end listener decodes the asset, its completion starts playback, and
 * the player's onFinished navigates and finishes.
 */
package com.lordefen.meet.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.lordefen.common.provider.IUserProvider
import com.lordefen.lib_base.base.BaseVmActivity
import com.lordefen.meet.databinding.ActivitySoulDatingAwaitBinding
import meet.viewmodel.MeetViewModel
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

import app.image.load
import app.router.RouterCenter
import com.blankj.utilcode.util.ScreenUtils


class SouDatingAwaitActivity : BaseVmActivity<MeetViewModel, ActivitySoulDatingAwaitBinding>() {

    /**
     * Filled by ARouter injection, which must have run before initView reads the logged-in user's
     * avatar from it.
     */
    @Autowired
    lateinit var userProvider: IUserProvider

    //双方头像动画
    private var animatorSet: AnimatorSet? = null

    /**
     * A missing intent extra leaves these as empty strings instead of null.
     */
    private var targetId = ""
    private var targetNickname = ""
    private var targetAvatar = ""
    override fun initView(savedInstanceState: Bundle?) {
        targetId = intent.getStringExtra("chatId")?:""
        targetNickname = intent.getStringExtra("chatName")?:""
        targetAvatar = intent.getStringExtra("chatAvatar")?:""
        // Requested first so sayHiList has the longest time to fill before onFinished reads it.
        mViewModel.initSayHiGreetings()

        mBinding.ivAvatarLeft.load(userProvider.getLoginUser()?.avatarUrl?:""){
            placeholder(com.lordefen.common.R.drawable.not_loaded)
            error(com.lordefen.common.R.drawable.not_loaded)
        }
        mBinding.ivAvatarRight.load(targetAvatar){
            placeholder(com.lordefen.common.R.drawable.not_loaded)
            error(com.lordefen.common.R.drawable.not_loaded)
        }

        animatorSet = AnimatorSet()

        // The offset is about 51.5% of screen width, mirrored for each side; on a 1080 px wide
        // screen each avatar moves about 556.5 px, the left one rightward and the right one
        // leftward.
        val width = ScreenUtils.getAppScreenWidth().toFloat()
        animatorSet?.playTogether(
            ObjectAnimator.ofFloat(mBinding.ivAvatarLeft, "translationX", width * 0.5152778f).setDuration(400),
            ObjectAnimator.ofFloat(mBinding.ivAvatarRight, "translationX", -width * 0.5152778f).setDuration(400)
        )
        // Both slides start together after 500 ms and run for 400 ms, so the end listener fires
        // about 900 ms after start().
        animatorSet?.startDelay = 500L

        mBinding.svgSoulPlanet.setCallback(object : SVGACallback {
            override fun onFinished() {
                // An empty list falls back to "Hello~"; otherwise one greeting is picked at
                // random.
                if (mViewModel.sayHiList.isEmpty()){
                    RouterCenter.navigateChat(targetId,targetNickname,"Hello~")
                }else{
                    RouterCenter.navigateChat(targetId,targetNickname,mViewModel.sayHiList.shuffled().first())
                }
                // Closing here keeps this waiting screen off the back stack once the chat is open.
                finish()
            }
            override fun onStep(frame: Int, percentage: Double) {}
            override fun onRepeat() {}
            override fun onPause() {}
        })

        animatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(p0: Animator) {
                // Decoding starts only after the slide ends, so the SVGA plays after the avatars
                // meet; with the empty onError, a failed decode never reaches onFinished.
                SVGAParser(this@SouDatingAwaitActivity).decodeFromAssets("svga/soul_love.svga", object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        //加载完成接着播放离合动画
                        mBinding.svgSoulPlanet.setVideoItem(videoItem)
                        // One loop makes onFinished fire after a single pass; stepToFrame(0, true)
                        // plays from the first frame.
                        mBinding.svgSoulPlanet.setLoops(1)
                        mBinding.svgSoulPlanet.stepToFrame(0, true)
                    }
                    override fun onError() {}
                })

            }
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
        })
        animatorSet?.start()
    }

    override fun onDestroy() {
        // Listeners are removed before end(), because end() would otherwise fire onAnimationEnd
        // and start decoding on a destroyed activity.
        animatorSet?.removeAllListeners()
        animatorSet?.end()
        animatorSet?.cancel()
        super.onDestroy()
    }
}
