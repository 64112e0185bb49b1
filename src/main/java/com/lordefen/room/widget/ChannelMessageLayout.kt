package com.lordefen.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.room.audio.AitReadListener
import app.room.audio.RoomMessageManager
import com.lordefen.common.bean.AitPerson
import com.lordefen.room.base.IRoomComponent
import com.lordefen.room.bean.RoomMessage
import com.lordefen.room.databinding.RoomLayoutChannelMessageBinding
import com.lordefen.room.manager.RoomManager
import com.lordefen.room.ui.dialog.UserInfoDialogFragment
import com.lordefen.room.widget.seat.IRoomController
import room.ui.adapter.MessageAdapter

/**
 * The room's public screen: its messages, newest at the bottom. While the user reads older ones, new messages wait
 * below (tvRoomNewMessage); a message mentioning the user is pointed at (tvMessageToAtMe) until its row is shown.
 */
class ChannelMessageLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), IRoomComponent, AitReadListener {

    private val mBinding = RoomLayoutChannelMessageBinding.inflate(LayoutInflater.from(context), this, true)
    private val mAdapter = MessageAdapter()
    private var mController: IRoomController? = null

    init {
        mBinding.rvMessageList.layoutManager = LinearLayoutManager(context)
        mBinding.rvMessageList.adapter = mAdapter
        // A long press on a message mentions its sender in the chat input; a greeting goes to the room screen.
        mAdapter.mItemLongClickAction = { _, position ->
            mAdapter.getItemOrNull(position)?.let { message ->
                val userId = message.id
                if (!userId.isNullOrBlank() && !message.isMysteryMan) {
                    mController?.openChatInput(AitPerson(userId, message.name.orEmpty(), 0, 0))
                }
            }
        }
        mAdapter.mItemSayHiClickAction = { mController?.sayHi(it) }
        // A tap on a sender opens the user's card.
        mAdapter.mItemClickAction = { userId ->
            (context as? FragmentActivity)?.let { UserInfoDialogFragment.newInstance(userId).display(it.supportFragmentManager) }
        }
        mBinding.rvMessageList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1)) {
                    mBinding.tvRoomNewMessage.visibility = View.GONE
                }
            }
        })
        mBinding.tvRoomNewMessage.setOnClickListener { scrollToLast() }
        mBinding.tvMessageToAtMe.setOnClickListener {
            val index = mAdapter.data.indexOfFirst { it.isAitMe }
            if (index >= 0) mBinding.rvMessageList.scrollToPosition(index)
        }
    }

    override fun attach(roomController: IRoomController) {
        mController = roomController
        RoomMessageManager.setAitReadListener(this)
    }

    override fun detach() {
        mController = null
        RoomMessageManager.setAitReadListener(null)
    }

    override fun onRoomMessage(vararg roomMessage: RoomMessage) {
        val atBottom = !mBinding.rvMessageList.canScrollVertically(1)
        mAdapter.addData(roomMessage.toList())
        if (atBottom) {
            scrollToLast()
        } else {
            mBinding.tvRoomNewMessage.visibility = View.VISIBLE
        }
        updateAitTip()
    }

    /** Shows the room's messages from RoomManager's list. */
    override fun resetMessages() {
        mAdapter.setList(RoomManager.getInstance().messages.toList())
        scrollToLast()
        updateAitTip()
    }

    /** The screen is assembled again (another room or room type): the list starts over from the room's messages. */
    fun reset() {
        mBinding.tvRoomNewMessage.visibility = View.GONE
        resetMessages()
    }

    override fun aitRead() {
        updateAitTip()
    }

    private fun updateAitTip() {
        mBinding.tvMessageToAtMe.visibility = if (mAdapter.data.any { it.isAitMe }) View.VISIBLE else View.GONE
    }

    private fun scrollToLast() {
        if (mAdapter.data.isNotEmpty()) {
            mBinding.rvMessageList.scrollToPosition(mAdapter.data.size - 1)
        }
    }
}
