/*
 * Builds the party home screen: a header with two top banners, up to ten radio channels and
 * shortcuts, then a tab pager with one party page per tag. Data comes from the activity-scoped
 * MainViewModel through LiveData, and notices come in through LiveEventBus, all observed against
 * the view lifecycle. initView wires clicks and requests banners and tags; lazyLoadData shows a
 * skeleton and starts a 60-second Timer; onResume, pull-to-refresh and the refresh button all end
 * in autoRefreshData, which reloads only the selected page. Child pages call back through
 * refreshFinish, onChildDataLoaded and onChildListScrolled so the refresh indicator, skeleton and
 * floating button stay in step.
 */
package com.lordefen.main.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.R
import common.adapter.TabPagerAdapter
import com.lordefen.common.bean.BannerBean
import com.lordefen.common.bean.BigGiftNoticeBean
import com.lordefen.common.bean.HomeBanner
import com.lordefen.common.bean.HomeRadio
import com.lordefen.common.bean.HomeTag
import com.lordefen.common.bean.NobleNoticeBean
import com.lordefen.common.bean.OnlineFriendWrapper
import com.lordefen.common.bean.RoomBean
import com.lordefen.common.bean.YuleArea
import com.lordefen.common.constant.BannerPosition
import app.image.load
import app.router.RouterCenter
import app.rennevia.ConfigManager
import app.rennevia.PreferenceDef
import com.lordefen.common.util.DataReportUtils as ReportUtils
import com.lordefen.common.web.BrowserActivity
import app.lifecycle.ext.vertical
import com.lordefen.lib_base.base.BaseVmFragment
import com.lordefen.main.adapter.HomeItemRadioAdapter
import com.lordefen.main.databinding.FragmentHomeRootBinding
import app.main.vm.MainViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

/**
 * Registers the fragment with ARouter under this path so it can be created by route rather than by
 * class.
 */
@Route(path = "/Main/PartyRoot")
class PartyRootFragment : BaseVmFragment<MainViewModel, FragmentHomeRootBinding>() {

    /**
     * Index the pager jumps to after the tabs are built; it stays 0 in this class, so the first
     * tab is selected.
     */
    private var defaultTab = 0

    //顶部更新按钮动画
    private var refreshAnimation: RotateAnimation? = null

    /**
     * The banners whose bannerIndex matches the left and right top positions, kept so the click
     * handlers can post the first one.
     */
    private var topBannerLeft: List<BannerBean>? = null
    private var topBannerRight: List<BannerBean>? = null
    /**
     * Placeholder rows over the radio list; hidden once home data arrives or loading ends.
     */
    private var skeletonScreen: RecyclerViewSkeletonScreen? = null

    //刷新定时器
    private var timerTask: Timer? = null
    /**
     * One page per entry of tabList, in the same order, so a tab position indexes both lists.
     */
    private val mFragments = ArrayList<Fragment>()
    private val mRadioAdapter by lazy { HomeItemRadioAdapter() }

    private val tabList = ArrayList<YuleArea>()

    // 上次点击电台的时间戳，用于防止频繁点击
    private var lastChangePositionTimestamp: Long = 0

    /**
     * The view model is looked up in the host activity's store, so it outlives this fragment's
     * view and belongs to the activity.
     */
    override val viewModelStore: ViewModelStore
        get() = requireActivity().viewModelStore

    /**
     * Every observer is bound to viewLifecycleOwner, so callbacks stop when the view is destroyed
     * and cannot touch a dead binding.
     */
    override fun initObserver() {
        mViewModel.homeData.observe(viewLifecycleOwner) { updateHomeData(it) }
        mViewModel.yuleArea.observe(viewLifecycleOwner) { updateTags(it) }
        mViewModel.friendList.observe(viewLifecycleOwner) { showOnlineFriends(it) }
        LiveEventBus.get<List<BigGiftNoticeBean>>("full_screen")
            .observe(viewLifecycleOwner) {
                showFullScreenGifts(it)
            }
        LiveEventBus.get<NobleNoticeBean>("full_noble_float_screen").observe(viewLifecycleOwner) {
            showNobleNotice(it)
        }
        // A true value shows the sign-in view and false hides it.
        LiveEventBus.get<Boolean>("show_sign_red").observe(viewLifecycleOwner, ::showSignIcon)
    }

    override fun initView(savedInstanceState: Bundle?) {

        //顶部更新动画
        refreshAnimation = RotateAnimation(
            0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply { duration = 600 }
        // With one repeat the 600 ms spin runs twice, 1200 ms in all; fillAfter keeps the end
        // rotation, which at 360 degrees looks the same as the start.
        refreshAnimation?.repeatCount = 1
        refreshAnimation?.fillAfter = true

        val config = ConfigManager.getInstance()
        (mBinding.rootTrophyImage.parent as View).visibility = if (config.isRankGone()) View.GONE else View.VISIBLE
        if (config.getHomeSkin() == 1) {
            mBinding.homeBgImage.setImageResource(R.drawable.bg_page_new_year)
        } else {
            mBinding.homeBgImage.setImageResource(R.drawable.bg_mine_gradient)
        }

        ClickUtils.applySingleDebouncing(mBinding.bannerLeftFrame, ::onLeftBannerClick)
        ClickUtils.applySingleDebouncing(mBinding.bannerRightFrame, ::onRightBannerClick)
        ClickUtils.applySingleDebouncing(mBinding.moreText, ::onQualityRadioClick)
        ClickUtils.applySingleDebouncing(mBinding.searchLayout, ::onSearchClick)
        ClickUtils.applySingleDebouncing(mBinding.roomCreateImage, ::onMyRoomClick)
        ClickUtils.applySingleDebouncing(mBinding.rootTrophyImage, ::onRankClick)
        //七日签到
        mBinding.homeSignFrame.visibility =
            if (PreferenceDef.areaId == 9) View.VISIBLE else View.GONE
        ClickUtils.applySingleDebouncing(mBinding.homeSignFrame, ::onSevenSignClick)
        ClickUtils.applySingleDebouncing(mBinding.refreshImage, ::onRefreshClick)

        mBinding.radioStationList.vertical().adapter = mRadioAdapter
        mRadioAdapter.setOnItemClickListener(::onRadioItemClick)

        mBinding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { layout, i -> onAppBarOffsetChanged(layout, i) }
        )
        // initData runs last, after every listener and the adapter are in place, so incoming data
        // always finds a ready view.
        mBinding.partyRefreshLayout.setOnRefreshListener(::onRefresh)
        initData()
    }

    override fun lazyLoadData() {
        // Shows four shimmer-free placeholder rows over the radio list until updateHomeData or
        // hideLoading hides them.
        skeletonScreen = Skeleton.bind(mBinding.radioStationList)
            .adapter(mRadioAdapter)
            .load(com.lordefen.main.R.layout.layout_skeleton_item_radio)
            .color(R.color.color_white)
            .count(4)
            .shimmer(false)
            .show()

        // Creates a new Timer only if none is running; onDestroyView cancels and clears it, so a
        // recreated view schedules again on a fresh one.
        if (timerTask == null) timerTask = Timer()
        // The first tick comes 60 s after scheduling, then one every 60 s. It fires on the Timer's
        // own thread and posts the refresh to the UI thread. Ticks are skipped while the fragment is not resumed.
        timerTask?.schedule(object : TimerTask() {
            override fun run() {
                activity?.runOnUiThread {
                    // Runs only while the fragment is resumed, so a tick that lands while the
                    // screen is in the background does nothing.
                    if (this@PartyRootFragment.isResumed && mViewModel != null)
                        autoRefreshData()
                }
            }
        }, 60_000L, 60_000L)
    }

    /**
     * Cancelling the Timer here stops the periodic ticks from posting to a view that no longer
     * exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timerTask?.cancel()
        timerTask = null
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads the selected page as well as the followed channels and the online
        // friends strip, in addition to the timer refresh.
        autoRefreshData()
        mViewModel.getMyFollowChannels(true)
        mViewModel.getMyOnlineFriendNum()
    }

    private fun initData() {
        mViewModel.getHomeBannerList()
        mViewModel.getHomeTagList()
    }

    /**
     * The pair carries the banner list first and the radio list second; either may be null, and
     * each then hides its own section.
     */
    private fun updateHomeData(u: Pair<HomeBanner?, HomeRadio?>) {
        //banner
        val banner = u.first
        if (banner?.bannerList.isNullOrEmpty()) {
            mBinding.rootBannerLayout.visibility = View.GONE
        } else {
            mBinding.rootBannerLayout.visibility = View.VISIBLE
            topBannerLeft =
                banner?.bannerList?.filter { it.bannerIndex == BannerPosition.TOP_BANNER_LEFT.code }
            if (topBannerLeft.isNullOrEmpty()) {
                mBinding.bannerLeftFrame.visibility = View.GONE
            } else {
                mBinding.bannerLeftFrame.visibility = View.VISIBLE
                mBinding.bannerLeftImage.load(topBannerLeft?.firstOrNull()?.bannerImg) {}
                mBinding.bannerLeftText.text = topBannerLeft?.firstOrNull()?.bannerTitle
            }

            topBannerRight =
                banner?.bannerList?.filter { it.bannerIndex == BannerPosition.TOP_BANNER_RIGHT.code }
            if (topBannerRight.isNullOrEmpty()) {
                mBinding.bannerRightFrame.visibility = View.GONE
            } else {
                mBinding.bannerRightFrame.visibility = View.VISIBLE
                mBinding.bannerRightImage.load(topBannerRight?.firstOrNull()?.bannerImg) {}
                mBinding.bannerRightText.text = topBannerRight?.firstOrNull()?.bannerTitle
            }
        }

        //电台
        val radio = u.second
        if (radio?.radioChannelList.isNullOrEmpty()) {
            mBinding.fmRoot.visibility = View.GONE
            mBinding.radioMoreLayout.visibility = View.GONE
            // The skeleton is hidden in both branches, so an empty radio list also ends the
            // loading state.
            skeletonScreen?.hide()
        } else {
            mBinding.fmRoot.visibility = View.VISIBLE
            skeletonScreen?.hide()

            mBinding.radioMoreLayout.visibility = View.VISIBLE
            mBinding.moreText.visibility =
                if (radio?.radioChannelList.orEmpty().size < 4) View.GONE else View.VISIBLE
            mBinding.moreImage.visibility =
                if (radio?.radioChannelList.orEmpty().size < 4) View.GONE else View.VISIBLE

            // At most ten channels are shown: with fifteen, the first ten are listed; with six,
            // all six.
            mRadioAdapter.setList(
                if ((radio?.radioChannelList?.size ?: 0) > 10)
                    radio?.radioChannelList?.take(10)
                else
                    radio?.radioChannelList
            )
        }
    }

    private fun updateTags(tag: HomeTag?) {
        // A null tag result only ends pull-to-refresh; an empty tag list leaves the current tabs
        // and pages as they are.
        if (tag == null) {
            mBinding.partyRefreshLayout.finishRefresh()
            return
        }
        if (tag.tagList.isNotEmpty()) {
            tabList.clear()
            tabList.addAll(tag.tagList)

            initTabView()
        }
    }

    private fun showOnlineFriends(days: OnlineFriendWrapper?) {
        mBinding.onlineView.showOnline(days)
    }

    private fun showFullScreenGifts(list: List<BigGiftNoticeBean>) {
        mBinding.presentNotifyView.appendNotice(*list.filter { it.hasShowFloatingScreen }.toTypedArray())
    }

    private fun showNobleNotice(bean: NobleNoticeBean) {
        mBinding.presentNotifyView.appendNotice(bean)
    }

    private fun showSignIcon(show: Boolean) {
        mBinding.homeSignView.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun initTabView() {
        // Rebuilds every page from tabList; tagType 1 gets the personal page, any other type a
        // party page for the tag id, or 0 if the id is null.
        mFragments.clear()

        tabList.forEach {
            if (it.tagType == 1) {
                mFragments.add(PartyPersonalFragment.newInstance())
            } else {
                mFragments.add(HomePartyFragment.newInstance(it.id?:0))
            }
        }

        mBinding.partyPager.apply {
            adapter = TabPagerAdapter(this@PartyRootFragment, mFragments)
            // Keeps every page alive off screen, e.g. five tabs give a limit of five, so switching
            // tabs does not recreate pages.
            offscreenPageLimit = if (tabList.size > 0) tabList.size else 1
        }

        mBinding.partyTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // The mediator builds one tab per pager page and names each through bindTabView.
        TabLayoutMediator(
            mBinding.partyTabLayout,
            mBinding.partyPager
        ) { tab, position -> bindTabView(tab, position) }.attach()
        mBinding.partyPager.setCurrentItem(defaultTab, false)
    }

    private fun bindTabView(tab: TabLayout.Tab, position: Int) {
        // tabList and mFragments are built in the same order, so a mediator position indexes
        // tabList directly.
        val tagName = tabList[position].tagName
        tab.customView = geTabItem(tagName.orEmpty())
    }

    private fun onLeftBannerClick(view: View) {
        if (topBannerLeft.isNullOrEmpty()) return
        LiveEventBus.get<BannerBean>("banner_Jump")
            .post(topBannerLeft?.firstOrNull())
    }

    private fun onRightBannerClick(view: View) {
        if (topBannerRight.isNullOrEmpty()) return
        LiveEventBus.get<BannerBean>("banner_Jump")
            .post(topBannerRight?.firstOrNull())
        ReportUtils.report("派对_红人馆")
    }

    /**
     * Before any tab exists there is no page to refresh, so the tag list is requested, which
     * builds the tabs; afterwards only the selected page reloads.
     */
    private fun onRefresh(it: RefreshLayout) {
        mViewModel.getHomeBannerList()

        if (mFragments.size == 0) mViewModel.getHomeTagList() else autoRefreshData()
        mViewModel.getMyFollowChannels(true)
    }

    /**
     * 刷新派对列表
     * */
    private fun autoRefreshData() {
        // selectedTabPosition is -1 when there are no tabs; then the refresh UI is just ended so
        // the pull-to-refresh spinner does not hang.
        val position = mBinding.partyTabLayout.selectedTabPosition
        if (position < 0) {
            refreshFinish()
            return
        }
        // A page of any other type is not refreshed here.
        val fragment = mFragments[position]
        if (fragment is HomePartyFragment) {
            fragment.getData()
        } else if (fragment is PartyPersonalFragment) {
            fragment.refreshData()
        }
    }

    private fun geTabItem(name: String): View {
        val tab =
            LayoutInflater.from(requireContext())
                .inflate(R.layout.layout_home_top_tab, mBinding.partyTabLayout, false)
        tab.findViewById<TextView>(R.id.tv_home_tab_item)!!.text = name
        return tab
    }

    private fun onQualityRadioClick(view: View) {
        ReportUtils.report("派对_更多优质电台")
        startActivity(Intent(requireContext(), QualityRadioActivity::class.java))
    }

    private fun onRadioItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Blocks clicks within 1000 ms of the last accepted one, e.g. last 5000, now 5800: 5000 >
        // 4800, so a toast shows and nothing joins.
        if (lastChangePositionTimestamp > System.currentTimeMillis() - 1000) {
            ToastUtils.showShort(StringUtils.getString(R.string.frequent_operation))
            return
        }

        // Only accepted clicks move the timestamp, so repeated blocked taps do not extend the
        // wait.
        lastChangePositionTimestamp = System.currentTimeMillis()

        val bean = mRadioAdapter.data[position]

        // Missing ids become empty strings and a missing lock status becomes 0, so the posted
        // RoomBean never holds nulls.
        val roomBean = RoomBean(
            channelId = bean.channelId.orEmpty(),
            instanceId = bean.instanceId.orEmpty(),
            lockedStatus = bean.lockedStatus ?: 0
        )

        LiveEventBus.get<RoomBean>("Join_Room").post(roomBean)
    }

    private fun onSearchClick(view: View) {
        ReportUtils.report("首页_搜索")
        startActivity(Intent(requireContext(), SearchActivity::class.java))
    }

    private fun onMyRoomClick(view: View) {
        ReportUtils.report("点击房间_进入个人房间管理")
        startActivity(Intent(requireContext(), MyTabActivity::class.java))
    }

    private fun onRankClick(view: View) {
        ReportUtils.report("派对_榜单点击")
        val rank = ConfigManager.getInstance().getRankUrl()
        // The report is sent even when no rank URL is configured; the browser opens only for a
        // non-empty URL.
        if (!rank.isNullOrEmpty())
            BrowserActivity.openBrowser(requireContext(), rank)
    }

    /**
     * 七日签到
     * */
    private fun onSevenSignClick(v: View) {
        // Opens the sign-in screen through the common container route, passing its own route as
        // CONTAINER_PATH.
        RouterCenter
            .getPostcard("/Common/Container")
            .withString("CONTAINER_PATH", "/Main/SevenSignIn")
            .navigation()

        ReportUtils.report("点击-七日签到")
    }

    private fun onAppBarOffsetChanged(layout: AppBarLayout, i: Int) {
        val totalScrollRange = layout.totalScrollRange
        // Integer division makes this 1 only when the offset reaches the whole scroll range, e.g.
        // range 300: offset -150 gives 0, offset -300 gives 1; a zero range divides by 1.
        val percentage = abs(i / (if (totalScrollRange == 0) 1 else totalScrollRange)).toFloat()
        //完全折叠时才显示刷新按钮
        if (percentage >= 1f) {
            mBinding.refreshImage.visibility = View.VISIBLE
        } else {
            // Clearing the animation first stops a spin in progress from continuing on a hidden
            // button.
            mBinding.refreshImage.clearAnimation()
            mBinding.refreshImage.visibility = View.GONE
        }
    }

    private fun onRefreshClick(view: View) {
        // The spin is only feedback; the reload itself is the same one the timer and onResume use.
        mBinding.refreshImage.startAnimation(refreshAnimation)
        autoRefreshData()
    }

    private fun hideLoading() {
        skeletonScreen?.hide()
        mBinding.partyRefreshLayout.finishRefresh()
    }

    /**
     * Posts to the UI thread because child pages may finish loading elsewhere; requireActivity
     * throws if the fragment is no longer attached.
     */
    fun refreshFinish() {
        requireActivity().runOnUiThread { hideLoading() }
    }

    /** A page's list scrolled: back up brings the refresh button in, down moves it out. */
    fun onChildListScrolled(up: Boolean) = showHidePush(!up)

    /** A page's rooms arrived: the pull-to-refresh and the skeleton end. */
    fun onChildDataLoaded() = refreshFinish()

    fun showHidePush(show: Boolean) {
        // Showing moves the button down by the screen height minus its own height; hiding returns
        // it to its laid-out position with translationY 0.
        val height = resources.displayMetrics.heightPixels
        if (show) {
            mBinding.refreshImage.animate()
                .translationY((height - mBinding.refreshImage.height).toFloat())
                .setInterpolator(AccelerateInterpolator(2F))
                .start()
        } else {
            mBinding.refreshImage.animate().translationY(0f)
                .setInterpolator(DecelerateInterpolator(2F))
                .start()
        }
    }
}
