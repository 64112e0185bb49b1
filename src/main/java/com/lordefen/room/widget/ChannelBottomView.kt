package com.lordefen.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lordefen.room.base.IRoomComponent
import com.lordefen.room.databinding.RoomLayoutBotomBtnsBinding
import com.lordefen.room.manager.RoomManager
import com.lordefen.room.widget.seat.IRoomController

/**
 * The room's bottom bar: the chat input, private chat with its unread count, big faces, gifts, the room
 * settings and, for a user not on a seat, the way onto one.
 */
class ChannelBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), IRoomComponent {
    private val binding = RoomLayoutBotomBtnsBinding.inflate(LayoutInflater.from(context), this, true)

    private var roomController: IRoomController? = null

    init {
        binding.tvRoomChatInput.setOnClickListener { roomController?.openChatInput(null) }
        binding.ivRoomPrivateChat.setOnClickListener { roomController?.onChatSheetAction() }
        binding.ivRoomChatting.setOnClickListener { roomController?.onChatSheetAction() }
        binding.ivRoomBigEmoji.setOnClickListener { roomController?.onFaceSheetAction() }
        binding.ivRoomGift.setOnClickListener { roomController?.onGiftSheetAction(-1) }
        binding.flRoomOperation.setOnClickListener {
            binding.tvRoomTipsPoint.visibility = View.GONE
            roomController?.onOperationSheetAction()
        }
        binding.llBottomNotOnMic.setOnClickListener { roomController?.onJoinSeat() }
    }

    override fun attach(roomController: IRoomController) {
        this.roomController = roomController
        onSeatsUserChanged()
    }

    override fun detach() {
        roomController = null
    }

    /** The unread private messages; none hides the count. */
    fun setUnreadCount(count: Int) {
        binding.reMessageUnreadCount.text = if (count > 99) "99+" else count.toString()
        binding.reMessageUnreadCount.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    /** Marks the room settings button: something there is new. */
    fun showRedPoint() {
        binding.tvRoomTipsPoint.visibility = View.VISIBLE
    }

    override fun onSeatsUserChanged() {
        val userId = RoomManager.instance.getSelfUser()?.userId
        val onSeat = userId != null && RoomManager.instance.getSeatByUserId(userId) != null
        binding.llBottomNotOnMic.visibility = if (onSeat) View.GONE else View.VISIBLE
        binding.ivSeatSpeakState.visibility = if (onSeat) View.VISIBLE else View.GONE
    }
}
