/*
 * Runs the main screen: a five-page ViewPager2 driven by a bottom tab bar, plus overlay panels for
 * match prompts, voice invites and interrupt notices. initView checks for an update, starts IM,
 * then either routes to login or auto-logins and hands over to initDataAndRoute, which restores a
 * room, uploads logs, registers unread counts, samples location and arms two one-minute checks.
 * Work reaches the activity from MainViewModel LiveData observed in initObserver, from
 * LiveEventBus channels keyed by string, and from intents and deep-link URIs via onNewIntent. Room
 * joins from deep links, the Join_Room event, the restore prompt and intent extras all go through
 * doJoinRoom. inviteVoiceId and countdownJob are the state that the event handlers share with the
 * click handlers.
 */
package com.lordefen.main.ui

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.R
import common.adapter.TabPagerAdapter
import com.lordefen.common.bean.BannerBean
import com.lordefen.common.bean.ChannelInstanceBean
import com.lordefen.common.bean.MatchInfoBean
import com.lordefen.common.bean.MatchResultBean
import com.lordefen.common.bean.RoomBean
import com.lordefen.common.bean.SignInBean
import com.lordefen.common.bean.UpdateBean
import com.lordefen.common.bean.LorsaFenRecommendClientMsgBo
import app.push.link.BannerLinkType
import app.push.link.Gender
import app.push.link.VipStatus
import com.lordefen.common.dialog.AppUpdateDialog
import app.image.load
import app.image.showDialog
import app.rennevia.ChoiceHelper
import app.rennevia.ConfigManager
import app.rennevia.PreferenceDef
import com.lordefen.common.util.DataReportUtils as ReportUtils
import app.location.LocationManager2
import app.location.LocationStatus
import app.emoji.model.AppInitHelper
import com.lordefen.common.log.UploadLogWork
import com.lordefen.common.provider.IChannelProvider
import com.lordefen.common.provider.IUserProvider
import app.router.RouterCenter
import app.storage.UIResult
import app.ui.tipdialog.TipsDialog
import com.lordefen.common.util.NotifyManager
import com.lordefen.common.web.BrowserActivity
import com.lordefen.common.widget.OnlyIconItemView
import app.lifecycle.ext.ErrorHandler
import app.lifecycle.ext.countDown
import app.lifecycle.ext.launch
import com.lordefen.core.room.RoomJoiner
import com.lordefen.lib_base.base.BaseVmActivity
import com.lordefen.lib_base.net.ApiException
import com.lordefen.main.databinding.ActivityMainBinding
import com.lordefen.main.ui.dialog.SignInDialogFragment
import app.main.vm.MainViewModel
import app.pay.ApiCallback
import app.log.SmileLog
import com.tencent.qcloud.tuikit.tuichat.app.IMManager
import com.tencent.qcloud.tuikit.tuichat.util.OfflineMessageDispatcher
import com.tencent.qcloud.tuikit.tuichat.util.UnreadMessageHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.NotificationUtils
import kotlinx.coroutines.Job
import me.majiajie.pagerbottomtabstrip.NavigationController
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener
import java.util.Timer
import java.util.TimerTask

/**
 * 主界面，底部导航栏
 *
 */
@Route(path = "/Main/Main")
class MainActivity : BaseVmActivity<MainViewModel, ActivityMainBinding>() {

    /**
     * Supplies the login id, token and per-user settings. autoLogin reads it inside initView, so
     * it must be populated before initView runs.
     */
    @Autowired
    lateinit var userProvider: IUserProvider

    /**
     * Tracks the room the user is currently in. Throughout this class a non-null currentChannel
     * means the user is already in a room, which blocks matching and changes how doJoinRoom
     * behaves.
     */
    @Autowired
    lateinit var channelProvider: IChannelProvider

    /**
     * Holds the countdown started in onLiveState, so that onMatchResult and the countdown's own
     * zero tick can cancel it. It stays null until that countdown has been started once.
     */
    private var countdownJob: Job? = null

    /**
     * Page list handed to TabPagerAdapter. Tab indexes and page indexes are used interchangeably,
     * so its order must match the tab order returned by getNavTabList.
     */
    private val fragments = ArrayList<Fragment>()

    /**
     * Assigned in initFragments. onUnreadMessage reads it, so that event must not be delivered
     * before initFragments has run, or the lateinit access throws.
     */
    private lateinit var navigationController: NavigationController

    /**
     * User id of whoever sent the latest voice invite, saved by onVoiceInvite and sent with the
     * accept or reject choice. It is empty when the invite carried no source user.
     */
    private var inviteVoiceId: String = ""


    /**
     * Binds ViewModel results and bus events to this activity's lifecycle. The overlay buttons use
     * single debouncing, so a rapid double tap fires the handler only once.
     */
    override fun initObserver() {
        mViewModel.matchInfoBean.observe(this, ::onMatchStateChanged)
        mViewModel.checkMatchInfoBean.observe(this, ::onMatchInfo)
        mViewModel.appUpdateBean.observe(this, ::onUpdateAvailable)
        mViewModel.acceptOrRejectInvite.observe(this, ::onLiveState)
        mViewModel.isSingIn.observe(this, ::onSignInData)
        mViewModel.matchGameInfo.observe(this, ::onRandomRoomResult)
        ClickUtils.applySingleDebouncing(mBinding.ivClose, ::onMatchCloseClick)
        ClickUtils.applySingleDebouncing(mBinding.tvNext, ::onMatchEnterClick)
        ClickUtils.applySingleDebouncing(mBinding.tvInviteVoiceNext, ::onInviteAcceptClick)
        ClickUtils.applySingleDebouncing(mBinding.tvInviteVoiceCancel, ::onInviteRejectClick)
        ClickUtils.applySingleDebouncing(mBinding.tvInterruptCancel, ::onInterruptCloseClick)
        ClickUtils.applySingleDebouncing(mBinding.tvInterruptNext, ::onInterruptEnterClick)

        LiveEventBus.get("switch_main", Int::class.java).observe(this, ::onSwitchMain)
        LiveEventBus.get("Join_Room", RoomBean::class.java).observe(this, ::onJoinRoomEvent)
        // Voice_Match is also posted from inside this class, by the banner handler and the two
        // prompt buttons, so those paths loop back through onLorsaFenEvent and its room and
        // location checks.
        LiveEventBus.get("Voice_Match", Boolean::class.java).observe(this, ::onLorsaFenEvent)
        LiveEventBus.get("banner_Jump", BannerBean::class.java).observe(this, ::onBannerJump)
        LiveEventBus.get("quit_room", Unit::class.java).observe(this, ::onQuitRoom)
        LiveEventBus.get("full_free", String::class.java).observe(this, ::onFullFree)
        LiveEventBus.get("voice_invite", LorsaFenRecommendClientMsgBo::class.java).observe(this, ::onVoiceInvite)
        LiveEventBus.get("match_result", MatchResultBean::class.java).observe(this, ::onMatchResult)
        LiveEventBus.get("unread_message", Int::class.java).observe(this, ::onUnreadMessage)
    }

    /**
     * The update check and the IM start run before the login check, so both happen even when
     * autoLogin sends the user to the login screen.
     */
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        mViewModel.checkUpdate()
        IMManager.getInstance().initIM()
        autoLogin()
        initFragments()

        // Defers AppInitHelper.init until the main thread's message queue first goes idle.
        // runIdleInit returns false, so the handler is removed after a single run.
        Looper.myQueue().addIdleHandler {

            runIdleInit()

        }
    }

    /**
     * Index 3 is the conversation page in the fragments order, and the value becomes the badge
     * number on that tab.
     */
    private fun onUnreadMessage(value: Int) {
        navigationController.setMessageNumber(3, value)
    }

    /**
     * A match result ends the waiting state. Notifications are cleared, the loading view and the
     * onLiveState countdown are stopped, and the result is passed as a Parcelable to the
     * conversation route.
     */
    private fun onMatchResult(value: MatchResultBean) {
        NotificationUtils.cancelAll()
        dismissLoading()
        countdownJob?.cancel()
        val bundle = Bundle()
        bundle.putParcelable("match_result", value)
        RouterCenter.navigate("/voice/Converse", bundle)
    }

    /**
     * Only an event with initialForeground true shows the invite panel. The interrupt panel is
     * hidden on every path, so the two overlays never show together. countDownTime is formatted
     * into the answer button, e.g. 12 gives the answer text with 12, while an event carrying 0
     * hides both panels again.
     */
    private fun onVoiceInvite(value: LorsaFenRecommendClientMsgBo) {
        val sourceLorsaFenBo = value.sourceLorsaFenBo
        inviteVoiceId = sourceLorsaFenBo?.userId ?: ""
        if (value.initialForeground) {
            mBinding.rlInterrupt.visibility = View.GONE
            mBinding.rlInviteVoice.visibility = View.VISIBLE
            // Gender is compared by enum ordinal, so the number sent with the invite must follow
            // the declaration order of Gender. Any other value, including a missing source user,
            // gets the girl text and avatar.
            val isMale = value.sourceLorsaFenBo?.gender == Gender.Male.ordinal
            if (isMale) {
                mBinding.ivInviteVoiceTip.text = getString(R.string.call_from_secret_boy)
                mBinding.ivInviteIcon.load(R.drawable.default_avatar_002)
            } else {
                mBinding.ivInviteVoiceTip.text = getString(R.string.call_from_secret_girl)
                mBinding.ivInviteIcon.load(R.drawable.default_avatar_005)
            }
            mBinding.tvInviteVoiceNext.text = getString(R.string.answer, value.countDownTime)
            if (value.countDownTime == 0) {
                mBinding.rlInterrupt.visibility = View.GONE
                mBinding.rlInviteVoice.visibility = View.GONE
            }
        } else {
            mBinding.rlInterrupt.visibility = View.GONE
            mBinding.rlInviteVoice.visibility = View.GONE
        }
    }

    /**
     * Resetting the show counter to 0 lets the delayed check in checkUserOpenMatch run again,
     * since it only acts while the count is below 3.
     */
    private fun onFullFree(value: String) {
        mViewModel.deviceActivate()
        PreferenceDef.lorsaFenShowCount = 0
    }

    /**
     * Leaving a room re-arms the one-minute greeting check, whose timer only acts when no room is
     * current.
     */
    private fun onQuitRoom(value: Unit) {
        checkUserInRoom()
    }

    /**
     * A missing user id or token sends the user to login and closes this activity. Otherwise
     * autoLogin runs in a coroutine with initDataAndRoute as its callback, so all post-login setup
     * waits on it.
     */
    private fun autoLogin() {
        val userId = userProvider.getLoginUserId()
        val token = userProvider.getLoginUserToken()
        if (userId.isNullOrEmpty() || token.isNullOrEmpty()) {
            RouterCenter.navigate("/Login/Login")
            finish()
        } else {
            launch {
                userProvider.autoLogin(userId, token) { initDataAndRoute() }
            }
        }
    }

    /**
     * Starting the home launcher moves the app to the background instead of destroying the
     * activity, so tab state and any room session stay in place. runCatching swallows a failure to
     * start the launcher, in which case back does nothing.
     */
    override fun onBackPressed() {
        // 返回键回到桌面，不关闭页面
        runCatching {
            val intent = Intent()
            intent.action = Intent.ACTION_MAIN
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
        }
    }

    /**
     * Handles intents delivered to the running activity: IM is re-initialised, then the deep-link,
     * offline-push and voice-invite extras are processed in that order. setIntent is not called,
     * so later reads of intent still see the launch intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        IMManager.getInstance().initIM()
        handleDeepLink(intent)
        parseOfflineMessage(intent)
        handleVoiceGameInvite(intent)
    }

    /**
     * Acts only when invite_voice_game is true. The NotifyManager flag is set first, and the
     * interrupt panel's visibility is then chosen from that flag.
     */
    private fun handleVoiceGameInvite(intent: Intent?) {
        //是否是打开语音游戏邀请
        val inviteVoice = intent?.getBooleanExtra("invite_voice_game", false) ?: false
        if (inviteVoice) {
            NotifyManager.getInstance().isInviteVoiceShowing = true
            mBinding.rlInterrupt.visibility = if (NotifyManager.getInstance().isInviteVoiceShowing) {
                View.GONE
            } else {
                View.VISIBLE
            }

        }

    }

    /**
     * 跳转到对应页面
     * @param intent Intent?
     */
    private fun handleDeepLink(intent: Intent?) {

        // A true key_from_float_ball extra while a room is current returns to that room. With no
        // current room the extra is ignored.
        if (intent != null && intent.hasExtra("key_from_float_ball")) {
            val key = intent.getBooleanExtra("key_from_float_ball", false)
            if (key && channelProvider.currentChannel != null) {
                channelProvider.back2Room()
            }
        }
        val uri = intent?.data
        // Only the first matching query parameter is acted on, tried in this order: comment,
        // praise, channelId, oid, blogId, pageUrl, vip, randomChannelId. For example, a URI
        // carrying both comment and channelId only opens comments.
        uri?.let {
            if (uri.getQueryParameter("comment") != null) {
                // Page 3 is the conversation tab. It is selected without animation before the
                // message sub-screen opens.
                mBinding.vp2Main.setCurrentItem(3, false)
                RouterCenter.navigate("/Msg/Comment")
            } else if (uri.getQueryParameter("praise") != null) {
                mBinding.vp2Main.setCurrentItem(3, false)
                RouterCenter.navigate("/Msg/Praise")
            } else if (uri.getQueryParameter("channelId") != null) {
                // toString on a missing instanceId yields the text "null" rather than failing.
                // lockStatus must parse as an integer, and only 1 counts as locked; a non-numeric
                // value throws NumberFormatException.
                val cid = it.getQueryParameter("channelId").toString()
                val iid = it.getQueryParameter("instanceId").toString()
                val locked = it.getQueryParameter("lockStatus")?.toInt() == 1
                doJoinRoom(cid, iid, null, locked)
            } else if (uri.getQueryParameter("oid") != null) {
                RouterCenter.navigateChat(
                    it.getQueryParameter("oid").toString(),
                    it.getQueryParameter("name").toString()
                )
            } else if (uri.getQueryParameter("blogId") != null) {
                // blogId must parse as an Int; a non-numeric value throws NumberFormatException.
                RouterCenter.navigateDynamicDetail(it.getQueryParameter("blogId")?.toInt() ?: -1, false)
            } else if (uri.getQueryParameter("pageUrl") != null) {
                BrowserActivity.start(this, it.getQueryParameter("pageUrl") ?: "")
            } else if (uri.getQueryParameter("vip") != null) {
                RouterCenter.navigate("/Me/Vip")
            } else if (uri.getQueryParameter("randomChannelId") != null) {
                //随机匹配房间
                mViewModel.randomJoinRoom(object : ApiCallback<ChannelInstanceBean> {
                    override fun onResult(bean: ChannelInstanceBean?, e: ApiException?) {
                        if (bean != null) {
                            val channelId = bean.channelId
                            val instanceId = bean.instanceId
                            doJoinRoom(channelId, instanceId, null, false)
                        } else {
                            SmileLog.error("randomJoinRoom -> ${e?.toString() ?: "当前无房间可进"}")
                        }
                    }
                })
            }
        }
    }

    /**
     * Redirects only when the dispatcher recognises the intent as an offline push and returns
     * extras for it.
     */
    private fun parseOfflineMessage(intent: Intent?) {
        val extras = OfflineMessageDispatcher.parseOfflineMessage(intent)
        if (extras != null) {
            OfflineMessageDispatcher.redirect(extras)
        }
    }

    private fun initFragments() {
        // A tab whose page is not in the build gets nothing from its route: it shows an empty page.
        val meet = RouterCenter.navigate("/Meet/Meet") as? Fragment ?: Fragment()
        val party = RouterCenter.navigate("/Main/PartyRoot") as? Fragment ?: Fragment()
        val dynamic = RouterCenter.navigate("/Dynamic/Home") as? Fragment ?: Fragment()
        val conversation = RouterCenter.navigate("/Msg/Conversation") as? Fragment ?: Fragment()
        val mine = RouterCenter.navigate("/Me/Me") as? Fragment ?: Fragment()
        // Page order is meet, dynamic, party, conversation, mine. party is fetched second but
        // placed third, which matches the report labels in onNavigationSelected, where 1 is
        // dynamic and 2 is party.
        fragments.addAll(listOf(meet, dynamic, party, conversation, mine))

        mBinding.vp2Main.adapter = TabPagerAdapter(this, fragments)
        // Swiping is off, so pages change only through the tab bar or code. Saving is off, so the
        // pager does not restore its own state after recreation. A limit of 4 keeps all five pages
        // alive at once.
        mBinding.vp2Main.isUserInputEnabled = false
        mBinding.vp2Main.isSaveEnabled = false
        mBinding.vp2Main.offscreenPageLimit = 4

        val pageNavigationView = mBinding.navigationMain
        val builder = pageNavigationView.custom()
        // Each tab item is built from a Triple supplied by the ViewModel. The tab count must match
        // the five pages for the index mapping to hold.
        for (t in mViewModel.getNavTabList()) {
            builder.addItem(createTabItem(t))
        }

        val controller = builder.build()
        navigationController = controller
        // Tab taps drive the pager, and the page callback below drives the tab bar back, so the
        // two stay in step whichever side changes.
        controller.addSimpleTabItemSelectedListener(this::onNavigationSelected)

        controller.addTabItemSelectedListener(matchTabSelectedListener())

        mBinding.vp2Main.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                controller.setSelect(position)
            }
        })

        // Selects the configured default tab once the pages exist. initDataAndRoute repeats this
        // after login.
        syncCurrentTab()
    }

    /**
     * 底部tab选中监听，记录最近一次选中时间
     */
    private fun matchTabSelectedListener(): OnTabItemSelectedListener {
        // Captured by the returned listener's closure; every select and reselect overwrites it
        // with the current time.
        var lastSelectTime = 0L
        return object : OnTabItemSelectedListener {
            override fun onSelected(index: Int, old: Int) {
                lastSelectTime = System.currentTimeMillis()
            }

            override fun onRepeat(index: Int) {
                lastSelectTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * 创建tabItem
     */
    private fun createTabItem(t: Triple<Int, String, String>): BaseTabItem {
        return OnlyIconItemView(this).apply { initialize(t) }
    }

    /**
     * Switches page without animation and reports one label per tab. Indexes outside 0..4 still
     * switch the page but report nothing.
     */
    private fun onNavigationSelected(index: Int, oldIndex: Int) {
        mBinding.vp2Main.setCurrentItem(index, false)
        when (index) {
            0 -> {
                ReportUtils.report("底栏_遇见")
            }
            1 -> {
                ReportUtils.report("底栏_动态")
            }
            2 -> {
                ReportUtils.report("底栏_派对")
            }
            3 -> {
                ReportUtils.report("底栏_聊天页")

            }
            4 -> {
                ReportUtils.report("底栏_个人主页")

            }
        }
    }

    private fun onSignInData(value: SignInBean) {
        // If no sign-in item has receiveState 0, the red dot is turned off. Otherwise it is on
        // only when today is unsigned, for example one item at 0 with isTdSigned 1 posts false.
        val boolean = value.signInItems.any { it.receiveState == 0 }
        if (!boolean) {
            LiveEventBus.get<Boolean>("show_sign_red").post(false)
        } else {
            LiveEventBus.get<Boolean>("show_sign_red").post(value.isTdSigned == 0)
        }

        // An unsigned today also opens the sign-in dialog, regardless of the red-dot result.
        if (value.isTdSigned == 0) {
            val instance = SignInDialogFragment.newInstance(value)
            instance.show(supportFragmentManager)
        }
    }

    /**
     * 初始化数据，进入房间等相关操作
     */
    private fun initDataAndRoute() {
        // Runs after auto-login. It re-applies the default tab, handles any offline push in the
        // launch intent, then restores state.
        syncCurrentTab()
        parseOfflineMessage(intent)
        // Exit info with both ids present prompts the user to rejoin, and refreshGameState runs
        // after either button, so the sign-in fetch waits for the answer. Exit info with a blank
        // id shows nothing and skips refreshGameState.
        val exitChannelInfo = userProvider.getExitChannelInfo()
        if (exitChannelInfo != null) {
            if (!exitChannelInfo.channelId.isNullOrBlank() && !exitChannelInfo.instanceId.isNullOrBlank()) {
                val tips = getString(R.string.odd_return_room_tip)
                showDialog(
                    message = tips,
                    rightAction = {
                        doJoinRoom(exitChannelInfo.channelId, exitChannelInfo.instanceId, null, false)
                        refreshGameState()
                    },
                    leftAction = { refreshGameState() }
                )
            }
        } else {
            refreshGameState()
        }

        //初始化IM用户信息
        IMManager.getInstance().setSelfNobleInfo(
            userProvider.getInvisibleFlag(),
            userProvider.getNobleId()
        )
        //检查是否需要上传日志
        val uploadLogId = userProvider.getUploadLogId()
        // A non-blank upload-log id schedules UploadLogWork and watches its WorkInfo, so that the
        // uploaded URLs are reported against this id.
        if (!uploadLogId.isNullOrBlank()) {
            val uuid = UploadLogWork.doUpload(this, true)
            WorkManager.getInstance(this).getWorkInfoByIdLiveData(uuid)
                .observe(this) { d -> onUploadLogResult(uploadLogId, d) }
        }

        //初始化消息未读
        UnreadMessageHelper.getInstance().registerUnread(true, this)

        //跳转到指定房间
        if (intent.hasExtra("key_channel_id") &&
            intent.hasExtra("key_instance_id")
        ) {
            // Reached only when both extras exist. A key that is present but holds null becomes an
            // empty id.
            val channelId = intent.getStringExtra("key_channel_id") ?: ""
            val instanceId = intent.getStringExtra("key_instance_id") ?: ""
            doJoinRoom(channelId, instanceId, null, false)
        }

        getLocationUpdates()

        // Each check arms its own one-minute timer, independent of the other.
        checkUserInRoom()
        checkUserOpenMatch()

        NotifyManager.getInstance().bindActivity(this)
    }

    /**
     * Acts only when greetingDate is not today and the user's level is 0. A Timer fires after
     * 60,000 ms and asks the ViewModel to send the message only if no room is current at that
     * moment. The Timer thread calls the ViewModel off the main thread and cancels itself after
     * one run.
     */
    private fun checkUserInRoom() {
        if (TimeUtils.isToday(PreferenceDef.greetingDate).not() && userProvider.getLoginUserLevel() == 0) {
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    if (channelProvider.currentChannel == null) {
                        mViewModel.notifySendFakeMsg()
                    }
                    this.cancel()
                    timer.cancel()
                }
            }, 60 * 1000L)
        }

    }

    /**
     * Always arms a 60,000 ms one-shot on a Timer thread. When it fires, the check runs only if
     * fewer than 3 prompts have been shown and no room is current. For example, with a count of 3
     * it is skipped until onFullFree resets the count to 0.
     */
    private fun checkUserOpenMatch() {
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                if (PreferenceDef.lorsaFenShowCount < 3 && channelProvider.currentChannel == null) {
                    mViewModel.checkUserOpenMatch()
                }
                this.cancel()
                timer.cancel()

            }
        }, 60 * 1000L)
    }

    /**
     * With location permission, locating is started and then stopped by a countdown of 5, so
     * updates are not left running. Without permission nothing happens.
     */
    private fun getLocationUpdates() {
        checkPermission("LOCATION") {
            if (it) {
                countDown(
                    time = 5,
                    start = { LocationManager2.getInstance().startLocation() },
                    end = { LocationManager2.getInstance().stopLocation() },
                    next = {},
                )
            }
        }
    }

    private fun onUploadLogResult(id: String, info: WorkInfo?) {
        // Only SUCCEEDED triggers a report; null, running or failed states are ignored. A missing
        // URL output is reported as an empty string.
        if (info != null && info.state == WorkInfo.State.SUCCEEDED) {
            val urls = info.outputData.getString("key_upload_urls")
            userProvider.uploadLogUrl(urls ?: "", id)
        }
    }

    private fun refreshGameState() {
        // Sign-in info is fetched only when areaId is 9. The reply arrives through isSingIn and is
        // handled by onSignInData.
        if (PreferenceDef.areaId == 9) {
            mViewModel.getSingInInfo()
        }
    }

    private fun onMatchInfo(value: MatchInfoBean) {
        val showToday = value.isTodayUse
        // isTodayUse 0 shows the match prompt for a countdown of 5, showing the remaining time as
        // e.g. "3s" and hiding the prompt at the end. An active VIP sees the unlimited text;
        // others see the remaining count, with null shown as 0.
        if (showToday == 0) {
            ReportUtils.report("主页_开始邂逅弹窗展示")
            mBinding.rlMatch.visibility = View.VISIBLE
            if (value.vipStatus == VipStatus.GOING.code) {
                mBinding.tvGuildCount.text =
                    getString(R.string.vip_has_unlimited_matching_times)
            } else {
                mBinding.tvGuildCount.text =
                    getString(R.string.the_rest_of_chances, value.todayUserRemainNum ?: 0)
            }
            countDown(
                5,
                end = { mBinding.rlMatch.visibility = View.GONE },
                next = { time -> mBinding.tvGuildTime.text = "${time}s" })

            //展示次数+1
            PreferenceDef.lorsaFenShowCount++
        }
    }

    private fun onMatchStateChanged(value: UIResult<MatchInfoBean>) {
        when (value) {
            is UIResult.Success -> {
                // After microphone permission the cases are checked in this order. When matching
                // is closed now (nowOpenStatus 0), maintenance is shown if openStatus is not 1,
                // otherwise the open hours are shown. Next, an active VIP goes straight to
                // matching, and zero free chances offers VIP. Anything else also goes to matching,
                // e.g. nowOpenStatus 1, not VIP, 2 chances left.
                checkPermission("MICROPHONE") {
                    if (it) {
                        val data = value.data
                        if (data.nowOpenStatus == 0) {
                            if (data.openStatus != 1) {
                                ToastUtils.showShort(getString(R.string.match_maintenance))
                            } else {
                                val tips = getString(
                                    R.string.match_open_time, data.openStartTime + "-" + data.openEndTime
                                )
                                val okText = getString(R.string.ok)
                                showDialog(tips, rightText = okText, showLeftBtn = false)
                            }
                        } else if (data.vipStatus == VipStatus.GOING.code) {
                            val bundle = Bundle()
                            bundle.putParcelable("match_info", data)
                            RouterCenter.navigate(
                                "/voice/Match",
                                bundle
                            )
                        } else if (data.todayUserRemainNum == 0) {
                            val tips = getString(R.string.free_chances_ran_off)
                            val okText = getString(R.string.join_vip)
                            showDialog(tips, { RouterCenter.navigate("/Me/Vip") }, rightText = okText)
                        } else {
                            val bundle = Bundle()
                            bundle.putParcelable("match_info", data)
                            RouterCenter.navigate("/voice/Match", bundle)
                        }

                    } else {
                        ToastUtils.showShort("no permission")
                    }
                }
            }
            is UIResult.Error -> {
                // The error shows the banned text filled with the exception message; loading and
                // other states are ignored.
                val tips = getString(R.string.banned_voice_game, value.exception.msg)
                val okText = getString(R.string.ok)
                showDialog(tips, rightText = okText, showLeftBtn = false)
            }
            else -> {}
        }
    }

    private fun onUpdateAvailable(value: UpdateBean) {
        // Mode 1 never shows the dialog. Otherwise the dialog opens only when the server
        // versionCode is above the installed one, e.g. 120 against 118.
        if (value.appUpdateMode != 1) {
            if (value.versionCode > AppUtils.getAppVersionCode()) {
                AppUpdateDialog.newInstance(value).also {
                    it.show(this.supportFragmentManager, it.javaClass.simpleName)
                }
            }
        }
    }

    /**
     * 加入房间
     * @param channelId String
     * @param instanceId String
     */
    private fun doJoinRoom(
        channelId: String,
        instanceId: String,
        password: String?,
        locked: Boolean
    ) {
        // Checks run in this order. Already being in this channel returns to it. A locked room
        // with no password yet, other than the user's own, asks for one. Being in another room
        // asks a seated user to confirm leaving. Otherwise it navigates directly. A null password
        // is sent as empty.
        val joinAction: () -> Unit = { RouterCenter.navigateRoom(channelId, instanceId, password ?: "") }
        val currentChannel = channelProvider.currentChannel
        if (currentChannel?.channelId == channelId) {
            channelProvider.back2Room()
        } else if (locked && password == null && userProvider.getMyRoomId() != channelId) {
            // The re-entry passes a non-null password, so the password branch is not taken a
            // second time.
            ChoiceHelper.inputPassword({ p: String ->
                doJoinRoom(channelId, instanceId, p, locked)
            })
        } else if (channelProvider.currentChannel != null) {
            // Only a user seated in the current room sees the leave prompt; a listener who is not
            // seated switches rooms at once.
            val self = channelProvider.findInSeats(userProvider.getLoginUserId())
            if (self != null) {
                // The dialog is built on the top activity, which may be a room screen rather than
                // this one. The join runs from the cancel listener, whose button carries the
                // tip_confirm text.
                val dialog = TipsDialog(ActivityUtils.getTopActivity())
                dialog.setTitleText(getString(R.string.tips)) // 标题
                    .setContentText(getString(R.string.exit_other_room_tip)) // 内容
                    .setConfirmText(getString(R.string.tip_cancel))
                    .setCancelText(getString(R.string.tip_confirm))
                    .setCancelListener { onJoinConfirm(joinAction, it) }
                    .show() // 弹出对话框
            } else {
                joinAction.invoke()
            }
        } else {
            joinAction.invoke()
        }
    }

    /**
     * Drops the listener's View argument and only runs the captured join.
     */
    private fun onJoinConfirm(joinAction: () -> Unit, view: View) {
        joinAction.invoke()
    }

    private fun onJoinRoomEvent(value: RoomBean) {
        // A lockedStatus of 1 marks the room as locked, so doJoinRoom may ask for a password.
        doJoinRoom(value.channelId, value.instanceId, null, value.lockedStatus == 1)
    }

    private fun onSwitchMain(value: Int) {
        // The posted index is not used; the tab always comes from ConfigManager's default.
        syncCurrentTab()
    }

    private fun onLorsaFenEvent(value: Boolean) {
        // Matching is refused while in a room. With a location fix, or when locating has not
        // started, match info is fetched at once. When locating has started but has no fix,
        // loading shows for a countdown of 4, and match info is fetched at the end either way.
        if (channelProvider.currentChannel != null) {
            ToastUtils.showShort(getString(R.string.please_exit_the_current_room_first))
        } else {
            checkPermission("LOCATION") {
                if (it) {
                    val locationManager = LocationManager2.getInstance()
                    if (locationManager.getLocation() != null) {
                        dismissAndResetMatch()
                    } else if (locationManager.getLocationState() == LocationStatus.START) {
                        countDown(
                            time = 4,
                            start = { showLoading() },
                            end = { dismissAndResetMatch() },
                            next = {}
                        )
                    } else {
                        dismissAndResetMatch()
                    }
                } else {
                    //没有权限
                    ToastUtils.showShort(getString(R.string.get_permission_of_location))
                }
            }
        }
    }

    private fun dismissAndResetMatch() {
        // Clears the loading view first, because the countdown path in onLorsaFenEvent shows it
        // before calling here.
        dismissLoading()
        mViewModel.getMatchInfo()
    }

    /**
     * banner跳转
     */
    private fun onBannerJump(bannerBean: BannerBean) {
        // ROOM uses linkParam as the channel id and goes straight to navigateRoom, without
        // doJoinRoom's checks. DYNAMIC_DETAIL parses linkParam as an Int, with null read as 0.
        // ROOM_GAME with a null id returns without action, and unknown link types do nothing.
        when (bannerBean.linkType) {
            BannerLinkType.ROOM.type -> {
                RouterCenter.navigateRoom(
                    bannerBean.linkParam ?: "",
                    bannerBean.channelInstanceId ?: ""
                )
            }
            BannerLinkType.BROWSER.type -> BrowserActivity.start(this, bannerBean.linkParam ?: "")
            BannerLinkType.DYNAMIC_DETAIL.type -> {
                RouterCenter.navigateDynamicDetail((bannerBean.linkParam ?: "0").toInt(), false)
            }
            BannerLinkType.VOICE_MATCH.type -> {
                ReportUtils.report("主页_语音匹配")
                LiveEventBus.get<Boolean>("Voice_Match").post(true)
            }
            BannerLinkType.ROOM_GAME.type -> {
                mViewModel.matchGameRoom(bannerBean.id ?: return)
            }
        }
    }

    private fun syncCurrentTab() {
        val tab = ConfigManager.getInstance().getDefaultTab()
        // Moves the pager only when the page differs, which avoids a redundant page callback and
        // tab update.
        if (tab != mBinding.vp2Main.currentItem) {
            mBinding.vp2Main.setCurrentItem(tab, false)
        }
    }

    private fun onRandomRoomResult(value: UIResult<ChannelInstanceBean?>) {
        when (value) {
            is UIResult.Success -> {
                val channelInstanceBean = value.data
                // Success navigates even when data is null, using empty ids. Errors go to
                // ErrorHandler, and other states are ignored.
                RouterCenter.navigateRoom(
                    channelInstanceBean?.channelId ?: "",
                    channelInstanceBean?.instanceId ?: ""
                )
            }
            is UIResult.Error -> {
                ErrorHandler.handle(value.exception)
            }
            else -> {}
        }
    }

    private fun onMatchCloseClick(v: View) {
        mBinding.rlMatch.visibility = View.GONE
    }

    /**
     * Both "enter" buttons re-post Voice_Match instead of fetching match info directly, so the
     * room and location checks in onLorsaFenEvent still apply.
     */
    private fun onMatchEnterClick(v: View) {
        ReportUtils.report("主页_开始邂逅弹窗点击进入")
        mBinding.rlMatch.visibility = View.GONE
        LiveEventBus.get<Boolean>("Voice_Match").post(true)
    }

    private fun onInterruptEnterClick(v: View) {
        ReportUtils.report("主页_开始邂逅弹窗点击进入")
        mBinding.rlInterrupt.visibility = View.GONE
        LiveEventBus.get<Boolean>("Voice_Match").post(true)
    }

    private fun onInterruptCloseClick(v: View) {
        mBinding.rlInterrupt.visibility = View.GONE
    }

    private fun onInviteAcceptClick(v: View) {
        // 1 accepts and 0 rejects the invite. Both send inviteVoiceId, hide the panel and clear
        // the NotifyManager invite.
        mViewModel.acceptOrRejectInvite(1, inviteVoiceId)
        mBinding.rlInviteVoice.visibility = View.GONE
        NotifyManager.getInstance().dismissInviteVoice()
    }

    private fun onInviteRejectClick(v: View) {
        mViewModel.acceptOrRejectInvite(0, inviteVoiceId)
        mBinding.rlInviteVoice.visibility = View.GONE
        NotifyManager.getInstance().dismissInviteVoice()
    }

    private fun runIdleInit(): Boolean {
        AppInitHelper.init()
        return false
    }

    private fun onLiveState(state: Pair<Int, Boolean>) {
        // Acts only when first is 1. With second true, RoomJoiner.startJoin runs and a countdown
        // of 3 starts. At tick 0 the job is cancelled, loading is dismissed and the interrupt
        // panel is shown. With second false the panel shows at once. onMatchResult cancels the
        // job, so a result that arrives first stops the countdown before the interrupt panel is
        // shown.
        if (state.first == 1) {
            if (state.second) {
                countdownJob = countDown(
                    3,
                    start = { RoomJoiner.startJoin(this) },
                    end = {},
                    next = {
                        if (it == 0) {
                            countdownJob?.cancel()
                            dismissLoading()
                            mBinding.rlInterrupt.visibility = View.VISIBLE
                        }
                    })
            } else {
                mBinding.rlInterrupt.visibility = View.VISIBLE
            }
        }

    }

}
