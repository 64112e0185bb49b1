package com.lordefen.room.ui

import android.os.Bundle
import app.lifecycle.ext.launchFlow
import app.music.vm.RoomUiEvent
import app.music.vm.RoomViewModel
import com.lordefen.lib_base.base.BaseVmFragment
import com.lordefen.lib_base.view.SafeLinearLayoutManager
import com.lordefen.room.R
import com.lordefen.room.databinding.RoomFragmentOnlineUserBinding
import com.lordefen.room.ui.dialog.UserInfoDialogFragment
import kotlinx.coroutines.flow.filterIsInstance
import room.ui.adapter.OnlineUsersAdapter

/**
 * The online tab of the room's chat dialog: the room's users as the server counts them, pulled down to refresh; a
 * tap opens the user's card over the chat dialog, so the card's chat button switches the dialog to that user.
 */
class OnlineUserListFragment : BaseVmFragment<RoomViewModel, RoomFragmentOnlineUserBinding>() {

    private val adapter by lazy { OnlineUsersAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.roomOnlineRecyclerView.layoutManager = SafeLinearLayoutManager(requireContext())
        mBinding.roomOnlineRecyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.room_empty_online_layout)
        adapter.setOnItemClickListener { _, _, position ->
            val fragmentManager = parentFragment?.childFragmentManager ?: parentFragmentManager
            UserInfoDialogFragment.newInstance(adapter.getItem(position).userId).display(fragmentManager)
        }
        mBinding.roomOnlineSwipeRefreshLayout.setOnRefreshListener { mViewModel.getRoomOnline() }
    }

    override fun initObserver() {
        launchFlow {
            mViewModel.mutableRoomUIStateOf().filterIsInstance<RoomUiEvent.RoomOnlineUsers>().collect {
                mBinding.roomOnlineSwipeRefreshLayout.finishRefresh()
                adapter.setList(it.users)
            }
        }
    }

    override fun lazyLoadData() {
        mViewModel.getRoomOnline()
    }
}
