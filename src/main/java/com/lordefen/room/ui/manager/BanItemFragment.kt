/*
 * Each tab holds the stateCode from its arguments and asks RoomOperationViewModel with it:
 * getRoomUserStates loads pages (true for a fresh first page), and removeState lifts one user's
 * state. Answers arrive on optUIState and are taken only when their stateCode matches, so tabs for
 * other states ignore each other. A UserStates page is replaced or appended according to its
 * isRefresh flag; a RemoveState drops the row at the position sent with the request.
 */
package com.lordefen.room.ui.manager

import android.os.Bundle
import app.lifecycle.ext.launch
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.R
import com.lordefen.common.bean.RoomBanUserInfo
import com.lordefen.common.databinding.CommonDefultListBinding
import com.lordefen.lib_base.base.BaseVmFragment
import com.lordefen.lib_base.view.SafeLinearLayoutManager
import com.lordefen.room.vm.OperationUIState
import com.lordefen.room.vm.RoomOperationViewModel

/**
 * One tab of the room's ban list (BanListFragment): the users in the state (CLOSE_WORD, CLOSE_PHONIC, KICK_OUT,
 * BLACK), each with a button that lifts it.
 */
class BanItemFragment : BaseVmFragment<RoomOperationViewModel, CommonDefultListBinding>() {

    /**
     * Empty when the arguments hold none, e.g. for a fragment not made by newInstance.
     */
    private var stateCode = ""

    private val mAdapter by lazy { BanUserAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        stateCode = arguments?.getString(STATE_CODE) ?: ""
        mBinding.baseList.layoutManager = SafeLinearLayoutManager(requireContext())
        mBinding.baseList.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.empty_star_layout)
        // The position goes out with the request and comes back in RemoveState, which then removes
        // that row.
        mAdapter.setOnItemChildClickListener { _, _, position ->
            mViewModel.removeState(position, stateCode, mAdapter.getItem(position).userId)
        }
        // Load more asks without the refresh flag, so it gets the next page; pull-to-refresh and
        // lazyLoadData ask from the start.
        mAdapter.loadMoreModule.setOnLoadMoreListener { mViewModel.getRoomUserStates(stateCode) }
        mBinding.refreshLayout.setOnRefreshListener { mViewModel.getRoomUserStates(stateCode, true) }
    }

    override fun lazyLoadData() {
        mViewModel.getRoomUserStates(stateCode, true)
    }

    override fun initObserver() {
        launch {
            mViewModel.optUIState.collect { state ->
                if (state is OperationUIState.UserStates && state.stateCode == stateCode) {
                    // The refresh spinner stops on both outcomes.
                    mBinding.refreshLayout.finishRefresh()
                    state.result.onSuccess { page ->
                        if (page.isRefresh) mAdapter.setList(page.records) else mAdapter.addData(page.records)
                        // loadMoreEnd(true) hides the end footer once no pages are left.
                        if (page.hasMore()) mAdapter.loadMoreModule.loadMoreComplete() else mAdapter.loadMoreModule.loadMoreEnd(true)
                    }.onFailure {
                        // A failure marks load more as failed and shows the error text.
                        mAdapter.loadMoreModule.loadMoreFail()
                        ToastUtils.showShort(it.message)
                    }
                } else if (state is OperationUIState.RemoveState && state.stateCode == stateCode) {
                    mAdapter.removeAt(state.position)
                    ToastUtils.showShort(R.string.success)
                }
            }
        }
    }

    /**
     * Implementing LoadMoreModule is what gives the adapter the loadMoreModule used above.
     */
    private class BanUserAdapter : BaseQuickAdapter<RoomBanUserInfo, BaseViewHolder>(com.lordefen.room.R.layout.room_recycler_item_ban),
        LoadMoreModule {

        init {
            // Registers the unban button, so the child-click listener fires for it.
            addChildClickViewIds(com.lordefen.room.R.id.btn_un_ban)
        }

        override fun convert(holder: BaseViewHolder, item: RoomBanUserInfo) {
            // The name falls back to the userId, and the ID line also falls back to the userId
            // when accountId is null, e.g. "ID 1024".
            holder.setText(com.lordefen.room.R.id.tv_ban_user_name, item.nickname ?: item.userId)
            holder.setText(com.lordefen.room.R.id.tv_ban_user_id, "ID ${item.accountId ?: item.userId}")
            holder.setText(com.lordefen.room.R.id.tv_ban_time_value, item.createTime.orEmpty())
        }
    }

    companion object {
        private const val STATE_CODE = "state_code"

        fun newInstance(stateCode: String) = BanItemFragment().apply {
            arguments = Bundle().apply { putString(STATE_CODE, stateCode) }
        }
    }
}
