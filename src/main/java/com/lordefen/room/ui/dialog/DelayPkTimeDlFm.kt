/*
 * Dialog that lets the user pick one of the current PK's delay options and request that extra
 * time. The option list and the remaining delay count are read from the PK manager's channel info
 * during setup. The first option is preselected, and the confirm button is disabled when no delays
 * remain. Selection is tracked by currentPosition, which child clicks move while toggling the
 * isSelect flags on the shared list items. Confirm reports an event, passes the selected option's
 * delayTimeType to the activity-scoped view model, and closes the dialog.
 */
package com.lordefen.room.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lordefen.common.util.DataReportUtils as ReportUtils
import com.lordefen.common.bean.PkDelayInfo
import com.lordefen.lib_base.base.BaseVmDialogFragment
import com.lordefen.lib_base.view.SafeLinearLayoutManager
import com.lordefen.room.databinding.RoomDlFmDelayPkTimeBinding
import com.lordefen.room.manager.RoomManager
import app.music.vm.RoomViewModel
import com.tencent.qcloud.tuicore.R
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils

class DelayPkTimeDlFm : BaseVmDialogFragment<RoomViewModel, RoomDlFmDelayPkTimeBinding>() {

    /**
     * 当前选中PK时间的下标
     */
    private var currentPosition = 0
    /**
     * Built on first access through the shared factory; NONE skips synchronization, so access must
     * stay on one thread.
     */
    private val mAdapterDelegate: DelayPkTimeAdapter by lazy(
        LazyThreadSafetyMode.NONE,
        AdapterFactory.instance
    )

    /**
     * Uses the activity's store, so the view model is shared with the hosting activity.
     */
    override val viewModelStore: ViewModelStore
        get() = requireActivity().viewModelStore

    override fun initView(savedInstanceState: Bundle?) {
        ClickUtils.applySingleDebouncing(binding.ivClose, this::onCloseClick)
        binding.mRecycler.layoutManager = SafeLinearLayoutManager(requireContext())
        binding.mRecycler.adapter = mAdapter

        val itemDecoration = DividerItemDecoration(requireContext(), RecyclerView.VERTICAL)
        itemDecoration.setDrawable(
            ResourceUtils.getDrawable(
                R.drawable.core_list_divider
            )
        )
        binding.mRecycler.addItemDecoration(itemDecoration)
        // The items come from shared PK info, so stale selections from an earlier opening are
        // cleared and the first option is marked, matching a currentPosition of 0.
        getPkDelayTimeList()?.forEach { it.isSelect = false }
        getPkDelayTimeList()?.firstOrNull()?.isSelect = true
        mAdapter.setList(getPkDelayTimeList())
        mAdapter.setOnItemChildClickListener(this::onItemChildClick)

        //剩余加时次数
        binding.txDelayCount.text = StringUtils.getString(
            com.lordefen.common.R.string.this_pk_can_be_overtime_times,
            getSurplusDelayTimes()
        )
        if (getSurplusDelayTimes() == 0) {
            binding.tvContinue.setBackgroundResource(com.lordefen.common.R.drawable.shape_gradient_next_not_clickable)
            binding.tvContinue.isEnabled = false
        } else {
            binding.tvContinue.setBackgroundResource(com.lordefen.common.R.drawable.shape_gradient_next_clickable)
            binding.tvContinue.isEnabled = true
        }

        ClickUtils.applySingleDebouncing(binding.tvContinue, this::onConfirmClick)
    }

    /**
     * 返回可选的加时时间列表
     */
    private fun getPkDelayTimeList(): List<PkDelayInfo>? =
        RoomManager.instance.getPkManager().channelPKInfo?.pkDelayResultDtoList

    private fun getSurplusDelayTimes(): Int {
        return RoomManager.instance.getPkManager().channelPKInfo?.surplusDelayTimes ?: 0
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Clears the old row and marks the new one; the 0 payload routes both rebinds to the
        // payload convert, which updates only the selection flag. Clicking the already selected
        // row leaves it selected.
        mAdapter.data[currentPosition].isSelect = false
        mAdapter.notifyItemChanged(currentPosition, 0)
        currentPosition = position
        mAdapter.data[currentPosition].isSelect = true
        mAdapter.notifyItemChanged(currentPosition, 0)
    }

    private fun onConfirmClick(view: View) {
        ReportUtils.report("娱乐房_PK加时")
        mViewModel.delayPkTime(mAdapter.getItem(currentPosition).delayTimeType)
        dismiss()
    }

    private val mAdapter: DelayPkTimeAdapter
        get() = mAdapterDelegate

    companion object {
        fun newInstance(): DelayPkTimeDlFm {
            return DelayPkTimeDlFm()
        }
    }
}
