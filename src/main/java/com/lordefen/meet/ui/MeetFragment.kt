/*
 * Shows the recommended users from MeetViewModel page by page, each request carrying the current
 * location. refresh resets the page, reports the location when one is known, and loads. Load-more
 * only loads, so the view model's page state decides which page comes next. The call-anytime
 * switch goes to the server, and only on success is the stored flag flipped. Refreshes come from
 * pull-to-refresh, lazyLoadData, the weak-GPS retry and the meet_condition_refresh event.
 */
package com.lordefen.meet.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.location.LocationManager2
import app.router.RouterCenter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.R
import com.lordefen.common.bean.RoomBean
import com.lordefen.common.bean.UserRecommendBean
import com.lordefen.common.provider.IUserProvider
import com.lordefen.lib_base.base.BaseVmFragment
import com.lordefen.lib_base.net.Page
import com.lordefen.meet.databinding.FragmentHomeMeetBinding
import com.blankj.utilcode.util.ClickUtils
import home.meet.adapter.HomeMeetAdapter
import meet.viewmodel.MeetViewModel

/**
 * The Meet tab: users recommended by the server (nearby first), paged, with the soul-dating and
 * voice-match entries above them, the filter, the "call anytime" switch, and bars for stealth and
 * an unknown location.
 */
@Route(path = "/Meet/Meet")
class MeetFragment : BaseVmFragment<MeetViewModel, FragmentHomeMeetBinding>() {

    /**
     * Filled by the router's injection; every use here, from initView on, expects it to be set
     * already.
     */
    @Autowired
    lateinit var userProvider: IUserProvider

    private val mAdapter by lazy { HomeMeetAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.mRecycler.layoutManager = LinearLayoutManager(requireContext())
        mBinding.mRecycler.adapter = mAdapter
        mAdapter.loadMoreModule.setOnLoadMoreListener { loadUsers() }
        mAdapter.setOnItemClickListener { _, _, position ->
            RouterCenter.navigateUserDetail(mAdapter.data[position].userId)
        }
        mAdapter.mPicItemClickAction = { userId, _, _ -> RouterCenter.navigateUserDetail(userId) }
        // Joining a room is posted on Join_Room. A null channel posts empty ids and locked status
        // 0.
        mAdapter.mChannelItemClickAction = { channel ->
            LiveEventBus.get<RoomBean>("Join_Room").post(
                RoomBean(channel?.channelId ?: "", channel?.instanceId ?: "", channel?.lockedStatus ?: 0)
            )
        }
        mBinding.srlMeet.setOnRefreshListener { refresh() }
        ClickUtils.applySingleDebouncing(mBinding.rfBannerLeft) { RouterCenter.navigate("/Meet/SoulTag") }
        ClickUtils.applySingleDebouncing(mBinding.rfBannerRight) { LiveEventBus.get<Boolean>("Voice_Match").post(true) }
        ClickUtils.applySingleDebouncing(mBinding.ivConditions) {
            SoulConditionsFragment.newInstance().display(childFragmentManager)
        }
        ClickUtils.applySingleDebouncing(mBinding.ivCallAnytime) {
            // Sends the opposite of the stored flag: 1 turns the switch on when it is off, 0 turns
            // it off.
            mViewModel.updateUserRecommend(if (userProvider.getIsLorsaFenRecom()) 0 else 1, LocationManager2.getInstance().getLocation())
        }
        ClickUtils.applySingleDebouncing(mBinding.tvWeakRefresh) {
            // Restarts locating, then reloads with whatever location is known at that moment.
            LocationManager2.getInstance().startLocation()
            refresh()
        }
        showCallAnytime()
        // The stealth bar shows only when the invisible flag is 1.
        mBinding.llStealth.visibility = if (userProvider.getInvisibleFlag() == 1) View.VISIBLE else View.GONE
        // Only a true event reloads the list.
        LiveEventBus.get<Boolean>("meet_condition_refresh").observe(viewLifecycleOwner) { changed -> if (changed) refresh() }
    }

    override fun initObserver() {
        mViewModel.userRecommend.observe(viewLifecycleOwner, ::applyPage)
        mViewModel.updateState.observe(viewLifecycleOwner) { ok ->
            if (ok) userProvider.updateLorsaFenRecom(!userProvider.getIsLorsaFenRecom())
            // The icon is redrawn on failure too, so it always matches the stored flag.
            showCallAnytime()
        }
    }

    override fun lazyLoadData() {
        refresh()
    }

    private fun refresh() {
        val location = LocationManager2.getInstance().getLocation()
        // With no location the weak-GPS bar shows, and users still load, with null coordinates.
        mBinding.llGpsWeak.visibility = if (location == null) View.VISIBLE else View.GONE
        if (location != null) mViewModel.uploadLocation(location.latitude, location.longitude)
        // resetPage runs before loadUsers so the request is for the first page.
        mViewModel.resetPage()
        loadUsers()
    }

    private fun loadUsers() {
        val location = LocationManager2.getInstance().getLocation()
        mViewModel.recommendUserList(location?.latitude, location?.longitude)
    }

    private fun applyPage(page: Page<UserRecommendBean>?) {
        mBinding.srlMeet.finishRefresh()
        // A null page counts as a failed load: the footer shows its failure state and the rows
        // already shown are kept.
        if (page == null) {
            mAdapter.loadMoreModule.loadMoreFail()
            return
        }
        if (page.isRefresh) mAdapter.setList(page.data) else mAdapter.addData(page.data)
        // While more pages exist the footer is reset for the next scroll; otherwise paging ends.
        if (page.hasMore()) mAdapter.loadMoreModule.loadMoreComplete() else mAdapter.loadMoreModule.loadMoreEnd()
    }

    private fun showCallAnytime() {
        mBinding.ivCallAnytime.setImageResource(if (userProvider.getIsLorsaFenRecom()) R.drawable.switch_on else R.drawable.switch_off)
    }
}
