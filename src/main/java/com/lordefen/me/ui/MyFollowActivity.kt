/*
 * Shows three follow lists in a ViewPager2 with tabs, one FollowListFragment per index, opening on
 * the tab given by the extra_index extra. Each fragment picks its adapter, loader and LiveData
 * from its index, so one index must mean the same list in all three when-expressions. Pages from
 * the view model reach the adapter only through initObserver. A follow or unfollow tap reloads the
 * list from the first page.
 */
package com.lordefen.me.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.me.adapter.FansListAdapter
import app.me.adapter.FollowingListAdapter
import app.me.adapter.FriendListAdapter
import app.router.RouterCenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayoutMediator
import com.lordefen.common.R
import com.lordefen.common.bean.FollowInfo
import com.lordefen.lib_base.base.BaseVmActivity
import com.lordefen.lib_base.base.BaseVmFragment
import com.lordefen.lib_base.net.Page
import com.lordefen.me.databinding.ActivityMyFollowBinding
import com.lordefen.me.databinding.FragmentFollowinglistItemBinding
import com.lordefen.me.vm.MineViewModel
import common.adapter.TabPagerAdapter

/**
 * The me page's following, followers and friends (extra_index 0, 1, 2), one list each: a row opens the user's
 * profile, its button follows or unfollows.
 */
class MyFollowActivity : BaseVmActivity<MineViewModel, ActivityMyFollowBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewTitleBar.ivLeftBack.setOnClickListener { finish() }
        mBinding.viewTitleBar.tvTitle.text = getString(R.string.me_follow_title)
        // The order of titles fixes the indices: positions 0, 1 and 2 become each fragment's
        // extra_index and its tab text.
        val titles = listOf(R.string.me_following, R.string.me_followers, R.string.me_friends)
        mBinding.vp2My.adapter = TabPagerAdapter(this, titles.indices.map { FollowListFragment.newInstance(it) })
        TabLayoutMediator(mBinding.tbRoot, mBinding.vp2My) { tab, pos -> tab.text = getString(titles[pos]) }.attach()
        // false jumps to the page without the scroll animation. A missing extra opens the first
        // tab.
        mBinding.vp2My.setCurrentItem(intent.getIntExtra("extra_index", 0), false)
    }
}

/** One list of MyFollowActivity: 0 the users followed, 1 the followers, 2 the friends (mutual follows). */
class FollowListFragment : BaseVmFragment<MineViewModel, FragmentFollowinglistItemBinding>() {

    /**
     * Missing arguments fall back to 0, the following list.
     */
    private val index by lazy { arguments?.getInt("extra_index") ?: 0 }

    /**
     * Any index other than 0 or 1 gets the friends adapter, matching the else branches of load and
     * list.
     */
    private val adapter: BaseQuickAdapter<FollowInfo, BaseViewHolder> by lazy {
        when (index) {
            0 -> FollowingListAdapter()
            1 -> FansListAdapter()
            else -> FriendListAdapter()
        }
    }

    /**
     * isRefresh true asks for the first page; false asks for the next one.
     */
    private fun load(isRefresh: Boolean) = when (index) {
        0 -> mViewModel.getFollowingList(isRefresh)
        1 -> mViewModel.getFansItemList(isRefresh)
        else -> mViewModel.getFriendList(isRefresh)
    }

    private fun list(): LiveData<Page<FollowInfo>?> = when (index) {
        0 -> mViewModel.followingList
        1 -> mViewModel.fansList
        else -> mViewModel.friendList
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.rvMsgFriend.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvMsgFriend.adapter = adapter
        mBinding.srlMsgFriend.setOnRefreshListener { load(true) }
        adapter.loadMoreModule.setOnLoadMoreListener { load(false) }
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.data[position]
            // Only the operation button follows or unfollows; any other child click opens the
            // profile.
            if (view.id == com.lordefen.me.R.id.operation) {
                // Not followed (0, 3): follow; followed or mutual (1, 2): unfollow; the list then loads again.
                val result = if (item.userFollowState == 1 || item.userFollowState == 2) {
                    mViewModel.unFollowLiveData(item.userId)
                } else {
                    mViewModel.followLiveData(item.userId)
                }
                // A new LiveData is observed on each tap. When it emits, the whole list reloads
                // from page one so the new follow state shows.
                result.observe(viewLifecycleOwner) { load(true) }
            } else {
                RouterCenter.navigateUserDetail(item.userId)
            }
        }
        // The first page is asked for only after all listeners are set.
        load(true)
    }

    override fun initObserver() {
        list().observe(viewLifecycleOwner) { page ->
            mBinding.srlMsgFriend.finishRefresh()
            val loadMore = adapter.loadMoreModule
            // A null page counts as a failed load: the footer shows its failure state and the rows
            // already shown are kept.
            if (page == null) {
                loadMore.loadMoreFail()
                return@observe
            }
            if (page.isRefresh) adapter.setList(page.records) else adapter.addData(page.records)
            // For example, current 3 of pages 3 ends paging, while current 2 of 3 lets the next
            // scroll load again.
            if (page.current >= page.pages) loadMore.loadMoreEnd() else loadMore.loadMoreComplete()
            // The empty view is judged on the adapter's whole data, so an empty later page does
            // not show it over earlier rows.
            mBinding.llMsgFriendEmpty.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /**
         * The index is passed in the arguments under extra_index and read back lazily by index.
         */
        fun newInstance(index: Int) = FollowListFragment().apply {
            arguments = Bundle().apply { putInt("extra_index", index) }
        }
    }
}
