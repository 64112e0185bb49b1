package com.lordefen.room.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.GridLayoutManager
import app.lifecycle.ext.launch
import app.music.vm.GiftViewModel
import com.lordefen.common.bean.CheckGiftBean
import com.lordefen.lib_base.base.BaseVmFragment
import com.lordefen.room.databinding.RoomFragmentGiftItemBinding
import com.lordefen.room.vm.GiftUIState
import room.ui.adapter.GiftItemAdapter

/**
 * One tab of the gift panel (its type: 0 gifts, 1 gift boxes, 2 backpack, 3 fan gifts, 4 props): the tab's items,
 * four a row; the item chosen is told to the panel through the shared GiftViewModel.
 */
class RoomGiftItemFragment : BaseVmFragment<GiftViewModel, RoomFragmentGiftItemBinding>() {

    private val mAdapter by lazy { GiftItemAdapter() }
    private var type = 0

    /** The panel (the parent fragment) and its tabs share one GiftViewModel. */
    override val viewModelStore: ViewModelStore
        get() = parentFragment?.viewModelStore ?: super.viewModelStore

    override fun initView(savedInstanceState: Bundle?) {
        type = arguments?.getInt(GIFT_TYPE) ?: 0
        mBinding.giftItemList.layoutManager = GridLayoutManager(requireContext(), 4)
        mBinding.giftItemList.adapter = mAdapter
        mAdapter.childItemClickListener = { position -> mViewModel.checkedFansData(mAdapter.getItem(position)) }
    }

    override fun initObserver() {
        launch {
            mViewModel.giftUiState.collect {
                if (it is GiftUIState.GiftsLoaded && it.value.first == type) {
                    mAdapter.setList(it.value.second)
                }
            }
        }
    }

    override fun lazyLoadData() {
        mViewModel.getGiftDataByType(type)
    }

    /** The item chosen in this tab, or null. */
    fun getSelectedGift(): CheckGiftBean? = mAdapter.data.firstOrNull { it.isCheck }

    companion object {
        private const val GIFT_TYPE = "gift_type"

        fun newInstance(type: Int) = RoomGiftItemFragment().apply {
            arguments = Bundle().apply { putInt(GIFT_TYPE, type) }
        }
    }
}
