/*
 * Binds the row for an IMAGE message, which must be an ImageMessage. It hides the badge, noble,
 * level and new-user marks. It then writes the sender's name in the sender colour from the base
 * class and loads the picture from the message's URL into the row's image view.
 */
package room.ui.adapter.provider

import android.view.View
import app.image.load
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.room.R
import com.lordefen.room.bean.ImageMessage
import com.lordefen.room.bean.RoomMessage
import com.lordefen.room.databinding.RoomRecyclerItemScreenMsgType6Binding

/** A picture: the sender's name over the picture. */
class ImageMessageProvider(
    onUserClick: (String) -> Unit,
    onUserLongClick: (Int, Int) -> Unit,
) : RoomMessageProvider(RoomMessage.IMAGE, R.layout.room_recycler_item_screen_msg_type6, onUserClick, onUserLongClick) {

    override fun convert(helper: BaseViewHolder, item: RoomMessage) {
        val message = item as ImageMessage
        val binding = RoomRecyclerItemScreenMsgType6Binding.bind(helper.itemView)
        // These four marks are hidden on every bind, so no recycled row shows a mark left over
        // from another message.
        listOf(binding.badgeTag, binding.ivNoble, binding.levelImg, binding.newUser).forEach { it.visibility = View.GONE }
        binding.itemImgName.text = senderName(message)
        binding.itemImgName.setTextColor(senderColor(message))
        // The picture is loaded from message.url on every bind, which replaces whatever image the
        // recycled view held before.
        binding.itemUserImg.load(message.url)
    }
}
