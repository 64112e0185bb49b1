/*
 * Each button hands its tap to the attached IRoomController, so taps before attach or after detach
 * do nothing. The bar keeps no room state of its own: onRoomInfoChanged reads RoomManager's
 * channel info each time it runs. It runs on attach, on every seat change and whenever an outside
 * caller asks, and overwrites every field it draws.
 */
package com.lordefen.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lordefen.common.bean.RoomType
import com.lordefen.common.bean.TopRankBean
import com.lordefen.room.base.IRoomComponent
import com.lordefen.room.databinding.RoomLayoutRoomTitleInfoBinding
import com.lordefen.room.manager.RoomManager
import com.lordefen.room.widget.seat.IRoomController

/**
 * The room's title bar: its name, id, tag, lock, online count and whether the user follows it, with the
 * notice, follow, ranking, online-users and more buttons.
 */
class RoomTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), IRoomComponent {
    private val binding = RoomLayoutRoomTitleInfoBinding.inflate(LayoutInflater.from(context), this, true)

    private var roomController: IRoomController? = null

    init {
        binding.ivChannelNotice.setOnClickListener { roomController?.noticeAction() }
        binding.ivCollectRoom.setOnClickListener {
            // The follow state is read at tap time and its opposite is requested: a
            // userFollowChannel of 1 sends collectionRoom(false), and any other value, or missing
            // info, sends true. The icon changes only when onRoomInfoChanged runs again.
            val followed = RoomManager.instance.getChannelInfo()?.userFollowChannel == 1
            roomController?.collectionRoom(!followed)
        }
        binding.ivRoomTrophy.setOnClickListener { roomController?.rankingAction() }
        // The trophy and the top-user strip lead to the same ranking action.
        binding.llRank.setOnClickListener { roomController?.rankingAction() }
        binding.tvRoomMember.setOnClickListener { roomController?.onLineMembersAction() }
        binding.ivRoomMenu.setOnClickListener { roomController?.moreAction() }
        binding.tvMusic.setOnClickListener { roomController?.musicAction() }
        binding.llGameTag.setOnClickListener { roomController?.switchGame(it) }
    }

    override fun attach(roomController: IRoomController) {
        this.roomController = roomController
        // Draws at once, so the bar is not blank until the next change.
        onRoomInfoChanged()
    }

    override fun detach() {
        roomController = null
    }

    /** Shows the room as RoomManager has it now. */
    fun onRoomInfoChanged() {
        // Without channel info, the bar keeps what it showed before.
        val info = RoomManager.instance.getChannelInfo() ?: return
        binding.tvRoomName.text = info.channelName
        binding.tvRoomId.text = "ID:${info.channelId}"
        // A null online count shows as "0".
        binding.tvRoomMember.text = (info.onlineNum ?: 0).toString()
        binding.tvRoomLabel.text = info.tagConfig?.tagName
        // A tagConfig with a null tagName still shows the label, empty.
        binding.tvRoomLabel.visibility = if (info.tagConfig == null) View.GONE else View.VISIBLE
        binding.ivRoomLock.visibility = if (info.lockedStatus == 1) View.VISIBLE else View.GONE
        binding.ivCollectRoom.isSelected = info.userFollowChannel == 1
        binding.ivCollectRoom.visibility = View.VISIBLE
        binding.llGameTag.visibility =
            if (RoomManager.instance.getRoomType() == RoomType.GAME_PAINTING) View.VISIBLE else View.GONE
    }

    override fun onSeatsUserChanged() {
        // Any seat change redraws the whole title from RoomManager.
        onRoomInfoChanged()
    }

    /** The room's gift ranking changed: its top users. */
    fun onTopRankChange(topRank: TopRankBean, selfRankIndex: Int) {
        // A null user list leaves the top users shown before.
        topRank.rankingUserBoList?.let { binding.llRank.setTopUser(it) }
    }
}
