/*
 * Shows a centered dialog while a seat-switch request waits. It names the target user's seat and
 * name, then counts down five seconds before it closes itself. initView reads the user id that
 * newInstance stored, looks up that user's seat through RoomManager and builds the title. It then
 * runs a flow in lifecycleScope whose values go to updateCountdown. The dialog closes when the id
 * or seat is missing, when cancel is pressed, or when the count reaches zero.
 */
package com.lordefen.room.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.lordefen.common.R
import app.push.link.AvatarField
import com.lordefen.lib_base.base.BaseVmDialogFragment
import com.lordefen.room.databinding.RoomSwitchSeatDlFmBinding
import com.lordefen.room.manager.RoomManager
import app.music.vm.RoomViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * For Set Mic On Wait State
 * */
class SwitchSeatWaitDlFm :
    BaseVmDialogFragment<RoomViewModel, RoomSwitchSeatDlFmBinding>() {

    companion object {
        private const val AT_USER_ID = "at_user_id"
        fun newInstance(atUserId: String): SwitchSeatWaitDlFm {
            return SwitchSeatWaitDlFm().apply {
                arguments = Bundle().apply {
                    putString(AT_USER_ID, atUserId)
                }
            }
        }
    }

    override fun gravity(): Int = Gravity.CENTER

    /**
     * Returning the activity's store gives this dialog the same RoomViewModel instance as the
     * hosting activity instead of a separate one.
     */
    override val viewModelStore: ViewModelStore
        // room screen.
        get() = requireActivity().viewModelStore

    override fun initView(savedInstanceState: Bundle?) {
        val waitCountdown = 5
        mBinding.buttonConfirm.visibility = View.GONE
        mBinding.buttonCancel.text = StringUtils.getString(R.string.cancel_apply)
        // Without a user id there is nothing to show, so the dialog closes and initView returns
        // early.
        val atUserId = arguments?.getString(AT_USER_ID, null) ?: run {
            dismissAllowingStateLoss()
            return
        }
        RoomManager.instance.getSeatByUserId(atUserId)?.let {
            // The resource is split on ";" and its pieces frame two colored values: first piece,
            // seat number plus second piece, third piece, display name, then last piece.
            StringUtils.getString(R.string.change_mic_wait_for).split(";").apply {
                SpanUtils.with(mBinding.tvTitleTips)
                    .append(first())
                    .append("${it.seatIndex + 1}" + this[1])
                    .setForegroundColor(
                        ColorUtils.getColor(
                            R.color.color_52CCC4
                        )
                    )
                    .append(this[2])
                    .append(
                        it.seatInfo?.run {
                            // A mystery-man seat shows the mysteryMan label instead of the
                            // nickname, and a missing seatInfo shows an empty name.
                            if (isMysteryMan) StringUtils.getString(R.string.mysteryMan) else nickname
                        } ?: ""
                    )
                    .setForegroundColor(
                        ColorUtils.getColor(
                            R.color.color_52CCC4
                        )
                    )
                    .append(this.last())
                    .create()
            }


            // Shows the full 5 before the first tick arrives.
            mBinding.tvContent.text =
                StringUtils.getString(R.string.change_mic_time, waitCountdown)

            mBinding.buttonCancel.setOnClickListener {
                dismissOnClick(it)
            }
            lifecycleScope.launch {
                flow {
                    // Emits 4, 3, 2, 1, 0, each after a one-second delay, so 0 arrives five
                    // seconds after start; collection stops with the lifecycle.
                    for (i in 0 until waitCountdown) {
                        delay(1000L)
                        emit(waitCountdown - 1 - i)
                    }
                }.flowOn(Dispatchers.Main).collect {
                    updateCountdown(it)
                }
            }
        } ?: run {
            // When the user has no seat, the dialog closes right away.
            dismissAllowingStateLoss()
            return
        }

    }


    private fun dismissOnClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun updateCountdown(second: Int) {
        mBinding.tvContent.text = StringUtils.getString(R.string.change_mic_time, second)
        // At zero the dialog closes itself.
        if (second == 0) {
            dismissAllowingStateLoss()
        }
    }

}
