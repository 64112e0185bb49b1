/*
 * Shows one user's profile: a collapsing header with identity, badges, guild, certification, voice
 * signature, VIP and wealth level, and a two-tab ViewPager2 holding a personal-info fragment and a
 * moment fragment fetched by route. initView and onNewIntent first call initParam, which sets
 * targetId, loginUid and isMyPage, and then refreshView, which rebuilds the pages, tabs and click
 * handlers for that target. onResume, pull-to-refresh and the refresh_user_info bus event each ask
 * MineViewModel for the profile. Each userIndexBean emission is stored in mData and drawn by
 * setUserInfo. Follow actions read the follow state inside mData and then overwrite it.
 */
package com.lordefen.me.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.R
import common.adapter.TabPagerAdapter
import com.lordefen.common.base.old.ContainerActivity
import com.lordefen.common.bean.RoomBean
import com.lordefen.common.bean.UserInfo
import com.lordefen.common.bean.UserParentInfo
import com.lordefen.common.bean.UserStaticBean
import app.push.link.VipStatus
import app.image.load
import com.lordefen.common.provider.IMsgProvider
import com.lordefen.common.provider.IUserProvider
import app.router.RouterCenter
import com.lordefen.common.util.DataReportUtils as ReportUtils
import app.rennevia.VoicePlayManager
import app.rennevia.parseAge
import app.lifecycle.ext.launch
import com.lordefen.lib_base.base.BaseVmActivity
import com.lordefen.me.databinding.ActivityUserInfoBinding
import com.lordefen.me.ui.dialog.UserOperateDialog
import com.lordefen.me.vm.MineViewModel
import app.log.SmileLog
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ResourceUtils
import kotlin.math.abs

@Route(path = "/Me/UserInfo")
class UserInfoActivity : BaseVmActivity<MineViewModel, ActivityUserInfoBinding>() {
    /**
     * Latest profile from the view model. It is null until the first emission, so before data
     * arrives the follow and chat handlers do nothing and join-room falls back to defaults.
     */
    private var mData: UserParentInfo? = null
    private var mPersonalFragment: PersonalInfoFragment? = null
    private var mPopularFragment: Fragment? = null
    /**
     * refreshView adds two titles on each call and never clears the list; the tab mediator reads
     * only positions 0 and 1.
     */
    private val topTitle = ArrayList<String>()
    /**
     * Held as a single instance so refreshView can remove it and add it again without stacking
     * duplicate offset callbacks on the app bar.
     */
    private val offsetChangedListener = AppBarLayout.OnOffsetChangedListener(::onAppBarOffsetChanged)
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    private var tabMediator: TabLayoutMediator? = null
    /**
     * User whose page is shown; empty when the launching intent has no target_user_id extra.
     */
    private var targetId = ""
    private var loginUid = ""
    /**
     * True when the shown user is the logged-in user; it drives the visibility of the edit, more,
     * noble, VIP, level and bottom-bar views.
     */
    private var isMyPage = false

    @Autowired
    lateinit var userProvider: IUserProvider

    @Autowired
    lateinit var messProvider: IMsgProvider

    /**
     * Maps collapse progress to toolbar opacity: alpha is |offset| divided by 60% of the scroll
     * range, capped at 1. With a range of 500, offset -150 gives 150/300 = 0.5 and an elevation of
     * dp2px(2.5); offset -300 or further gives 1. Pull-to-refresh is allowed only at offset 0, the
     * fully expanded state.
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        var alpha = abs(verticalOffset / (appBarLayout.totalScrollRange.toFloat() * 0.6)).toFloat()
        alpha = if (alpha > 1) 1f else alpha
        mBinding.toolbarMe.alpha = alpha
        mBinding.toolbarMe.elevation = ConvertUtils.dp2px(5 * alpha).toFloat()
        mBinding.swipeRefreshMe.isEnabled = verticalOffset >= 0
        // On one's own page the bottom bar stays as refreshView left it, hidden.
        if (targetId == loginUid) return

        // The bottom bar fades as the toolbar appears. For example, alpha 0.2 gives bar opacity
        // 0.8, and from alpha 0.3 up the bar is removed from layout.
        if (alpha < 0.3) {
            mBinding.rllUserInfoBottomBtn.alpha = 1 - alpha
            mBinding.rllUserInfoBottomBtn.visibility = View.VISIBLE
        } else {
            mBinding.rllUserInfoBottomBtn.visibility = View.GONE
        }
    }

    /**
     * Builds everything that depends on targetId and isMyPage, so it must run after initParam. It
     * runs again for each new intent, which is why the offset listener, tab listener and mediator
     * are removed or detached before new ones are added.
     */
    private fun refreshView() {
        BarUtils.transparentStatusBar(this)
        mBinding.swipeRefreshMe.setColorSchemeResources(R.color.color_52CCC4)
        mBinding.ablMe.removeOnOffsetChangedListener(offsetChangedListener)
        mBinding.ablMe.addOnOffsetChangedListener(offsetChangedListener)

        // Both pages are created anew for the current target. The moment page comes from the
        // /Dynamic/Me route, and the cast throws if that route yields no Fragment.
        mPersonalFragment = PersonalInfoFragment.newInstance(targetId)
        mPopularFragment = ARouter.getInstance().build("/Dynamic/Me")
            .withInt("square_type", 0)
            .withString("target_user_id", targetId)
            .navigation() as Fragment
        mBinding.vp2Me.adapter = TabPagerAdapter(
            this,
            arrayListOf(mPersonalFragment!!, mPopularFragment!!)
        )
        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
        mBinding.vp2Me.offscreenPageLimit = 2
        tabSelectedListener?.let { mBinding.tlMe.removeOnTabSelectedListener(it) }
        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                if (position == 0) {
                    ReportUtils.report("个人主页_个人资料tab访问")
                }
                if (tab.position == 1) {
                    ReportUtils.report("个人主页_动态tab访问")
                }
                // Selected styling makes the title bold and dark and shows the indicator inside
                // the custom view built by getTabView; onTabUnselected reverses both.
                tab.customView?.findViewById<TextView>(R.id.tv_home_tab_item)?.apply {
                    setTextColor(ColorUtils.getColor(R.color.color_333))
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                tab.customView?.findViewById<ImageView>(R.id.iv_home_tab_indicator)?.visibility = View.VISIBLE
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tv_home_tab_item)?.apply {
                    setTextColor(Color.parseColor("#66171A19"))
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
                tab?.customView?.findViewById<ImageView>(R.id.iv_home_tab_indicator)?.visibility = View.INVISIBLE
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        }
        mBinding.tlMe.addOnTabSelectedListener(tabSelectedListener!!)
        topTitle.add(getString(R.string.me_personal))
        topTitle.add(getString(R.string.me_moment))

        // The previous mediator is detached so only one mediator links the tab layout to the
        // pager. Passing true repopulates the tabs when the adapter's data changes.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(mBinding.tlMe, mBinding.vp2Me, true) { tab, pos ->
            tab.customView = getTabView(topTitle[pos])
        }
        tabMediator?.attach()

        mBinding.ivUserInfoEdit.setOnClickListener {
            val fragment = PersonalSettingFragment.instance()
            ContainerActivity.startContainerActivity(
                this@UserInfoActivity,
                fragment.javaClass.canonicalName!!
            )
            ReportUtils.report("个人资料_基本资料编辑")
        }
        mBinding.ivUserInfoDownEdit.setOnClickListener {
            val fragment = PersonalSettingFragment.instance()
            ContainerActivity.startContainerActivity(
                this@UserInfoActivity,
                fragment.javaClass.canonicalName!!
            )
            ReportUtils.report("个人资料_基本资料编辑")
        }
        // Debounced to one click per second. The noble page opens only from one's own profile,
        // although the icon can also show on other users' pages.
        ClickUtils.applyGlobalDebouncing(mBinding.ivNoble, 1000L) {
            if (!isMyPage) return@applyGlobalDebouncing
            RouterCenter.navigate("/Me/Noble")
        }
        // Opens the level detail fragment in a container activity, passing the shown user's id as
        // target_id.
        ClickUtils.applyGlobalDebouncing(mBinding.tvMeLevel, 1000L) {
            val fragment = LevelInfoFragment::class.java.canonicalName!!
            val bundle = Bundle().apply {
                putString("target_id", targetId)
            }
            ContainerActivity.startContainerActivity(this, fragment, bundle)
        }
        // Re-fetches the profile; the userIndexBean observer stops the spinner when the result
        // arrives.
        mBinding.swipeRefreshMe.setOnRefreshListener { mViewModel.getPersonalUserInfo(targetId) }

        mBinding.ivUserInfoUpMore.setOnClickListener {
            val fragment = UserOperateDialog.newInstance(targetId)
            fragment.display(supportFragmentManager)
            ReportUtils.report("个人主页_更多选项")
        }

        mBinding.ivUserInfoDownMore.setOnClickListener {
            val fragment = UserOperateDialog.newInstance(targetId)
            fragment.display(supportFragmentManager)
            ReportUtils.report("个人主页_更多选项")
        }

        mBinding.ivUserInfoUpBack.setOnClickListener { onBackPressed() }
        mBinding.ivUserInfoBack.setOnClickListener { onBackPressed() }
        // All three follow-state buttons share one handler. It picks follow or unfollow from the
        // state stored in mData, not from which button was tapped.
        mBinding.rllUserInfoFollow.setOnClickListener(::upFollowStatus)
        mBinding.rllUserInfoFollowed.setOnClickListener(::upFollowStatus)
        mBinding.rllUserInfoFollowMutual.setOnClickListener(::upFollowStatus)
        mBinding.rllUserInfoChat.setOnClickListener {
            mData?.userInfo?.let { info ->
                RouterCenter.navigateChat(info.userId, info.nickname)
            }
        }
        // Publishes the room the user is in on the Join_Room bus. Missing fields become an empty
        // id and lock status 0.
        mBinding.llJoinRoom.setOnClickListener {
            val channelId = mData?.userInfo?.userInChannel?.channelId ?: ""
            val instanceId = mData?.userInfo?.userInChannel?.instanceId ?: ""
            val lockStatus = mData?.userInfo?.userInChannel?.lockedStatus ?: 0
            val room = RoomBean(
                channelId = channelId,
                instanceId = instanceId,
                lockedStatus = lockStatus // 这里是加入房间的密码状态
            )
            LiveEventBus.get<RoomBean>("Join_Room").post(room)
        }

        // Edit icons appear only on one's own page, and the more-options menu only on other users'
        // pages.
        mBinding.ivUserInfoEdit.visibility = if (isMyPage) View.VISIBLE else View.GONE
        mBinding.ivUserInfoUpMore.visibility = if (isMyPage) View.GONE else View.VISIBLE
        mBinding.ivUserInfoDownMore.visibility = if (isMyPage) View.GONE else View.VISIBLE
        mBinding.ivUserInfoDownEdit.visibility = if (isMyPage) View.VISIBLE else View.GONE
        // 自己的页面不显示
        mBinding.rllUserInfoBottomBtn.visibility = if (isMyPage) View.GONE else View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    private fun setUserInfo() {
        // Renders mData into the header and the personal fragment. The guild, join-room and
        // fan-badge rows change visibility only when their data is present, so otherwise they keep
        // their earlier state.
        val info = mData?.userInfo
        // 用户信息
        mBinding.tvMeSexAge.visibility = View.VISIBLE
        mBinding.tvUserInfoRegion.visibility = View.VISIBLE
        mBinding.llMe.visibility = View.VISIBLE
        mBinding.tvMeId.visibility = View.VISIBLE

        mBinding.tvMeTitleNick.text = info?.nickname
        mBinding.toolbarTitle.text = info?.nickname
        mBinding.tvMeTitleNick.setNickNameColor(info?.nicknameColor)
        mBinding.toolbarTitle.setNickNameColor(info?.nicknameColor)
        mBinding.tvUserInfoRegion.text = info?.phoneCodeDto?.codeName
        mPersonalFragment?.updateWalls(mData?.tagInfos, mData?.pictureWalls, mData?.giftWalls)

        // 更新工会信息
        info?.let {
            // Guild user types 1, 3 and 4 show the anchor row. A channel name longer than 7
            // characters is cut to its first 7 plus an ellipsis: "ABCDEFGHIJ" becomes
            // "(ABCDEFG...)", "ABC" becomes "(ABC)", and an empty or null name adds nothing after
            // the guild name.
            if (it.guildUserType == 1 || it.guildUserType == 3 || it.guildUserType == 4) {
                mBinding.llUserInfoAnchor.visibility = View.VISIBLE
                val subGuildChannelName =
                    if (!it.guildChannelName.isNullOrEmpty()) if (it.guildChannelName!!.length > 7) "(" + it.guildChannelName!!.substring(
                        0,
                        7
                    ) + "...)" else "(" + it.guildChannelName + ")" else ""
                mBinding.tvUserInfoAnchorName.text = "${it.guildName}${subGuildChannelName}"
            } else {
                mBinding.llUserInfoAnchor.visibility = View.GONE
            }
        }

        val approveContent = info?.certContent
        if (approveContent.isNullOrBlank()) {
            mBinding.llUserInfoApprove.visibility = View.GONE
        } else {
            mBinding.llUserInfoApprove.visibility = View.VISIBLE
            mBinding.tvUserInfoApprove.text = info?.certContent
            // The icon is looked up by the name ic_authentication_<certType>. A missing certType
            // defaults to -1 and keeps the current icon.
            val certIcon = info?.certType ?: -1
            if (certIcon >= 0) {
                val certId = ResourceUtils.getDrawableIdByName("ic_authentication_$certIcon")
                mBinding.ivUserInfoApprove.setImageResource(certId)
            }
        }
        // The join-room row is hidden for mystery or invisible users and when either the channel
        // id or the instance id is blank, since those ids are what the join-room click posts.
        info?.userInChannel?.let {
            // 是否允许加入房间, 在该用户是匿名模式或者隐身模式下不允许加入房间
            mBinding.llJoinRoom.visibility =
                if (info.isMysteryMan || info.isInvisibleFlag || it.channelId.isNullOrBlank() || it.instanceId.isNullOrBlank()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            mBinding.llJoinRoom.setRoomInfo(info.avatarUrl, it.channelName)
        }

        // 签名
        val sign = info?.signature
        if (sign.isNullOrBlank()) {
            mBinding.tvMeSomeone.visibility = View.GONE
        } else {
            mBinding.tvMeSomeone.text = info?.signature
            mBinding.tvMeSomeone.visibility = View.VISIBLE
        }
        val signatureVoice = info?.voiceSignature
        // The voice signature is JSON parsed into UserStaticBean. The player shows only when both
        // duration and url are present; otherwise it is hidden.
        if (!signatureVoice.isNullOrBlank()) {
            val voice =
                GsonUtils.fromJson(info?.voiceSignature, UserStaticBean::class.java)
            val duration = voice?.duration
            val url = voice?.url
            if (duration != null && url != null) {
                mBinding.voiceView.visibility = View.VISIBLE
                mBinding.voiceView.setVoicePath(duration.toInt(), url)
            } else {
                mBinding.voiceView.visibility = View.GONE
            }
        } else {
            mBinding.voiceView.visibility = View.GONE
        }
        mBinding.ivNoble.visibility =
            if (info?.nobleIconUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        load(mBinding.ivNoble, info?.nobleIconUrl)// 贵族图标

        amendLevelIcon(info)

        // 粉丝徽章
        info?.userOnFansSeal?.let {
            val sealLevel = it.sealLevel
            val fansSealName = it.fansSealName
            // The badge needs a non-zero level and a name; a custom image url switches it to the
            // custom rendering.
            if (sealLevel != 0 && !fansSealName.isNullOrBlank()) {
                mBinding.badgeLevel.visibility = View.VISIBLE
                if (!it.customMadeUrl.isNullOrBlank()) {
                    mBinding.badgeLevel.setCustomInfo(sealLevel, fansSealName, it.customMadeUrl!!)
                } else {
                    mBinding.badgeLevel.setLevelInfo(sealLevel, fansSealName)
                }
            }
        }

        // 男女性别
        val (color, res) = when (info?.gender) {
            1 -> Color.parseColor("#769AFF") to R.drawable.svg_male
            2 -> Color.parseColor("#FF8095") to R.drawable.svg_female
            else -> Color.parseColor("#769AFF") to 0
        }
        // Gender 1 gets the blue male icon and gender 2 the pink female icon. Any other value
        // yields resource 0, so the icon and colours stay unchanged and only the age is written.
        mBinding.tvMeSexAge.apply {
            if (res != 0) {
                helper.setIconNormal(
                    ResourceUtils.getDrawable(res)
                )
                helper?.setBackgroundColorNormal(color)
                helper?.setBorderColorNormal(color)
            }
            text = parseAge(info?.birthday ?: "").toString()
        }
        // ID
        mBinding.tvMeId.text = "ID ${info?.accountId}"
        mBinding.tvMeTitleFollower.text = info?.fansNum.toString()
        // 更新关注 UI 状态
        mData?.userInfo?.userFollowState?.let { switchStatus(it) }
        // 自己的页面不显示
        mBinding.rllUserInfoBottomBtn.visibility = if (isMyPage) View.GONE else View.VISIBLE

        // On one's own page the VIP icon shows for every status except NONE, and is grey when the
        // status is OVERDUE. Other visitors see it only while the status is GOING. A missing
        // status counts as NONE.
        var vipStatus = mData?.userInfo?.vipStatus ?: VipStatus.NONE.code
        if (isMyPage) {
            // vip 图标
            mBinding.ivVip.visibility =
                if (vipStatus == VipStatus.NONE.code) View.GONE else View.VISIBLE
            // 使用 VIP SVG 资源（按状态选择）
            mBinding.ivVip.setImageResource(if (vipStatus == VipStatus.OVERDUE.code) R.drawable.vip_gray else R.drawable.svg_vip)
        } else {
            mBinding.ivVip.visibility =
                if (vipStatus == VipStatus.GOING.code) View.VISIBLE else View.GONE
            mBinding.ivVip.setImageResource(R.drawable.svg_vip)
        }
        // The avatar doubles as the header background. It is decoded at 300x400, with
        // ic_not_user_bg used while loading, on failure and for a null url.
        load(mBinding.ivMeTitleBg, info?.avatarUrl) {
            placeholder(R.drawable.ic_not_user_bg)
            error(R.drawable.ic_not_user_bg)
            fallback(R.drawable.ic_not_user_bg)
            override(300, 400)
        }
    }

    /**
     * The guards return when there is no profile or no userInfo, when the target is blank, and on
     * one's own page. States 0 and 3 lead to follow and any other state to unfollow. The observer
     * is registered on the LiveData returned for this call. It writes the result back into mData,
     * so the next tap picks the opposite action, and it calls switchStatus to update the buttons.
     */
    fun upFollowStatus(v: View) {
        val info = mData ?: return
        info.userInfo ?: return
        if (targetId.isBlank()) return
        if (targetId == loginUid) return
        if (mData?.userInfo?.userFollowState == 0 || mData?.userInfo?.userFollowState == 3) {
            launch {
                mViewModel.followLiveData(targetId)
                    .observe(this@UserInfoActivity, Observer {
                        SmileLog.error("UserInfoActivity -> followLiveData success <<<<<<<< FollowStatus = $it , targetId = $targetId")
                        mData!!.userInfo!!.userFollowState = it
                        switchStatus(it)

                        // A null or non-zero blacklist state shows the block tip and skips both
                        // the follow message and the follow_status broadcast; only state 0 sends
                        // them.
                        if (mData!!.userInfo!!.userBlacklistState == null || mData!!.userInfo!!.userBlacklistState != 0) {
                            ToastUtils.showShort(getString(R.string.message_black_tip))
                        } else {
                            ToastUtils.showShort(R.string.chat_follow_tip)
                            messProvider.sendFollowMsg(it, mData!!.userInfo?.userId)
                            LiveEventBus.get<Int>("follow_status").post(it)
                        }
                    })
            }
        } else {
            launch {
                // After an unfollow, the new state is always broadcast on follow_status, with no
                // blacklist check.
                mViewModel.unFollowLiveData(targetId)
                    .observe(this@UserInfoActivity, Observer {
                        SmileLog.error("UserInfoActivity -> unFollowLiveData success <<<<<<<< FollowStatus = $it ,targetId = $targetId")
                        ToastUtils.showShort(R.string.unfollow_successfully)
                        mData!!.userInfo!!.userFollowState = it
                        switchStatus(it)
                        LiveEventBus.get<Int>("follow_status").post(it)
                    })
            }
        }
    }

    /*
    * 对方的关注状态，0-未关注，1-已关注，2-双向关注
    * */
    private fun switchStatus(status: Int) {
        // State 3 is treated like 0 and shows the follow button. Any other unlisted value leaves
        // all three buttons as they were.
        when (status) {
            1 -> {
                mBinding.rllUserInfoFollow.visibility = View.GONE
                mBinding.rllUserInfoFollowed.visibility = View.VISIBLE
                mBinding.rllUserInfoFollowMutual.visibility = View.GONE
            }

            2 -> {
                mBinding.rllUserInfoFollow.visibility = View.GONE
                mBinding.rllUserInfoFollowed.visibility = View.GONE
                mBinding.rllUserInfoFollowMutual.visibility = View.VISIBLE
            }

            0, 3 -> {
                mBinding.rllUserInfoFollow.visibility = View.VISIBLE
                mBinding.rllUserInfoFollowed.visibility = View.GONE
                mBinding.rllUserInfoFollowMutual.visibility = View.GONE
            }
        }
    }

    /**
     * Reads the target from the intent passed in rather than from getIntent, so onNewIntent can
     * supply the new one. userProvider must already be injected, or the lateinit access throws.
     */
    private fun initParam(intent: Intent?) {
        targetId = intent?.getStringExtra("target_user_id") ?: ""
        loginUid = userProvider.getLoginUserId()
        isMyPage = targetId == loginUid
    }

    /**
     * Any refresh_user_info event re-fetches the shown profile. Each userIndexBean emission stops
     * the pull-to-refresh spinner, replaces mData (even with null) and re-renders the header.
     */
    override fun initObserver() {
        LiveEventBus.get<Boolean>("refresh_user_info").observe(this) {
            mViewModel.getPersonalUserInfo(targetId)
        }
        mViewModel.userIndexBean.observe(this@UserInfoActivity) { info: UserParentInfo? ->
            if (mBinding.swipeRefreshMe.isRefreshing) {
                mBinding.swipeRefreshMe.isRefreshing = false
            }
            mData = info
            setUserInfo()
        }
    }

    /**
     * initParam must run first because refreshView reads targetId and isMyPage.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initParam(intent)
        refreshView()
    }

    /**
     * A reused page switches to the new target, rebuilds the tabs and scrolls the header back
     * open. The profile itself is fetched by onResume, which follows onNewIntent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        initParam(intent)
        refreshView()

        setTopAndBottomOffset()
    }

    /**
     * Resets the app bar only when its behavior is AppBarLayout.Behavior with a non-zero offset;
     * runCatching absorbs a failed cast of the layout params.
     */
    private fun setTopAndBottomOffset() {
        runCatching {
            // 重置滚动状态
            val params = mBinding.ablMe.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior
            if (behavior is AppBarLayout.Behavior) {
                if (behavior.topAndBottomOffset != 0) {
                    // 设置topAndBottomOffset为0，页面自动滚动到顶部
                    behavior.topAndBottomOffset = 0
                    mBinding.ablMe.setExpanded(true, true)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Releases the shared voice player whenever the page leaves the foreground.
        VoicePlayManager.getInstance().release()
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume covers the first open and every return to the page.
        mViewModel.getPersonalUserInfo(targetId)
    }

    /**
     * Inflated against the tab layout to get its layout params but not attached to it; the
     * mediator sets the view as the tab's custom view.
     */
    private fun getTabView(text: String) =
        LayoutInflater.from(this)
            .inflate(
                R.layout.layout_home_top_tab,
                mBinding.tlMe, false
            ).apply {
                findViewById<TextView>(R.id.tv_home_tab_item)!!.text = text
            }

    /**
     * Level 0 shows only on one's own page. Any level outside 0..100, or one without an
     * ic_wealth_level_<level> drawable, hides the icon. Otherwise the bitmap is shown, in
     * greyscale when isGrayLevel is true. For example, a visitor viewing a level-0 user sees
     * nothing, while level 25 loads ic_wealth_level_25 if it exists. A null bitmap leaves the
     * visibility unchanged.
     */
    @SuppressLint("SetTextI18n")
    private fun amendLevelIcon(info: UserInfo?) {
        val serverLevel = info?.level ?: 0
        if (isMyPage || serverLevel != 0) {
            val levelIconId = ResourceUtils.getDrawableIdByName("ic_wealth_level_${serverLevel}")
            if (serverLevel !in 0..100 || levelIconId == 0) {
                mBinding.tvMeLevel.visibility = View.GONE
            } else {
                // 加载原始图片
                val bitmap = ImageUtils.getBitmap(levelIconId)
                bitmap?.let {
                    mBinding.tvMeLevel.visibility = View.VISIBLE
                    if (info?.isGrayLevel == true) {
                        // 将位图转换为灰度
                        val grayBitmap = ImageUtils.toGray(it)
                        // 显示灰度图片到 ImageView
                        mBinding.tvMeLevel.setImageBitmap(grayBitmap)
                    } else {
                        // 显示原始图片到 ImageView
                        mBinding.tvMeLevel.setImageBitmap(it)
                    }
                }
            }
        } else {
            mBinding.tvMeLevel.visibility = View.GONE
        }
    }
}
