package room.ui.adapter.provider

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.room.R
import com.lordefen.room.bean.RoomMessage
import com.lordefen.room.databinding.RoomRecyclerItemScreenMsgType0Binding

/** A message of type AT (a mention row): the sender's name; the room sends no message of this type yet. */
class AtMessageProvider(
    onUserClick: (String) -> Unit,
    onUserLongClick: (Int, Int) -> Unit,
) : RoomMessageProvider(RoomMessage.AT, R.layout.room_recycler_item_screen_msg_type0, onUserClick, onUserLongClick) {

    override fun convert(helper: BaseViewHolder, item: RoomMessage) {
        val binding = RoomRecyclerItemScreenMsgType0Binding.bind(helper.itemView)
        listOf(binding.badgeTag, binding.ivAdim, binding.ivHonor, binding.ivNewRegister, binding.ivNoble, binding.ivUserLevel)
            .forEach { it.visibility = View.GONE }
        binding.tvMsgContent22.text = "@" + senderName(item)
        binding.tvMsgContent22.setTextColor(senderColor(item))
    }
}
