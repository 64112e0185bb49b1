/*
 * Shows one area's party list in a two-column grid, fed by the shared view model's channel data.
 * The view model's channelData is observed in initObserver. lazyLoadData shows a skeleton
 * placeholder and requests the list, and onDataChanged swaps in the result. Scroll direction and
 * data loads are passed up to a PartyRootFragment parent when there is one, and clicks on type-1
 * items post a join request on the event bus.
 */
package com.lordefen.main.ui

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.R
import com.lordefen.common.bean.NewsPartyBean
import com.lordefen.common.bean.RoomBean
import com.lordefen.common.util.DataReportUtils as ReportUtils
import com.lordefen.common.utils.ScrollDirectionListener
import com.lordefen.lib_base.base.BaseVmFragment
import app.home.party.HomePartyAdapter
import com.lordefen.main.databinding.FragmentHomePartyBinding
import app.main.vm.MainViewModel
import com.blankj.utilcode.util.StringUtils
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton

class HomePartyFragment: BaseVmFragment<MainViewModel, FragmentHomePartyBinding>() {

    private val mAdapter by lazy {
        HomePartyAdapter()
    }
    private var skeletonScreen: RecyclerViewSkeletonScreen? = null

    companion object {

        private const val PARTY_TYPE = "Party_Type"

        /**
         * The area id is stored in the arguments under PARTY_TYPE. initView reads it into
         * areaTagRelateId, which getData passes to getPartyList.
         */
        fun newInstance(areaId: Int) =
            HomePartyFragment().apply {
                arguments = Bundle().apply {
                    putInt(PARTY_TYPE, areaId)
                }
            }
    }

    /**
     * Holds -1 until initView runs; a missing argument then gives 0.
     */
    private var areaTagRelateId = -1

    /**
     * Time of the last accepted click in milliseconds; starting at 0 lets the first click through.
     */
    private var lastChangePositionTimestamp: Long = 0

    override fun initObserver() {
        mViewModel.channelData.observe(viewLifecycleOwner, Observer {
            onDataChanged(it?.records)
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        areaTagRelateId = arguments?.getInt(PARTY_TYPE) ?: 0
        mBinding.partyList.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(requireContext(), 2).apply {
                // Items of type 0 take the full row, the rest share it
                setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Span sizes are read from the adapter's data by position, so a type-0
                        // header fills both columns while two type-1 items share a row.
                        return if (mAdapter.data[position].type == 0) {
                            2
                        } else {
                            1
                        }
                    }
                })
            }
            adapter = mAdapter
        }
        mAdapter.setEmptyView(com.lordefen.main.R.layout.empty_party_list)
        mBinding.partyList.addOnScrollListener(object : ScrollDirectionListener(){
            override fun onScrollDown() {
                (parentFragment as? PartyRootFragment)?.onChildListScrolled(false)
            }

            override fun onScrollUp() {
                (parentFragment as? PartyRootFragment)?.onChildListScrolled(true)
            }

        })
        mAdapter.setOnItemClickListener { adapter, view, position ->
            // Ignore clicks within one second of the previous one
            if (lastChangePositionTimestamp > System.currentTimeMillis() - 1000) {
                ToastUtils.showShort(StringUtils.getString(com.lordefen.common.R.string.frequent_operation))
                return@setOnItemClickListener
            }
            lastChangePositionTimestamp = System.currentTimeMillis()

            val item = mAdapter.data[position]
            // Items of other types are ignored but still start the one-second window.
            if (item.type == 1) {
                val channelBean = item.channel
                // Missing channel fields fall back to empty strings and lockedStatus 0.
                LiveEventBus.get<RoomBean>("Join_Room")
                    .post(RoomBean(
                        channelId = channelBean?.channelId ?: "",
                        instanceId = channelBean?.instanceId ?: "",
                        lockedStatus = channelBean?.lockedStatus ?: 0
                    ))
                ReportUtils.report("派对_点击进入派对厅")
            }
        }
    }

    override fun lazyLoadData() {
        // The skeleton shows one placeholder row in place of the real adapter until onDataChanged
        // hides it.
        skeletonScreen = Skeleton.bind(mBinding.partyList)
            .adapter(mAdapter)
            .load(com.lordefen.main.R.layout.layout_skeleton_party_item)
            .color(R.color.color_white)
            .count(1)
            .shimmer(false)
            .show()
        getData()
    }

    private fun onDataChanged(list: List<NewsPartyBean>?) {
        mBinding.partyList.scrollToPosition(0)
        // The skeleton is hidden only while the adapter is still empty, which is before the first
        // list arrives.
        if (mAdapter.data.isEmpty()) {
            skeletonScreen?.hide()
        }
        (parentFragment as? PartyRootFragment)?.onChildDataLoaded()
        // The parent is told about the load even when records is null, but a null list keeps the
        // current items.
        list ?: return
        mAdapter.setList(list)
    }

    fun getData() {
        // Calls made while the fragment isn't resumed send no request.
        if (isResumed) {
            mViewModel?.getPartyList(areaTagRelateId)
        }
    }
}
