/*
 * End-of-match screen for a voice match that shows the matched user and offers a rematch, follow,
 * chat or more options. initView reads the match result and follow status from the intent, picks
 * the other user and sets the buttons, time and identity. onResume asks the view model for match
 * info, and the observer stores it in matchInfo, which the rematch click reads. A rematch posts
 * true on the "Voice_Match" event bus and closes the screen. A follow goes through the view model,
 * then swaps the follow button for chat and hands the status to messProvider.
 */
package com.lordefen.lorsafen.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.R
import com.lordefen.common.bean.MatchInfoBean
import com.lordefen.common.bean.MatchResultBean
import com.lordefen.common.bean.LorsaFenBo
import com.lordefen.common.provider.IMsgProvider
import com.lordefen.lib_base.base.BaseVmActivity
import com.lordefen.lorsafen.databinding.ActivityMatchEndBinding
import com.lordefen.lorsafen.ui.dialog.VoiceOperateDialog
import app.rennevia.PreferenceDef
import com.lordefen.common.util.DateUtil as TimeFormatter
import com.lordefen.common.util.reportClick
import app.image.load
import app.image.load as loadRes
import app.image.showDialog
import app.lifecycle.ext.launch
import app.log.SmileLog
import app.push.link.Gender
import app.push.link.VipStatus
import app.router.RouterCenter
import app.storage.UIResult as UiResult
import app.lorsafen.vm.LorsaFenViewModel
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils

class LorsaFenEndActivity : BaseVmActivity<LorsaFenViewModel, ActivityMatchEndBinding>() {

    private var matchResultBean: MatchResultBean? = null
    /**
     * Null when the result has no users or lists only the logged-in user; the click handlers then
     * fall back to an empty user id.
     */
    private var targetInfo: LorsaFenBo? = null
    private var matchInfo: MatchInfoBean? = null
    /**
     * Multiplied by 1000 before formatting; 0 makes initView use the result's defaultTime instead.
     */
    private var mMatchPassedTime = 0     // 匹配耗时
    /**
     * A value of 1 or 2 hides the follow button and shows chat.
     */
    private var  followStatus = 0
    /**
     * Set by the generated injector; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Autowired
    lateinit var messProvider: IMsgProvider

    override fun initObserver() {
        // 监听查询是否可匹配
        mViewModel.matchInfoBean.observe(this@LorsaFenEndActivity) {
            when (it) {
                is UiResult.Error -> {
                    // One-button dialog whose OK closes the screen, so a banned user cannot stay
                    // here.
                    showDialog(
                        getString(R.string.banned_voice_game, it.exception.msg),
                        rightText = getString(R.string.ok),
                        rightAction = { finish() },
                        showLeftBtn = false)
                }
                is UiResult.Success -> {
                    matchInfo = it.data
                    // VIP users see the unlimited text; others see the remaining count, shown as 0
                    // when it is null.
                    if (matchInfo?.vipStatus == VipStatus.GOING.code) {
                        mBinding.tvMatchCount.text = getString(R.string.vip_has_unlimited_matching_times)
                    } else {
                        // 今日剩余次数
                        val todayUserRemainNum = matchInfo?.todayUserRemainNum ?: 0
                        mBinding.tvMatchCount.text = getString(R.string.the_rest_of_chances, todayUserRemainNum)
                    }
                }
            }
        }

        ClickUtils.applySingleDebouncing(mBinding.tvToMatch) {
            reportClick("\u8bed\u97f3\u5339\u914d_\u518d\u6b21\u5339\u914d")
            // Before the first Success, matchInfo is null, so both checks fail and the else branch
            // starts a rematch.
            if (matchInfo?.vipStatus == VipStatus.GOING.code) {
                LiveEventBus.get<Boolean>("Voice_Match").post(true)
                finish()
            } else if (matchInfo?.todayUserRemainNum == 0) {
                // Free chances are used up: the dialog offers the VIP page and leaves this screen
                // open.
                showDialog(
                    StringUtils.getString(R.string.free_chances_ran_off),
                    {
                        reportClick("\u8bed\u97f3\u5339\u914d_\u6b21\u6570\u7528\u5b8c\u5f00VIP")
                        RouterCenter.navigate("/Me/Vip")
                    },
                    rightText = StringUtils.getString(R.string.join_vip)
                )
            } else {
                LiveEventBus.get<Boolean>("Voice_Match").post(true)
                finish()
            }

        }

        ClickUtils.applySingleDebouncing(mBinding.tvToFollow) {
            val followTargetId = targetInfo?.userId ?: ""
            // Skips the request when there is no target or the target is the logged-in user.
            if (followTargetId.isBlank() || followTargetId == PreferenceDef.loginUserId) {
                return@applySingleDebouncing
            }
            reportClick("\u8bed\u97f3\u5339\u914d_\u5173\u6ce8")
            launch {
                // On the result, hides follow, shows chat and passes the returned status and
                // target id to messProvider.
                mViewModel.followLiveData(followTargetId).observe(this@LorsaFenEndActivity){
                    SmileLog.error("LorsaFenEndActivity -> followLiveData success <<<<<<<< FollowStatus = ${it} , targetId = $followTargetId")
                    ToastUtils.showShort(R.string.chat_follow_tip)
                    mBinding.tvToFollow.isVisible = false
                    mBinding.tvToChat.isVisible = true
                    messProvider.sendFollowMsg(it, followTargetId)
                }
            }
        }

        ClickUtils.applySingleDebouncing(mBinding.ivMore) {
            // 更多弹窗
            val moreDialog = VoiceOperateDialog.newInstance(targetInfo?.userId ?: "")
            moreDialog.display(supportFragmentManager)
        }

        ClickUtils.applySingleDebouncing(mBinding.tvToChat) {
            RouterCenter.navigateChat(
                targetInfo?.userId ?: "",
                targetInfo?.nickname ?: ""
            )
            // Closes this screen after opening the chat with the target's id and nickname.
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.ivClose.setOnClickListener {
            finish()
        }

        // The safe cast yields null when the extra is missing or has another type.
        matchResultBean = intent.getParcelableExtra<Parcelable>("match_result") as? MatchResultBean
        mMatchPassedTime = intent.getIntExtra("match_passed_time", 0)
        followStatus = intent.getIntExtra("match_follow_status",0)
        // Takes the first user who is not the logged-in user, so the target is the other party.
        targetInfo = matchResultBean?.lorsaFenBos?.firstOrNull { it.userId != PreferenceDef.loginUserId }

        // 关注逻辑
        if (targetInfo?.isShowIdentity == true) {
            // For example, status 0 shows follow, while status 2 shows chat instead.
            val isNeedShowFollow = followStatus != 1 && followStatus != 2
            mBinding.tvToFollow.isVisible = isNeedShowFollow
            mBinding.tvToChat.isVisible = !isNeedShowFollow
        } else {
            // Anonymous targets get neither follow nor chat.
            mBinding.tvToFollow.isVisible = false
            mBinding.tvToChat.isVisible = false
        }

        // 匹配耗时
        if (mMatchPassedTime == 0) {
            // A defaultTime of 30 becomes 30000 before formatting; a missing result gives 0.
            val defaultTime = matchResultBean?.defaultTime?.toLong() ?: 0
            mBinding.tvTime.text = TimeFormatter.formatTime(defaultTime * 1000)
        } else {
            mBinding.tvTime.text = TimeFormatter.formatTime(mMatchPassedTime * 1000L)
        }

        if (targetInfo?.isShowIdentity == true) {
            mBinding.tvUserName.text = targetInfo?.nickname ?: ""
            mBinding.ivAvatar.load(targetInfo?.avatarUrl) {
                this.placeholder(R.drawable.ic_launcher_bg)
                this.error(R.drawable.ic_launcher_bg)
            }
        } else {
            // Any gender other than Gender.Male's ordinal, including a null target, gets the girl
            // label and avatar.
            if (targetInfo?.gender == Gender.Male.ordinal) {
                mBinding.tvUserName.text = getString(R.string.secret_boy)
                mBinding.ivAvatar.loadRes(R.drawable.default_avatar_002)
            } else {
                mBinding.tvUserName.text = getString(R.string.secret_girl)
                mBinding.ivAvatar.loadRes(R.drawable.default_avatar_005)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the count is read again after the user returns from the VIP
        // page.
        mViewModel.getMatchInfo()
    }
}
