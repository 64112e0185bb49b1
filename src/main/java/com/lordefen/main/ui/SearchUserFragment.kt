/*
 * Shows the user list of a search screen, paged through the activity-scoped MainViewModel, and
 * lets the user follow or unfollow people from the list. Each page from queryUser reaches
 * onPageLoaded, which replaces the list or appends to it and decides whether more pages may load.
 * A follow-button tap calls the ViewModel, updates the item's userFollowState and posts a
 * "search_follow" event. onFollowEvent picks up that event, passes the item's state to msgProvider
 * and redraws the row. currentState is 1 from initView until onDestroyView sets it back to 0.
 */
package com.lordefen.main.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelStore
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.jeremyliao.liveeventbus.LiveEventBus
import app.log.SmileLog
import com.lordefen.common.bean.SearchUserInfo
import com.lordefen.common.provider.IMsgProvider
import app.rennevia.PreferenceDef
import app.router.RouterCenter
import com.lordefen.lib_base.base.BaseVmFragment
import com.lordefen.lib_base.net.Page
import com.lordefen.lib_base.view.SafeLinearLayoutManager
import app.lifecycle.ext.launch
import com.lordefen.main.R
import app.home.party.SearchUserAdapter
import com.lordefen.main.databinding.FragmentSearchItemBinding
import app.main.vm.MainViewModel
import com.blankj.utilcode.util.StringUtils
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonAdapter

class SearchUserFragment : BaseVmFragment<MainViewModel, FragmentSearchItemBinding>() {

    /**
     * Marked for ARouter injection; the only use goes through a safe call, so a null provider just
     * skips sending the message.
     */
    @Autowired
    @JvmField
    var msgProvider: IMsgProvider? = null

    private val searchUserAdapter: SearchUserAdapter by lazy { SearchUserAdapter() }

    /**
     * Created in lazyLoadData and hidden when the first page arrives.
     */
    private var skeletonScreen: RecyclerViewSkeletonScreen? = null

    private fun onPageLoaded(page: Page<SearchUserInfo>?) {
        // While the skeleton is showing, the list still holds the skeleton's adapter, so this
        // hides it only on the first delivery.
        if (mBinding.searchResultList.adapter is SkeletonAdapter) {
            skeletonScreen?.hide()
        }
        // A null page empties the list, which shows the empty view, and stops further load-more
        // requests.
        if (page == null) {
            searchUserAdapter.setList(null)
            searchUserAdapter.loadMoreModule.loadMoreEnd()
            return
        }
        if (page.isRefresh) {
            searchUserAdapter.setList(page.data)
        } else {
            searchUserAdapter.addData(page.data)
        }
        // Pages hold up to 10 items: 10 results leave load-more open, while 7 or 0 results end it.
        if (page.data.isNullOrEmpty() || page.data.size < 10) {
            searchUserAdapter.loadMoreModule.loadMoreEnd()
        } else {
            searchUserAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * The pair is (userId, changed). Nothing happens if that user is not in the current list or
     * the flag is false.
     */
    private fun onFollowEvent(data: Pair<String, Boolean>) {
        val index = searchUserAdapter.data.indexOfFirst {
            it.userId == data.first
        }
        SmileLog.error("SearchUserFragment -> accept SEARCH_FOLLOW event <<<<< data = $data ,pos = $index")
        if (index > -1) {
            if (data.second) {
                searchUserAdapter.getItem(index).apply {
                    msgProvider?.sendFollowMsg(userFollowState ?: 0, userId ?: "")
                }
                // Adds the header count because adapter positions include the header added in
                // initView, so data index 3 is row 4; payload 0 asks for a partial rebind.
                searchUserAdapter.notifyItemChanged(index + searchUserAdapter.headerLayoutCount, 0)
            }
        }
    }

    /**
     * Uses the activity's store, so this fragment gets the same MainViewModel as anything else
     * using that activity's store.
     */
    override val viewModelStore: ViewModelStore
        get() = requireActivity().viewModelStore

    override fun initObserver() {
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed.
        mViewModel.searchUser.observe(viewLifecycleOwner, this::onPageLoaded)
        LiveEventBus.get<Pair<String, Boolean>>("search_follow")
            .observe(viewLifecycleOwner, this::onFollowEvent)
    }

    private fun onLoadMoreRequested() {
        // false asks for the next page, which onPageLoaded appends.
        mViewModel.queryUser(false)
    }

    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        v: View,
        position: Int
    ) {
        when (v.id) {
            R.id.iv_search_item_user_status -> {
                // 关注
                val status = searchUserAdapter.getItem(position).userFollowState
                val targetId = searchUserAdapter.getItem(position).userId ?: ""
                // Ignores items with no id and the logged-in user's own entry.
                if (targetId.isBlank()) return
                if (targetId == PreferenceDef.loginUserId) return
                // States 0 and 3 lead to a follow request; 1 and 2 lead to an unfollow request.
                // Any other value does nothing.
                if (status == 0 || status == 3) {
                    launch {
                        mViewModel.followLiveData(targetId).observe(viewLifecycleOwner) {
                            SmileLog.error("SearchUserFragment -> followLiveData success <<<<<< FollowStatus = $it ,targetId = $targetId")
                            ToastUtils.showShort(com.lordefen.common.R.string.chat_follow_tip)
                            // Stores the state the request returned on the matching item, then the
                            // event below makes onFollowEvent redraw it.
                            searchUserAdapter.data.firstOrNull { item -> item.userId == targetId }?.userFollowState = it
                            LiveEventBus.get<Pair<String, Boolean>>("search_follow").post(targetId to true)
                        }
                    }
                } else if (status == 1 || status == 2) {
                    launch {
                        mViewModel.unFollowLiveData(targetId).observe(viewLifecycleOwner) {
                            SmileLog.error("SearchUserFragment -> unFollowLiveData success <<<<<< FollowStatus = $it ,targetId = $targetId")
                            ToastUtils.showShort(com.lordefen.common.R.string.unfollow_successfully)
                            searchUserAdapter.data.firstOrNull { item -> item.userId == targetId }?.userFollowState = it
                            LiveEventBus.get<Pair<String, Boolean>>("search_follow").post(targetId to true)
                        }
                    }
                }
            }
            // 进入用户详情
            R.id.iv_search_item_user_avatar -> {
                RouterCenter.navigateUserDetail(searchUserAdapter.data[position].userId)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Reset to 0 in onDestroyView.
        mViewModel.currentState = 1
        mBinding.searchResultList.run {
            layoutManager = SafeLinearLayoutManager(requireContext())
            adapter = searchUserAdapter
            searchUserAdapter.setEmptyView(com.lordefen.common.R.layout.empty_star_layout)
            val header2 = LayoutInflater.from(requireContext())
                .inflate(R.layout.layout_search_title, mBinding.searchResultList, false)
            header2.findViewById<TextView>(R.id.tv_title)?.text = StringUtils.getString(com.lordefen.common.R.string.user)
            // This header is the one whose count onFollowEvent adds to data indexes.
            searchUserAdapter.addHeaderView(header2)
        }
        searchUserAdapter.loadMoreModule.setOnLoadMoreListener(this::onLoadMoreRequested)
        searchUserAdapter.setOnItemChildClickListener(this::onItemChildClick)
    }

    override fun lazyLoadData() {
        // The skeleton goes up before the first query, so the first page from onPageLoaded
        // replaces it.
        skeletonScreen = Skeleton.bind(mBinding.searchResultList)
            .adapter(searchUserAdapter)
            .load(R.layout.layout_skeleton_my_tab_item)
            .color(com.lordefen.common.R.color.color_white)
            .shimmer(false)
            .show()
        // true requests the first page, which replaces the list.
        mViewModel.queryUser(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.currentState = 0
    }
}
