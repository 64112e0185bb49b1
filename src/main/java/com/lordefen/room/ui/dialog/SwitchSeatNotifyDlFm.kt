/*
 * Shows a centered dialog asking the user to accept or decline a seat-swap request from another
 * room member. newInstance puts a SwitchSeat into the arguments. initView reads it back, builds a
 * highlighted title from the requester's seat number and display text, and wires two buttons. Each
 * button sends a MICRO_EXCHANGE_CONFIRM command to the requester through the RoomViewModel, then
 * closes the dialog. A countdown closes the dialog with no reply if neither button is pressed.
 */
package com.lordefen.room.ui.dialog

import android.os.Bundle
import android.view.Gravity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.lordefen.lib_base.base.BaseVmDialogFragment
import app.push.link.AvatarField
import app.rennevia.ConfigManager
import com.lordefen.room.bean.SwitchSeat
import com.lordefen.room.databinding.RoomSwitchSeatDlFmBinding
import com.lordefen.room.manager.RoomManager
import app.music.vm.RoomViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

//换麦请求通知
class SwitchSeatNotifyDlFm:
    BaseVmDialogFragment<RoomViewModel, RoomSwitchSeatDlFmBinding>() {

    override fun gravity(): Int {
        return Gravity.CENTER
    }
    /**
     * Returning the activity's store means view models resolved through this store are the
     * activity's instances, shared with the rest of the room screen.
     */
    override val viewModelStore: ViewModelStore
        get() = requireActivity().viewModelStore
    companion object {
        private const val SEAT_INFO = "switch_seat_info"
        /**
         * Use this factory so the SwitchSeat is in the arguments; without it, initView finds
         * nothing and dismisses at once.
         */
        fun newInstance(switchSeat: SwitchSeat)=SwitchSeatNotifyDlFm().apply {
            arguments = bundleOf(Pair(SEAT_INFO,switchSeat))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // If the arguments or the SwitchSeat are missing, the dialog dismisses itself and skips
        // all setup.
        val params = arguments?.getParcelable<SwitchSeat>(SEAT_INFO) ?: return dismissAllowingStateLoss()
        // Seat indexes start at 0, so index 2 shows as seat 3. If the requester holds no seat, -1
        // + 1 gives 0.
        val seatNumber = (RoomManager.instance.getSeatByUserId(params.sourceUserId)?.seatIndex ?: -1) + 1
        // The tip string is split on ";" into the text before and after the name. If it has no
        // ";", first and last are the same whole string, so it appears twice.
        val tipsArray = StringUtils.getString(com.lordefen.common.R.string.change_mic_tips).split(";")
        val preTips = tipsArray.first()
        val endTips = tipsArray.last()
        SpanUtils.with(binding.tvTitleTips)
            .append(seatNumber.toString())
            .setForegroundColor(ColorUtils.getColor(com.lordefen.common.R.color.color_52CCC4))
            .append(preTips)
            .append(
                //神秘人时替换为对应的占位内容
                when (AvatarField.OPERATE_NAME) {
                    // When the source user is not a mystery user, each branch falls back to
                    // sourceNickname, or to an empty string if that is null.
                    AvatarField.AVATAR -> if (params.isMysteryMan) ConfigManager.getInstance().getMysteryAvatarUrl() else params.sourceNickname ?: ""
                    AvatarField.NICKNAME -> if (params.isMysteryMan) StringUtils.getString(com.lordefen.common.R.string.mysteryMan) else params.sourceNickname ?: ""
                    AvatarField.CHAT_BUBBLE -> if (params.isMysteryMan) ConfigManager.getInstance().getMysteryChatUrl() else params.sourceNickname ?: ""
                    AvatarField.OPERATE_NAME -> if (params.isOperateMysteryMan) StringUtils.getString(com.lordefen.common.R.string.mysteryMan) else params.sourceNickname ?: ""
                    AvatarField.TARGET_NAME -> if (params.isTargetMysteryMan) StringUtils.getString(com.lordefen.common.R.string.mysteryMan) else params.sourceNickname ?: ""
                    else -> ""
                }
            )
            .setForegroundColor(ColorUtils.getColor(com.lordefen.common.R.color.color_52CCC4))
            .append(endTips)
            .create()

        // This sets the starting countdown value of 5 before the flow's first emission a second
        // later.
        binding.tvContent.text = StringUtils.getString(com.lordefen.common.R.string.change_mic_time,5)
        binding.buttonCancel.setOnClickListener {
            // isAgree "0" declines the swap. The command is addressed to the requesting user's id.
            mViewModel.sendCommand("MICRO_EXCHANGE_CONFIRM",mapOf(Pair("isAgree","0")),params.sourceUserId)
            dismissAllowingStateLoss()
        }
        binding.buttonConfirm.setOnClickListener {
            // isAgree "1" accepts the swap. It goes to the same requester as the decline.
            mViewModel.sendCommand("MICRO_EXCHANGE_CONFIRM",mapOf(Pair("isAgree","1")),params.sourceUserId)
            dismissAllowingStateLoss()
        }

        // Countdown: the text starts at 5 (set above), then shows 4, 3, 2, 1, 0 one second apart,
        // so the dialog lasts about five seconds. At 0 it closes without sending any reply. Only
        // the upstream flow moves to Dispatchers.Main; collection stays in lifecycleScope, so it stops once
        // the dialog's lifecycle ends.
        lifecycleScope.launch {
            flow{
                for (i in 0..4){
                    delay(1000)
                    emit(4-i)
                }
            }.flowOn(Dispatchers.Main).collect{
                binding.tvContent.text = StringUtils.getString(com.lordefen.common.R.string.change_mic_time,it)
                if (it==0){
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}
