/*
 * Lists the room the user follows in a two-column grid. Each myChannelInfo value replaces the list
 * with that one room, or with none when the value is null, and then tells the parent
 * PartyRootFragment that its child has loaded. refreshData asks the view model again, and a tap
 * posts the room on the "Join_Room" bus.
 */
package com.lordefen.main.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.GridLayoutManager
import app.home.party.HomePartyAdapter
import app.main.vm.MainViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.bean.NewsPartyBean
import com.lordefen.common.bean.RoomBean
import com.lordefen.lib_base.base.BaseVmFragment
import com.lordefen.main.databinding.FragmentHomePartyBinding

/**
 * The party tab's personal page (a tag of tagType 1): the room the user follows, from the followed
 * channels that PartyRootFragment refreshes on the shared MainViewModel.
 */
class PartyPersonalFragment : BaseVmFragment<MainViewModel, FragmentHomePartyBinding>() {

    private val mAdapter by lazy { HomePartyAdapter() }

    companion object {
        fun newInstance() = PartyPersonalFragment()
    }

    /**
     * Overriding the store ties this fragment's MainViewModel to the activity, so values that
     * another page of the same activity requests arrive at this observer too.
     */
    override val viewModelStore: ViewModelStore get() = requireActivity().viewModelStore

    override fun initObserver() {
        mViewModel.myChannelInfo.observe(viewLifecycleOwner) { channel ->
            mAdapter.setList(listOfNotNull(channel).map { NewsPartyBean(1, channel = it) })
            (parentFragment as? PartyRootFragment)?.onChildDataLoaded()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.partyList.layoutManager = GridLayoutManager(requireContext(), 2)
        mBinding.partyList.adapter = mAdapter
        mAdapter.setEmptyView(com.lordefen.main.R.layout.empty_party_list)
        mAdapter.setOnItemClickListener { _, _, position ->
            val channel = mAdapter.data[position].channel ?: return@setOnItemClickListener
            // A row without a channel is skipped; missing ids are sent as empty strings and a
            // missing lock state as 0.
            LiveEventBus.get<RoomBean>("Join_Room").post(
                RoomBean(
                    channelId = channel.channelId.orEmpty(),
                    instanceId = channel.instanceId.orEmpty(),
                    lockedStatus = channel.lockedStatus ?: 0
                )
            )
        }
    }

    fun refreshData() {
        mViewModel.getMyFollowChannels(true)
    }
}
