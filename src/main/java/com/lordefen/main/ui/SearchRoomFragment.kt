/*
 * Shows room search results in a paged list fed by MainViewModel. lazyLoadData shows a skeleton
 * placeholder and asks for the first page, and initView wires the adapter, header, empty view,
 * load-more and join clicks. The observer either replaces or appends each page and then decides
 * whether more pages can load. currentState is set to 2 while the view exists and reset to 0 when
 * it is destroyed.
 */
package com.lordefen.main.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.ViewModelStore
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.bean.RoomBean
import com.lordefen.common.util.DataReportUtils as ReportUtils
import com.lordefen.lib_base.base.BaseVmFragment
import com.lordefen.lib_base.view.SafeLinearLayoutManager
import com.lordefen.main.R
import app.home.party.SearchRoomAdapter
import com.lordefen.main.databinding.FragmentSearchItemBinding
import app.main.vm.MainViewModel
import com.blankj.utilcode.util.StringUtils

class SearchRoomFragment : BaseVmFragment<MainViewModel, FragmentSearchItemBinding>() {
    private val searchRoomAdapter = SearchRoomAdapter()
    private var skeletonScreen: RecyclerViewSkeletonScreen? = null

    /**
     * Resolving from the activity's store means mViewModel is the instance held by the hosting
     * activity, shared with anything else that gets MainViewModel from that activity.
     */
    override val viewModelStore: ViewModelStore
        get() = requireActivity().viewModelStore

    override fun initObserver() {
        mViewModel.searchRoom.observe(viewLifecycleOwner) { searchPage ->
            if(mBinding.searchResultList.adapter is SkeletonAdapter) {
                skeletonScreen?.hide()
            }
            // A null page clears the list, so the empty view shows, and turns off further
            // load-more requests.
            if (searchPage == null) {
                searchRoomAdapter.setList(null)
                searchRoomAdapter.loadMoreModule.loadMoreEnd()
                return@observe
            }
            if (searchPage.isRefresh) {
                searchRoomAdapter.setList(searchPage.data)
            } else {
                searchRoomAdapter.addData(searchPage.data)
            }
            // A page of 10 or more rooms keeps paging open, while 7 rooms or an empty page ends
            // it, because a short page is taken as the last one.
            if (!searchPage.data.isNullOrEmpty() && searchPage.data.size >= 10) {
                searchRoomAdapter.loadMoreModule.loadMoreComplete()
            } else {
                searchRoomAdapter.loadMoreModule.loadMoreEnd()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.currentState = 2
        mBinding.searchResultList.run {
            layoutManager = SafeLinearLayoutManager(requireContext())
            adapter = searchRoomAdapter
        }
        searchRoomAdapter.setEmptyView(com.lordefen.common.R.layout.empty_star_layout)
        val titleView = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_search_title, mBinding.searchResultList, false)
        titleView.findViewById<TextView>(R.id.tv_title)?.text =
            StringUtils.getString(com.lordefen.common.R.string.room)
        searchRoomAdapter.addHeaderView(titleView)
        // Load-more asks for a non-refresh page, which the observer appends to the current list.
        searchRoomAdapter.loadMoreModule.setOnLoadMoreListener {
            mViewModel.queryRoom(false)
        }
        searchRoomAdapter.setOnItemChildClickListener { _, view, position ->
            val item = searchRoomAdapter.data[position]
            if (view.id == R.id.btn_search_item_room_join) {
                // Missing ids fall back to empty strings and a missing lockedStatus falls back to
                // 0, so the event is always non-null.
                val roomBean = RoomBean(
                    item.channelId.orEmpty(),
                    item.instanceId.orEmpty(),
                    lockedStatus = item.lockedStatus ?: 0
                )
                // The join itself is left to whatever observes the Join_Room key.
                LiveEventBus.get<RoomBean>("Join_Room")
                    .post(roomBean)


                ReportUtils.report("搜索页_进入房间")

            }
        }

    }

    override fun lazyLoadData() {
        // Skeleton placeholder stays until the first page arrives in the observer
        skeletonScreen = Skeleton.bind(mBinding.searchResultList)
            .adapter(searchRoomAdapter)
            .load(R.layout.layout_skeleton_my_tab_item)
            .color(com.lordefen.common.R.color.color_white)
            .shimmer(false)
            .show()
        // Passing true asks for a refresh page, so the observer replaces the list.
        mViewModel.queryRoom(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.currentState = 0

    }
}
