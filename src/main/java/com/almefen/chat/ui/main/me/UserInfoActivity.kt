/*
 * Shows a user's profile, identified by the target_user_id intent extra, and lets a viewer follow,
 * unfollow, chat, report or join the user's room, while the profile's owner gets edit buttons
 * instead. onCreate reads the ids and wires the views once; each onResume and each pull-to-refresh
 * fetches a fresh UserDetail, stores it in userDetail and binds it to the header. upFollowStatus,
 * onChatClick and onJoinRoomClick read that stored profile, so they need a fetch to have arrived
 * before they do their work. Below the header, a ViewPager2 of four fragment pages is tied to a
 * TabLayout whose tab views are inflated here.
 */
package com.almefen.chat.ui.main.me

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.dino.R
import com.almefen.chat.app.base.BaseActivity
import com.almefen.chat.app.base.ContainerActivity
import com.almefen.chat.statistics.StatisticsUtils
import com.almefen.chat.ui.chat.PrivateChatActivity
import com.almefen.chat.ui.common.adapter.UserPagerAdapter
import com.almefen.chat.ui.main.square.PopularFragment
import com.almefen.chat.ui.room.dialog.ReportDialog
import com.almefen.chat.ui.room.vm.ChattingViewModel
import com.almefen.chat.util.DateUtils
import com.almefen.chat.util.RxUtils
import com.almefen.message.store.FollowNoticeStore
import com.almefen.message.store.entity.PostMessage
import com.almefen.model.Models
import com.almefen.netframe.ApiServer.ApiServer
import com.almefen.netframe.ApiServer.UserService
import com.almefen.netframe.net.NetCallBack
import com.almefen.netframe.net.NetWorkClient
import com.almefen.netframe.pojo.RoomBean
import com.almefen.netframe.pojo.UserDetail
import com.almefen.netframe.util.toJsonBody
import kotlin.math.abs

class UserInfoActivity : BaseActivity() {

    /**
     * The first read of binding inflates the layout and makes it the content view; in this class
     * that first read happens in initView.
     */
    private val binding by lazy(BindingInflater(this))
    /**
     * Holds the latest fetched profile; it is null until the first fetchUserInfo response and is
     * replaced by every later one.
     */
    private var userDetail: UserDetail? = null
    /**
     * Tab titles indexed by pager position; configureTab reads it, so it must be filled before the
     * TabLayoutMediator is attached.
     */
    private val topTitle: ArrayList<String> = ArrayList()
    /**
     * Id of the profile being shown, taken from the intent extra; it is empty if the extra is
     * missing.
     */
    private var targetId: String = ""
    private var userId: String = ""
    /**
     * True when the viewer is looking at their own profile; it hides the follow, chat and report
     * controls and shows the edit buttons.
     */
    private var isSelf = false
    /**
     * Used only to send the follow notice message in upFollowStatus.
     */
    private val chattingViewModel by lazy {
        ViewModelProvider(this).get(ChattingViewModel::class.java)
    }
    /**
     * These page fragments are lazy and take targetId, so they must first be read after onCreate
     * has set targetId; the pager setup in initView is that first read.
     */
    private val photoWallFragment by lazy {
        PhotoWallFragment.newInstance(targetId)
    }
    private val gameCardFragment by lazy {
        GameCardFragment.newInstance(targetId)
    }
    private val giftWallFragment by lazy {
        GiftWallFragment.newInstance(targetId)
    }
    private val popularFragment by lazy {
        PopularFragment.newInstance(0, targetId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        f.d.a.c.f_2.S(this)
        targetId = intent.getStringExtra(TARGET_USER_ID) ?: ""
        userId = Models.getUserModel().loggedUser?.userId ?: ""
        isSelf = targetId == userId
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than in onCreate reloads the profile each time the activity comes
        // back to the foreground, for example after editing.
        fetchUserInfo()
    }

    override fun onPostInit() {
    }


    /**
     * Toggles the follow state from userDetail.following. It returns early until both ids and a
     * profile are known.
     */
    fun upFollowStatus(v: View) {
        if (userId.isBlank() || targetId.isBlank() || userDetail == null) {
            return
        }

        val map = mapOf(
            "userId" to userId,
            "targetId" to targetId
        )
        // A following value of 0 sends a follow request; any other value unfollows.
        if (userDetail!!.following == 0) {
            NetWorkClient.getInstance()
                .create(ApiServer::class.java)
                .follow(map.toJsonBody())
                .compose(RxUtils.bind(this, true))
                .subscribe(NetCallBack({ followType ->
                    userDetail!!.following = (followType as Double).toInt()
                    // The follow response is a JSON number read as a Double, such as 1.0; it is
                    // stored back into following and converted to Int to pick the buttons and the
                    // notice text.
                    updateFollowButtons(followType.toInt())
                    // Only types 1 and 2 produce notice text; for any other value nothing is sent.
                    val noticeText = when (followType.toInt()) {
                        1 -> getString(R.string.hi_have_followed_you_our_friendship_starts_here)
                        2 -> getString(R.string.we_have_followed_each_other_lets_chat)
                        else -> ""
                    }
                    if (noticeText.isNotBlank()) {
                        // A mutual follow (type 2) sends its notice every time; a one-way follow
                        // goes through the stored-notice count below.
                        if (followType == 2.0 || followType == 3.0) {
                            val message = PostMessage()
                            message.userId = userDetail!!.user.userId
                            message.content = noticeText
                            message.nickname = userDetail!!.user.nickname
                            message.avatarUrl = userDetail!!.user.avatarUrl
                            chattingViewModel.sendMessage(message)
                        } else {
                            // Adds a stored notice for this target and sends it only while
                            // findByTarget returns fewer than 3 entries for this target.
                            if (FollowNoticeStore.noticeDao().findByTarget(targetId).size < 3) {
                                FollowNoticeStore.add(targetId, noticeText)
                                val message = PostMessage()
                                message.userId = userDetail!!.user.userId
                                message.content = noticeText
                                message.nickname = userDetail!!.user.nickname
                                message.avatarUrl = userDetail!!.user.avatarUrl
                                chattingViewModel.sendMessage(message)
                            }
                        }
                    }
                }))
        } else {
            // The loading indicator stays up until the unfollow callback runs, whether the call
            // succeeds or fails.
            showLoading()
            Models.getUserModel()
                .unfollowUser(targetId) { success, msg ->
                    if (success) {
                        // On success the local profile is marked as not following, so the next tap
                        // follows again.
                        userDetail!!.following = 0
                        updateFollowButtons(0)
                    } else {
                        ToastUtils.W("${getString(R.string.fail)}：$msg")
                    }
                    hideLoading()
                }
        }
    }

    /**
     * isRefresh is true only for pull-to-refresh; the spinner is stopped in doFinally, so it also
     * stops when the request fails.
     */
    private fun fetchUserInfo(isRefresh: Boolean = false) {
        val userService = NetWorkClient.getInstance().create(UserService::class.java)
        userService.getUserIndex(this.targetId).compose(
            RxUtils.bindToLifecycle(this)
        ).doFinally {
                hideRefreshing(isRefresh)
            }.subscribe(NetCallBack<UserDetail>({
            userDetail = it
            bindUserInfo()
        }))
    }

    private fun hideRefreshing(isRefresh: Boolean) {
        if (isRefresh) {
            binding.refreshLayout.isRefreshing = false
        }
    }

    /**
     * Copies userDetail into the header views. A missing nested field usually leaves its view as
     * it was, except where a branch sets visibility both ways.
     */
    @SuppressLint("SetTextI18n", "ResourceAsColor")
    private fun bindUserInfo() {
        binding.tvUserInfoName.text = userDetail?.user?.nickname
        binding.tvUserInfoTitleName.text = userDetail?.user?.nickname
        binding.tvUserInfoArea.text = userDetail?.user?.phoneCode?.enName
        userDetail?.guildUser?.let { guildUser ->
            when (guildUser.userType) {
                4 -> {
                    guildUser.guildVo?.guildName?.let { guildName ->
                        binding.llUserInfoAnchor.visibility = View.VISIBLE
                        binding.tvUserInfoGuild.text = guildName
                    }
                }
                else -> {
                    binding.llUserInfoAnchor.visibility = View.GONE
                }
            }
        }
        // The approval row is only ever made visible here. The icon name is built from the
        // certification type; for example, type 2 gives ic_authentication_2.
        userDetail?.userCertification?.let { userCertification ->
            binding.llUserInfoApprove.visibility = View.VISIBLE
            binding.tvUserInfoApprove.text = userCertification.content
            binding.ivUserInfoApprove.setImageResource(f.d.a.c.w0.g("ic_authentication_${userCertification.type}"))
        }
        // The room row depends on a non-blank channel id, while the tip text below is set whenever
        // a channel object exists.
        binding.llJoinRoom.visibility =
            if (userDetail?.channel?.channelId.isNullOrBlank()) View.GONE else View.VISIBLE
        userDetail?.channel?.let { channel ->
            binding.tvJoinRoomTip.text = f.d.a.c.h1.e(
                R.string.chat_join_room_tip,
                channel.channelName ?: ""
            )
        }
        if (userDetail?.user?.signature.isNullOrBlank()) {
            binding.tvMeSomeone.visibility = View.GONE
        } else {
            binding.tvMeSomeone.text = userDetail?.user?.signature
            binding.tvMeSomeone.visibility = View.VISIBLE
        }
        // Level 0 is shown only on one's own profile, and only levels 0 to 100 with a non-zero
        // resource id are drawn. For example, level 12 on another user's page uses width input 65,
        // level 0 on one's own page uses 50, and level 0 on another's page leaves the view
        // unchanged.
        userDetail?.userLevel?.let { userLevel ->
            val resId = f.d.a.c.w0.g("ic_wealth_level_${userLevel.level}")
            if (userLevel.level != 0 || isSelf) {
                if (userLevel.level in 0..100 && resId != 0) {
                    val bitmap = f.d.a.c.g0.Q(resId)
                    if (bitmap != null) {
                        var w = 65f
                        if (userLevel.level == 0) {
                            w = 50f
                        }
                        binding.ivUserInfoLevel.layoutParams?.width = f.d.a.c.v.w(w)
                        // A lightingStatus of "0" sets the bitmap after passing it through
                        // f.d.a.c.g0.W0; any other value sets the bitmap as returned.
                        if (userLevel.lightingStatus == "0") {
                            binding.ivUserInfoLevel.setImageBitmap(f.d.a.c.g0.W0(bitmap))
                        } else {
                            binding.ivUserInfoLevel.setImageBitmap(bitmap)
                        }
                    }
                }
            }
        }

        // Genders 1 and 2 pick an icon and a color. Any other value keeps the same color as 1 but
        // leaves icon at 0, so the age view's helper is not called.
        var icon = 0
        var bgColor: Int
        when (userDetail?.user?.gender) {
            1 -> {
                bgColor = Color.parseColor("#769AFF")
                icon = R.drawable.svg_male
            }
            2 -> {
                bgColor = Color.parseColor("#FF8095")
                icon = R.drawable.svg_female
            }
            else -> {
                bgColor = Color.parseColor("#769AFF")
            }
        }
        binding.tvUserInfoAge.apply {
            if (icon != 0) {
                helper.p2(f.d.a.c.w0.f(icon))
                helper?.j0(bgColor)
            }
        }
        val birthday = userDetail?.user?.birthday ?: ""
        binding.tvUserInfoAge.text = DateUtils.calcAge(birthday).toString()
        binding.tvUserInfoId.text = "ID ${userDetail?.user?.accountId}"
        binding.tvUserInfoFollowers.text = userDetail?.user?.followers.toString()
        // The follow buttons change only when following is present; otherwise they keep their
        // previous state.
        userDetail?.following?.let {
            updateFollowButtons(it)
        }
        binding.rllUserInfoBottomBtn.visibility = if (isSelf) View.GONE else View.VISIBLE
        // Stops before starting the avatar image load if the activity has already been destroyed.
        if (isDestroyed) return
        // Typed Any so the image load receives either the URL string or, when the avatar is
        // missing, the ic_not_user_bg resource id.
        val avatarUrl: Any = userDetail?.user?.avatarUrl ?: R.drawable.ic_not_user_bg
        f.e.a.b.G(this).h(avatarUrl)
            .x0(R.drawable.ic_not_user_bg)
            .z(R.drawable.ic_not_user_bg)
            .x(R.drawable.ic_not_user_bg)
            .w0(300, 400)
            .j1(binding.ivUserInfoAvatar)
    }

    /**
     * Pull-to-refresh reloads the profile with isRefresh set, so the spinner stops when the
     * request ends. It also asks the photo, game card and gift fragments to reload.
     */
    private fun onRefresh() {
        fetchUserInfo(true)
        photoWallFragment.refreshPhotos()
        gameCardFragment.refreshGameCards()
        giftWallFragment.refreshGifts()
    }
    /**
     * Maps 2 to the mutual button, 1 to the followed button and 0 to the follow button; any other
     * value leaves all three as they were.
     */
    private fun updateFollowButtons(followType: Int) {
        if (followType == 2) {
            binding.rllUserInfoFollow.visibility = View.GONE
            binding.rllUserInfoFollowed.visibility = View.GONE
            binding.rllUserInfoFollowMutual.visibility = View.VISIBLE
        } else if (followType == 1) {
            binding.rllUserInfoFollow.visibility = View.GONE
            binding.rllUserInfoFollowed.visibility = View.VISIBLE
            binding.rllUserInfoFollowMutual.visibility = View.GONE
        } else if (followType == 0) {
            binding.rllUserInfoFollow.visibility = View.VISIBLE
            binding.rllUserInfoFollowed.visibility = View.GONE
            binding.rllUserInfoFollowMutual.visibility = View.GONE
        }
    }

    /**
     * verticalOffset is 0 when the app bar is fully expanded and falls to minus totalScrollRange
     * when it is collapsed. alpha reaches 1 at 60% of the range: with a range of 500, an offset of
     * -150 gives 150/300 = 0.5, and -300 or beyond gives 1.
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        var alpha = abs((verticalOffset / (appBarLayout.totalScrollRange.toFloat() * 0.6))).toFloat()
        if (alpha > 1f) {
            alpha = 1f
        }
        binding.titleBar.alpha = alpha
        binding.titleBar.elevation = f.d.a.c.v.w(5f * alpha).toFloat()
        // Pull-to-refresh is allowed only while the app bar is fully expanded, so a downward drag
        // first expands the header.
        binding.refreshLayout.isEnabled = verticalOffset >= 0
        // On one's own profile the bottom bar keeps the GONE state set by initView and
        // bindUserInfo.
        if (targetId == userId) return
        // The bottom bar fades over the first 30% of alpha: with a range of 500, an offset of -60
        // gives alpha 0.2 and a bar alpha of 0.8; at 0.3 or more the bar is hidden.
        if (alpha < 0.3) {
            binding.rllUserInfoBottomBtn.alpha = 1 - alpha
            binding.rllUserInfoBottomBtn.visibility = View.VISIBLE
        } else {
            binding.rllUserInfoBottomBtn.visibility = View.GONE
        }
    }

    /**
     * Posts a RoomBean for the user's channel on the Join_Room event bus channel. lockedStatus
     * defaults to 0 when it is missing, and a blank channel id shows a toast instead.
     */
    private fun onJoinRoomClick(v: View) {
        val roomId: String? = userDetail?.channel?.channelId
        val channelType = userDetail?.channel?.lockedStatus ?: 0
        if (roomId.isNullOrBlank()) {
            ToastUtils.W("join error")
            return
        }
        val room = RoomBean(channelId = roomId, lockedStatus = channelType)
        LiveEventBus.get("Join_Room").post(room)
    }

    /**
     * The fragment instance is used only to get its class name, which ContainerActivity.start
     * receives together with the guild user type as isPresident when a guild user exists.
     */
    private fun onEditProfileDownClick(v: View) {
        val personSettingFragment = PersonalSettingFragment.newInstance()
        val className = personSettingFragment.javaClass.canonicalName!!
        val bundle = Bundle()
        userDetail?.guildUser?.let { bundle.putInt("isPresident", it.userType) }
        ContainerActivity.start(this, className, bundle)
        StatisticsUtils.track("个人主页_编辑主页")
    }


    /**
     * Same as onEditProfileDownClick; each of the two edit icons is bound to one of them.
     */
    private fun onEditProfileClick(v: View) {
        val personSettingFragment = PersonalSettingFragment.newInstance()
        val className = personSettingFragment.javaClass.canonicalName!!
        val bundle = Bundle()
        userDetail?.guildUser?.let { bundle.putInt("isPresident", it.userType) }
        ContainerActivity.start(this, className, bundle)
        StatisticsUtils.track("个人主页_编辑主页")
    }

    private fun onAnchorClick(v: View) {
    }

    /**
     * Opens LevelInfoFragment in ContainerActivity with the viewed user's id under target_id.
     */
    private fun openLevelInfo(v: View) {
        val className = LevelInfoFragment::class.java.canonicalName!!
        val bundle = Bundle()
        bundle.putString("target_id", targetId)
        ContainerActivity.start(this, className, bundle)
    }

    /**
     * Opens the report dialog for the viewed user. It is bound to the upper more icon, while
     * onDownMoreClick does the same for the lower one.
     */
    private fun onUpMoreClick(v: View) {
        ReportDialog.newInstance(targetId, "report")
            .show(supportFragmentManager, ReportDialog::class.simpleName)
        StatisticsUtils.track("个人主页_更多选项")
    }

    private fun onDownMoreClick(v: View) {
        ReportDialog.newInstance(targetId, "report")
            .show(supportFragmentManager, ReportDialog::class.simpleName)
        StatisticsUtils.track("个人主页_更多选项")
    }

    /**
     * Both back icons simply go back, through this method and onCloseClick.
     */
    private fun onBackClick(v: View) {
        onBackPressed()
    }

    private fun onCloseClick(v: View) {
        onBackPressed()
    }

    /**
     * Does nothing until a profile has loaded; it passes the nickname and avatar from userDetail
     * to the chat screen.
     */
    private fun onChatClick(v: View) {
        userDetail?.user?.apply {
            PrivateChatActivity.start(
                this@UserInfoActivity,
                this@UserInfoActivity.targetId,
                this.nickname,
                this.avatarUrl
            )
        }
    }

    /**
     * Runs once from onCreate. It sets up listeners and the pager, and sets control visibility
     * from isSelf before any profile data arrives.
     */
    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.color_52CCC4)
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(appBarLayout, verticalOffset)
        })
        // Page order here must match the title order added to topTitle below, since both are
        // looked up by the same position.
        binding.viewPager.adapter = UserPagerAdapter(
            this,
            listOf(photoWallFragment, gameCardFragment, popularFragment, giftWallFragment)
        )
        // With four pages, a limit of 3 keeps every page alive whichever one is showing.
        binding.viewPager.offscreenPageLimit = 3
        binding.tabLayout.addOnTabSelectedListener(TabSelectListener())
        topTitle.add(getString(R.string.me_photo))
        topTitle.add(getString(R.string.game_card))
        topTitle.add(getString(R.string.me_moment))
        topTitle.add(getString(R.string.game_Wall))
        // attach creates a tab for each page and calls configureTab, which reads
        // topTitle[position], so the titles must already be added. The true argument lets the tabs
        // be rebuilt when the adapter's data changes.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager, true,
            { tab, position ->
                configureTab(tab, position)
            }).attach()
        binding.ivUserInfoEdit.setOnClickListener { onEditProfileClick(it) }
        binding.ivUserInfoDownEdit.setOnClickListener { onEditProfileDownClick(it) }
        // Debounced click: ignores repeat taps within one second
        f.d.a.c.p_2.b(binding.ivUserInfoLevel, 1000L) {
            openLevelInfo(it)
        }
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        binding.ivUserInfoUpMore.setOnClickListener { onUpMoreClick(it) }
        binding.ivUserInfoDownMore.setOnClickListener { onDownMoreClick(it) }
        binding.ivUserInfoUpBack.setOnClickListener { onBackClick(it) }
        binding.ivUserInfoDownBack.setOnClickListener { onCloseClick(it) }
        binding.rllUserInfoChat.setOnClickListener { onChatClick(it) }
        binding.llJoinRoom.setOnClickListener { onJoinRoomClick(it) }
        binding.llUserInfoAnchor.setOnClickListener { onAnchorClick(it) }
        // 根据是否是自己来显示隐藏控件
        binding.ivUserInfoEdit.visibility = if (isSelf) View.VISIBLE else View.GONE
        binding.ivUserInfoUpMore.visibility = if (isSelf) View.GONE else View.VISIBLE
        binding.ivUserInfoDownMore.visibility = if (isSelf) View.GONE else View.VISIBLE
        binding.ivUserInfoDownEdit.visibility = if (isSelf) View.VISIBLE else View.GONE
        binding.rllUserInfoBottomBtn.visibility = if (isSelf) View.GONE else View.VISIBLE
    }

    /**
     * position comes from the mediator and indexes topTitle, so the pager must not have more pages
     * than topTitle has titles.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.customView = getTabView(topTitle[position])
    }

    /**
     * Inflates with tabLayout as the parent for layout params but without attaching; the view is
     * placed once it is set as the tab's customView.
     */
    private fun getTabView(text: String): View {
        val v: View = LayoutInflater.from(this)
            .inflate(R.layout.layout_home_top_tab, binding.tabLayout, false)
        val textView = v.findViewById<TextView>(R.id.tv_home_tab_item)
        textView.text = text
        return v
    }

    companion object {
        /**
         * Intent extra key for the id of the user whose profile is shown.
         */
        const val TARGET_USER_ID = "target_user_id"
    }
}
