package com.lordefen.room.ui.dialog

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.lifecycle.ext.RequestBodies
import app.repository.RoomRepository
import com.blankj.utilcode.util.ToastUtils
import com.lordefen.lib_base.base.BaseVbDialogFragment
import com.lordefen.lib_base.ext.asSuccess
import com.lordefen.lib_base.ext.onCatch
import com.lordefen.room.R
import com.lordefen.room.databinding.RoomDlFmFreeGiftBinding
import com.lordefen.room.manager.RoomManager
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import room.ui.adapter.FreeGiftAdapter

/**
 * The free gifts the user earns by staying in rooms: each one's gift and count, the time left until it can be
 * collected, and a button to collect one that is ready (saveFreeGiftList), after which the list is asked again
 * (and the room's banner shows the next one).
 */
class FreeGiftDialog : BaseVbDialogFragment<RoomDlFmFreeGiftBinding>() {

    private val mAdapter by lazy { FreeGiftAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.getItem(position)
            if (view.id == R.id.tv_free_receive && item.isReceive && item.status == 1) {
                receive(item.url, item.num)
            }
        }
        loadFreeGifts()
    }

    private fun loadFreeGifts() {
        lifecycleScope.launch {
            val response = runCatching { RoomRepository.INSTANCE.roomService.getFreeGiftList() }.getOrNull()
            if (response?.isSuccess == true) {
                mAdapter.setList(response.data)
                RoomManager.instance.setFreeGifts(response.data)
            }
        }
    }

    private fun receive(url: String?, num: Int) {
        lifecycleScope.launch {
            RoomRepository.INSTANCE.roomService.saveFreeGiftList(RequestBodies.create(mapOf("url" to url, "num" to num)))
                .asSuccess().onCatch { ToastUtils.showShort(it.msg) }.collect { loadFreeGifts() }
        }
    }

    companion object {
        fun newInstance(): FreeGiftDialog = FreeGiftDialog()
    }
}
