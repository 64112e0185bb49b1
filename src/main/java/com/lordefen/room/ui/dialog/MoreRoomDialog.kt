/*
 * Each button of the menu closes it with dismissAllowingStateLoss and then acts through one of two
 * places: RoomManager for the room's shared state (follow flag, channel id, leaving), and the
 * hosting activity, as IRoomController, for what the screen itself does.
 */
package com.lordefen.room.ui.dialog

import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import app.music.vm.RoomViewModel
import com.lordefen.lib_base.base.BaseVmDialogFragment
import com.lordefen.room.databinding.RoomDlFmMoreBinding
import com.lordefen.room.manager.RoomManager
import com.lordefen.room.widget.seat.IRoomController

/** The room's more menu: follow or unfollow the room, share it, keep it (minimize), report it, or leave it. */
class MoreRoomDialog : BaseVmDialogFragment<RoomViewModel, RoomDlFmMoreBinding>() {

    /** The room screen's model. */
    override val viewModelStore: ViewModelStore
        get() = requireActivity().viewModelStore

    /**
     * Null when the activity does not implement IRoomController; every use goes through ?., so the
     * follow, keep and close actions then do nothing.
     */
    private val roomController: IRoomController?
        get() = activity as? IRoomController

    override fun initView(savedInstanceState: Bundle?) {
        // Read once when the menu opens; the follow button asks for the opposite, e.g.
        // userFollowChannel 1 (followed) makes collectionRoom(false).
        val followed = RoomManager.instance.getChannelInfo()?.userFollowChannel == 1
        mBinding.attentionText.isSelected = followed
        mBinding.inviteText.setOnClickListener {
            dismissAllowingStateLoss()
            ShareRoomDialog().show(parentFragmentManager, "ShareRoomDialog")
        }
        mBinding.attentionText.setOnClickListener {
            roomController?.collectionRoom(!followed)
            dismissAllowingStateLoss()
        }
        mBinding.keepText.setOnClickListener {
            dismissAllowingStateLoss()
            roomController?.minRoom()
        }
        mBinding.exitText.setOnClickListener {
            dismissAllowingStateLoss()
            // The room is left through RoomManager before the screen is asked to close.
            RoomManager.instance.exitRoom()
            roomController?.closeRoom()
        }
        mBinding.reportText.setOnClickListener {
            // Without channel info the tap does nothing and the menu stays open.
            val channelId = RoomManager.instance.getChannelInfo()?.channelId ?: return@setOnClickListener
            dismissAllowingStateLoss()
            ReportDialogFragment.newInstance("CHANNEL", channelId).display(parentFragmentManager)
        }
    }
}
