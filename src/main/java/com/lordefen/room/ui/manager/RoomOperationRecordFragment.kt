/*
 * The date passed to newInstance is shown in a header row and sent with every getOperationDate
 * request. The first page is asked for in initView with the refresh flag; load more asks for the
 * next page, and pull-to-refresh asks for the first again. Each OperationDate answer on optUIState
 * stops the refresh and replaces or appends its page according to isRefresh.
 */
package com.lordefen.room.ui.manager

import android.os.Bundle
import android.view.LayoutInflater
import app.lifecycle.ext.launch
import com.blankj.utilcode.util.ToastUtils
import com.lordefen.lib_base.base.BaseVmFragment
import com.lordefen.lib_base.view.SafeLinearLayoutManager
import com.lordefen.room.databinding.RoomFragmentOperationRecordBinding
import com.lordefen.room.databinding.RoomItemOperationTopBinding
import com.lordefen.room.vm.OperationUIState
import com.lordefen.room.vm.RoomOperationViewModel
import room.ui.adapter.OperationRecordAdapter

/** The room's operation log of one day (from RoomOperationFragment's list of days), page by page. */
class RoomOperationRecordFragment : BaseVmFragment<RoomOperationViewModel, RoomFragmentOperationRecordBinding>() {

    private val mAdapter by lazy { OperationRecordAdapter() }

    private var date = ""

    override fun initView(savedInstanceState: Bundle?) {
        // Empty when the arguments hold none, and then every request carries an empty date.
        date = arguments?.getString(DATE) ?: ""
        mBinding.ivLeftBack.setOnClickListener { requireActivity().onBackPressed() }
        mBinding.rvOperationRecord.layoutManager = SafeLinearLayoutManager(requireContext())
        mBinding.rvOperationRecord.adapter = mAdapter
        // Inflated against the list without attaching, so its layout params suit the list; added
        // as a header, it stays above every page of records.
        val top = RoomItemOperationTopBinding.inflate(LayoutInflater.from(requireContext()), mBinding.rvOperationRecord, false)
        top.tvOperationDate.text = date
        mAdapter.addHeaderView(top.root)
        mAdapter.loadMoreModule.setOnLoadMoreListener { mViewModel.getOperationDate(date) }
        mBinding.smartRefresh.setOnRefreshListener { mViewModel.getOperationDate(date, true) }
        mViewModel.getOperationDate(date, true)
    }

    override fun initObserver() {
        launch {
            // Answers are not checked against date, so any OperationDate on the model's flow lands
            // here.
            mViewModel.optUIState.collect { state ->
                if (state !is OperationUIState.OperationDate) return@collect
                mBinding.smartRefresh.finishRefresh()
                state.result.onSuccess { page ->
                    if (page.isRefresh) mAdapter.setList(page.records) else mAdapter.addData(page.records)
                    // loadMoreEnd(true) hides the end footer after the last page.
                    if (page.hasMore()) mAdapter.loadMoreModule.loadMoreComplete() else mAdapter.loadMoreModule.loadMoreEnd(true)
                }.onFailure {
                    // Load more is marked failed and the error text is shown.
                    mAdapter.loadMoreModule.loadMoreFail()
                    ToastUtils.showShort(it.message)
                }
            }
        }
    }

    companion object {
        private const val DATE = "date"

        fun newInstance(date: String) = RoomOperationRecordFragment().apply {
            arguments = Bundle().apply { putString(DATE, date) }
        }
    }
}
