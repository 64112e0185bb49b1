/*
 * Shows the user's own room card above a two-page pager of VisitFragment lists, and lets the user
 * re-enter that room or create one. initView fills the titles and fragment list, wires the pager,
 * tabs, refresh and click handlers, then asks MainViewModel for the room. initObserver turns the
 * myRoomInfo result into the card through addMyRoom, and turns a channelInfo result into a join
 * request. Rooms are not opened here; a RoomBean is posted on the "Join_Room" LiveEventBus channel
 * instead. mCurrentIndex, kept by the tab listener, decides which fragment the refresh and click
 * handlers reach.
 */
package com.lordefen.main.ui

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import common.adapter.TabPagerAdapter
import com.lordefen.common.bean.ChannelInfo
import com.lordefen.common.bean.RoomBean
import app.image.load
import com.lordefen.common.provider.IUserProvider
import com.lordefen.common.util.DataReportUtils as ReportUtils
import com.lordefen.lib_base.base.BaseVmActivity
import com.lordefen.main.R
import com.lordefen.main.databinding.FragmentTabMyBinding
import app.main.vm.MainViewModel
import com.ruffian.library.widget.RLinearLayout
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils

class MyTabActivity : BaseVmActivity<MainViewModel, FragmentTabMyBinding>() {
    /**
     * Index of the selected tab, used directly as an index into mFragments; starts at 0 to match
     * the first page.
     */
    private var mCurrentIndex: Int = 0
    private lateinit var userProvider: IUserProvider
    /**
     * Time in ms of the last accepted room-card click, used to throttle repeated joins; the
     * initial 0 lets the first click through.
     */
    private var lastChangePositionTimestamp = 0L
    /**
     * Tab labels, read by position in initTitle, so they must be filled in the same order as
     * mFragments before the mediator attaches.
     */
    private val topTitle = arrayListOf<String>()
    private val mFragments = arrayListOf<Fragment>()


    /**
     * With a channel, fills the room card and hides the create-room entry; with null, does the
     * reverse, so one of the two is visible at a time. Each non-null result also stores the
     * channel id through the user provider.
     */
    private fun addMyRoom(channel: ChannelInfo?) {
        if (channel != null) {
            userProvider.updateMyRoomId(channel.channelId)
            mBinding.roomItemBinding.root.visibility = View.VISIBLE
            mBinding.createRoomLayout.visibility = View.GONE
            val itemView = mBinding.roomItemBinding.root
            itemView.findViewById<TextView>(R.id.tv_tab_my_item_name)!!.text = channel.channelName
            itemView.findViewById<TextView>(R.id.tv_tab_my_item_num)!!.text =
                channel.onlineNum.toString()
            itemView.findViewById<TextView>(R.id.tv_tab_my_item_local)!!.text = channel.area
            itemView.findViewById<View>(R.id.fl_my_tab_mine)!!.visibility = View.VISIBLE
            itemView.findViewById<ImageView>(R.id.iv_tab_my_item_avatar)!!
                .load(channel.avatarUrl)

            // Tag colors come from the config; the default palette is used if parsing fails
            val partyTagLayout = itemView.findViewById<RLinearLayout>(R.id.ll_home_party_item_tag)!!
            val tagName = itemView.findViewById<TextView>(R.id.tv_home_party_item_tag_name)!!
            tagName.text = channel.tagConfig?.tagName ?: ""
            // A null colorConfig or tagBgColor is not a failure: the result is a success holding
            // null, and that null is what reaches both helper setters. Two comma-separated color
            // strings give a two-entry array, and one unparsable entry fails the whole parse.
            val colors = runCatching {
                channel.colorConfig?.tagBgColor?.split(",")?.map { Color.parseColor(it) }
                    ?.toIntArray()
            }
            val defaultColors = itemView.context.resources.getIntArray(com.lordefen.common.R.array.party_tag_girls)
            partyTagLayout.helper.setBackgroundColorNormalArray((if (colors.isFailure) defaultColors else colors.getOrNull()))
            partyTagLayout.helper.setBackgroundColorPressedArray((if (colors.isFailure) defaultColors else colors.getOrNull()))

            itemView.findViewById<ImageView>(R.id.iv_room_bg)!!
                .load(channel.colorConfig?.roomBgUrl)
            itemView.setOnClickListener {
                // Rejects clicks within 1000 ms of the last accepted one. With the last click at
                // 10000 and a new one at 10600, 10000 > 9600, so only the toast is shown and the
                // timestamp is not moved.
                if (lastChangePositionTimestamp > System.currentTimeMillis() - 1000) {
                    ToastUtils.showShort(StringUtils.getString(com.lordefen.common.R.string.frequent_operation))
                    return@setOnClickListener
                }
                lastChangePositionTimestamp = System.currentTimeMillis()
                val roomBean = RoomBean(
                    channelId = channel.channelId,
                    instanceId = channel.instanceId,
                    lockedStatus = channel.lockedStatus
                )
                // The room data comes from the channel captured when this card was built, not from
                // a later refresh.
                LiveEventBus.get<RoomBean>("Join_Room").post(roomBean)
                ReportUtils.report("My_回我的房间")
            }
            mBinding.roomItemBinding.tabMyItemAttentionIcon.visibility = View.VISIBLE
            mBinding.roomItemBinding.tabMyItemAttentionText.visibility = View.VISIBLE
            mBinding.roomItemBinding.tabMyItemAttentionText.text =
                channel.followNum.toString()
        } else {
            mBinding.roomItemBinding.root.visibility = View.GONE
            mBinding.createRoomLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Builds a custom tab view from the shared top-tab layout. Passing the TabLayout as parent
     * with attachToRoot false gives the view matching layout params without adding it. The 13 sp
     * starting size matches the unselected style set in onTabUnselected.
     */
    private fun getTabView(text: String): View {
        val tabView = LayoutInflater.from(this@MyTabActivity)
            .inflate(
                com.lordefen.common.R.layout.layout_home_top_tab,
                mBinding.titleTabLayout,
                false
            )
        tabView.findViewById<TextView>(com.lordefen.common.R.id.tv_home_tab_item)!!.apply {
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            this.text = text
        }
        return tabView
    }

    /**
     * Links the tab row to the pager; the third argument turns on auto-refresh, so tabs are
     * rebuilt if the adapter's data changes. Each label is read from topTitle by position, so
     * topTitle needs one entry per fragment.
     */
    private fun initTitle() {
        val mediator =
            TabLayoutMediator(
                mBinding.titleTabLayout,
                mBinding.visitPager,
                true
            ) { tab: TabLayout.Tab, position: Int ->
                tab.customView = getTabView(topTitle[position])
            }
        mediator.attach()
        // Selects page 0 without smooth scrolling, so the screen opens on the first tab with no
        // animation.
        mBinding.visitPager.setCurrentItem(0, false)
    }

    override fun initObserver() {
        // The 500 argument delays ending the refresh indicator; a null result hides the room card
        // and shows the create entry.
        mViewModel.myRoomInfo.observe(this, Observer {
            mBinding.myRefreshLayout.finishRefresh(500)
            addMyRoom(it)
        })
        // Result of createRoom from the create entry: the new room is joined with lockedStatus 0,
        // its id is saved, and this screen closes.
        mViewModel.channelInfo.observe(this, Observer {
            val roomBean = RoomBean(channelId = it.channelId, instanceId = it.instanceId, lockedStatus = 0)
            LiveEventBus.get<RoomBean>("Join_Room").post(roomBean)
            userProvider.updateMyRoomId(it.channelId)
            finish()
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        // Must run before any observer reaches addMyRoom or the channelInfo handler, because both
        // use the lateinit userProvider.
        userProvider =
            ARouter.getInstance().navigation(IUserProvider::class.java) as IUserProvider
        mBinding.titleBarBinding.tvTitle.text = getString(com.lordefen.common.R.string.my_room)
        mBinding.titleBarBinding.ivLeftBack.setOnClickListener { finish() }
        // Titles and fragments are appended in matching order: the string_attention title pairs
        // with VisitFragment.newInstance(0), and recently_visited pairs with newInstance(1).
        topTitle.add(getString(com.lordefen.common.R.string.string_attention))
        topTitle.add(getString(com.lordefen.common.R.string.recently_visited))
        mFragments.add(VisitFragment.newInstance(0));
        mFragments.add(VisitFragment.newInstance(1));
        // A pull refresh reloads the room card and only the currently selected list; the as? cast
        // skips any fragment that is not a VisitFragment.
        mBinding.myRefreshLayout.setOnRefreshListener { mViewModel.getMyRoom();(mFragments[mCurrentIndex] as? VisitFragment)?.refresh(); }
        mBinding.createRoomLayout.setOnClickListener {
            ReportUtils.report("My_创建房间")
            mViewModel.createRoom()
        }
        mBinding.myRefreshLayout.setOnClickListener {
            (mFragments[mCurrentIndex] as? VisitFragment)?.onSelected();
        }
        mBinding.visitPager.adapter =
            TabPagerAdapter(
                this@MyTabActivity,
                mFragments
            )
        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate them.
        mBinding.visitPager.offscreenPageLimit = 2
        // Registered before initTitle attaches the mediator, so it is already in place when the
        // first tab gets selected.
        mBinding.titleTabLayout.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to 0, keeping mCurrentIndex a valid mFragments index.
                mCurrentIndex = tab?.position ?: 0
                tab?.customView?.let {
                    val tabTv = tab.customView?.findViewById<TextView>(com.lordefen.common.R.id.tv_home_tab_item)
                    tabTv?.let {
                        it.setTextSize(
                            TypedValue.COMPLEX_UNIT_SP,
                            15f
                        ) // 调整为你选中时的字体大小
                        it.typeface = Typeface.DEFAULT_BOLD // 调整为你选中时的字体粗细
                        it.setTextColor(ColorUtils.getColor(com.lordefen.common.R.color.color_333))
                    }
                }
                // The indicator is hidden in both states, so selection shows only through text
                // size, weight and color.
                val indicator = tab?.customView?.findViewById<View>(com.lordefen.common.R.id.iv_home_tab_indicator)
                indicator?.visibility = View.GONE
                (mFragments[mCurrentIndex] as? VisitFragment)?.onSelected();
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    val tabTv = tab.customView?.findViewById<TextView>(com.lordefen.common.R.id.tv_home_tab_item)
                    tabTv?.let {
                        it.setTextSize(
                            TypedValue.COMPLEX_UNIT_SP,
                            13f
                        ) // 设置为你未选中时的字体大小
                        it.typeface = Typeface.DEFAULT // 设置为你未选中时的字体粗细
                        it.setTextColor(Color.parseColor("#66171A19"))
                    }
                }
                val indicator =
                    tab?.customView?.findViewById<View>(com.lordefen.common.R.id.iv_home_tab_indicator)
                indicator?.visibility = View.GONE
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        // Called after the adapter and listener are set, since the mediator needs the pager
        // adapter to create the tabs.
        initTitle()
        // First load of the room card; the result arrives through myRoomInfo.
        mViewModel.getMyRoom()
    }
}
