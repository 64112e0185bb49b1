/*
 * Offers seat actions for one seat index: lock or unlock that seat, lock or unlock all seats, take
 * the seat, or cancel. initView reads seat states from RoomManager to pick the labels. It captures
 * those states in the click handlers, which send a RoomViewModel command and then dismiss.
 */
package com.lordefen.room.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import com.lordefen.common.util.DataReportUtils as ReportUtils
import app.music.vm.RoomViewModel
import com.lordefen.common.R
import com.lordefen.lib_base.base.BaseVmDialogFragment
import com.lordefen.room.databinding.RoomDlFmSeatOperateBinding
import com.lordefen.room.manager.RoomManager
import com.blankj.utilcode.util.StringUtils

class RoomSeatOperationDlFm : BaseVmDialogFragment<RoomViewModel, RoomDlFmSeatOperateBinding>() {
    companion object {
        private val SEAT_INDEX = "seat_index"

        fun newInstance(seatIndex: Int) =
            RoomSeatOperationDlFm().apply {
                arguments = Bundle().apply {
                    putInt(SEAT_INDEX, seatIndex)
                }
            }
    }

    /**
     * Returns the hosting activity's store, so view models resolved against this fragment's store
     * are the activity's instances.
     */
    override val viewModelStore: ViewModelStore
        get() = requireActivity().viewModelStore

    private var seatIndex = 0

    private val roomManager = RoomManager.getInstance()

    override fun initView(savedInstanceState: Bundle?) {
        // getInt already yields 0 for a missing key; the elvis only covers a null bundle.
        seatIndex = arguments?.getInt(SEAT_INDEX) ?: 0
        // Without channel info, no labels or listeners are set, so even cancel does nothing.
        if (roomManager.getChannelInfo() == null) return

        // This is true when at least one seat has state 1. For example, states [0, 1, 0] show the
        // unlock-all label and send SEAT_UNLOCK_ALL.
        val allSeatLocked = roomManager.getSeatList().any { it.seatState == 1 }

        if (allSeatLocked) {
            binding.microLockAllText.text =StringUtils.getString(R.string.string_key_unlock)
        } else {
            binding.microLockAllText.text =StringUtils.getString(R.string.string_key_lock)
        }

        // An index outside the list gives null, which differs from 1, so the lock label is shown.
        val seatState = roomManager.getSeatList().getOrNull(seatIndex)?.seatState
        if (seatState != 1) {
            binding.microLockText.text =StringUtils.getString(R.string.string_lock)
        } else {
            binding.microLockText.text =StringUtils.getString(R.string.string_unlock)
        }

        // The handlers use the states read here, not states re-read at click time.
        binding.microLockText.setOnClickListener { onSingleSeatLockClick(seatState, it) }
        binding.microLockAllText.setOnClickListener { onToggleAllSeatsClick(allSeatLocked, it) }
        binding.microUpText.setOnClickListener { onSeatUpClick(it) }
        binding.cancelText.setOnClickListener { onCancelClick(it) }
    }

    private fun onToggleAllSeatsClick(allSeatLocked: Boolean, it: View) {
        val param = mapOf(
            "seatIndex" to seatIndex
        )
        if (allSeatLocked) {
            mViewModel.sendCommand("SEAT_UNLOCK_ALL", param)
        } else {
            ReportUtils.reportEvent("娱乐房_所有麦位上锁")
            mViewModel.sendCommand("SEAT_LOCK_ALL", param)
        }
        dismiss()
    }

    private fun onSeatUpClick(it: View) {
        ReportUtils.reportEvent("娱乐房_上麦")
        mViewModel.upSeat(seatIndex)
        dismiss()
    }

    private fun onCancelClick(it: View) {
        dismiss()
    }

    private fun onSingleSeatLockClick(seatState: Int?, it: View) {
        val param = mapOf(
            "seatIndex" to seatIndex
        )
        if (seatState != 1) {
            ReportUtils.reportEvent("娱乐房_单个麦位上锁")
            mViewModel.sendCommand("SEAT_LOCK", param)
        } else {
            mViewModel.sendCommand("SEAT_UNLOCK", param)
        }
        dismiss()
    }


}
