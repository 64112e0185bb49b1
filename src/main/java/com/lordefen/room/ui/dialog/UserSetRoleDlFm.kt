/*
 * Shows a menu of moderation actions that the viewer can take against one room user, whose id
 * comes from the arguments built by newInstance and read in onCreate. initView wires the clicks,
 * shows seat switching only when the target is seated, and asks the shared RoomViewModel for the
 * target's channel state when the viewer is an admin or noble. initObserver receives the resulting
 * ChannelUserState events, stores them in roleState and redraws item visibility and labels. Each
 * click handler turns the current roleState into a toggle command for operateUser and then usually
 * dismisses.
 */
package com.lordefen.room.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore
import com.blankj.utilcode.util.ToastUtils
import app.ui.tipdialog.TipsDialog
import com.lordefen.common.util.DataReportUtils as ReportUtils
import com.lordefen.common.R
import com.lordefen.common.bean.RoomRole
import com.lordefen.common.bean.SeatUser
import com.lordefen.common.bean.UserRoleState
import com.lordefen.lib_base.base.BaseVmDialogFragment
import app.lifecycle.ext.launch
import com.lordefen.room.databinding.RoomDlFmSetUserRoleBinding
import com.lordefen.room.manager.RoomManager
import app.music.vm.RoomUiEvent
import app.music.vm.RoomViewModel
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import kotlinx.coroutines.flow.filterIsInstance

class UserSetRoleDlFm(): BaseVmDialogFragment<RoomViewModel, RoomDlFmSetUserRoleBinding>() {
    /**
     * Filled in onCreate from the TARGET_ID argument; stays empty if no arguments or no string was
     * passed.
     */
    private var atUserId = ""
    /**
     * Null until the first ChannelUserState event arrives; most handlers treat null as the target
     * not being in the channel and show a toast instead of acting.
     */
    private var roleState: UserRoleState? = null
    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onSetAdminClick(view: View) {
        val userState = roleState
        if (userState == null) {
            ToastUtils.showShort(StringUtils.getString(R.string.user_not_in_channel))
            return
        }
        val isAdmin = userState.isRole(RoomRole.ADMIN)
        // Toggle: a target who already has ADMIN gets CANCEL_ADMIN, anyone else gets SET_ADMIN.
        mViewModel.operateUser(if (isAdmin) "CANCEL_ADMIN" else "SET_ADMIN", userId = atUserId)
        dismiss()
    }
    private fun onHonorClick(view: View) {
        val userState = roleState
        if (userState == null) {
            ToastUtils.showShort(StringUtils.getString(R.string.user_not_in_channel))
            return
        }
        val isAdmin = userState.isRole(RoomRole.HONOR)
        // Same toggle for the HONOR role: CANCEL_HONOR when the target holds it, otherwise
        // SET_HONOR.
        mViewModel.operateUser(if (isAdmin) "CANCEL_HONOR" else "SET_HONOR", userId = atUserId)
        dismiss()
    }

    private fun onMuteClick(view: View) {
        val userState = roleState
        if (userState == null) {
            ToastUtils.showShort(StringUtils.getString(R.string.user_not_in_channel))
            return
        }

        // A muted target is unmuted with OPEN_PHONIC; an unmuted one is muted with CLOSE_PHONIC.
        mViewModel.operateUser(
            if (userState.isMuted()) "OPEN_PHONIC"
            else "CLOSE_PHONIC", userId = atUserId
        )

        dismiss()
    }

    private fun onBanClick(view: View) {
        val userState = roleState
        if (userState == null) {
            ToastUtils.showShort(StringUtils.getString(R.string.user_not_in_channel))
            return
        }

        // Banned targets get OPEN_WORD, others CLOSE_WORD; the report event is sent only after the
        // command, so the null-state path sends no report.
        mViewModel.operateUser(
            if (userState.isBaned()) "OPEN_WORD"
            else "CLOSE_WORD", userId = atUserId
        )
        ReportUtils.report("娱乐房_禁止聊天")
        dismiss()
    }

    private fun onReportClick(view: View) {
        ReportUtils.report("娱乐房_个人举报")
        // Needs no roleState, so reporting works even before any state event; the dialog is shown
        // on the parent manager because this fragment is dismissed next.
        ReportDialogFragment.newInstance("ACCUSE", atUserId).display(
            parentFragmentManager
        )
        dismiss()
    }

    private fun onBlackClick(view: View) {
        ReportUtils.report("个人主页_拉黑")
        // Unlike the other handlers this returns without a toast, and the report event above has
        // already been sent.
        val userState = roleState?: return
        val isBlack = userState.isState("BLACK")
        val drawableRes = if (isBlack) R.string.do_you_want_to_remove_this_user_from_black_list else R.string.do_you_want_to_block_this_user_from_this_party_room
        // The strings are set crosswise, so the button labelled with the confirm text is the
        // cancel slot, and its listener performs the block change; this menu is not dismissed
        // here.
        TipsDialog(requireContext())
            .setContentText(drawableRes)
            .setConfirmText(StringUtils.getString(R.string.tip_cancel))
            .setCancelText(StringUtils.getString(R.string.tip_confirm))
            .setCancelListener { onBlackConfirm(isBlack,it) }
            .show()
    }

    private fun onBlackConfirm(isBlack: Boolean,view: View) {
        // Already blacklisted targets are removed with CANCEL_BLACK, others are added with
        // SET_BLACK.
        mViewModel.operateUser(
            if (isBlack) "CANCEL_BLACK" else "SET_BLACK", userId = atUserId
        )
    }

    private fun onKickClick(view: View) {
        val userState = roleState
        if (userState == null) {
            ToastUtils.showShort(StringUtils.getString(R.string.user_not_in_channel))
            return
        }

        // Kick has no toggle; the same command is sent whatever the target's state.
        mViewModel.operateUser("KICK_OUT", userId = atUserId)

        dismiss()
    }

    private fun onSwitchSeatClick(view: View) {
        ReportUtils.report("娱乐房_换麦")
        // The wait dialog is shown on the activity's manager, so it survives this menu being
        // dismissed; the cast assumes the context is a FragmentActivity.
        mViewModel.operateUser("MICRO_EXCHANGE_APPLY", userId = atUserId, showLoading = true)
        val fragment = SwitchSeatWaitDlFm.newInstance(atUserId)
        fragment.display((requireContext() as FragmentActivity).supportFragmentManager)
        dismiss()
    }

    /**
     * Visibility is only ever raised for non-owner targets and never reset, so repeated events can
     * add items but not remove them; owner targets are the one case where items are hidden.
     */
    private fun upDateUi(userState: UserRoleState) {
        val isAdmin = getSelfInfo()?.isAdminPermission == true
        val isOwner = getSelfInfo()?.isRole(RoomRole.OWNER) == true
        val isNoble = getSelfInfo()?.hasNobleRight() == true
        val isOwnerState = userState.isRole(RoomRole.OWNER)
        val isSelf = atUserId == getSelfInfo()?.userId
        val isMysteryMan = userState.isMysteryMan()
        // The viewer never gets moderation items for themselves. A noble who is not an admin sees
        // mute only while the target is unmuted and ban only while unbanned, but always sees kick.
        if (!isSelf) {
            if (isAdmin) {
                mBinding.menuBlock.visibility = View.VISIBLE
                mBinding.menuBan.visibility = View.VISIBLE
                mBinding.menuMute.visibility = View.VISIBLE
                mBinding.menuKick.visibility = View.VISIBLE
            }

            if (isNoble && !userState.isMuted()) {
                mBinding.menuMute.visibility = View.VISIBLE
            }
            if (isNoble && !userState.isBaned()) {
                mBinding.menuBan.visibility = View.VISIBLE
            }
            if (isNoble) {
                mBinding.menuKick.visibility = View.VISIBLE
            }
            // Role assignment is limited to a room owner and is withheld for targets flagged as
            // mystery men.
            if (isOwner && !isMysteryMan) {
                mBinding.setAdminText.visibility = View.VISIBLE
                mBinding.setHonourText.visibility = View.VISIBLE
            }
        }
        // Runs after the block above, so an owner target loses block, kick, ban and mute even if
        // an admin or noble viewer had just enabled them.
        if (isOwnerState) {
            mBinding.menuBlock.visibility = View.GONE
            mBinding.menuKick.visibility = View.GONE
            mBinding.menuBan.visibility = View.GONE
            mBinding.menuMute.visibility = View.GONE
        }

        //管理员不显示次数
        val places =
            if (!isAdmin && isNoble) "(${userState.getChannelOperateSurplusNum()}/${userState.getChannelOperateTotalNum()})" else ""

        // The count is only shown on the applying labels; unmute and unban use plain text.
        if(!userState.isMuted()) {
            mBinding.menuMute.text = StringUtils.getString(R.string.room_ban_mai) + places
        } else {
            mBinding.menuMute.text = StringUtils.getString(R.string.room_unban_mai)
        }

        if(!userState.isBaned()) {
            mBinding.menuBan.text = StringUtils.getString(R.string.room_ban_chat) + places
        } else {
            mBinding.menuBan.text = StringUtils.getString(R.string.room_unban_chat)
        }

        mBinding.menuKick.text = StringUtils.getString(R.string.kick_out) + places

        if(userState.isBlacked()) {
            mBinding.menuBlock.text = StringUtils.getString(R.string.room_unBlock)
        } else {
            mBinding.menuBlock.text = StringUtils.getString(R.string.room_block)
        }

        if (!userState.isRole(RoomRole.ADMIN)) {
            mBinding.setAdminText.text = StringUtils.getString(R.string.set_admin)
        } else {
            mBinding.setAdminText.text = StringUtils.getString(R.string.revoke_admin)
        }
        if (!userState.isRole(RoomRole.HONOR)) {
            mBinding.setHonourText.text = StringUtils.getString(R.string.set_honour)
        } else {
            mBinding.setHonourText.text = StringUtils.getString(R.string.revoke_honour)
        }
    }

    /**
     * Scoped to the activity, so this dialog shares the room screen's RoomViewModel and its event
     * stream instead of creating its own.
     */
    override val viewModelStore: ViewModelStore
        get() = requireActivity().viewModelStore

    override fun initObserver() {
        launch {
            mViewModel.mutableRoomUIStateOf()
                .filterIsInstance<RoomUiEvent.ChannelUserState>()
                .collect {
                    roleState = it.roleState
                    upDateUi(it.roleState)
                }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val inChannel = RoomManager.instance.getChannelInfo() != null

        // Seat switching is offered only while in a channel and when the target holds a seat.
        val valid = if (inChannel) RoomManager.instance.getSeatByUserId(atUserId) != null
            else false
        if (valid) {
            mBinding.switchSeatText.visibility = View.VISIBLE
        }

        ClickUtils.applySingleDebouncing(mBinding.setAdminText, this::onSetAdminClick)
        ClickUtils.applySingleDebouncing(mBinding.setHonourText, this::onHonorClick)
        ClickUtils.applySingleDebouncing(mBinding.menuMute, this::onMuteClick)
        ClickUtils.applySingleDebouncing(mBinding.menuBan, this::onBanClick)
        ClickUtils.applySingleDebouncing(mBinding.menuKick, this::onKickClick)
        ClickUtils.applySingleDebouncing(mBinding.menuBlock, this::onBlackClick)
        // Switch seat and cancel use plain listeners, so they are not debounced like the other
        // items.
        mBinding.switchSeatText.setOnClickListener(this::onSwitchSeatClick)
        ClickUtils.applySingleDebouncing(mBinding.menuReport, this::onReportClick)

        mBinding.menuCancel.setOnClickListener(this::onCloseClick)
        val isAdmin = getSelfInfo()?.isAdminPermission == true
        // Other viewers send no request here, so roleState can stay null and the state-dependent
        // handlers fall back to the toast.
        if (isAdmin || getSelfInfo()?.hasNobleRight() == true) {
            mViewModel.getChannelUserState(atUserId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            val string = getString(TARGET_ID)
            // A missing argument leaves atUserId empty rather than null.
            atUserId = string ?: ""
        }
    }


    private fun getSelfInfo(): SeatUser? {
        return RoomManager.instance.getSelfUser()
    }

    companion object {
        private const val TARGET_ID = "target_userId"
        /**
         * The only path that sets TARGET_ID, which onCreate reads back.
         */
        fun newInstance(targetUserId: String): UserSetRoleDlFm {
            return UserSetRoleDlFm().apply {
                arguments = Bundle().apply {
                    putString(TARGET_ID, targetUserId)
                }
            }
        }
    }

}
