package room.ui.adapter.provider

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.room.R
import com.lordefen.room.bean.RoomMessage
import com.lordefen.room.databinding.RoomRecyclerItemScreenMsgType7Binding

/** A message of type FILE (a game face's result row): the sender's name; the room sends no message of this type yet. */
class FileMessageProvider(
    onUserClick: (String) -> Unit,
    onUserLongClick: (Int, Int) -> Unit,
) : RoomMessageProvider(RoomMessage.FILE, R.layout.room_recycler_item_screen_msg_type7, onUserClick, onUserLongClick) {

    override fun convert(helper: BaseViewHolder, item: RoomMessage) {
        val binding = RoomRecyclerItemScreenMsgType7Binding.bind(helper.itemView)
        listOf(binding.badgeTag, binding.ivNoble, binding.levelImg, binding.newUser, binding.flLongBall, binding.flPoker,
            binding.ivResult).forEach { it.visibility = View.GONE }
        binding.tvUsername.text = senderName(item)
        binding.tvUsername.setTextColor(senderColor(item))
    }
}
