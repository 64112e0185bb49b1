package com.lordefen.main.ui

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.home.party.HomePartyAdapter
import app.main.vm.MainViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.bean.HomeChannelBean
import com.lordefen.common.bean.NewsPartyBean
import com.lordefen.common.bean.RoomBean
import com.lordefen.lib_base.base.BaseVmFragment
import com.lordefen.main.databinding.FragmentTabMyVisitBinding

/**
 * A tab of the my-room screen (MyTabActivity): type 0 the followed room, type 1 the recently
 * visited rooms. Tapping a room joins it.
 */
class VisitFragment : BaseVmFragment<MainViewModel, FragmentTabMyVisitBinding>() {

    private val mAdapter by lazy { HomePartyAdapter() }
    private val type by lazy { arguments?.getInt(TYPE) ?: 0 }

    companion object {
        private const val TYPE = "type"

        fun newInstance(type: Int) = VisitFragment().apply {
            arguments = Bundle().apply { putInt(TYPE, type) }
        }
    }

    override fun initObserver() {
        if (type == 0) {
            mViewModel.myChannelInfo.observe(viewLifecycleOwner) { showRooms(listOfNotNull(it)) }
        } else {
            mViewModel.privateRoomBean.observe(viewLifecycleOwner) { showRooms(it?.records.orEmpty()) }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.visitList.layoutManager = GridLayoutManager(requireContext(), 2)
        mBinding.visitList.adapter = mAdapter
        mAdapter.setEmptyView(com.lordefen.main.R.layout.empty_party_list)
        mAdapter.setOnItemClickListener { _, _, position ->
            val channel = mAdapter.data[position].channel ?: return@setOnItemClickListener
            LiveEventBus.get<RoomBean>("Join_Room").post(
                RoomBean(
                    channelId = channel.channelId.orEmpty(),
                    instanceId = channel.instanceId.orEmpty(),
                    lockedStatus = channel.lockedStatus ?: 0
                )
            )
        }
    }

    override fun lazyLoadData() = refresh()

    private fun showRooms(rooms: List<HomeChannelBean>) {
        mAdapter.setList(rooms.map { NewsPartyBean(1, channel = it) })
    }

    fun refresh() {
        if (type == 0) mViewModel.getMyFollowChannels(true) else mViewModel.getMyVisitChannels()
    }

    /** The tab was chosen: its rooms are loaded again. */
    fun onSelected() = refresh()
}
