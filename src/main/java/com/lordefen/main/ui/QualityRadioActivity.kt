/*
 * Lists radio channels in a two-column grid with pull-to-refresh and joins the one the user taps.
 * initView sets up the list and asks MainViewModel for the radio list. The homeData observer ends
 * the refresh and hands the channels to QualityRadioAdapter. A tap posts a RoomBean on the
 * "Join_Room" LiveEventBus channel instead of opening the room here.
 */
package com.lordefen.main.ui

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.R
import com.lordefen.common.bean.HomeRadio
import com.lordefen.common.bean.RoomBean
import com.lordefen.lib_base.base.BaseVmActivity
import app.home.party.QualityRadioAdapter
import com.lordefen.main.databinding.ActivityQualityRadioBinding
import app.main.vm.MainViewModel

class QualityRadioActivity : BaseVmActivity<MainViewModel, ActivityQualityRadioBinding>() {
    private val mAdapter by lazy { QualityRadioAdapter() }

    override fun initObserver() {
        mViewModel.homeData.observe(this, Observer {
            mBinding.srlRadio.finishRefresh()
            // Only the pair's second value is used; when present it is cast to HomeRadio, and a
            // null second leaves the current list as it is.
            it.second?.let {
                mAdapter.setList((it as HomeRadio).radioChannelList)
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.includedTitle.tvTitle.text = getString(R.string.fm)
        mBinding.includedTitle.ivLeftBack.setOnClickListener { finish() }
        mBinding.recycler.layoutManager = GridLayoutManager(this, 2)
        mBinding.recycler.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.empty_party_list)
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]
            // A missing channel or instance id becomes an empty string, and a missing lock status
            // becomes 0.
            val roomBean = RoomBean(
                channelId = item.channelId ?: "",
                instanceId = item.instanceId ?: "", lockedStatus = item.lockedStatus ?: 0
            )
            LiveEventBus.get<RoomBean>("Join_Room").post(roomBean)
        }
        mBinding.srlRadio.setOnRefreshListener { mViewModel.getHomeRadioList() }
        mViewModel.getHomeRadioList()
    }

    override fun isWhiteStatusBar(): Boolean {
        return true
    }
}
