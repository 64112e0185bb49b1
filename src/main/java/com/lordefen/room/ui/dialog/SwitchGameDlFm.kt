package com.lordefen.room.ui.dialog

import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import app.music.vm.RoomViewModel
import com.lordefen.lib_base.base.BaseVmDialogFragment
import com.lordefen.room.databinding.RoomDlFmSwitchGameBinding

/** The game room's game list; closed by a tap outside the list. */
class SwitchGameDlFm : BaseVmDialogFragment<RoomViewModel, RoomDlFmSwitchGameBinding>() {

    override val viewModelStore: ViewModelStore
        get() = requireActivity().viewModelStore

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.flSwitchGame.setOnClickListener { dismissAllowingStateLoss() }
    }
}
