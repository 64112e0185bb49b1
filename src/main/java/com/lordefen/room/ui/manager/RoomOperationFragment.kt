/*
 * Shows the last seven calendar dates as a tappable list and opens the operation record screen for
 * the chosen date. initView wires the back button, the list and its click handler, then fills the
 * adapter with date strings. A tap passes that row's "yyyy-MM-dd" string to
 * RoomOperationRecordFragment.newInstance, and the host activity opens it.
 */
package com.lordefen.room.ui.manager

import android.os.Bundle
import android.view.View
import com.lordefen.common.base.old.ContainerActivity
import com.lordefen.lib_base.base.BaseVbFragment
import com.lordefen.lib_base.view.SafeLinearLayoutManager
import com.lordefen.room.databinding.RoomFragmentOperationBinding
import com.lordefen.room.ui.adapter.OperationDateAdapter
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter as r

class RoomOperationFragment : BaseVbFragment<RoomFragmentOperationBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.ivLeftBack.setOnClickListener {
            onBackClick(it)
        }
        mBinding.rvRoomOperation.layoutManager = SafeLinearLayoutManager(requireContext())
        mBinding.rvRoomOperation.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onRecordItemClick(adapter, view, position)
        }
        // Today and the six days before it, newest first
        val dayStamp = 24 * 3600 * 1000L
        val currentTime = TimeUtils.getNowMills()
        // Each offset subtracts whole days of 86,400,000 ms from now, so offset 2 goes back
        // 172,800,000 ms and formats as the date two days ago.
        val dates = kotlin.arrayOf<Int>(0,1,2,3,4,5,6).map {
            val timeStamp = currentTime - dayStamp * it
            TimeUtils.millis2String(timeStamp, "yyyy-MM-dd")
        }
        mAdapter.setList(dates)
    }

    private val adapterDelegate: OperationDateAdapter by lazy {
        OperationDateAdapter()
    }

    private val mAdapter: OperationDateAdapter
        get() = adapterDelegate


    /**
     * The host activity must be a ContainerActivity, or this cast throws.
     */
    private fun onRecordItemClick(adapter: r<*, *>, view: View, position: Int) {
        (requireActivity() as ContainerActivity).startFragment(RoomOperationRecordFragment.newInstance(mAdapter.getItem(position)))
    }

    private fun onBackClick(view: View) {
        requireActivity().onBackPressed()
    }
}
