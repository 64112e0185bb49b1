/*
 * Runs the in-call screen of a matched voice chat: it reads the match result from the intent,
 * joins the voice room and registers itself with the voice manager to receive callbacks for
 * identity reveals, extra time, stickers and call end. The screen shows both sides' avatars by
 * identity state and counts the call time down once per second. Extra time restarts the countdown
 * and banks the seconds already used, so the end screen gets the full call length. When the
 * countdown reaches zero, a three-second timer cancels the match unless a finish callback arrives
 * first. Every finish path goes through receiveFinish, which leaves the channel and opens
 * LorsaFenEndActivity.
 */
package com.lordefen.lorsafen.ui

import android.content.Context
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.lordefen.common.bean.RenneVia
import com.lordefen.common.bean.MatchResultBean
import com.lordefen.common.bean.VoiceFaceBean
import com.lordefen.common.bean.LorsaFenBo
import com.lordefen.common.bean.LorsaFenUserData
import app.veldefen.FaceFactory
import com.lordefen.common.rennevia.IFace
import app.push.link.Gender
import app.image.load
import app.image.load as loadResource
import app.image.showDialog
import com.lordefen.common.provider.IMsgProvider
import com.lordefen.common.provider.IUserProvider
import com.lordefen.common.ui.RenneViaDialogFragment
import app.rennevia.RenneViaManager
import app.rennevia.FaceType
import app.rennevia.PreferenceDef
import com.lordefen.common.util.DataReportUtils as ReportUtils
import com.lordefen.common.util.DateUtil as TimeFormatter
import com.lordefen.lib_base.base.BaseVmActivity
import com.lordefen.lib_base.dispatch.AppDispatchers
import app.lifecycle.ext.launch
import com.lordefen.lorsafen.R
import com.lordefen.lorsafen.databinding.ActivityMatchConverseBinding
import app.voice.manager.VoiceComponent as IVoiceComponent
import app.voice.manager.VoiceManager as VoiceManger
import app.voice.manager.VoiceState
import com.lordefen.lorsafen.ui.dialog.LorsaFenRechargeDialog
import app.lorsafen.vm.LorsaFenViewModel
import app.log.SmileLog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

@Route(path = "/voice/Converse")
class LorsaFenConverseActivity :
    BaseVmActivity<LorsaFenViewModel, ActivityMatchConverseBinding>(),
    IVoiceComponent, IFace.PlayerListener {

    /**
     * Sticker player shown in the local user's frame; createFace replaces it and onCompletion
     * clears it.
     */
    private var mineFaceView: IFace? = null

    private var targetFaceView: IFace? = null
    /**
     * Rotation for the refresh icon of the topic list; it is rebuilt on each tap.
     */
    private var animation: RotateAnimation? = null

    /**
     * Endless spin of the hourglass icon, started in initView and cancelled in onDestroy.
     */
    private var hourglassAnimation: RotateAnimation? = null

    private var matchResultBean: MatchResultBean? = null
    private var selfInfo: LorsaFenBo? = null
    private var selfFollowBean: LorsaFenUserData? = null
    private var targetInfo: LorsaFenBo? = null

    @Autowired
    lateinit var userProvider: IUserProvider

    @Autowired
    lateinit var messProvider: IMsgProvider

    private var mCountdownJob: Job? = null

    /**
     * Length in seconds of the current countdown segment: the default time at start, or the new
     * expiry after each extension.
     */
    private var mRemainingDuration: Int = 0
    /**
     * Seconds used in the current segment, recomputed on every countdown tick as
     * mRemainingDuration minus the shown step.
     */
    private var mElapsedTime: Int = 0

    /**
     * Seconds banked from earlier segments; receiveDelayTime adds mElapsedTime here before
     * restarting, and receiveFinish adds both.
     */
    private var mTotalDuration = 0

    /**
     * Written on the main thread by receiveFinish and read on the Timer thread, so it is volatile
     * for visibility across threads.
     */
    @Volatile
    private var isProtectionMechanisms = false

    private var mProtectionTimer: Timer? = null

    /**
     * 防御机制，防止出现结束倒计时了，业务那边没回调的情况
     */
    private fun protectionMechanisms() {
        // Any earlier timer is cancelled so that only one fallback is pending at a time.
        mProtectionTimer?.cancel()
        mProtectionTimer = Timer()
        mProtectionTimer?.schedule(object : TimerTask() {
            override fun run() {
                // The flag is true once receiveFinish has run, so a call that already ended is not
                // cancelled again.
                if (!isProtectionMechanisms) {
                    // Cancelling the match fires the matchCancel observer in initObserver, which
                    // calls receiveFinish(null).
                    mViewModel.matchCancel(matchResultBean?.privateChannelId ?: "")
                }
                // This cancels only this TimerTask, so it runs at most once; the Timer object
                // stays until the next schedule or onDestroy.
                cancel()
            }
        }, 3000)
    }

    /**
     * 人为点击叉叉 和 系统返回，结束当前通话
     */
    private fun showCancelDialog() {
        val title = getString(com.lordefen.common.R.string.end_calls)
        // The match is cancelled only when the right-hand action is confirmed; dismissing the
        // dialog leaves the call running.
        showDialog(
            title,
            rightAction = {
                mViewModel.matchCancel(matchResultBean?.privateChannelId ?: "")
            }
        )
    }

    private fun showIdentity() {
        if (selfInfo?.isShowIdentity == true && targetInfo?.isShowIdentity == false) {
            mBinding.tvCallTip.text =
                getString(com.lordefen.common.R.string.chat_more_min_if_you_both_show_your_identity)
            load(
                mBinding.ivMe,
                selfInfo?.avatarUrl,
                option = {
                    placeholder(com.lordefen.common.R.drawable.not_loaded)
                    error(com.lordefen.common.R.drawable.not_loaded)
                }
            )
            mBinding.tvMeLocation.visibility = View.VISIBLE
            mBinding.tvMeLocation.text = "${selfInfo?.country} ${selfInfo?.city}"
            // Any gender value other than the Male ordinal, null included, falls to the female
            // placeholder.
            val isMale = targetInfo?.gender == Gender.Male.ordinal
            if (isMale) {
                mBinding.tvTargetName.text = getString(com.lordefen.common.R.string.secret_boy)
                mBinding.ivTarget.loadResource(com.lordefen.common.R.drawable.default_avatar_002)
            } else {
                mBinding.tvTargetName.text = getString(com.lordefen.common.R.string.secret_girl)
                mBinding.ivTarget.loadResource(com.lordefen.common.R.drawable.default_avatar_005)
            }
            mBinding.tvTargetFollow.visibility = View.GONE
        } else if (selfInfo?.isShowIdentity == false && targetInfo?.isShowIdentity == true) {
            mBinding.tvCallTip.text =
                getString(com.lordefen.common.R.string.you_can_chat_at_any_time_after_you_follow)
            load(
                mBinding.ivTarget,
                targetInfo?.avatarUrl,
                option = {
                    placeholder(com.lordefen.common.R.drawable.not_loaded)
                    error(com.lordefen.common.R.drawable.not_loaded)
                }
            )
            mBinding.tvTargetName.text = targetInfo?.nickname
            mBinding.tvTargetLocation.visibility = View.VISIBLE
            mBinding.tvTargetLocation.text = "${targetInfo?.country} ${targetInfo?.city}"
            val followStatus = selfFollowBean?.followStatus
            // The follow button shows only for follow status 0 or 3; any other value, or null,
            // hides it.
            mBinding.tvTargetFollow.visibility = if (followStatus == 0 || followStatus == 3) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else if (selfInfo?.isShowIdentity == true && targetInfo?.isShowIdentity == true) {
            val distanceM = matchResultBean?.distance ?: 0.0
            mBinding.tvCallTip.text = getString(
                com.lordefen.common.R.string.distance_km, (distanceM / 1000).toInt()
            )
            load(
                mBinding.ivTarget,
                targetInfo?.avatarUrl,
                option = {
                    placeholder(com.lordefen.common.R.drawable.not_loaded)
                    error(com.lordefen.common.R.drawable.not_loaded)
                }
            )
            mBinding.tvTargetName.text = targetInfo?.nickname
            mBinding.tvTargetLocation.visibility = View.VISIBLE
            mBinding.tvTargetLocation.text = "${targetInfo?.country} ${targetInfo?.city}"

            load(
                mBinding.ivMe,
                selfInfo?.avatarUrl,
                option = {
                    placeholder(com.lordefen.common.R.drawable.not_loaded)
                    error(com.lordefen.common.R.drawable.not_loaded)
                }
            )
            mBinding.tvMeLocation.visibility = View.VISIBLE
            mBinding.tvMeLocation.text = "${selfInfo?.country} ${selfInfo?.city}"

            val followStatus = selfFollowBean?.followStatus
            mBinding.tvTargetFollow.visibility = if (followStatus == 0 || followStatus == 3) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            // Neither side revealed, or identity data missing: both sides get gender placeholders
            // and location and follow are hidden.
            mBinding.tvCallTip.text =
                getString(com.lordefen.common.R.string.chat_more_min_if_you_both_show_your_identity)
            val isMale = selfInfo?.gender == Gender.Male.ordinal
            if (isMale) {
                mBinding.ivMe.loadResource(com.lordefen.common.R.drawable.default_avatar_002)
            } else {
                mBinding.ivMe.loadResource(com.lordefen.common.R.drawable.default_avatar_005)
            }
            val targetMale = targetInfo?.gender == Gender.Male.ordinal
            if (targetMale) {
                mBinding.tvTargetName.text = getString(com.lordefen.common.R.string.secret_boy)
                mBinding.ivTarget.loadResource(com.lordefen.common.R.drawable.default_avatar_002)
            } else {
                mBinding.tvTargetName.text = getString(com.lordefen.common.R.string.secret_girl)
                mBinding.ivTarget.loadResource(com.lordefen.common.R.drawable.default_avatar_005)
            }
            mBinding.tvMeLocation.visibility = View.GONE
            mBinding.tvTargetLocation.visibility = View.GONE
            mBinding.tvTargetFollow.visibility = View.GONE
        }
    }

    /**
     * 检查是否连接了有线或蓝牙耳机
     */
    private fun checkIsWired(): Boolean {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // From API 23 the output devices are listed, and the first wired or Bluetooth headset or
        // headphone match returns true; older versions use the AudioManager flags.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
            devices?.forEach {
                if (it.type == AudioDeviceInfo.TYPE_WIRED_HEADSET || it.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) {
                    return true
                }
            }
            false
        } else {
            return audioManager.isWiredHeadsetOn || audioManager.isBluetoothScoOn || audioManager.isBluetoothA2dpOn
        }
    }

    private val faceFactory = FaceFactory()

    private val voiceManger = VoiceManger.getInstance()

    private fun createFace(isSelf: Boolean, renneVia: RenneVia) {
        // The factory picks the player by the sticker id; this activity listens for its completion
        // so that onCompletion can take it down.
        val newView = faceFactory.createFace(this, renneVia.renneViaId)
        newView.setPlayerListener(this)
        newView.setDataSource(renneVia)
        if (isSelf) {
            // Stopping the old player first keeps one active player per side.
            mineFaceView?.stop()
            mineFaceView = newView
            mBinding.fvMeFrame.addView(newView.getView())
        } else {
            targetFaceView?.stop()
            targetFaceView = newView
            mBinding.fvTargetFrame.addView(newView.getView())
        }
    }

    /**
     * 从 lastTime 秒开始每秒倒计时
     */
    private fun startCountDown(lastTime: Int) {
        // When a countdown is running, a restart happens only in voice state TOP; otherwise the
        // call is ignored.
        if (mCountdownJob?.isActive == true && voiceManger.voiceState != VoiceState.TOP) {
            return
        }
        mCountdownJob?.cancel()
        mCountdownJob = CoroutineScope(AppDispatchers.scopeContext).launch(Dispatchers.Main) {
            flow {
                // Emits lastTime, lastTime-1, and so on down to 0, one second apart, so a start of
                // 180 gives 181 ticks over about 180 seconds.
                for (countStep in lastTime downTo 0) {
                    emit(countStep)
                    delay(1000)
                }
            }
                .flowOn(Dispatchers.Default)
                .collect { countStep ->
                    mElapsedTime = mRemainingDuration - countStep
                    // The formatter takes milliseconds, so the remaining seconds are scaled by
                    // 1000.
                    mBinding.tvOvertime.text = TimeFormatter.formatTime((countStep * 1000).toLong())
                    if (countStep == 0) {
                        // At zero the call is not ended here; the fallback waits three seconds for
                        // the finish callback.
                        protectionMechanisms()
                    }
                }
        }
    }

    /**
     * 音频路由变化时刷新图标
     */
    override fun onAudioRouteChanged() {
        // Headphones take priority for the icon, then local audio being on, then the earpiece
        // icon.
        val resId = if (VoiceManger.getInstance().isWearingHeadphones) {
            R.drawable.svg_hands_free
        } else if (VoiceManger.getInstance().enableLocalAudio) {
            R.drawable.svg_headset
        } else {
            R.drawable.svg_receiver
        }
        mBinding.ivMatchVoice.loadResource(resId)
    }

    /**
     * 对方公开身份
     */
    override fun receivePublicResult(lorsaFenBo: LorsaFenBo) {
        // Reveals from anyone but the current partner are ignored; the partner flag is set locally
        // before the views are rebuilt.
        if (lorsaFenBo.userId == targetInfo?.userId) {
            targetInfo?.isShowIdentity = true
            showIdentity()
        }
    }

    /**
     * 通话结束，跳转到结束页面
     *
     * @param time 已通话时长（毫秒），为 null 时使用本地计时
     */
    override fun receiveFinish(time: Long?) {
        // Once the voice state is QUIT, later finish callbacks do nothing, so the end screen opens
        // only once.
        if (voiceManger.voiceState != VoiceState.QUIT) {
            // Set before anything else so that a pending fallback timer finds the call ended and
            // skips its cancel.
            isProtectionMechanisms = true
            // A server time in ms is cut to seconds; with null the local count is used, for
            // example 40 banked plus 25 elapsed gives 65.
            val passedTime = time?.div(1000) ?: (mElapsedTime + mTotalDuration)
            voiceManger.leaveChannel()
            val intent = Intent(this@LorsaFenConverseActivity, LorsaFenEndActivity::class.java)
            intent.putExtra("match_result", matchResultBean)
            intent.putExtra("match_passed_time", passedTime.toInt())
            intent.putExtra("match_follow_status", selfFollowBean?.followStatus)
            startActivity(intent)
            finish()
        }
    }

    override fun initObserver() {
        // After the server accepts my reveal, the button is hidden and my data is sent to the
        // partner; selfInfo must be set by then.
        mViewModel.openIdentity.observe(this) {
            mBinding.tvOpenly.visibility = View.GONE
            voiceManger.sendPublicMessage(selfInfo!!)
            selfInfo?.isShowIdentity = true
            showIdentity()
        }
        // Every cancel path, whether the dialog, the back button or the fallback timer, ends here
        // and leads to the end screen.
        mViewModel.matchCancel.observe(this@LorsaFenConverseActivity) {
            receiveFinish(null)
        }
        ClickUtils.applySingleDebouncing(mBinding.ivRight) {
            showCancelDialog()
        }
        ClickUtils.applySingleDebouncing(mBinding.tvReplaceContent) {
            animation?.cancel()
            animation = RotateAnimation(
                0f, 180f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f,
            )
            animation?.duration = 1000L
            animation?.repeatCount = 0
            animation?.fillAfter = true
            mBinding.ivRefreshContent.startAnimation(animation)
            // Each line shuffles the list on its own, so the same topic can appear more than once.
            mBinding.tvCluesContent.text =
                "#${mViewModel.randomTopics().shuffled().first()}\n\n" +
                        "#${mViewModel.randomTopics().shuffled().first()}\n\n" +
                        "#${mViewModel.randomTopics().shuffled().first()}"
        }
        ClickUtils.applySingleDebouncing(mBinding.ivFace) {
            RenneViaDialogFragment()
                .setFaceOnClickListener { renneVia ->
                    val code = RenneViaManager.getFaceRandom(renneVia.id)
                    val handleRenneVia = RenneViaManager.handleRenneVia(renneVia.id)
                    val face = RenneVia(
                        userId = userProvider.getLoginUserId(),
                        renneViaId = renneVia.id,
                        code = renneVia.url,
                        direction = renneVia.local ?: 0,
                        random = code,
                        handleUrl = handleRenneVia,
                    )
                    VoiceManger.getInstance().sendRenneVia(face)
                }
                .display(supportFragmentManager)
        }
        ClickUtils.applySingleDebouncing(mBinding.ivOvertime) {
            ReportUtils.report("语音匹配_点击加时")
            val privateChannelId = matchResultBean?.privateChannelId ?: ""
            // The recharge dialog gets the channel id; any granted time comes back through
            // receiveDelayTime.
            val dialog = LorsaFenRechargeDialog.newInstance(privateChannelId)
            dialog.display(supportFragmentManager)
        }
        ClickUtils.applySingleDebouncing(mBinding.tvOpenly) {
            ReportUtils.report("语音匹配_公开身份")
            // The reveal shows up on screen only when the openIdentity observer fires.
            mViewModel.matchOpenIdentity(matchResultBean?.privateChannelId)
        }
        ClickUtils.applySingleDebouncing(mBinding.ivMatchMic) {
            // The icon reflects the new state: when audio was on it is turned off and the no-mic
            // icon is shown.
            val localAudioEnabled = VoiceManger.getInstance().enableLocalAudio
            VoiceManger.getInstance().enableLocalAudio = !localAudioEnabled
            val resId = if (localAudioEnabled) {
                R.drawable.svg_match_no_mic
            } else {
                R.drawable.svg_match_mic
            }
            mBinding.ivMatchMic.loadResource(resId)
        }
        ClickUtils.applySingleDebouncing(mBinding.ivMatchVoice) {
            //有耳机的时候不能点击切换
            if (checkIsWired()) return@applySingleDebouncing
            // Flips speakerphone on or off through the engine.
            VoiceManger.getInstance().setEnableSpeakerphone =
                !VoiceManger.getInstance().setEnableSpeakerphone
            // The icon is refreshed by the same logic that audio route callbacks use.
            onAudioRouteChanged()
        }
        ClickUtils.applySingleDebouncing(mBinding.tvTargetFollow) {
            val targetId = targetInfo?.userId ?: ""
            // Following is skipped when there is no partner id or when the partner is the
            // logged-in user.
            if (targetId.isNullOrBlank()) return@applySingleDebouncing
            if (targetId == PreferenceDef.loginUserId) return@applySingleDebouncing
            ReportUtils.report("语音匹配_关注")
            launch {
                // Each successful tap adds a new observer; on success the returned status updates
                // the follow state used by the end screen and the button is hidden.
                mViewModel.followLiveData(targetId).observe(this@LorsaFenConverseActivity) {
                    SmileLog.error("LorsaFenConverseActivity -> followLiveData success <<<<<<<< FollowStatus = $it , targetId = $targetId")
                    ToastUtils.showShort(com.lordefen.common.R.string.chat_follow_tip)
                    selfFollowBean?.followStatus = it
                    messProvider.sendFollowMsg(it, targetId)
                    mBinding.tvTargetFollow.visibility = View.GONE
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        // The earlier match screen is closed so that backing out of this call does not return to
        // it.
        ActivityUtils.finishActivity(LorsaFenActivity::class.java)
        // The same "match_result" key carries the bean on to LorsaFenEndActivity.
        matchResultBean = intent.getParcelableExtra<Parcelable>("match_result") as? MatchResultBean
        // The view model loads its own data; the topics used below come from
        // mViewModel.randomTopics.
        mViewModel.loadInfoData()
        // Local audio starts on only when a headset or headphones are connected, and the icon
        // below is set to match.
        VoiceManger.getInstance().enableLocalAudio = checkIsWired()

        onAudioRouteChanged()

        // Throws when the intent held no MatchResultBean; registering right after this makes this
        // activity the receiver of the room callbacks.
        voiceManger.joinRoomSuccess(matchResultBean!!)
        voiceManger.registerComponent(this)

        // first throws NoSuchElementException when no entry matches. A null list only yields null,
        // as does a list without a partner.
        selfInfo = matchResultBean?.lorsaFenBos?.first { it.userId == PreferenceDef.loginUserId }
        // Follow data is looked up the same way as selfInfo and throws in the same case.
        selfFollowBean = matchResultBean?.lorsaFenUserData?.first { it.userId == PreferenceDef.loginUserId }
        // firstOrNull leaves targetInfo null when no other user is present, and showIdentity then
        // uses the placeholder branch.
        targetInfo = matchResultBean?.lorsaFenBos?.firstOrNull { it.userId != PreferenceDef.loginUserId }
        showIdentity()

        hourglassAnimation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        hourglassAnimation?.duration = 2500L
        hourglassAnimation?.repeatCount = Animation.INFINITE
        hourglassAnimation?.fillAfter = true
        mBinding.ivHourglass.startAnimation(hourglassAnimation)

        mBinding.tvCluesContent.text =
            "#${mViewModel.randomTopics().shuffled().first()}\n\n" +
                    "#${mViewModel.randomTopics().shuffled().first()}\n\n" +
                    "#${mViewModel.randomTopics().shuffled().first()}"
        // The default time is in milliseconds, so 180000.0 gives a 180-second countdown.
        mRemainingDuration = ((matchResultBean?.defaultTime ?: 0.0) / 1000).toInt()
        startCountDown(mRemainingDuration)
    }

    override fun onBackPressed() {
        val fragmentCount = supportFragmentManager.backStackEntryCount
        // The cancel dialog is used only during an active call with no fragment on the back stack;
        // otherwise back works as usual.
        if (VoiceManger.getInstance().voiceState == VoiceState.TOP && fragmentCount == 0) {
            showCancelDialog()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The channel is left and every timer, animation, player and voice component is released
        // so nothing calls into the destroyed activity.
        voiceManger.leaveChannel()
        mCountdownJob?.cancel()
        mProtectionTimer?.cancel()
        animation?.cancel()
        mineFaceView?.stop()
        targetFaceView?.stop()
        voiceManger.removeAllComponent()
        voiceManger.removeComponent(this)
        hourglassAnimation?.cancel()
        super.onDestroy()
    }

    /**
     * 收到延时匹配
     *
     * @param expireTime 延时后的时间
     */
    override fun receiveDelayTime(expireTime: Long?) {
        // A null expiry is ignored and the countdown keeps running.
        if (expireTime == null) return
        ReportUtils.reportAdjustEvent("r27l4d")
        // Example: 60 seconds used when 300000 ms is granted sets the segment to 300, banks 60 and
        // restarts at 300.
        mRemainingDuration = (expireTime / 1000).toInt()
        val tempDuration = mRemainingDuration
        // The elapsed time is banked before the restart resets it, so receiveFinish can add the
        // segments together.
        mTotalDuration += mElapsedTime
        startCountDown(tempDuration)
    }

    override fun seatRenneVia(bean: VoiceFaceBean) {
        // Stickers without an actor id are dropped.
        val identity = bean.actor?.userId ?: return
        val renneVia = bean.renneVia
        val local = renneVia.local
        // A local value of 0 is shown right away on the sender's side, whatever the voice state.
        if (local == 0) {
            createFace(identity == userProvider.getLoginUserId(), renneVia)
            return
        }
        when (renneVia.renneViaId) {
            in FaceType.values().map { it.code } -> {
                //自己或者别人上大表情
                if (VoiceManger.getInstance().voiceState != VoiceState.TOP) return
                createFace(identity == userProvider.getLoginUserId(), renneVia)
            }

        }
    }

    override fun onCompletion(renneVia: RenneVia) {
        // The finished face is matched to a side by userId, mirroring the side chosen in
        // seatRenneVia.
        if (renneVia.userId == userProvider.getLoginUserId()) {
            // The finished view leaves its frame and the field is cleared, so the next createFace
            // on this side has nothing to stop.
            mBinding.fvMeFrame.removeView(mineFaceView?.getView())
            mineFaceView = null
        } else {
            mBinding.fvTargetFrame.removeView(targetFaceView?.getView())
            targetFaceView = null
        }
    }

    /**
     * Nothing is done here; onCompletion takes the finished sticker down instead.
     */
    override fun onFinish() {

    }
}
